/*
 * Runs one Robolectric test that points NetworkUtils.BASE_URL at an OrderServer running in this
 * process. It builds LoginActivity through its full lifecycle and lets the main looper run its
 * queued work. It then writes the visible view tree to standard output and renders the decor view
 * into a bitmap saved as PNG.
 */
package com.quavira.kz_order_maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavira.kz_order_maker.Network.NetworkUtils;
import com.quavira.kz_order_maker.UI.LogIn.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import orderserver.OrderServer;

/**
 * Starts the app as its launcher does, under Robolectric (its host here), against the stub order
 * server; prints what the first screen shows and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // BASE_URL is set before the activity is built, so any request the activity makes goes to
        // the local server; start also reloads the server's seed data.
        NetworkUtils.BASE_URL = OrderServer.start();
        System.out.println("Order server stand-in at " + NetworkUtils.BASE_URL);
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the main looper's pending messages, so posted work has happened before the screen
        // is printed and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out pixel size; under the xhdpi qualifier one dp
        // is two pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist there,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static void print(View view) {
        // Returning here also skips every child of a hidden view, since the recursion below is
        // never reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText and Button are TextViews too, so they print here. Empty text prints the
            // hint in brackets, or [null] when there is no hint.
            System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ImageView) {
            System.out.println("  ImageView");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
