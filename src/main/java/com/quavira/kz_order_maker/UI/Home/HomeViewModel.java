/*
 * Each request goes to the shared ApiClient with a Handler subclass whose onDone runs only on
 * success. Handler sorts every other outcome into validation or into the inherited api-error
 * LiveData. The LiveData fields are created lazily by their getters, so the activity's observers
 * and the handlers' setters reach the same instance.
 */
package com.quavira.kz_order_maker.UI.Home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quavira.kz_order_maker.Core.BaseViewModel;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.BaseResponse;
import com.quavira.kz_order_maker.Model.OrderDetails.OrderDetailsResponse;
import com.quavira.kz_order_maker.Model.Orders.OrdersData;
import com.quavira.kz_order_maker.Model.Orders.OrdersResponse;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.Utils.Constants;

import retrofit2.Response;

/**
 * Loads the orders list and takes orders. As in the other view models, HTTP 401 posts
 * "session_expired", body code 101 the validation text, anything else the connection error.
 */
public class HomeViewModel extends BaseViewModel {

    private MutableLiveData<OrdersData> ordersData;
    private MutableLiveData<String> orderTaken;
    private MutableLiveData<String> validation;

    public HomeViewModel(Application application) {
        super(application);
    }

    /**
     * Lazily created, so the observer and the setter in getOrders share the same instance.
     */
    public MutableLiveData<OrdersData> getOrdersData() {
        if (ordersData == null)
            ordersData = new MutableLiveData<>();
        return ordersData;
    }

    /**
     * Carries the id of the order just taken.
     */
    public MutableLiveData<String> getOrderTaken() {
        if (orderTaken == null)
            orderTaken = new MutableLiveData<>();
        return orderTaken;
    }

    public MutableLiveData<String> getValidation() {
        if (validation == null)
            validation = new MutableLiveData<>();
        return validation;
    }

    public void getOrders(String sortBy, int page) {
        // The page number travels as a string, for example page 2 as "2".
        MyApplication.getInstance().getApiClient().getOrders(sortBy, String.valueOf(page), new Handler<OrdersResponse>() {
            @Override
            void onDone(OrdersResponse body) {
                // setValue requires the main thread, which is where Retrofit delivers callbacks on
                // Android.
                getOrdersData().setValue(body.getObject());
            }
        });
    }

    public void takeOrder(String orderId) {
        MyApplication.getInstance().getApiClient().takeOrder(orderId, new Handler<OrderDetailsResponse>() {
            @Override
            void onDone(OrderDetailsResponse body) {
                // Posts the id that was passed in, not anything read from the body, so
                // HomeActivity opens the order it asked to take.
                getOrderTaken().setValue(orderId);
            }
        });
    }

    /**
     * Non-static so it can reach getValidation and getApiErrorResponse of the enclosing view
     * model.
     */
    private abstract class Handler<T extends BaseResponse> implements retrofit2.Callback<T> {

        abstract void onDone(T body);

        @Override
        public void onResponse(retrofit2.Call<T> call, Response<T> response) {
            // Checked in order: a success body with Done, then VALIDATION, then HTTP 401; anything
            // else, such as HTTP 200 with another body code, or HTTP 500, posts the connection
            // error.
            if (response.isSuccessful() && response.body().getCode() == Constants.Done)
                onDone(response.body());
            else if (response.isSuccessful() && response.body().getCode() == Constants.VALIDATION)
                getValidation().setValue(response.body().getValidationString());
            else if (response.code() == Constants.UNAUTHORIZED)
                getApiErrorResponse().setValue(Constants.SESSION_EXPIRED);
            else
                getApiErrorResponse().setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
        }

        @Override
        public void onFailure(retrofit2.Call<T> call, Throwable t) {
            // A network failure with no HTTP reply gets the same connection-error text.
            getApiErrorResponse().setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
        }
    }
}
