/*
 * One page of the payments report: its paid orders, plus the pagination used to decide whether
 * another page can be loaded.
 */
package com.quavira.kz_order_maker.Model.Report;

import com.quavira.kz_order_maker.Model.Pagination;

import java.util.ArrayList;

public class ReportData {

    private ArrayList<ReportItem> orders;

    private Pagination pagination;

    public ArrayList<ReportItem> getOrders() {
        return orders;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
