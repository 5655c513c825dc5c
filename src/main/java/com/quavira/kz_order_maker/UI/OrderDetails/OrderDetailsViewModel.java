/*
 * Backs an order-details screen: each action method starts an asynchronous request through the
 * application's API client, and its callback routes the reply into LiveData holders. A reply
 * marked done goes to that action's own holder, server validation text goes to the one shared
 * validation holder, and anything else becomes a message on apiErrorResponse, which comes from
 * BaseViewModel. Each holder is created lazily by its getter, but the callbacks call setValue on
 * the fields directly. So an observer must fetch a holder through its getter before the matching
 * request is started. On success, sendAlternatives and fullFillOrder also clear the preference
 * data stored under the order's key.
 */
package com.quavira.kz_order_maker.UI.OrderDetails;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.quavira.kz_order_maker.Core.BaseViewModel;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.Alternatives.AlternativeProductItem;
import com.quavira.kz_order_maker.Model.Alternatives.AlternativesRequest.AlternativesRequest;
import com.quavira.kz_order_maker.Model.Alternatives.AlternativesResponse;
import com.quavira.kz_order_maker.Model.BaseResponse;
import com.quavira.kz_order_maker.Model.OrderDetails.OrderDetailsData;
import com.quavira.kz_order_maker.Model.OrderDetails.OrderDetailsResponse;
import com.quavira.kz_order_maker.Model.searchProductResponse.Product;
import com.quavira.kz_order_maker.Model.searchProductResponse.SearchProductResponse;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.Utils.Constants;
import com.quavira.kz_order_maker.Utils.PreferencesUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request callback below uses the same decision chain, so a change to how codes are handled
 * has to be repeated in each one.
 */
public class OrderDetailsViewModel extends BaseViewModel {


    public OrderDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * One holder serves every request, so an observer that sees a validation string cannot tell
     * which call produced it.
     */
    private MutableLiveData<String> validation;

    /**
     * The first call creates the holder, and later calls return that same instance, so every
     * observer shares one stream.
     */
    public MutableLiveData<String> getValidation() {

        if (validation == null)
            validation = new MutableLiveData<String>();
        return validation;

    }

    /**
     * Both getOrderDetails and sendAlternatives fill this holder, so the screen's order view
     * refreshes the same way after either call.
     */
    private MutableLiveData<OrderDetailsData> orderData;

    public MutableLiveData<OrderDetailsData> getOrderData() {

        if (orderData == null)
            orderData = new MutableLiveData<OrderDetailsData>();
        return orderData;

    }

    /**
     * Loads one order by its id and publishes only the order object from the reply, not the whole
     * response.
     */
    public void getOrderDetails(String order) {
        MyApplication.getInstance().getApiClient().getOrderDetails(order, new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                // Example routing: HTTP 200 with code Done fills orderData, HTTP 200 with code
                // VALIDATION fills validation, and HTTP 200 with any other code publishes the
                // connection-error text. An HTTP status equal to UNAUTHORIZED publishes the
                // literal "session_expired", and any other HTTP error again publishes the
                // connection-error text.
                if (response.isSuccessful()) {
                    // A successful HTTP reply is expected to carry a body here, because its code
                    // is read without a null check.
                    if (response.body().getCode() == Constants.Done)
                        orderData.setValue(response.body().getObject());
                    else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));

            }

