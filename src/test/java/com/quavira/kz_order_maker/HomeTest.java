/*
 * Checks the home list against the stub server's seed orders. It covers newest-first order, a page
 * size of ten with more loaded on scrolling, sorting by two options, taking an unassigned order,
 * refusing one taken meanwhile, and the comment, report and logout controls. openHome must run
 * first, since it logs in, starts the screen and fills the home and orders fields.
 */
package com.quavira.kz_order_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.UI.Home.HomeActivity;
import com.quavira.kz_order_maker.UI.LogIn.LoginActivity;
import com.quavira.kz_order_maker.UI.OrderDetails.OrderDetailsActivity;
import com.quavira.kz_order_maker.UI.Report.ReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    private HomeActivity home;
    private RecyclerView orders;

    private void openHome() {
        loginAs("ahmed", "secret1");
        home = start(HomeActivity.class, null);
        orders = home.findViewById(R.id.rvOrders);
        waitFor(() -> orders.getAdapter().getItemCount() == 10);
    }

    private String id(int position) {
        // Order ids are shown with a leading '#', which substring(1) removes.
        return text(row(orders, position), R.id.orderId).substring(1);
    }

    private void sortBy(int option) {
        // Sort options are rows of their own list, picked by position.
        click(row(home.findViewById(R.id.rvSort), option));
        waitFor(() -> orders.getAdapter().getItemCount() > 0);
    }

    @Test
    public void showsOrdersNewestFirstAndSortsByTheChosenOption() {
        openHome();
        assertEquals("ahmed", text(home.getWindow().getDecorView(), R.id.userName));
        assertEquals("102", id(0));
        assertEquals("101", id(1));
        assertEquals(home.getString(R.string.take_order), text(row(orders, 1), R.id.btAction));

        // Option 2 orders by price, highest first, as the pairwise loop checks.
        sortBy(2);
        for (int i = 1; i < 10; i++) {
            double before = Double.parseDouble(text(row(orders, i - 1), R.id.price));
            assertTrue(before >= Double.parseDouble(text(row(orders, i), R.id.price)));
        }
        sortBy(1);
        // The list already holds ten rows before the reload, so the wait also requires a different
        // first order to know the new list has arrived.
        waitFor(() -> orders.getAdapter().getItemCount() == 10 && !id(0).equals("102"));
        // Option 1 leaves only orders taken by the logged-in maker.
        for (int i = 0; i < 10; i++) {
            assertEquals("ahmed", server.order(id(i)).maker);
        }
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() {
        openHome();
        scrollToEnd(orders);
        // Each scroll adds up to ten more: 10, then 20, then the last 6 for 26 in all.
        waitFor(() -> orders.getAdapter().getItemCount() == 20);
        scrollToEnd(orders);
        waitFor(() -> orders.getAdapter().getItemCount() == 26);
        assertEquals(View.GONE, home.findViewById(R.id.tvNoOrders).getVisibility());
    }

    @Test
    public void takesDefaultOrderAndOpensItsDetails() {
        openHome();
        click(row(orders, 1).findViewById(R.id.btAction));
        waitFor(() -> "ahmed".equals(server.order("101").maker));
        waitFor(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
        android.content.Intent details = next(home);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("order_id"));
        assertEquals("Preparing", server.order("101").status);
    }

    @Test
    public void refusesOrderAlreadyTaken() {
        openHome();
        // Changed on the server after the list loaded, so the row still offers the take button,
        // but the server must refuse the request.
        server.order("102").maker = "mona";
        server.order("102").status = "Preparing";
        click(row(orders, 0).findViewById(R.id.btAction));
        waitFor(() -> "This order is already taken".equals(toast()));
        assertEquals("mona", server.order("102").maker);
    }

    @Test
    public void showsCommentOpensReportAndLogsOut() {
        openHome();
        click(row(orders, 1).findViewById(R.id.viewMore));
        assertEquals("Please call before delivery", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.comment));
        click(home.findViewById(R.id.btnReport));
        assertEquals(ReportActivity.class.getName(), next(home).getComponent().getClassName());
        click(home.findViewById(R.id.btnLogout));
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        // Logging out leaves an empty token rather than none.
        assertEquals("", MyApplication.getUserToken());
    }
}
