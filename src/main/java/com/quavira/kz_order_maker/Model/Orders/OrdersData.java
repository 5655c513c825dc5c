/*
 * One page of the orders list: that page's orders, plus the pagination HomeActivity reads to
 * decide whether another page can be requested.
 */
package com.quavira.kz_order_maker.Model.Orders;

import com.quavira.kz_order_maker.Model.Pagination;

import java.util.ArrayList;

public class OrdersData {

    private ArrayList<OrderItem> orders;

    private Pagination pagination;

    public ArrayList<OrderItem> getOrders() {
        return orders;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
