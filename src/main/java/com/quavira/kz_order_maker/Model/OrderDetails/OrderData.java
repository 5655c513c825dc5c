/*
 * Models one order: its identity, address, counts, prices, promo and payment values, customer,
 * status and its list of OrderDetailsItem lines. Most of these are strings with plain getters and
 * setters. Two methods summarise the lines: isAlternativesSelected looks for any line flagged 1
 * for alternatives, and isFullfilled requires that no line is flagged 0 for fulfilled. Being
 * Serializable, it can be written with Java serialization as long as every non-null nested object
 * is also Serializable.
 */
package com.quavira.kz_order_maker.Model.OrderDetails;

import com.quavira.kz_order_maker.Model.Status;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderData implements Serializable {


    private String id;

    private String address;

    private String NumberOfProducts;

    private String totalPrice;

    private String comment;

    private String promoCode;

    private String promoValue;

    private String addedAt;

    /**
     * Starts at 0; isMyOrder and getMyOrder both return this same int.
     */
    private int myOrder = 0;

    private int isApproved = 0;

    /**
     * Backs both getUser/setUser and getUserData/setUserData, so either pair reads and writes the
     * same object.
     */
    private UserData user;

    private Status status;

    /**
     * Starts empty so both summary loops can run before items are set; setOrderItems must not pass
     * null, because both loops call size on it.
     */
    private ArrayList<OrderDetailsItem> orderItems = new ArrayList<>();

    private String paymentType ;

    private String paymentAmount ;

    private String paymentRemaining ;

    private AddressDetails addressDetails;

    private String orderFrom ;

    private String hasAlternatives;

    public String getHasAlternatives() {
        return hasAlternatives;
    }

    public void setHasAlternatives(String hasAlternatives) {
        this.hasAlternatives = hasAlternatives;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentRemaining() {
        return paymentRemaining;
    }

    public void setPaymentRemaining(String paymentRemaining) {
        this.paymentRemaining = paymentRemaining;
    }

    public int getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(int isApproved) {
        this.isApproved = isApproved;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(AddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public UserData getUserData() {
        return user;
    }

    public void setUserData(UserData user) {
        this.user = user;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Only the exact value 1 counts: for items flagged 0, 0 and 1 the result is true, while an
     * empty list gives false.
     */
    public boolean isAlternativesSelected() {
        for (int i=0; i<orderItems.size(); i++)
        {
            if (orderItems.get(i).isAlternativesSelected()==1)
                return true;
        }

        return false;
    }

    /**
     * Stops at the first item whose flag is exactly 0; any other value, such as 1 or 2, counts as
     * fulfilled, and an empty list returns true.
     */
    public boolean isFullfilled() {
        for (int i=0; i<orderItems.size(); i++)
        {
            if (orderItems.get(i).isFulfilled()==0)
                return false;
        }

        return true;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumberOfProducts() {
        return NumberOfProducts;
    }

    public void setNumberOfProducts(String numberOfProducts) {
        NumberOfProducts = numberOfProducts;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    public int isMyOrder() {
        return myOrder;
    }

    public void setMyOrder(int myOrder) {
        this.myOrder = myOrder;
    }

    /**
     * Returns the live list, not a copy, so callers adding or removing items change what the
     * summaries see.
     */
    public ArrayList<OrderDetailsItem> getOrderItems() {
        return orderItems;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up in isAlternativesSelected and isFullfilled.
     */
    public void setOrderItems(ArrayList<OrderDetailsItem> orderItems) {
        this.orderItems = orderItems;
    }

    public String getPromocode() {
        return promoCode;
    }

    public void setPromocode(String promoCode) {
        this.promoCode = promoCode;
    }

    public int getMyOrder() {
        return myOrder;
    }

    public String getPromoValue() {
        return promoValue;
    }

    public void setPromoValue(String promoValue) {
        this.promoValue = promoValue;
    }

    public UserData getUser() {
        return user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }
}
