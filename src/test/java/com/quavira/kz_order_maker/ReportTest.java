/*
 * Checks ReportActivity's list of ahmed's orders with a recorded payment inside a date range. It
 * covers the default range, paging as the list scrolls, and that a changed range or a recreated
 * screen never shows a row twice. Dates are typed into the two fields as dd-MM-yyyy, and each
 * change is expected to reload the list. The server sends pages of ten rows, so a twelve-order
 * range takes two requests.
 */
package com.quavira.kz_order_maker;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.UI.LogIn.LoginActivity;
import com.quavira.kz_order_maker.UI.Report.ReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportTest extends AppTest {

    private ReportActivity open() {
        loginAs("ahmed", "secret1");
        ReportActivity activity = start(ReportActivity.class, null);
        // With both dates at today the range is expected to be empty, so the no-items view showing
        // is the sign that the first reply arrived.
        waitFor(() -> activity.findViewById(R.id.noItemsView).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void emptyRangeShowsNoItems() {
        ReportActivity activity = open();
        // Formatted with the same pattern and Locale.US that the server parses, so both default
        // dates must read as today in that form.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        assertEquals(today, ((EditText) activity.findViewById(R.id.etStartDate)).getText().toString());
        assertEquals(today, ((EditText) activity.findViewById(R.id.etEndDate)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvOrders)).getAdapter().getItemCount());
    }

    @Test
    public void rangeOfTwoPagesAppendsTheSecondOnScroll() {
        ReportActivity activity = open();
        RecyclerView orders = activity.findViewById(R.id.rvOrders);
        ((EditText) activity.findViewById(R.id.etStartDate)).setText("01-11-2026");
        waitFor(() -> orders.getAdapter().getItemCount() == 10);
        ((EditText) activity.findViewById(R.id.etEndDate)).setText("30-11-2026");
        // The wait asks for #110 at the top as well as ten rows, so rows left from the load after
        // the start date change do not satisfy it.
        waitFor(() -> orders.getAdapter().getItemCount() == 10 && text(row(orders, 0), R.id.orderId).equals("#110"));
        View first = row(orders, 0);
        assertEquals("Sara Hassan", text(first, R.id.userName));
        // Amounts come with two decimals and the pound string; the remaining 7.50 is the 47.50
        // total minus the 40.00 paid.
        assertEquals("47.50 " + activity.getString(R.string.pound), text(first, R.id.price));
        assertEquals("40.00 " + activity.getString(R.string.pound), text(first, R.id.paidValue));
        assertEquals("7.50 " + activity.getString(R.string.pound), text(first, R.id.remainingValue));
        assertEquals(View.GONE, activity.findViewById(R.id.noItemsView).getVisibility());
        // Reaching the end of the full first page asks for page 2. Page 2 holds the last two
        // orders and is appended, giving 12 rows with #121 last.
        scrollToEnd(orders);
        waitFor(() -> orders.getAdapter().getItemCount() == 12);
        assertEquals("#121", text(row(orders, 11), R.id.orderId));
    }

    @Test
    public void newRangeOrRecreatedScreenShowsEachRowOnce() {
        loginAs("ahmed", "secret1");
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.etStartDate)).setText("01-11-2026");
        ((EditText) controller.get().findViewById(R.id.etEndDate)).setText("30-11-2026");
        RecyclerView first = controller.get().findViewById(R.id.rvOrders);
        waitFor(() -> first.getAdapter().getItemCount() == 10);
        // Scrolling may start a page 2 request for the old range. The range is changed right
        // after, so a late reply for the old range must not be added to the 3 rows of the new one.
        scrollToEnd(first);
        ((EditText) controller.get().findViewById(R.id.etEndDate)).setText("05-11-2026");
        settle();
        assertEquals(3, first.getAdapter().getItemCount());

        ((EditText) controller.get().findViewById(R.id.etEndDate)).setText("30-11-2026");
        settle();
        // recreate builds a new activity, which must load the range again into a fresh list: ten
        // rows led by #110, not twenty.
        RecyclerView orders = controller.recreate().get().findViewById(R.id.rvOrders);
        settle();
        assertEquals(10, orders.getAdapter().getItemCount());
        assertEquals("#110", text(row(orders, 0), R.id.orderId));
    }

    /** Lets every request in flight be answered. */
    private static void settle() {
        // The condition ignores the app and passes once a second of wall-clock time has gone by,
        // so the asserts after it see whatever arrived in that second.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        ReportActivity activity = open();
        // reset forgets every token, so the report request started by the date change gets HTTP
        // 401, which must log the maker out.
        server.reset();
        ((EditText) activity.findViewById(R.id.etStartDate)).setText("01-11-2026");
        waitFor(activity::isFinishing);
        assertEquals("", MyApplication.getUserToken());
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
