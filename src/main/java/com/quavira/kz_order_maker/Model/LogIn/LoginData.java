/*
 * Wraps a UserData held in field orderMaker, accessed through getUser and setUser.
 */
package com.quavira.kz_order_maker.Model.LogIn;

public class LoginData {
    UserData orderMaker;

    public UserData getUser() {
        return orderMaker ;
    }

    public void setUser(UserData user) {
        this.orderMaker  = user;
    }

}