            // A transport failure that never got an HTTP reply ends in the same connection-error
            // message as a bad status, so observers cannot tell the two apart.
            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                // Log.d needs a non-null message, and a throwable may have none.
                Log.d("fgg", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Submits the chosen alternatives and gets back the updated order, which replaces the current
     * value in orderData.
     */
    public void sendAlternatives(AlternativesRequest request) {
        MyApplication.getInstance().getApiClient().sendAlternatives(request, new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == Constants.Done) {
                        // The data stored under this order's key is cleared before the new order
                        // is published, so anything an observer reads from preferences on that
                        // update no longer holds the old entry.
                        PreferencesUtils.clearCashedDataByKey(MyApplication.getInstance(), request.getOrder());
                        orderData.setValue(response.body().getObject());
                    } else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));

            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                // The error is published before logging, and logging has no effect on what
                // observers receive.
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                Log.d("fgg", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Holds the server's message after takeOrder succeeds; its getter is named getOrderTaken.
     */
    private MutableLiveData<String> takenDone;

    public MutableLiveData<String> getOrderTaken() {
        if (takenDone == null)
            takenDone = new MutableLiveData<>();
        return takenDone;

    }

    /**
     * The reply is parsed as an OrderDetailsResponse, but only its message is used, and any order
     * object it carries is ignored.
     */
    public void takeOrder(String order) {
        MyApplication.getInstance().getApiClient().takeOrder(order, new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == Constants.Done) {
                        takenDone.setValue(response.body().getMessage());

                    } else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));

            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                // Same failure handling as getOrderDetails: one generic error message plus a debug
                // log line.
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                Log.d("fgg", String.valueOf(t.getMessage()));

            }
        });
    }


    /**
     * Holds the server's message after confirmDelivery succeeds; its getter is named
     * getOrderDelivered.
     */
    private MutableLiveData<String> deliveredDone;

    public MutableLiveData<String> getOrderDelivered() {
        if (deliveredDone == null)
            deliveredDone = new MutableLiveData<>();
        return deliveredDone;

    }

    /**
     * Confirms delivery of one order and publishes only the server's message on success, leaving
     * orderData untouched.
     */
    public void confirmDelivery(String order) {
        MyApplication.getInstance().getApiClient().confirmDelivery(order, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == Constants.Done) {
                        deliveredDone.setValue(response.body().getMessage());
                    } else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                Log.d("fgg", String.valueOf(t.getMessage()));

            }
        });
    }


    /**
     * Filled by fulfillProduct, not by addProduct, which has its own holder behind
     * getNewProductAdded.
     */
    private MutableLiveData<String> addedDone;

    public MutableLiveData<String> getProductAdded() {
        if (addedDone == null)
            addedDone = new MutableLiveData<>();
        return addedDone;

    }

    /**
     * The order item's id and the operation are forwarded unchanged to the API client.
     */
    public void fulfillProduct(String orderItem, String operation) {
        MyApplication.getInstance().getApiClient().fulfillProduct(orderItem, operation, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == Constants.Done) {
                        // Whatever getItem() returns is turned into text with String.valueOf, so
                        // observers of this holder always receive a String.
                        addedDone.setValue(String.valueOf(response.body().getItem()));

                    } else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                Log.d("fgg", String.valueOf(t.getMessage()));

            }
        });
    }


    /**
     * Holds the alternative products offered for a single order item.
     */
    private MutableLiveData<ArrayList<AlternativeProductItem>> AlternativesList;

    public MutableLiveData<ArrayList<AlternativeProductItem>> getAlternativesList() {
        if (AlternativesList == null)
            AlternativesList = new MutableLiveData<>();
        return AlternativesList;
    }

    /**
     * Asks for replacement products for one order item and publishes the list taken from the reply
     * object's alternativeProducts.
     */
    public void getAlternatives(String orderItem) {

        MyApplication.getInstance().getApiClient().getAlternatives(orderItem, new Callback<AlternativesResponse>() {
            @Override
            public void onResponse(Call<AlternativesResponse> call, Response<AlternativesResponse> response) {
                if (response.isSuccessful()) {
                    // On Done, the object from the reply is dereferenced straight away, so a Done
                    // reply is expected to include it.
                    if (response.body().getCode() == Constants.Done)
                        AlternativesList.setValue(response.body().getObject().getAlternativeProducts());
                    else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));

            }

            // Unlike the order calls, this failure path publishes the error without logging
            // anything.
            @Override
            public void onFailure(Call<AlternativesResponse> call, Throwable t) {
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));

            }
        });
    }


    /**
     * Stores the whole response rather than just its object, so observers can read its code and
     * message along with the order data; its getter is named getOrderFullfilled.
     */
    private MutableLiveData<OrderDetailsResponse> orderDetails;

    public MutableLiveData<OrderDetailsResponse> getOrderFullfilled() {

        if (orderDetails == null)
            orderDetails = new MutableLiveData<OrderDetailsResponse>();
        return orderDetails;

    }

    /**
     * Marks the whole order as fulfilled; on success it clears the order's stored preference data,
     * then publishes the full reply.
     */
    public void fullFillOrder(String order) {
        MyApplication.getInstance().getApiClient().fullFillOrder(order, new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == Constants.Done) {
                        // The key is the order id passed to this method, the same kind of key
                        // sendAlternatives uses through request.getOrder().
                        PreferencesUtils.clearCashedDataByKey(MyApplication.getInstance(),
                                order);
                        orderDetails.setValue(response.body());
                    } else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));

            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                // This failure is logged at error level with the localized message, and
                // String.valueOf turns a missing message into text instead of passing null.
                Log.e("Error", String.valueOf(t.getLocalizedMessage()));
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
            }
        });
    }

    /**
     * Only ever set to true in this class; a failed call publishes an error and leaves this holder
     * unchanged.
     */
    private MutableLiveData<Boolean> viewComment;

    public MutableLiveData<Boolean> getViewComment() {
        if (viewComment == null)
            viewComment = new MutableLiveData<>();
        return viewComment;

    }

    /**
     * The method and the field share a name. Inside the callback, viewComment.setValue refers to
     * the field, because a name used as an expression resolves to a variable.
     */
    public void viewComment(String order) {
        MyApplication.getInstance().getApiClient().viewComment(order, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == Constants.Done)
                        viewComment.setValue(true);
                    else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));


            }
        });
    }

    /**
     * Filled by addProduct. This is a different holder from addedDone, which fulfillProduct fills
     * and getProductAdded returns.
     */
    private MutableLiveData<String> productAdded;

    public MutableLiveData<String> getNewProductAdded() {

        if (productAdded == null)
            productAdded = new MutableLiveData<>();
        return productAdded;

    }

    /**
     * Quantity and cutting type are passed as strings exactly as given; no parsing or range check
     * happens here.
     */
    public void addProduct(String order, String product, String quantity, String cuttingTypeId) {
        // On Done, only the server's message is published; the order is not reloaded here.
        MyApplication.getInstance().getApiClient().addProduct(order, product, quantity, cuttingTypeId, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == Constants.Done)
                        productAdded.setValue(response.body().getMessage());
                    else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));


            }
        });
    }


    /**
     * Holds the server's message after a batch of order items has been deleted.
     */
    private MutableLiveData<String> productsDeleted;

    public MutableLiveData<String> getProductDeleted() {
        if (productsDeleted == null)
            productsDeleted = new MutableLiveData<>();
        return productsDeleted;

    }

    /**
     * Sends the whole list of item ids in one request; this method does not check for an empty
     * list.
     */
    public void deleteItems(ArrayList<String> items) {
        MyApplication.getInstance().getApiClient().deleteItems(items, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // A single Done code covers the whole batch, and per-item results are not read
                    // from the reply.
                    if (response.body().getCode() == Constants.Done)
                        productsDeleted.setValue(response.body().getMessage());
                    else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
            }
        });
    }

    /**
     * Holds the product found by a barcode lookup.
     */
    private MutableLiveData<Product> productResult;

    public MutableLiveData<Product> getProductResult() {

        if (productResult == null)
            productResult = new MutableLiveData<>();

        return productResult;

    }

    /**
     * Looks up one product by its scanned barcode and publishes the Product taken from the reply
     * object.
     */
    public void getProduct(String barcode) {
        MyApplication.getInstance().getApiClient().getProduct(barcode, new Callback<SearchProductResponse>() {
            @Override
            public void onResponse(Call<SearchProductResponse> call, Response<SearchProductResponse> response) {
                if (response.isSuccessful()) {
                    // getObject() is not checked before getProduct() is called on it, so a 200 reply
                    // must include data.
                    if (response.body().getCode() == Constants.Done)
                        productResult.setValue(response.body().getObject().getProduct());
                    else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED)
                    apiErrorResponse.setValue("session_expired");
                else
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
            }

            @Override
            public void onFailure(Call<SearchProductResponse> call, Throwable t) {
                // Failure publishes the generic connection-error message without logging, the same
                // as the other product calls.
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
            }
        });
    }

}
