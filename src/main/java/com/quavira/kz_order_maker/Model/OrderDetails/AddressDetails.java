package com.quavira.kz_order_maker.Model.OrderDetails;

import java.io.Serializable;

/**
 * The parts of the customer's address; a part the customer left out comes as an empty string.
 */
public class AddressDetails implements Serializable {

    /**
     * A part left out is an empty string, so a test for a missing part needs isEmpty, not only a
     * null check.
     */
    private String apartment;

    private String building;

    private String floor;

    private String landmark;

    private String streetNo;

    private String area;

    private String city;

    public String getApartment() {
        return apartment;
    }

    public String getBuilding() {
        return building;
    }

    public String getFloor() {
        return floor;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }
}
