/*
 * Gives the updateAmount reply as a BaseResponse whose data key holds an OrderUpdatePrice.
 */
package com.quavira.kz_order_maker.Model.UpdatePrice;

import com.quavira.kz_order_maker.Model.BaseResponse;

public class UpdatePriceResponse extends BaseResponse {

/**
 * Gson maps the JSON key data to this field by name; the getObject and setObject names play no
 * part in that.
 */
private OrderUpdatePrice data;

    public OrderUpdatePrice getObject() {
        return data;
    }

    public void setObject(OrderUpdatePrice data) {
        this.data = data;
    }
}
