/*
 * One barcode string, Serializable like the other order-details models beside it.
 */
package com.quavira.kz_order_maker.Model.OrderDetails;

import java.io.Serializable;

public class BarCodeItem implements Serializable {

    private String barcode;

    public String getBarcode() {
        return barcode;
    }
}
