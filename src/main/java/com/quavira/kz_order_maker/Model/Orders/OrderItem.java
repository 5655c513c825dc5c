/*
 * Holds one order's values, all of them text except the Status, and exposes each through getters
 * and setters.
 */
package com.quavira.kz_order_maker.Model.Orders;

import com.quavira.kz_order_maker.Model.Status;

public class OrderItem {
    private String id;
    private String orderFrom;
    private String totalPrice;
    private String addedAt;
    private Status status;
    private String NumberOfProducts;

    private String comment;

    /**
     * Sets five of the seven fields, so orderFrom and comment stay null until their setters are
     * called.
     */
    public OrderItem(String id, String totalPrice, String numberOfProducts, String addedAt, Status status) {
        this.id = id;
        this.totalPrice = totalPrice;
        this.addedAt = addedAt;
        this.status = status;
        // No this. is needed here, because the parameter name differs from the field name in the
        // case of its first letter.
        NumberOfProducts = numberOfProducts;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * getAdded_at and getAddedAt read the same addedAt field, and both setters write it, so a
     * value set through one pair is seen through the other.
     */
    public String getAdded_at() {
        return addedAt;
    }

    public void setAdded_at(String added_at) {
        this.addedAt = added_at;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getNumberOfProducts() {
        return NumberOfProducts;
    }

    public void setNumberOfProducts(String numberOfProducts) {
        NumberOfProducts = numberOfProducts;
    }

    public String getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
