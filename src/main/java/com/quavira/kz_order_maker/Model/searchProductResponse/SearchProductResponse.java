/*
 * Adds to BaseResponse a ProductResult payload in field data, exposed through getObject and
 * setObject.
 */
package com.quavira.kz_order_maker.Model.searchProductResponse;

import com.quavira.kz_order_maker.Model.BaseResponse;

public class SearchProductResponse extends BaseResponse {
    private ProductResult data;

    public ProductResult getObject() {
        return data;
    }

    public void setObject(ProductResult data) {
        this.data = data;
    }
}
