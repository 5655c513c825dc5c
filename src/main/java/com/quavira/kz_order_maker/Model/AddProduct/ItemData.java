package com.quavira.kz_order_maker.Model.AddProduct;

/**
 * A named choice with its id, such as a cutting type.
 */
public class ItemData {

    /**
     * Filled only from the server reply, since there are no setters.
     */
    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
