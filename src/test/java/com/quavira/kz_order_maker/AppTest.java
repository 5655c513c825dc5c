package com.quavira.kz_order_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.LogIn.LoginResponse;
import com.quavira.kz_order_maker.Network.NetworkUtils;
import com.quavira.kz_order_maker.UI.FinishOrder.ScanActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import orderserver.OrderServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's tests: each test gets the stub order server with fresh seed data, and helpers
 * to log in, wait for replies on the main looper and read what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    /**
     * The looper is paused, so main-thread tasks run only when a test idles it. Every helper that
     * waits or clicks therefore idles the looper.
     */
    protected OrderServer server;

    @Before
    public void startServer() throws Exception {
        // This points the app at the stub server, which starts with fresh seed data, before the
        // test makes any request.
        NetworkUtils.BASE_URL = OrderServer.start();
        server = OrderServer.get();
    }

    /** Logs in through the app's own ApiClient and saves the token as the login screen does. */
    protected void loginAs(String user, String password) {
        // The reply is posted to the main looper, so the token appears only while waitFor idles
        // it. onFailure leaves it null, and a failed login then ends in the "timed out" assertion.
        AtomicReference<String> token = new AtomicReference<>();
        MyApplication.getInstance().getApiClient().login(user, password, "test", new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                token.set(response.body().getObject().getUser().getToken());
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
            }
        });
        waitFor(() -> token.get() != null);
        // These are the keys the app reads back. A saved user_token alone makes the login screen
        // skip straight to home.
        MyApplication.setPreference("user_token", token.get());
        MyApplication.setPreference("user_name", user);
    }

    protected static void waitFor(BooleanSupplier condition) {
        // The test waits up to 15 s, sleeping 20 ms between checks so that network threads can
        // post their replies.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling comes before the check, so callbacks posted during the last sleep run before
            // the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // After the deadline the condition is checked once more. The test passes if it turned true
        // during the final sleep, and otherwise fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and its listeners are set.
        return controller.setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next(Activity activity) {
        // This consumes the intent: a second call returns the next started intent or null.
        // peekNextStartedActivity leaves it in place.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks and lets the main looper run, as ButterKnife re-enables its clicks from there. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a code into the field and submits it with Enter, as a keyboard or scanner would. */
    protected static void enter(EditText field, String code) {
        field.setText(code);
        // Only ACTION_DOWN is sent, which is the one event the screens' Enter listeners act on.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Runs the scanner the caller started, decoding code as the camera would, and hands back its result. */
    protected static void scan(Activity caller, String code) {
        Intent scan = next(caller);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        ScanActivity scanner = start(ScanActivity.class, scan);
        // The result points and raw bytes are null, because the decoded text is handed in directly
        // rather than coming from a camera frame.
        scanner.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // This delivers the scanner's result intent to the caller as the answer to the request
        // intent it started.
        shadowOf(caller).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out at a phone's height and scrolls it to its end, as a user would. */
    protected static void scrollToEnd(RecyclerView list) {
        // Width 1080 and height 1500 px, exact. A 100000 px scroll passes any list's end, so the
        // list stops at its last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.scrollBy(0, 100000);
    }

    /** Lays out the list so that its rows exist, and returns the row at position. */
    protected static View row(RecyclerView list, int position) {
        // The list is 20000 px high, so every row of the loaded pages is laid out.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
        // .itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
