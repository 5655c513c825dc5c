package com.quavira.kz_order_maker.Model.searchProductResponse;

import com.quavira.kz_order_maker.Model.AddProduct.ItemData;

import java.util.ArrayList;

/**
 * A product found by barcode: the quantities it can be ordered in and its cutting types.
 */
public class Product {

    private String id;

    private String name;

    private String image;

    /**
     * Each entry is one quantity the product can be ordered in, kept as text.
     */
    private ArrayList<String> interval;

    /**
     * The cutting choices offered for this product; each ItemData id identifies one type.
     */
    private ArrayList<ItemData> cuttingTypes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<String> getInterval() {
        return interval;
    }

    public ArrayList<ItemData> getCuttingTypes() {
        return cuttingTypes;
    }
}
