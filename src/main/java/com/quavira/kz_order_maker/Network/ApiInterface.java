/*
 * Declares the backend endpoints as Retrofit methods, and ApiClient turns them into calls. Paths
 * are relative to the base URL. GETs send their arguments in the query string or path. POSTs send
 * form-encoded fields, except sendAlternatives, which sends a JSON body. Every method takes the
 * accept and content-language header values first. All except login also take the full
 * Authorization header value, so callers must pass the Bearer prefix themselves.
 */
package com.quavira.kz_order_maker.Network;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {



    /**
     * Form-encoded, so the credentials travel in the request body; the Java parameter
     * FirebaseToken goes out as the field firebaseToken.
     */
    @FormUrlEncoded
    @POST("maker/login")
    Call<LoginResponse> login(@Header("accept") String mimeType,
                              @Header("content-language") String language,
                              @Field("username") String username,
                              @Field("password") String password,
                              @Field("firebaseToken") String FirebaseToken
    );


    /**
     * sortBy replaces the {sortBy} path segment and is URL-encoded by Retrofit; page is a String,
     * and a null page leaves the query parameter out.
     */
    @GET("maker/orders/{sortBy}")
    Call<OrdersResponse> getOrders(@Header("accept") String mimeType,
                                   @Header("content-language") String language,
                                   @Header("Authorization") String token,
                                   @Path("sortBy") String sortBy,
                                   @Query("page") String page
    );

    /**
     * The order id goes out under the query name order, not orderId.
     */
    @GET("maker/order/details")
    Call<OrderDetailsResponse> getOrderDetails(@Header("accept") String mimeType,
                                               @Header("content-language") String language,
                                               @Header("Authorization") String token,
                                               @Query("order") String orderId
    );

    /**
     * orderItem and operation are the only form fields; their values are sent as given.
     */
    @FormUrlEncoded
    @POST("maker/fulfill/product")
    Call<BaseResponse> fulfillProduct(@Header("accept") String mimeType,
                                      @Header("content-language") String language,
                                      @Header("Authorization") String token,
                                      @Field("orderItem") String orderItem,
                                      @Field("operation") String operation
    );

    /**
     * Takes an order and answers with full order details, which the caller receives through
     * OrderDetailsResponse.
     */
    @FormUrlEncoded
    @POST("maker/order/take")
    Call<OrderDetailsResponse> takeOrder(@Header("accept") String mimeType,
                                         @Header("content-language") String language,
                                         @Header("Authorization") String token,
                                         @Field("order") String order);

    /**
     * The parameter name differs from the endpoint; the field sent is order, posted to order/done.
     */
    @FormUrlEncoded
    @POST("maker/order/done")
    Call<BaseResponse> confirmDelivery(@Header("accept") String mimeType,
                                              @Header("content-language") String language,
                                              @Header("Authorization") String token,
                                              @Field("order") String order);

    /**
     * The path string is sent exactly as written here.
     */
    @GET("maker/order/product/alternatvies")
    Call<AlternativesResponse> getAlternatives(@Header("accept") String mimeType,
                                      @Header("content-language") String language,
                                      @Header("Authorization") String token,
                                      @Query("orderItem") String orderItem);

    /**
     * Posts to order/fulfilled and answers with order details, unlike finishOrder, which returns a
     * bare BaseResponse.
     */
    @FormUrlEncoded
    @POST("maker/order/fulfilled")
    Call<OrderDetailsResponse> fullFillOrder(@Header("accept") String mimeType,
                                             @Header("content-language") String language,
                                             @Header("Authorization") String token,
                                             @Field("order") String order);

    /**
     * Posts only the order field; the response has no payload beyond BaseResponse.
     */
    @FormUrlEncoded
    @POST("maker/order/finish")
    Call<BaseResponse> finishOrder(@Header("accept") String mimeType,
                                             @Header("content-language") String language,
                                             @Header("Authorization") String token,
                                             @Field("order") String order);

    /**
     * Both the order and the barcode are form fields; the reply's data holds an OrderUpdatePrice.
     */
    @FormUrlEncoded
    @POST("maker/order/updated/amount")
    Call<UpdatePriceResponse> updateAmount(@Header("accept") String mimeType,
                                           @Header("content-language") String language,
                                           @Header("Authorization") String token,
                                           @Field("order") String order,
                                           @Field("barcode") String barcode);

    @POST("maker/order/alternatives/send")
    Call<OrderDetailsResponse> sendAlternatives(@Header("accept") String mimeType,
                                                @Header("content-language") String language,
                                                @Header("Authorization") String token,
                                                @Body AlternativesRequest alternativesRequest);

    /**
     * page is a primitive int, so it is always present in the query, while null date strings would
     * be left out.
     */
    @GET("maker/reports/payments/online")
    Call<ReportResponse> getReport(@Header("accept") String mimeType,
                                   @Header("content-language") String language,
                                   @Header("Authorization") String token,
                                   @Query("fromDate") String fromDate,
                                   @Query("toDate") String toDate,
                                   @Query("page") int page);

    /**
     * Sends the order id under the form name order.
     */
    @FormUrlEncoded
    @POST("maker/order/see/comment")
    Call<BaseResponse> viewComment(@Header("accept") String mimeType,
                                   @Header("content-language") String language,
                                   @Header("Authorization") String token,
                                   @Field("order") String orderId);

    /**
     * Null arguments are left out of the form, so the server sees only the fields that were given.
     */
    @FormUrlEncoded
    @POST("maker/order/add/product")
    Call<BaseResponse> addProduct(@Header("accept") String mimeType,
                                   @Header("content-language") String language,
                                   @Header("Authorization") String token,
                                  @Field("order") String orderId,
                                  @Field("productId") String productId,
                                  @Field("quantity") String quantity,
                                  @Field("cuttingTypeId") String cuttingTypeId);

    /**
     * A GET with the barcode as a query parameter, parsed into SearchProductResponse.
     */
    @GET("maker/order/search/product")
    Call<SearchProductResponse> getProduct(@Header("accept") String mimeType,
                                              @Header("content-language") String language,
                                              @Header("Authorization") String token,
                                              @Query("barcode") String barcode);
    /**
     * The name includes the brackets, and each list element is sent as its own orderItems[] pair,
     * in list order.
     */
    @FormUrlEncoded
    @POST("maker/order/delete/product")
    Call<BaseResponse> deleteItems(@Header("accept") String mimeType,
                                           @Header("content-language") String language,
                                           @Header("Authorization") String token,
                                   @Field("orderItems[]") ArrayList<String> orderItems);
}
