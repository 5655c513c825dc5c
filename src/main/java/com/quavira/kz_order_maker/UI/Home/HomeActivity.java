/*
 * Data flows one way. The view model's LiveData streams feed the observers registered in initData,
 * and those observers append pages to ordersList and update currentPage, totalPages and loading.
 * The loading flag lets the scroll listener keep only one page request in flight. Picking a sort
 * option resets everything to page 1. The Arabic locale is applied both on create and on every
 * start.
 */
package com.quavira.kz_order_maker.UI.Home;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavira.kz_order_maker.Adapter.OrdersAdapter;
import com.quavira.kz_order_maker.Adapter.SortAdapter;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.Orders.OrderItem;
import com.quavira.kz_order_maker.Model.SortItem;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.UI.OrderDetails.OrderDetailsActivity;
import com.quavira.kz_order_maker.UI.Report.ReportActivity;
import com.quavira.kz_order_maker.Utils.Constants;
import com.quavira.kz_order_maker.Utils.Views.CommentDialog;
import com.quavira.kz_order_maker.Utils.Views.LoadingDialig;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The orders list, sorted by the selected option and loaded page by page; from here an order is
 * taken or opened, and the report or logout is reached.
 */
public class HomeActivity extends AppCompatActivity {

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.btnReport)
    TextView btnReport;
    @BindView(R.id.btnLogout)
    TextView btnLogout;
    @BindView(R.id.rvSort)
    RecyclerView rvSort;
    @BindView(R.id.tvNoOrders)
    TextView tvNoOrders;
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Index-aligned with the sort names built in initView: position 0 is time, 1 my orders, 2
     * total, 3 count. Changing one array means changing the other in the same order.
     */
    private final String[] sortKeys = {Constants.SORT_TIME, Constants.SORT_MY_ORDERS, Constants.SORT_TOTLA, Constants.SORT_COUNT};
    /**
     * The SortAdapter shows this same list, so selection changes here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<SortItem> sortList = new ArrayList<>();
    /**
     * Owned by the activity and shared with OrdersAdapter; observers append to it, and
     * loadFirstPage empties it.
     */
    private ArrayList<OrderItem> ordersList = new ArrayList<>();
    private SortAdapter sortAdapter;
    private OrdersAdapter ordersAdapter;
    private HomeViewModel mViewModel;
    private LoadingDialig loadingDialig;
    private CommentDialog commentDialog;
    /**
     * The default matches sortKeys[0] and the first SortItem being the one marked selected.
     */
    private String sortBy = Constants.SORT_TIME;
    /**
     * True while a page request is pending. The scroll listener requests nothing while it is set,
     * and only the orders observer clears it.
     */
    boolean loading = false;
    /**
     * Both start at 1 and are overwritten from each page's pagination, so before the first reply
     * the listener sees no further page.
     */
    int currentPage = 1;
    int totalPages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout inflates with Arabic resources and the matching
        // layout direction.
        arabicConfiguration();
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initData();
        initView();
        // Must follow initView, which creates the loadingDialig and ordersAdapter that
        // loadFirstPage uses.
        loadFirstPage();
    }

    private void initData() {
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // Every outcome observer cancels the loading dialog, whichever call opened it.
        mViewModel.getValidation().observe(this, message -> {
            loadingDialig.cancel();
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        });
        mViewModel.getApiErrorResponse().observe(this, error -> {
            loadingDialig.cancel();
            // SESSION_EXPIRED is the marker HomeViewModel posts for HTTP 401; it is compared
            // rather than shown, and it leads to logout.
            if (error.equals(Constants.SESSION_EXPIRED)) {
                Toast.makeText(this, getString(R.string.session_expired), Toast.LENGTH_LONG).show();
                MyApplication.logout(this);
            } else
                Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        });
        mViewModel.getOrdersData().observe(this, data -> {
            loadingDialig.cancel();
            progressBar.setVisibility(View.GONE);
            // Pages are appended, not replaced: if page 1 brought 10 orders and page 2 brings 10,
            // the list holds 20.
            ordersList.addAll(data.getOrders());
            ordersAdapter.notifyDataSetChanged();
            // The empty message shows only when no order at all has loaded, not when a later page
            // comes back empty.
            tvNoOrders.setVisibility(ordersList.isEmpty() ? View.VISIBLE : View.GONE);
            // The server's numbers replace the local ones, so the next scroll request asks for
            // current + 1 of what was actually returned.
            currentPage = data.getPagination().getCurrent();
            totalPages = data.getPagination().getTotalPages();
            // Cleared only after the page is in the list, which re-enables the scroll listener.
            loading = false;
        });
        // Opens the details of the order id the view model echoes back once taking succeeds.
        mViewModel.getOrderTaken().observe(this, orderId -> {
            loadingDialig.cancel();
            showDetails(orderId);
        });
    }

    private void initView() {
        loadingDialig = new LoadingDialig(this);
        commentDialog = new CommentDialog(this);
        // The name was saved to preferences at login.
        userName.setText(MyApplication.getPreference(Constants.USER_NAME_KEY));
        setFont();

        String[] sortNames = {getString(R.string.sort_time), getString(R.string.sort_my_orders), getString(R.string.sort_total), getString(R.string.sort_count)};
        // Builds one SortItem per name; only i == 0 starts selected, matching sortBy's default.
        for (int i = 0; i < sortNames.length; i++)
            sortList.add(new SortItem(sortNames[i], i == 0));
        // Marks only the tapped position as selected, maps that position to its key, and reloads
        // from page 1 under the new sort.
        sortAdapter = new SortAdapter(sortList, this, position -> {
            for (int i = 0; i < sortList.size(); i++)
                sortList.get(i).setSelected(i == position);
            sortAdapter.notifyDataSetChanged();
            sortBy = sortKeys[position];
            loadFirstPage();
        });
        rvSort.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvSort.setAdapter(sortAdapter);

        // Taking an order goes through the view model and opens details only on success; showing
        // details opens them directly.
        ordersAdapter = new OrdersAdapter(ordersList, this, new OrdersAdapter.OnAddClickListener() {
            @Override
            public void OnTakeOrder(String s) {
                loadingDialig.show();
                mViewModel.takeOrder(s);
            }

            @Override
            public void ShowDetails(String s) {
                showDetails(s);
            }

            @Override
            public void ShowComment(int position) {
                // The adapter position indexes ordersList, the same list the adapter displays.
                commentDialog.showDialog(ordersList.get(position).getComment());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvOrders.setLayoutManager(linearLayoutManager);
        rvOrders.setAdapter(ordersAdapter);
        // The next page is asked for once the last loaded order is in view, as the report pages.
        rvOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 orders loaded, the first visible at 14 and 6 on screen, 6 + 14
                // >= 20 asks for page currentPage + 1. Upward scrolls (dy <= 0), the last page,
                // and a pending request all skip.
                if (dy > 0 && currentPage < totalPages && !loading
                        && linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                    // Set before the request so further scroll events during the load do not
                    // repeat it.
                    loading = true;
                    progressBar.setVisibility(View.VISIBLE);
                    mViewModel.getOrders(sortBy, currentPage + 1);
                }
            }
        });
    }

    private void loadFirstPage() {
        loadingDialig.show();
        // Emptied and redrawn first, so the previous sort's orders are neither shown nor mixed
        // with the new pages.
        ordersList.clear();
        ordersAdapter.notifyDataSetChanged();
        // Blocks the scroll listener from asking for page 2 before page 1 arrives.
        loading = true;
        mViewModel.getOrders(sortBy, 1);
    }

    private void showDetails(String orderId) {
        // The details screen receives only the order id, under ORDER_ID_KEY.
        startActivity(new Intent(this, OrderDetailsActivity.class).putExtra(Constants.ORDER_ID_KEY, orderId));
    }

    @OnClick({R.id.btnReport, R.id.btnLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReport:
                startActivity(new Intent(this, ReportActivity.class));
                break;
            case R.id.btnLogout:
                MyApplication.logout(this);
                break;
        }
    }

    void setFont() {
        userName.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btnReport.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btnLogout.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvNoOrders.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-applied each time the screen starts again, such as on return from another screen, so
        // resources stay Arabic.
        arabicConfiguration();
    }

    private void arabicConfiguration() {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Configuration.setLocale also sets the layout direction from the locale.
        conf.setLocale(new Locale("ar"));
        res.updateConfiguration(conf, dm);
        // Also updates the application's resources, because the view models build their error text
        // with MyApplication.getInstance().getString.
        MyApplication.getInstance().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
    }
}
