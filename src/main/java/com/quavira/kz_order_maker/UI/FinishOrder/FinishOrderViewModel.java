/*
 * Sends two order requests through the app's API client and reports each outcome through LiveData
 * for the screen to observe: finishOrder ends an order, and updateAmount submits a new amount for
 * it. Both callbacks sort a reply the same way. Code Done publishes the result, and code
 * VALIDATION publishes the server's validation text. Any other code, a non-success HTTP status or
 * a network failure publishes an error message on apiErrorResponse. The LiveData getters create
 * their objects lazily, and the callbacks write the fields directly, so the observer must call the
 * matching getters before starting a request.
 */
package com.quavira.kz_order_maker.UI.FinishOrder;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.quavira.kz_order_maker.Core.BaseViewModel;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.BaseResponse;
import com.quavira.kz_order_maker.Model.UpdatePrice.UpdatePriceData;
import com.quavira.kz_order_maker.Model.UpdatePrice.UpdatePriceResponse;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.Utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinishOrderViewModel extends BaseViewModel {

/**
 * finishedDone carries the server's success message, priceData the updated order, and validation
 * the validation text; each stays null until its getter runs.
 */
private MutableLiveData<String> finishedDone;
private MutableLiveData<UpdatePriceData>priceData;
private MutableLiveData<String> validation;


    public FinishOrderViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the same instance on every call, so all observers share one stream; both requests
     * publish to it.
     */
    public MutableLiveData<String> getValidation(){
        if (validation==null){
            validation = new MutableLiveData<>();
        }
        return validation;
    }

    public MutableLiveData<String> getOrderFinished() {
        if (finishedDone==null){
            finishedDone= new MutableLiveData<>();
        }
        return finishedDone;
    }

    public void finishOrder(String orderId){
        MyApplication.getInstance().getApiClient().finishOrder(orderId, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Only a successful HTTP response has a body to read. The branches below dispatch
                // on the body's own code, so an HTTP 200 can still end as a validation message or
                // an error.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == Constants.Done) {
                        finishedDone.setValue(response.body().getMessage());
                    } else if (response.body().getCode() == Constants.VALIDATION) {
                        validation.setValue(response.body().getValidationString());
                    } else {
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                    }
                } else {
                    // An UNAUTHORIZED status publishes the literal text session_expired rather
                    // than a resource string, so observers must match that exact value to tell it
                    // apart from the connection error.
                    if (response.code() == Constants.UNAUTHORIZED) {
                        apiErrorResponse.setValue("session_expired");
                    } else {
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                    }
                }

                }


            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                // Log.d needs a non-null message, and a Throwable may have none.
                Log.d("fgg", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Lazily created like the other getters; the success branch of updateAmount sets it to the
     * order object taken from the response.
     */
    public MutableLiveData<UpdatePriceData> getOrderFinalPrice() {
        if (priceData==null){
            priceData= new MutableLiveData<>();
        }
        return priceData;
    }

    public void updateAmount(String id,String Amount){
        MyApplication.getInstance().getApiClient().updateAmount(id, Amount, new Callback<UpdatePriceResponse>() {
            @Override
            public void onResponse(Call<UpdatePriceResponse> call, Response<UpdatePriceResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getCode() == Constants.Done){
                        // On success the order is published, and the server's message is shown as
                        // a long toast using the application context, since the view model holds
                        // no activity.
                        priceData.setValue(response.body().getObject().getOrder());
                        Toast.makeText(MyApplication.getInstance(),response.body().getMessage(),Toast.LENGTH_LONG).show();
                    }else if (response.body().getCode() == Constants.VALIDATION){
                        validation.setValue(response.body().getValidationString());
                    } else {
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                    }
                }else {
                    if (response.code() == Constants.UNAUTHORIZED) {
                        apiErrorResponse.setValue("session_expired");
                    }else {
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdatePriceResponse> call, Throwable t) {
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                Log.d("fgg", String.valueOf(t.getMessage()));
            }
        });
    }
}
