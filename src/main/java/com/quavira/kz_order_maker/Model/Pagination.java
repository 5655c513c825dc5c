/*
 * The server's page position: the page just returned and how many pages exist.
 */
package com.quavira.kz_order_maker.Model;

public class Pagination {

    private int current;

    private int totalPages;

    public int getCurrent() {
        return current;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
