/*
 * Holds a list of alternative product items; the field is named alternatives while its accessors
 * say AlternativeProducts.
 */
package com.quavira.kz_order_maker.Model.Alternatives;

import java.util.ArrayList;

public class AlternativesData  {


    private ArrayList<AlternativeProductItem> alternatives;

    public ArrayList<AlternativeProductItem> getAlternativeProducts() {
        return alternatives;
    }

    public void setAlternativeProducts(ArrayList<AlternativeProductItem> alternatives) {
        this.alternatives = alternatives;
    }
}
