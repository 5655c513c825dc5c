package com.quavira.kz_order_maker.Utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.R;

import java.util.regex.Pattern;

public class Validation {

    // regular expression
    private static final String EMAIL_REGEX =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    private static final String EMAIL_MSG = "invalid email";

    private static final String CONFIRMED_PASSWORD_MSG = "Not Matching Password";

    private static final String NOT0_MSG = "invalid";
    /**
     * Accepts exactly 11 digits starting with 01, e.g. 01234567890.
     */
    private static final String PHONE_REGEX = "^(01)[0-9]{9}$";
    private static final String PHONE_MSG = "01xxxxxxxxx";
    private static final String REQUIRED_MSG = "Required";
    private static final String BIRTHDATE_MSG = "invalid birth date";


    private static final int passwordLength = 6;
    private static final int codeLength = 6;
    /**
     * Shared static holder, so valid_spinner is meant for UI-thread use only.
     */
    private static TextView errorText;

    // email address
    public static boolean isEmailAddress(EditText editText, boolean required) {
        return isValid(editText, EMAIL_REGEX, MyApplication.getInstance().getResources().getString(R.string.InvalidEmail), required);
    }

    // phone number
    public static boolean isPhoneNumber(EditText editText, boolean required) {
        return isValid(editText, PHONE_REGEX, PHONE_MSG, required);
    }


    // return true if the input field is valid, based on the parameter passed
    public static boolean isValid(EditText editText, String regex, String errMsg, boolean required) {

        String text = editText.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        editText.setError(null);

        // text required
        if (required && !hasText(editText)) return false;

        // pattern doesn't match regex
        if ((required || !text.isEmpty()) && !Pattern.matches(regex, text)) {
            editText.setError(errMsg);
            return false;
        }

        return true;

    }

    // check the input field has any text or not
    // return true if it contains text otherwise false
    public static boolean hasText(EditText editText) {
        String text = editText.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        editText.setError(null);

        // length 0 means there is no text
        if (text.length() == 0) {
            editText.setError(MyApplication.getInstance().getResources().getString(R.string.Required));
            return false;
        }

        return true;
    }

    public static boolean isValidPassword(EditText password) {
        String text = password.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        password.setError(null);

        // too short to be a valid password
        if (text.length() < passwordLength) {
            password.setError(MyApplication.getInstance().getResources().getString(R.string.RequiredPassword));
            return false;
        }

        return true;
    }

    public static boolean isValidCode(EditText code) {
        String text = code.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        code.setError(null);

        // the code must have exactly codeLength characters
        if (text.length() != codeLength) {
            code.setError(MyApplication.getInstance().getResources().getString(R.string.RequiredCode));
            return false;
        }

        return true;
    }

    public static boolean hasText2Chars(EditText editText) {
        String text = editText.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        editText.setError(null);

        // fewer than 2 characters
        if (text.length() < 2) {
            editText.setError(MyApplication.getInstance().getResources().getString(R.string.Required2chars));
            return false;
        }

        return true;
    }

    /**
     * When requred is false, it always returns true and only clears any previous error.
     */
    public static boolean hasText_requred(EditText editText, Boolean requred) {
        String text = editText.getText().toString().trim();
        // clearing the error, if it was previously set by some other values
        editText.setError(null);

        // length 0 means there is no text
        if (requred)
            if (text.length() == 0) {
                editText.setError(MyApplication.getInstance().getResources().getString(R.string.Required));
                return false;
            }
        return true;
    }

    /**
     * SpinnerFlage is the selected position; anything below 1 is treated as the placeholder, not a
     * choice.
     */
    public static boolean valid_spinner(Spinner spinner, int SpinnerFlage) {
        Log.d("Rgkjr", SpinnerFlage + "");
        // getSelectedView() may be null when the spinner has no items, which would throw here.
        errorText = ((TextView) spinner.getSelectedView());
        errorText.setError(null);

        if (SpinnerFlage < 1) {
            errorText = ((TextView) spinner.getSelectedView());
            errorText.setMaxLines(1);
            errorText.setEllipsize(TextUtils.TruncateAt.END);
            errorText.setError(MyApplication.getInstance().getResources().getString(R.string.Required));
            return false;
        }
        return true;
    }

}
