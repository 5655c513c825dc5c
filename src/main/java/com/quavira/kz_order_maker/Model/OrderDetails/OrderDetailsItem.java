/*
 * Models one order line: product ids, name, image, quantity, comment, offer, cutting type and
 * barcodes. It also carries int flags for fulfilled, changed and alternatives selected, plus two
 * booleans, loading and selectDelete. Several flags have two accessor pairs that touch the same
 * field, so either name may be used. OrderData reads isFulfilled and isAlternativesSelected to
 * summarise an order.
 */
package com.quavira.kz_order_maker.Model.OrderDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailsItem implements Serializable {


    private String id;

    private String product_id;

    private String name;

    private String image;

    private String quantity;

    /**
     * Has no initializer, so it is 0 until set; OrderData treats only 0 as not fulfilled, so a
     * fresh item counts as unfulfilled.
     */
    private int fulfilled;

    /**
     * Read by both isChanged and getIsChanged, and written by both setChanged and setIsChanged.
     */
    private int isChanged = 0;

    /**
     * OrderData counts an item as having alternatives only when this is exactly 1.
     */
    private int alternativesSelected = 0;

    /**
     * Has no default list, so getBarcodes returns null until setBarcodes runs.
     */
    private ArrayList<BarCodeItem> barcodes;

    private String comment;

    private Offer offer;

    private String cuttingType;

    private boolean selectDelete=false;

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public String getCuttingType() {
        return cuttingType;
    }

    public void setCuttingType(String cuttingType) {
        this.cuttingType = cuttingType;
    }

    public int getFulfilled() {
        return fulfilled;
    }

    public int getIsChanged() {
        return isChanged;
    }

    public void setIsChanged(int isChanged) {
        this.isChanged = isChanged;
    }

    public int getAlternativesSelected() {
        return alternativesSelected;
    }

    /**
     * Declared among the methods; like selectDelete it starts false and is not tied to the int
     * flags.
     */
    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int isChanged() {
        return isChanged;
    }

    public void setChanged(int isChanged) {
        this.isChanged = isChanged;
    }

    public int isAlternativesSelected() {
        return alternativesSelected;
    }

    public void setAlternativesSelected(int alternativesSelected) {
        this.alternativesSelected = alternativesSelected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Same field as getFulfilled; both return the raw int.
     */
    public int isFulfilled() {
        return fulfilled;
    }

    public void setFulfilled(int eulfilled) {
        this.fulfilled = eulfilled;
    }

    public ArrayList<BarCodeItem> getBarcodes() {
        return barcodes;
    }

    public void setBarcodes(ArrayList<BarCodeItem> barcodes) {
        this.barcodes = barcodes;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isSelectDelete() {
        return selectDelete;
    }

    public void setSelectDelete(boolean selectDelete) {
        this.selectDelete = selectDelete;
    }
}
