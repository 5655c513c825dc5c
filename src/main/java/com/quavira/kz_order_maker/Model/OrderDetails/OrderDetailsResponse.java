/*
 * Adds an OrderDetailsData payload in field data, via getObject and setObject, to BaseResponse,
 * and is Serializable for Java serialization.
 */
package com.quavira.kz_order_maker.Model.OrderDetails;

import com.quavira.kz_order_maker.Model.BaseResponse;

import java.io.Serializable;

public class OrderDetailsResponse extends BaseResponse implements Serializable {
    private OrderDetailsData data;

    public OrderDetailsData getObject() {
        return data;
    }

    public void setObject(OrderDetailsData data) {
        this.data = data;
    }
}
