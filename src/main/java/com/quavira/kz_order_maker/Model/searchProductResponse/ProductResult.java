/*
 * Wraps the one product that a barcode search returns.
 */
package com.quavira.kz_order_maker.Model.searchProductResponse;

public class ProductResult {

    private Product product;

    public Product getProduct() {
        return product;
    }
}
