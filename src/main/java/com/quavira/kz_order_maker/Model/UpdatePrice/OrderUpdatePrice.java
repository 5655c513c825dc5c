/*
 * Wraps the single UpdatePriceData that an amount update returns under its order key.
 */
package com.quavira.kz_order_maker.Model.UpdatePrice;

public class OrderUpdatePrice {



    UpdatePriceData order;

    public UpdatePriceData getOrder() {
        return order;
    }

    public void setOrder(UpdatePriceData order) {
        this.order = order;
    }
}
