/*
 * Shows a date-range report of orders in a paginated list, forcing the Arabic locale on create and
 * on start. Any change to either date field, whether typed or picked in a date picker, clears the
 * list and asks the view model for page 1, but only once both fields are non-empty. Scrolling to
 * the end asks for the next page while currentPage is below totalPages. Replies come back through
 * the view model's LiveData: each page of orders is appended to the list shared with the adapter,
 * pagination updates the page counters, and validation or API errors close the loading dialog and
 * show a toast.
 */
package com.quavira.kz_order_maker.UI.Report;

import android.app.DatePickerDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavira.kz_order_maker.Adapter.ReportAdapter;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.Report.ReportItem;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.Utils.Views.LoadingDialig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ReportActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.report_for)
    TextView reportFor;
    @BindView(R.id.etStartDate)
    EditText etStartDate;
    @BindView(R.id.to)
    TextView to;
    @BindView(R.id.etEndDate)
    EditText etEndDate;
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    @BindView(R.id.noItemsView)
    ConstraintLayout noItemsView;
    /**
     * Shared by both date pickers. Each click reloads it from the tapped field's text, so the
     * picker opens on that field's current date.
     */
    private Calendar cal;
    private ReportAdapter reportAdapter;
    /**
     * The same instance is handed to ReportAdapter, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    private ArrayList<ReportItem> ordersList = new ArrayList<>();
    /**
     * Day-month-year text used both in the date fields and as the request parameters. Locale.US
     * fixes the formatting locale independently of the forced Arabic UI locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    private ReportViewModel mViewModel;
    private LoadingDialig loadingDialog;
    int lastItem = 0;
    /**
     * True from a next-page request until its report data arrives. It keeps onScrolled from
     * sending the same page request on every scroll event.
     */
    boolean loading = false;
    /**
     * Set from the server's pagination. Starting with currentPage and totalPages both at 1 means
     * no next-page load can start before the first reply.
     */
    int currentPage = 1;
    int firstPage = 1;
    int totalPages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout inflates under the Arabic configuration.
        arabicConfiguration();
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // initData must come first: the view model's LiveData holders have to exist before
        // initView's setText calls send the first request.
        initData();
        initView();
    }

    private void initData() {
        mViewModel = ViewModelProviders.of(this).get(ReportViewModel.class);
        // Each observer closes the loading dialog. The dialog is only created in initView, but
        // these callbacks fire only after a reply.
        mViewModel.getValidation().observe(this, validationMsg -> {
            loadingDialog.cancel();
            Toast.makeText(this, validationMsg, Toast.LENGTH_LONG).show();
        });

        mViewModel.getApiErrorResponse().observe(this, errorMsg -> {
            loadingDialog.cancel();
            // The view model sends this literal marker for HTTP 401. It leads to logout instead of
            // a toast showing the raw text.
            if (errorMsg.equals("session_expired")) {
                Toast.makeText(this, this.getString(R.string.session_expired), Toast.LENGTH_LONG).show();
                MyApplication.logout(this);
            } else
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
        });

        mViewModel.getReportData().observe(this, list -> {
            loadingDialog.cancel();
            // Appends rather than replaces. The text watchers empty the list before asking for
            // page 1, and later pages add onto it.
            ordersList.addAll(list);
            reportAdapter.notifyDataSetChanged();
            // The empty-state view shows only when nothing has been gathered, for example when
            // page 1 returns zero orders.
            if (ordersList.size() == 0)
                noItemsView.setVisibility(View.VISIBLE);
            else
                noItemsView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // Allows the scroll listener to request the next page again.
            loading = false;
        });

        // The view model publishes this after the report data, so the page counters change only
        // after the list has already grown.
        mViewModel.getPaginationData().observe(this, paginationData -> {
            currentPage = paginationData.getCurrent();
            totalPages = paginationData.getTotalPages();
        });
    }

    private void initView() {
        loadingDialog = new LoadingDialig(this);
        setFont();
        initRvOrders();

        // Both watchers fire on every text change, including the setText calls below and picker
        // selections. Each waits until the other field is non-empty, then restarts from firstPage
        // with an emptied list.
        etStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etEndDate.getText().toString().isEmpty()) {
                    loadingDialog.show();
                    ordersList.clear();
                    reportAdapter.notifyDataSetChanged();
                    mViewModel.getReportByDate(etStartDate.getText().toString(), etEndDate.getText().toString(),firstPage);
                }
            }
        });
        etEndDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etStartDate.getText().toString().isEmpty()) {
                    loadingDialog.show();
                    ordersList.clear();
                    reportAdapter.notifyDataSetChanged();
                    mViewModel.getReportByDate(etStartDate.getText().toString(), etEndDate.getText().toString(),firstPage);
                }
            }
        });
        // Setting both fields to today fires the watchers in turn. The start field's change finds
        // the end field still empty and does nothing. The end field's change then requests page 1
        // for today to today.
        cal = Calendar.getInstance();
        etStartDate.setText(sdf.format(cal.getTime()));
        etEndDate.setText(sdf.format(cal.getTime()));
    }

    private void initRvOrders() {
        reportAdapter = new ReportAdapter(ordersList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvOrders.setLayoutManager(linearLayoutManager);
        rvOrders.setAdapter(reportAdapter);
        rvOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list.
                if (dy > 0) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                    Log.d("tggffg", "onScrolled: "+visibleItemCount+" "+totalItemCount+ " "+pastVisibleItems);
                    // load the next page once the end of the list is reached
                    if (currentPage < totalPages) {
                        if (!loading) {
                            // The end is reached when the first visible position plus the visible
                            // count covers every item. For example, with 10 items and positions 6
                            // to 9 visible, 6 + 4 >= 10.
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                lastItem = totalItemCount - 1;
                                loading = true;
                                progressBar.setVisibility(View.VISIBLE);
                                // Asks for currentPage + 1. currentPage itself advances only when
                                // the pagination reply arrives.
                                mViewModel.getReportByDate(etStartDate.getText().toString(), etEndDate.getText().toString(), currentPage+1);
                                rvOrders.scrollToPosition(lastItem);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Tapping a date field opens a picker instead of accepting typed text. The picked date is
     * written back with setText, which fires that field's watcher and reloads the report.
     */
    @OnClick({R.id.ivBack, R.id.etStartDate, R.id.etEndDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.etStartDate:

                // If the field's text does not parse, the exception is ignored and the picker
                // opens on cal's previous value.
                try {
                    cal.setTime(sdf.parse(etStartDate.getText().toString()));
                } catch (Exception e) {
                }
                DatePickerDialog startDatePickerDialog = new DatePickerDialog(ReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only year, month and day are replaced. The time of day in cal is kept,
                        // but it has no effect on the formatted text.
                        cal.set(year, monthOfYear, dayOfMonth);
                        etStartDate.setText(sdf.format(cal.getTime()));
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                startDatePickerDialog.show();
                break;
            case R.id.etEndDate:
                try {
                    cal.setTime(sdf.parse(etEndDate.getText().toString()));
                } catch (Exception e) {
                }
                DatePickerDialog endDatePickerDialog = new DatePickerDialog(ReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        cal.set(year, monthOfYear, dayOfMonth);
                        etEndDate.setText(sdf.format(cal.getTime()));
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                endDatePickerDialog.show();
                break;
        }
    }

    /**
     * Applies one typeface from MyApplication to every text view in the screen header and empty
     * state.
     */
    void setFont() {
        etStartDate.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        etEndDate.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        to.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        reportFor.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvNoItems.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplies the locale each time the activity becomes visible again.
        arabicConfiguration();
    }

    /**
     * Updates both this activity's resources and the application's resources to locale "ar".
     * Strings fetched through MyApplication.getInstance(), as the view model does, then resolve in
     * Arabic as well.
     */
    private void arabicConfiguration() {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale("ar"));
        res.updateConfiguration(conf, dm);
        MyApplication.getInstance().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
    }
}
