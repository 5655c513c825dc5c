/*
 * Drives OrderDetailsActivity against the order server as maker ahmed and checks both the screen
 * and the server's own state after each action. Every test goes through open, which logs in,
 * starts the activity for one order id and waits for the details view; item then picks a row of
 * the items list. Server state is read, and sometimes changed in place, through server.order, so a
 * test can make the server disagree with what the screen last loaded. Order 101 is still open to
 * be taken, 103 is ahmed's order being prepared, and 108 is on route.
 */
package com.quavira.kz_order_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.quavira.kz_order_maker.Adapter.OrderItemsAdapter;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.OrderDetails.OrderDetailsItem;
import com.quavira.kz_order_maker.UI.LogIn.LoginActivity;
import com.quavira.kz_order_maker.UI.OrderDetails.OrderDetailsActivity;

import orderserver.OrderServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class OrderDetailsTest extends AppTest {

    /**
     * Logs in first, then waits until detailsItem is visible, which every test here takes as the
     * sign that the order has loaded before it reads a row.
     */
    private OrderDetailsActivity open(String orderId) {
        loginAs("ahmed", "secret1");
        OrderDetailsActivity activity = start(OrderDetailsActivity.class,
                new Intent().putExtra("order_id", orderId).setClassName("com.quavira.kz_order_maker", OrderDetailsActivity.class.getName()));
        waitFor(() -> activity.findViewById(R.id.detailsItem).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * The tests assume adapter positions match the server's item indexes used by serverItem, since
     * the server lists items in its own list order.
     */
    private View item(OrderDetailsActivity activity, int position) {
        return row(activity.findViewById(R.id.rvItems), position);
    }

    @Test
    public void showsOrderItemsCustomerAndComment() {
        OrderDetailsActivity activity = open("103");
        View root = activity.getWindow().getDecorView();
        assertEquals("#103", text(root, R.id.orderId));
        assertEquals("4", text(root, R.id.itemsValue));
        assertEquals("Laila Nabil", text(root, R.id.tvUserInfoValue));
        assertEquals("Cash", text(root, R.id.paymentOption));
        // Order 103 is expected to carry no promo value, so the promo view must be hidden rather
        // than shown empty.
        assertEquals(View.GONE, root.findViewById(R.id.promo_value).getVisibility());
        View first = item(activity, 0);
        assertEquals("Tomatoes", text(first, R.id.name));
        assertEquals("6221000000011", text(first, R.id.tvBarcodeValue));
        assertEquals("Ripe ones please", text(first, R.id.tvComment));
        // The server sends an offer as a separate object holding only its name; the row is
        // expected to show it appended to the product name.
        assertEquals("Orange juice Buy 2 get 1", text(item(activity, 1), R.id.name));
        assertEquals("Cubes", text(item(activity, 2), R.id.cuttingValue));
        assertEquals(activity.getString(R.string.no_barcode), text(item(activity, 3), R.id.tvBarcodeValue));

        // Tapping the customer name opens a dialog, read as the latest one. buildingView is
        // expected hidden for this customer while the landmark still shows.
        click(root.findViewById(R.id.tvUserInfoValue));
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Laila Nabil", text(info.getWindow().getDecorView(), R.id.usernameValue));
        assertEquals(View.GONE, info.findViewById(R.id.buildingView).getVisibility());
        assertEquals("Opposite the bank", text(info.getWindow().getDecorView(), R.id.landmarkValue));

        click(root.findViewById(R.id.viewMore));
        // commentSeen turns true only through the server's see/comment route, so this wait proves
        // the app reported the comment as seen; it also waits for the comment dialog to exist.
        waitFor(() -> server.order("103").commentSeen && ShadowDialog.getLatestDialog().findViewById(R.id.comment) != null);
        assertEquals("Leave with the doorman", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.comment));
    }

    /**
     * Counts a button as enabled when it has a click listener, whatever isEnabled returns, so the
     * check follows whether a tap would do anything.
     */
    private static boolean enabled(View button) {
        return shadowOf(button).getOnClickListener() != null;
    }

    /**
     * Returns the server's live Item, not a copy, so reads show current server state and writes
     * change what later requests see.
     */
    private OrderServer.Item serverItem(String order, int index) {
        return server.order(order).items.get(index);
    }

    @Test
    public void takesAnotherMakersDefaultOrder() {
        OrderDetailsActivity activity = open("101");
        Button action = activity.findViewById(R.id.btAction);
        assertEquals(activity.getString(R.string.take_order), action.getText().toString());
        assertEquals(View.GONE, item(activity, 0).findViewById(R.id.btAdd).getVisibility());
        // The server's take route accepts only an order in status Default and sets its maker and
        // the status Preparing. The add buttons appearing is the sign the screen reloaded the
        // order as ahmed's.
        click(action);
        waitFor(() -> item(activity, 0).findViewById(R.id.btAdd).getVisibility() == View.VISIBLE);
        assertEquals("ahmed", server.order("101").maker);
        assertEquals("Preparing", server.order("101").status);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAddProduct).getVisibility());
    }

    @Test
    public void fulfilsItemsByButtonAndBarcode() {
        OrderDetailsActivity activity = open("103");
        Button action = activity.findViewById(R.id.btAction);
        // Not every item is fulfilled yet, so the action starts without a listener.
        assertTrue(!enabled(action));
        click(item(activity, 0).findViewById(R.id.btAdd));
        // The button text switching to remove shows the server accepted the add operation; the
        // row's progress bar must be hidden again afterwards.
        waitFor(() -> text(item(activity, 0), R.id.btAdd).equals(activity.getString(R.string.remove)));
        assertEquals(View.GONE, item(activity, 0).findViewById(R.id.ProgressBar).getVisibility());
        assertEquals(1, serverItem("103", 0).fulfilled);

        EditText barcode = activity.findViewById(R.id.etBarCode);
        // A scanned code matching item 1's product fulfils that item with no button press, and the
        // field is emptied for the next code.
        enter(barcode, "6221000000103");
        waitFor(() -> serverItem("103", 1).fulfilled == 1);
        assertEquals("", barcode.getText().toString());
        // 0000000000000 matches no product (the add-product test gets No product has this barcode
        // for it). Entering it right after item 2's code must not keep item 2's fulfilment from
        // reaching the server.
        enter(barcode, "6221000000042");
        enter(barcode, "0000000000000");
        waitFor(() -> serverItem("103", 2).fulfilled == 1);
        // Row 3 has no barcode, so its button is its only way to be fulfilled; with all four done
        // the action gains a listener and reads fulfill_order.
        click(item(activity, 3).findViewById(R.id.btAdd));
        waitFor(() -> enabled(action));
        assertEquals(activity.getString(R.string.fulfill_order), action.getText().toString());
        // Un-fulfils item 0 on the server only, so the screen still thinks every item is done. The
        // server's fulfilled route refuses while any item has fulfilled 0, so the click must show
        // that refusal as a toast and leave the status Preparing.
        serverItem("103", 0).fulfilled = 0;
        click(action);
        waitFor(() -> "Not all items are fulfilled".equals(toast()));
        assertEquals("Preparing", server.order("103").status);

        // Undoing row 3 sends the remove operation, which sets the server item back to 0, and the
        // action loses its listener again.
        click(item(activity, 3).findViewById(R.id.btAdd));
        waitFor(() -> !enabled(action));
        assertEquals(0, serverItem("103", 3).fulfilled);
    }

    @Test
    public void recycledRowKeepsNoStateOfTheRowBefore() {
        OrderDetailsActivity activity = open("103");
        // Two items that differ in what a row shows: the first is fulfilled, the second has
        // alternatives selected but is not fulfilled.
        OrderDetailsItem fulfilled = new OrderDetailsItem(), alternative = new OrderDetailsItem();
        fulfilled.setFulfilled(1);
        alternative.setAlternativesSelected(1);
        OrderItemsAdapter adapter = new OrderItemsAdapter(new ArrayList<>(java.util.List.of(fulfilled, alternative)), activity, null);
        adapter.setIsMyOrder(1);
        // One holder is bound to position 0 and then to position 1, as a recycled row would be.
        // The second bind must set the button back to add instead of keeping the remove text from
        // the fulfilled item.
        OrderItemsAdapter.MyViewHolder holder = adapter.createViewHolder(activity.findViewById(R.id.rvItems), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(activity.getString(R.string.add), text(holder.itemView, R.id.btAdd));
    }

    @Test
    public void refusedToggleClearsSpinnerAndShowsMessage() {
        OrderDetailsActivity activity = open("103");
        // Changing the status on the server alone makes the next toggle fail the server's check
        // that ahmed is preparing the order. The app must show that message and hide the row's
        // spinner again.
        server.order("103").status = "Full Filled";
        click(item(activity, 0).findViewById(R.id.btAdd));
        waitFor(() -> "This order is not being prepared by you".equals(toast()));
        assertEquals(View.GONE, item(activity, 0).findViewById(R.id.ProgressBar).getVisibility());
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        OrderDetailsActivity activity = open("103");
        // reset reloads the seed and forgets every token, so the next request is answered with
        // HTTP 401. The screen is then expected to finish, clear the stored token to an empty
        // string and start LoginActivity.
        server.reset();
        click(item(activity, 0).findViewById(R.id.btAdd));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.session_expired), toast());
        assertEquals("", MyApplication.getUserToken());
        Intent login = next(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The mask tests only the CLEAR_TASK bit, so the intent may carry other flags as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void choosesKeepsAndSendsAlternatives() {
        OrderDetailsActivity activity = open("103");
        // Item 2's product has no alternatives, which the app reports with a toast instead of a
        // dialog.
        click(item(activity, 2).findViewById(R.id.tvChange));
        waitFor(() -> activity.getString(R.string.no_alternatives).equals(toast()));

        click(item(activity, 1).findViewById(R.id.tvChange));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rvProducts) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView products = dialog.findViewById(R.id.rvProducts);
        EditText search = dialog.findViewById(R.id.etSearch);
        search.setText("rice");
        // The search filters the four alternatives by name: rice leaves one, and an empty query
        // brings all four back.
        assertEquals(1, products.getAdapter().getItemCount());
        search.setText("");
        assertEquals(4, products.getAdapter().getItemCount());
        // Selects the first three rows; the lines below show that a fourth selection is refused.
        for (int i = 0; i < 3; i++) {
            click(row(products, i).findViewById(R.id.btnSelect));
        }
        // With the list filtered to tomatoes, row 0 is expected to be one of the three chosen.
        // Selecting row 1 is refused with the select_at_least message and leaves that row
        // unselected.
        search.setText("tomatoes");
        click(row(products, 1).findViewById(R.id.btnSelect));
        assertEquals(activity.getString(R.string.select_at_least), toast());
        assertEquals(activity.getString(R.string.deselect), text(row(products, 0), R.id.btnSelect));
        assertEquals(activity.getString(R.string.select), text(row(products, 1), R.id.btnSelect));
        click(dialog.findViewById(R.id.btnContinue));
        assertEquals(activity.getString(R.string.changed_product), text(item(activity, 1), R.id.tvChange));
        assertEquals(activity.getString(R.string.send_alternative), text(activity.getWindow().getDecorView(), R.id.btAction));

        // A second activity for the same order must still show the choice. The selection therefore
        // outlives the screen that made it and is sent from the new one.
        OrderDetailsActivity again = open("103");
        assertEquals(activity.getString(R.string.changed_product), text(item(again, 1), R.id.tvChange));
        click(again.findViewById(R.id.btAction));
        waitFor(() -> serverItem("103", 1).isChanged == 1);
        waitFor(() -> text(item(again, 1), R.id.tvChange).equals(activity.getString(R.string.alternatives_sent)));
        // The server stores the alternative ids in the order the request lists them, so this
        // checks both which products were sent and their order.
        assertEquals(java.util.List.of("5", "8", "2"), serverItem("103", 1).alternatives);
    }

    @Test
    public void addsProductToOwnHotlineOrder() {
        OrderDetailsActivity activity = open("103");
        click(activity.findViewById(R.id.btnAddProduct));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText barcode = dialog.findViewById(R.id.etBarcode);
        // The Required error is checked at once, with no wait, so an empty barcode is expected to
        // be stopped on the screen.
        click(dialog.findViewById(R.id.btnSearch));
        assertEquals(activity.getString(R.string.Required), barcode.getError().toString());

        // The server's search route refuses a barcode that no product lists, and the dialog shows
        // its message.
        barcode.setText("0000000000000");
        click(dialog.findViewById(R.id.btnSearch));
        waitFor(() -> "No product has this barcode".equals(toast()));
        barcode.setText("6221000000035");
        click(dialog.findViewById(R.id.btnSearch));
        waitFor(() -> dialog.findViewById(R.id.productView).getVisibility() == View.VISIBLE);
        assertEquals("Cucumbers", text(dialog.getWindow().getDecorView(), R.id.tvProduct));
        // Cucumbers is expected to have no cutting types, so the cut spinner stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.spinnerTypes).getVisibility());

        // The camera and storage permissions are granted before the scan button is pressed. The
        // scanned code is then handed to the activity through scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialog.findViewById(R.id.btnScan));
        scan(activity, "6221000000042");
        waitFor(() -> text(dialog.getWindow().getDecorView(), R.id.tvProduct).equals("Chicken breast"));
        Spinner quantities = dialog.findViewById(R.id.spinnerItems);
        Spinner cuts = dialog.findViewById(R.id.spinnerTypes);
        // Chicken breast offers three quantities. Quantity index 2 and cut index 1 are expected to
        // reach the server as quantity 2 and the cut named Strips.
        assertEquals(3, quantities.getCount());
        quantities.setSelection(2);
        cuts.setSelection(1);
        waitFor(() -> true);
        click(dialog.findViewById(R.id.btnAdd));
        // The server accepts only a quantity from the product's own list and, for a product with
        // cuts, a known cut id. A fifth row appearing means the add was accepted.
        waitFor(() -> item(activity, 0) != null && ((RecyclerView) activity.findViewById(R.id.rvItems)).getAdapter().getItemCount() == 5);
        OrderServer.Item added = serverItem("103", 4);
        assertEquals("2", added.quantity);
        assertEquals("Strips", added.cuttingType);
        assertTrue(!dialog.isShowing());

        click(activity.findViewById(R.id.btnAddProduct));
        Dialog next = ShadowDialog.getLatestDialog();
        // One dialog looks up a product with cuts and then one without; the add must not carry
        // over the cut chosen for the first.
        for (String[] product : new String[][]{{"6221000000042", "Chicken breast"}, {"6221000000035", "Cucumbers"}}) {
            ((EditText) next.findViewById(R.id.etBarcode)).setText(product[0]);
            click(next.findViewById(R.id.btnSearch));
            waitFor(() -> text(next.getWindow().getDecorView(), R.id.tvProduct).equals(product[1]));
        }
        click(next.findViewById(R.id.btnAdd));
        // The wait also ends on the server's refusal of a cut id for a product with no cuts. Item
        // 5 exists only if the add was accepted, so only an accepted add stored with no cut passes
        // the next line.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvItems)).getAdapter().getItemCount() == 6 || "This product has no cutting types".equals(toast()));
        assertEquals(null, serverItem("103", 5).cuttingType);
    }

    @Test
    public void deletesSelectedProductsAfterConfirming() {
        OrderDetailsActivity activity = open("103");
        // Delete mode lets rows be ticked, and the counter shows how many are ticked: here rows 0
        // and 3, so 2.
        click(activity.findViewById(R.id.btnDelete));
        click(item(activity, 0).findViewById(R.id.selectDelete));
        click(item(activity, 3).findViewById(R.id.selectDelete));
        assertEquals("2 " + activity.getString(R.string.product_selected), text(activity.getWindow().getDecorView(), R.id.tvProductsSelected));
        click(activity.findViewById(R.id.btnApplyDelete));
        // Nothing is removed until the confirm dialog's button is pressed. The server removes
        // items only from ahmed's own Hotline order in status Preparing; the two remaining rows
        // close up, so orange juice moves to position 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvItems)).getAdapter().getItemCount() == 2);
        assertEquals(2, server.order("103").items.size());
        assertEquals("Orange juice Buy 2 get 1", text(item(activity, 0), R.id.name));
        assertEquals(View.GONE, activity.findViewById(R.id.viewDelete).getVisibility());
    }

    @Test
    public void confirmsDeliveryOfOrderOnRoute() {
        OrderDetailsActivity activity = open("108");
        Button action = activity.findViewById(R.id.btAction);
        // Order 108 is on route, so the action offers confirm_delivery. The server's done route
        // moves On Route to End, after which the button reads delivered and loses its listener.
        assertEquals(activity.getString(R.string.confirm_delivery), action.getText().toString());
        click(action);
        waitFor(() -> action.getText().toString().equals(activity.getString(R.string.delivered)));
        assertTrue(!enabled(action));
        assertEquals("End", server.order("108").status);
    }
}
