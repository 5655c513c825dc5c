/*
 * Covers the login screen's three outcomes. Valid credentials store the token and the server's
 * display name and open home. Invalid input is stopped either by field errors or by the server's
 * refusal. A stored token skips the form entirely.
 */
package com.quavira.kz_order_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.UI.Home.HomeActivity;
import com.quavira.kz_order_maker.UI.LogIn.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void goodLoginSavesTokenAndOpensHome() {
        // The application's resources are already Arabic before any activity starts.
        assertEquals("ar", MyApplication.getInstance().getResources().getConfiguration().getLocales().get(0).getLanguage());
        LoginActivity activity = start(LoginActivity.class, null);
        ((EditText) activity.findViewById(R.id.etUserName)).setText("ahmed");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("secret1");
        click(activity.findViewById(R.id.btnLogin));
        waitFor(activity::isFinishing);
        // The stored name is the one the server returns, not the typed login name.
        assertEquals("Ahmed Ali", MyApplication.getPreference("user_name"));
        assertTrue(MyApplication.getUserToken().length() > 10);
        Intent home = next(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void refusesEmptyNameShortPasswordAndWrongPassword() {
        LoginActivity activity = start(LoginActivity.class, null);
        EditText name = activity.findViewById(R.id.etUserName);
        EditText password = activity.findViewById(R.id.etPassword);
        click(activity.findViewById(R.id.btnLogin));
        assertEquals(activity.getString(R.string.Required), name.getError().toString());
        name.setText("ahmed");
        // A three-character password is refused with a field error.
        password.setText("abc");
        click(activity.findViewById(R.id.btnLogin));
        assertEquals(activity.getString(R.string.RequiredPassword), password.getError().toString());
        password.setText("wrong-password");
        click(activity.findViewById(R.id.btnLogin));
        waitFor(() -> "Wrong user name or password".equals(toast()));
        // A server refusal leaves the token empty and starts no other screen.
        assertEquals("", MyApplication.getUserToken());
        assertNull(next(activity));
    }

    @Test
    public void savedTokenOpensHomeAtOnce() {
        // With a token already stored, the screen finishes during setup and opens home without
        // showing the form.
        MyApplication.setPreference("user_token", "saved");
        LoginActivity activity = start(LoginActivity.class, null);
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
