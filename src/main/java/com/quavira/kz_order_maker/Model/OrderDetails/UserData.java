/*
 * Holds the customer's first name, last name and phone as plain strings; it is a separate class
 * from the logged-in maker's LogIn.UserData.
 */
package com.quavira.kz_order_maker.Model.OrderDetails;

import java.io.Serializable;

/**
 * The customer of an order.
 */
public class UserData implements Serializable {

    private String firstName;

    private String lastName;

    private String phone;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }
}
