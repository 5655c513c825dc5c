/*
 * One offer, known only by its name; Serializable like the other order-details models.
 */
package com.quavira.kz_order_maker.Model.OrderDetails;

import java.io.Serializable;

public class Offer implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
