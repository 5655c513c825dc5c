/*
 * Adds to BaseResponse a LoginData payload in field data, exposed through getObject and setObject.
 */
package com.quavira.kz_order_maker.Model.LogIn;

import com.quavira.kz_order_maker.Model.BaseResponse;

public class LoginResponse extends BaseResponse {

    private LoginData data ;

    public LoginData getObject() {
        return data;
    }

    public void setObject(LoginData user) {
        this.data = user;
    }

}
