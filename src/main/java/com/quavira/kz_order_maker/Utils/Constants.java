/*
 * Gathers the app's shared fixed values: preference and data key strings, request codes, numeric
 * result and error codes, order status labels and sort keys. All are public static final, so any
 * class can read them without an instance.
 */
package com.quavira.kz_order_maker.Utils;

public class Constants {
    /**
     * PreferencesUtils does not use this name; it writes to its own "prefs_key" file.
     */
    public static final String PREFS_NAME = "user_prefs_data";
    /**
     * Activity request codes must fit in the lower 16 bits when started through a
     * FragmentActivity; 1005 does.
     */
    public static final int SCANE_REQUEST_CODE = 1005;
    public static final String REMOVE_REQUEST = "remove";
    public static final String ADD_REQUEST = "add";
    public static final String BARE_CODE_KEY = "bare_code_id";
    /**
     * Same number as the HTTP 401 Unauthorized status.
     */
    public static final int UNAUTHORIZED = 401;
    public static final String USER_TOKEN_KEY = "user_token";

    public static final String USER_NAME_KEY = "user_name";
    public static final String TASK_ID_KEY = "task_id";
    public static final String ORDER_ID_KEY = "order_id";
    public static final String ORDER_DATA_KEY = "order_data";
    public static final String TASK_DATA_KEY = "task_data";
    public static final String PHONE_KEY = "phone_key";

    /**
     * 200 and 201 match the HTTP OK and Created status numbers.
     */
    public static final int Done = 200;
    public static final int CREATED = 201;
    public static final int VALIDATION = 101;
    public static final int NO_BRANCH_VALIDATION = 102;

    // Error codes
    public static final int NOT_VERIFIED = 105;

    // Errors TYPES
    public static final String SESSION_EXPIRED = "session_expired";

    // Order Status
    public static final String STATUS_NORMAL = "Normal";
    public static final String STATUS_DEFAULT = "Default";
    public static final String STATUS_END = "End";
    public static final String STATUS_PREPARING ="Preparing";
    public static final String STATUS_FULLFILLED ="Full Filled";
    public static final String STATUS_ON_ROUTE ="On Route";

    public static final String SORT_TIME = "createdAt";
    public static final String SORT_MY_ORDERS = "myOrders";
    public static final String SORT_TOTLA = "total";
    public static final String SORT_COUNT = "itemsCount";
}
