/*
 * Holds the backend base URL and the language code sent with each call.
 */
package com.quavira.kz_order_maker.Network;

public class NetworkUtils {


    public static String BASE_URL = "https://orders-portal.example/portals/public/api/";
    /**
     * Read on every request, whereas BASE_URL is read once, when the client is built.
     */
    public static String LANGUAGE = "ar";



}
