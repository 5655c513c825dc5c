package com.quavira.kz_order_maker.Model.LogIn;

/**
 * The logged-in order maker: the token every other request sends, and the name the screens show.
 */
public class UserData {

    /**
     * Saved under Constants.USER_TOKEN_KEY at login; a non-empty saved token skips the login
     * screen.
     */
    private String token;

    private String name;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }
}
