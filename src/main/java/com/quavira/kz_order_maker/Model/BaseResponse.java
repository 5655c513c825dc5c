package com.quavira.kz_order_maker.Model;

import java.io.Serializable;

/**
 * Common part of every server reply: the body code, the message, the validation text of a refused
 * request and, for a toggled order item, that item's id. Serializable so that a response passed
 * between screens keeps these fields.
 */
public class BaseResponse implements Serializable {

    /**
     * Compared with Constants.Done and Constants.VALIDATION. It is the body's code, separate from
     * the HTTP status.
     */
    private int code;

    private String message;

    private String validation;

    private String item;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getValidationString() {
        return validation;
    }

    public String getItem() {
        return item;
    }
}
