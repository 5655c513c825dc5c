package com.quavira.kz_order_maker.Model.Alternatives.AlternativesRequest;

import java.util.ArrayList;

/**
 * The ids of the products chosen in place of one order item.
 */
public class ItemAlternatives {

    private String item;

    private ArrayList<String> alternatives;

    /**
     * The list is stored as passed, not copied, so later changes by the caller show up here.
     */
    public ItemAlternatives(String item, ArrayList<String> alternatives) {
        this.item = item;
        this.alternatives = alternatives;
    }

    public String getItem() {
        return item;
    }
}
