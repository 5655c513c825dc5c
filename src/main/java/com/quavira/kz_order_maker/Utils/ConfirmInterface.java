/*
 * Declares a single no-argument callback, confirm(), for implementers to supply.
 */
package com.quavira.kz_order_maker.Utils;

public interface ConfirmInterface {
    public void confirm();
}
