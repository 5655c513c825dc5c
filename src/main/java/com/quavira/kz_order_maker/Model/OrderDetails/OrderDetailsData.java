/*
 * Wraps the single order carried by an order-details reply, as a Serializable holder.
 */
package com.quavira.kz_order_maker.Model.OrderDetails;

import java.io.Serializable;

public class OrderDetailsData implements Serializable {

    private OrderData order;

    public OrderData getOrder() {
        return order;
    }
}
