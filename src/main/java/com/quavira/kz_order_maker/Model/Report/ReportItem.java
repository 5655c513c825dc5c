/*
 * Holds the order id, a user name and three amounts (total, paid and remaining), all as the
 * strings the reply carries, so any number formatting or arithmetic is left to whoever reads them.
 */
package com.quavira.kz_order_maker.Model.Report;

/**
 * One paid order of the payments report.
 */
public class ReportItem {

    private String id;

    private String username;

    private String totalOrderAmount;

    private String amountPaid;

    private String remainingAmount;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public String getRemainingAmount() {
        return remainingAmount;
    }
}
