/*
 * Unlike HomeViewModel, it has no 401 branch: any unsuccessful HTTP status, 401 included, becomes
 * the connection error. There is also no shared handler; the single callback is written inline.
 */
package com.quavira.kz_order_maker.UI.LogIn;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quavira.kz_order_maker.Core.BaseViewModel;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.LogIn.LoginResponse;
import com.quavira.kz_order_maker.Model.LogIn.UserData;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.Utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the login request: code 200 publishes the logged-in user, 101 the server's validation
 * text, anything else the connection error.
 */
public class LoginViewModel extends BaseViewModel {

    private MutableLiveData<UserData> user;
    private MutableLiveData<String> validation;

    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * Lazily created; login writes to the field directly, so this getter must run before any reply
     * arrives.
     */
    public MutableLiveData<UserData> getUser() {
        if (user == null)
            user = new MutableLiveData<>();
        return user;
    }

    public MutableLiveData<String> getValidation() {
        if (validation == null)
            validation = new MutableLiveData<>();
        return validation;
    }

    public void login(String username, String password, String firebaseToken) {
        MyApplication.getInstance().getApiClient().login(username, password, firebaseToken, new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Writes the user and validation fields directly, which holds only because
                // LoginActivity's initData calls both getters before a click can start login.
                if (response.isSuccessful() && response.body().getCode() == Constants.Done)
                    user.setValue(response.body().getObject().getUser());
                else if (response.isSuccessful() && response.body().getCode() == Constants.VALIDATION)
                    validation.setValue(response.body().getValidationString());
                else
                    getApiErrorResponse().setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network failure with no HTTP reply gets the same connection-error text.
                getApiErrorResponse().setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
            }
        });
    }
}
