/*
 * Wraps a BaseResponse around one OrdersData payload, read and written through getObject and
 * setObject.
 */
package com.quavira.kz_order_maker.Model.Orders;

import com.quavira.kz_order_maker.Model.BaseResponse;

public class OrdersResponse extends BaseResponse {



/**
 * The Gson converter fills fields by name, so this comes from a data key in the reply, whatever
 * the accessors are called.
 */
private OrdersData data;

    public OrdersData getObject() {
        return data;
    }

    public void setObject(OrdersData data) {
        this.data = data;
    }
}
