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
        LoginActivity activity = start(LoginActivity.class, null);
        ((EditText) activity.findViewById(R.id.etUserName)).setText("ahmed");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("secret1");
        activity.findViewById(R.id.btnLogin).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Ahmed Ali", MyApplication.getPreference("user_name"));
        assertTrue(MyApplication.getUserToken().length() > 10);
        Intent home = next(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
