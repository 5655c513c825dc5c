package com.quavira.kz_order_maker.Model;

import java.io.Serializable;

/**
 * An order status: type is the fixed key the screens compare ("Default", "Preparing", ...), name
 * is the text shown.
 */
public class Status implements Serializable {

    /**
     * Compare on type, since name is only the text shown.
     */
    private String type;

    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
