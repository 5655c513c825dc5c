/*
 * Fetches report pages for a date range through the app's API client and publishes the result on
 * LiveData the activity observes. A success publishes orders and pagination, a validation code
 * publishes a message, and other failures publish an error string on the inherited
 * apiErrorResponse. A request counter ensures only the newest call's reply is published. The
 * LiveData holders are created lazily by their getters, so those getters must run before any reply
 * arrives, because the callbacks write to the fields directly.
 */
package com.quavira.kz_order_maker.UI.Report;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quavira.kz_order_maker.Core.BaseViewModel;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.Pagination;
import com.quavira.kz_order_maker.Model.Report.ReportItem;
import com.quavira.kz_order_maker.Model.Report.ReportResponse;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.Utils.Constants;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportViewModel extends BaseViewModel {
    private MutableLiveData<Pagination> paginationData;

    public MutableLiveData<Pagination> getPaginationData() {
        if (paginationData == null)
            paginationData = new MutableLiveData<>();
        return paginationData;
    }

    private MutableLiveData<ArrayList<ReportItem>> reportData;

    public MutableLiveData<ArrayList<ReportItem>> getReportData() {
        if (reportData == null) {
            reportData = new MutableLiveData<>();
        }
        return reportData;
    }

    public ReportViewModel(Application application) {
        super(application);

    }

    private MutableLiveData<String> validation;

    public MutableLiveData<String> getValidation() {
        if (validation == null)
            validation = new MutableLiveData<>();
        return validation;
    }


    /**
     * Counts the calls made so far. Each callback compares its captured number with this value: if
     * call 3 is still pending when call 4 is made, call 3's reply is ignored.
     */
    private int lastRequest;

    /**
     * page starts at 1; only the latest call's reply is published, one page of orders that the
     * activity appends, so a page asked for an older range or screen is dropped.
     */
    public void getReportByDate(String fromDate, String toDate, int page) {
        final int request = ++lastRequest;
        MyApplication.getInstance().getApiClient().getReport(fromDate, toDate,page, new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                // A reply to a superseded range or page is dropped before any LiveData changes.
                if (request != lastRequest)
                    return;
                if (response.isSuccessful()) {
                    // Code 200 carries data, 101 a validation message; HTTP 401 reports
                    // "session_expired", any other code or HTTP failure one generic connection error.
                    if (response.body().getCode() == Constants.Done) {
                        // Orders are set before pagination, so observers see the new list before
                        // the page counters change.
                        reportData.setValue(response.body().getObject().getOrders());
                        paginationData.setValue(response.body().getObject().getPagination());
                    } else if (response.body().getCode() == Constants.VALIDATION)
                        validation.setValue(response.body().getValidationString());
                    else
                        apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                } else if (response.code() == Constants.UNAUTHORIZED) {
                    apiErrorResponse.setValue("session_expired");
                } else {
                    apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                if (request != lastRequest)
                    return;
                // A network failure gives the same generic connection error as an unrecognised
                // code.
                apiErrorResponse.setValue(MyApplication.getInstance().getString(R.string.str_connection_error));
            }
        });

    }
}
