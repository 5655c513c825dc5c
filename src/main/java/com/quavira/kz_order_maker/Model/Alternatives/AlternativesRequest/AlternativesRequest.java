package com.quavira.kz_order_maker.Model.Alternatives.AlternativesRequest;

import java.util.ArrayList;

/**
 * The JSON body of "alternatives/send": the order and, for each item, the chosen alternatives.
 * It is also kept in preferences under the order id until it is sent.
 */
public class AlternativesRequest {

    private String order;

    /**
     * Starts empty, not null, so items can be added at once and an order with no choices holds an
     * empty list.
     */
    private ArrayList<ItemAlternatives> items = new ArrayList<>();

    public AlternativesRequest(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    public ArrayList<ItemAlternatives> getItems() {
        return items;
    }
}
