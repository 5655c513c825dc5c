/*
 * Sets up process-wide state at start: a static handle to itself, an API client, a font helper and
 * the device's ANDROID_ID, and then forces an Arabic locale. The static helpers keep string values
 * in the private "user_prefs_data" preferences through that handle, so they work only after
 * onCreate has run. Logout clears the stored token and restarts at the login screen.
 */
package com.quavira.kz_order_maker.Core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.quavira.kz_order_maker.Network.ApiClient;
import com.quavira.kz_order_maker.UI.LogIn.LoginActivity;
import com.quavira.kz_order_maker.UI.OrderDetails.OrderDetailsActivity;
import com.quavira.kz_order_maker.Utils.FontTypeFace;

import java.util.Locale;

public class MyApplication extends Application {

    private static MyApplication appInstance;
    private ApiClient apiClient;
    private static SharedPreferences pref;
    private static FontTypeFace fontTypeFace;
    public static String ANDROID_ID;
    public OrderDetailsActivity orderDetailsActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        apiClient = new ApiClient(this);
        fontTypeFace = new FontTypeFace(MyApplication.this);
        ANDROID_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        arabicConfiguration();
    }

    public synchronized static MyApplication getInstance() {
        return appInstance;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public static void setPreference(String key, String value) {
        pref = appInstance.getSharedPreferences("user_prefs_data", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // commit writes to storage before returning, unlike apply, so logout has stored the empty
        // token before the login screen starts.
        editor.commit();
    }

    public static String getPreference(String key) {
        pref = appInstance.getSharedPreferences("user_prefs_data", MODE_PRIVATE);

        // A missing key yields "" rather than null, so callers need no null check.
        return pref.getString(key, "");
    }

    public static String getUserToken() {
        return getPreference("user_token");
    }

    public static FontTypeFace getFontTypeFace() {
        return fontTypeFace;
    }

    public static void logout(Activity activity) {

        // Stored as an empty string, which getUserToken cannot tell apart from a token that was
        // never set.
        setPreference("user_token", "");

        Intent loginIntent = new Intent(activity, LoginActivity.class);
        // The login screen replaces the whole task, so back cannot return to a signed-in screen.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(loginIntent);
        activity.finish();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called again here because a configuration change can bring back the system locale and
        // undo the forced Arabic one.
        arabicConfiguration();
    }

    /**
     * Keeps the current display metrics and swaps only the locale.
     */
    private void arabicConfiguration() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale("ar"));
        resources.updateConfiguration(configuration, dm);
    }

}
