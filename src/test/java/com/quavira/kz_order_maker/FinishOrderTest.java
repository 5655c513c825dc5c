/*
 * Drives the finish-order screen against the stub server. Each test opens an order's details and
 * presses the action button to mark the order fulfilled. The tests then check the QR check code,
 * the promo and customer info, the recording of a typed or scanned paid amount, and the final
 * finish that sends the app home. Server state is read and changed directly, both to check what
 * the app sent and to force the refusal case.
 */
package com.quavira.kz_order_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quavira.kz_order_maker.UI.FinishOrder.FinishOrderActivity;
import com.quavira.kz_order_maker.UI.Home.HomeActivity;
import com.quavira.kz_order_maker.UI.OrderDetails.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class FinishOrderTest extends AppTest {

    /** Opens the order's details, presses its action button and opens the finish screen it starts. */
    private FinishOrderActivity finish(String orderId) {
        loginAs("ahmed", "secret1");
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("order_id", orderId));
        // Waits until the details reply has arrived and the action button is shown before pressing
        // it.
        waitFor(() -> details.findViewById(R.id.btAction).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.btAction));
        // The details screen closes itself once the action is done, and only then is the finish
        // screen's intent read.
        waitFor(details::isFinishing);
        Intent intent = next(details);
        assertEquals(FinishOrderActivity.class.getName(), intent.getComponent().getClassName());
        return start(FinishOrderActivity.class, intent);
    }

    /**
     * Reads the shown bitmap back into ARGB pixels and runs the library's QR reader on them, so
     * the test checks what the image encodes; the reader throws if it finds no code.
     */
    static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void fulfillingOpensFinishScreenWithCheckCode() throws Exception {
        FinishOrderActivity activity = finish("104");
        assertEquals("Full Filled", server.order("104").status);
        assertEquals(server.order("104").checkCode, decode(activity.findViewById(R.id.barCodeImage)));
        View root = activity.getWindow().getDecorView();
        assertEquals("#104", text(root, R.id.tvOrderId));
        assertEquals(View.VISIBLE, root.findViewById(R.id.promoLayout).getVisibility());
        assertEquals("WELCOME", text(root, R.id.promo_value));
        assertEquals("15", text(root, R.id.promo_amount_value));
        click(root.findViewById(R.id.tvUserInfoValue));
        assertEquals("01001234567", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.phoneValue));

        // A second order without a promo shows a QR code of its own check code and hides the promo
        // block.
        FinishOrderActivity again = finish("106");
        assertEquals("106-000106", decode(again.findViewById(R.id.barCodeImage)));
        assertEquals(View.GONE, again.findViewById(R.id.promoLayout).getVisibility());
    }

    @Test
    public void typedAmountIsRecordedThenOrderFinishes() {
        FinishOrderActivity activity = finish("106");
        View root = activity.getWindow().getDecorView();
        // With the amount field empty, the press only warns, and nothing reaches the server.
        click(root.findViewById(R.id.btnSendPrice));
        assertEquals(activity.getString(R.string.enter_price), toast());
        assertNull(server.order("106").amountPaid);

        ((EditText) root.findViewById(R.id.etRealPrice)).setText("100");
        click(root.findViewById(R.id.btnSendPrice));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        waitFor(() -> root.findViewById(R.id.finalPriceLayout).getVisibility() == View.VISIBLE);
        assertEquals("100.00", text(root, R.id.client_paid_value));
        // Compared with the scanned case, 100 paid leaves 83.00 and 60 paid leaves 123.00, so the
        // remaining value drops by exactly the extra 40 paid.
        assertEquals("83.00", text(root, R.id.remaining_value));
        assertEquals(View.GONE, root.findViewById(R.id.enter_view).getVisibility());
        assertEquals(activity.getString(R.string.finish_order), text(root, R.id.btAction));

        click(root.findViewById(R.id.btAction));
        // Finishing sets the server status to On Route, and the app then opens the home screen.
        waitFor(() -> "On Route".equals(server.order("106").status));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void scannedReceiptIsRecorded() {
        // Granted before the screen opens, so the action button leads straight to the scanner
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FinishOrderActivity activity = finish("106");
        click(activity.findViewById(R.id.btAction));
        // The test expects 60 from this receipt code to be recorded as the amount paid.
        scan(activity, "7 12 60");
        waitFor(() -> activity.findViewById(R.id.finalPriceLayout).getVisibility() == View.VISIBLE);
        assertEquals(60.0, server.order("106").amountPaid, 0.001);
        assertEquals("123.00", text(activity.getWindow().getDecorView(), R.id.remaining_value));
    }

    @Test
    public void approvedOrderOpensReadyToFinishAndFinishNeedsAmount() {
        FinishOrderActivity activity = finish("107");
        View root = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.finalPriceLayout).getVisibility());
        assertEquals("90.00", text(root, R.id.client_paid_value));
        assertEquals("10.00", text(root, R.id.remaining_value));
        assertEquals(View.GONE, root.findViewById(R.id.enter_view).getVisibility());

        // Removed on the server after the screen has loaded, so the screen still looks ready, but
        // the finish request must be refused and the status left unchanged.
        server.order("107").amountPaid = null;
        click(root.findViewById(R.id.btAction));
        waitFor(() -> "The amount paid is not recorded yet".equals(toast()));
        assertEquals("Full Filled", server.order("107").status);
    }
}
