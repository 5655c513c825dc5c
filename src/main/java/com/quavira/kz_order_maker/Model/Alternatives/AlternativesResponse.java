/*
 * Adds to BaseResponse an AlternativesData payload, stored in field data and reached through
 * getObject and setObject.
 */
package com.quavira.kz_order_maker.Model.Alternatives;

import com.quavira.kz_order_maker.Model.BaseResponse;

public class AlternativesResponse extends BaseResponse {
    private AlternativesData data;

    public AlternativesData getObject() {
        return data;
    }

    public void setObject(AlternativesData data) {
        this.data = data;
    }
}
