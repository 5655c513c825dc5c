package com.quavira.kz_order_maker.Model.UpdatePrice;

/**
 * The amount the customer paid and what remains of the order's total.
 */
public class UpdatePriceData {

    /**
     * Both amounts are strings as the server sends them, not numbers.
     */
    private String amount;

    private String remaining;

    public String getAmount() {
        return amount;
    }

    public String getRemaining() {
        return remaining;
    }
}
