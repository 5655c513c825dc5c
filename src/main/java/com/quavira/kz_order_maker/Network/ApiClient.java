/*
 * Sends each backend call through one shared Retrofit instance, built lazily. Each public method
 * makes an ApiInterface proxy from getClient and passes the JSON accept header and
 * NetworkUtils.LANGUAGE. Every method except login also passes a Bearer Authorization value built
 * from MyApplication.getUserToken. Each then enqueues the call, so the result reaches the caller's
 * Callback asynchronously and the method itself returns nothing. The token and language are read
 * when each call is made, so a token stored after login is used by every later call.
 */
package com.quavira.kz_order_maker.Network;

import android.content.Context;
import android.util.Log;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.Alternatives.AlternativesRequest.AlternativesRequest;
import com.quavira.kz_order_maker.Model.Alternatives.AlternativesResponse;
import com.quavira.kz_order_maker.Model.BaseResponse;
import com.quavira.kz_order_maker.Model.LogIn.LoginResponse;
import com.quavira.kz_order_maker.Model.OrderDetails.OrderDetailsResponse;
import com.quavira.kz_order_maker.Model.Orders.OrdersResponse;
import com.quavira.kz_order_maker.Model.Report.ReportResponse;
import com.quavira.kz_order_maker.Model.UpdatePrice.UpdatePriceResponse;
import com.quavira.kz_order_maker.Model.searchProductResponse.SearchProductResponse;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Static, so every ApiClient instance shares one Retrofit object, together with its timeouts
     * and logging.
     */
    private static Retrofit retrofit;
    Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    ///Get the Retrofit to request Api
    public static Retrofit getClient() {
        // Built only on the first call; after that, the same client is returned and its settings
        // stay fixed.
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Each log line is written at error priority under the tag retrofit.
                    Log.e("retrofit", message);
                }
            });
            // Only request lines and response codes, so tokens and passwords stay out of the log
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // Each of the three 20-second limits covers its own phase (connecting, reading,
            // writing), not the whole call.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();

            // NetworkUtils.BASE_URL is read only here, so changing it after the first getClient
            // has no effect; Retrofit needs the base URL to end in a slash, and the relative paths
            // in ApiInterface resolve against it.
            retrofit = new Retrofit.Builder()
                    .baseUrl(NetworkUtils.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okClient).build();

        }
        return retrofit;
    }

    public void login(String username, String password, String firebaseToken, Callback<LoginResponse> callback) {
        // Each method makes a new proxy from the shared Retrofit, and nothing is kept between
        // calls.
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        // Login is the one call with no Authorization header; the username, password and firebase
        // token go as form fields.
        Call<LoginResponse> call = apiInterface.login("application/json", NetworkUtils.LANGUAGE, username, password, firebaseToken);
        // enqueue returns at once, and on Android, Retrofit runs the callback on the main thread.
        call.enqueue(callback);
    }

    public void getOrders(String state, String page, Callback<OrdersResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        // state fills the {sortBy} path segment and page goes in the query string; if getUserToken
        // gives null, the concatenation sends the text Bearer null.
        Call<OrdersResponse> call = apiInterface.getOrders("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), state, page);
        call.enqueue(callback);
    }

    public void getOrderDetails(String orderId, Callback<OrderDetailsResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<OrderDetailsResponse> call = apiInterface.getOrderDetails("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), orderId);
        call.enqueue(callback);
    }

    /**
     * operation is passed through unchanged, with no check on its value.
     */
    public void fulfillProduct(String orderItem, String operation, Callback<BaseResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<BaseResponse> call = apiInterface.fulfillProduct("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), orderItem, operation);
        call.enqueue(callback);
    }

    /**
     * The reply is parsed as OrderDetailsResponse, not a bare BaseResponse, so the callback gets
     * the order's details.
     */
    public void takeOrder(String order, Callback<OrderDetailsResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<OrderDetailsResponse> call = apiInterface.takeOrder("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), order);
        call.enqueue(callback);
    }
    /**
     * Posts the order id as a form field to the order/done endpoint and parses the reply as a
     * plain BaseResponse.
     */
    public void confirmDelivery(String order, Callback<BaseResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<BaseResponse> call = apiInterface.confirmDelivery("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), order);
        call.enqueue(callback);
    }

    public void getAlternatives(String orderItem, Callback<AlternativesResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<AlternativesResponse> call = apiInterface.getAlternatives("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), orderItem);
        call.enqueue(callback);
    }

    /**
     * Hits order/fulfilled, which is a different endpoint from finishOrder's order/finish and
     * confirmDelivery's order/done.
     */
    public void fullFillOrder(String orderId, Callback<OrderDetailsResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<OrderDetailsResponse> call = apiInterface.fullFillOrder("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), orderId);
        call.enqueue(callback);
    }

    public void finishOrder(String orderId, Callback<BaseResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<BaseResponse> call = apiInterface.finishOrder("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), orderId);
        call.enqueue(callback);
    }

    /**
     * Sends the order id and barcode as form fields; the reply carries an OrderUpdatePrice under
     * data.
     */
    public void updateAmount(String orderId, String barcode, Callback<UpdatePriceResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<UpdatePriceResponse> call = apiInterface.updateAmount("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), orderId, barcode);
        call.enqueue(callback);
    }

    /**
     * The only call with a JSON body: Gson serializes alternativesRequest instead of form fields
     * being sent.
     */
    public void sendAlternatives(AlternativesRequest alternativesRequest, Callback<OrderDetailsResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<OrderDetailsResponse> call = apiInterface.sendAlternatives("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), alternativesRequest);
        call.enqueue(callback);
    }

    /**
     * page is an int, so it is always sent, including 0; fromDate and toDate are passed as given,
     * with no format check.
     */
    public void getReport(String fromDate, String toDate, int page, Callback<ReportResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<ReportResponse> call = apiInterface.getReport("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), fromDate, toDate, page);
        call.enqueue(callback);
    }

    public void viewComment(String orderId, Callback<BaseResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<BaseResponse> call = apiInterface.viewComment("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), orderId);
        call.enqueue(callback);
    }

    /**
     * All four values go as form fields, and Retrofit leaves out any field whose value is null,
     * such as a missing cuttingTypeId.
     */
    public void addProduct(String orderId, String productId, String quantity, String cuttingTypeId, Callback<BaseResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<BaseResponse> call = apiInterface.addProduct("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), orderId, productId, quantity, cuttingTypeId);
        call.enqueue(callback);
    }

    /**
     * Looks up a product by barcode using a GET query parameter.
     */
    public void getProduct(String barcode, Callback<SearchProductResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<SearchProductResponse> call = apiInterface.getProduct("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), barcode);
        call.enqueue(callback);
    }
    /**
     * Each list element becomes its own orderItems[] form pair; an empty list adds none.
     */
    public void deleteItems(ArrayList<String> items, Callback<BaseResponse> callback) {
        ApiInterface apiInterface = getClient().create(ApiInterface.class);
        Call<BaseResponse> call = apiInterface.deleteItems("application/json", NetworkUtils.LANGUAGE, "Bearer " + MyApplication.getUserToken(), items);
        call.enqueue(callback);
    }
}
