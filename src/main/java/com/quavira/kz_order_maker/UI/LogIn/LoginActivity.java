/*
 * The saved token is checked before anything is inflated, so a logged-in user never sees the form.
 * Otherwise the screen binds its fields and checks input locally, then calls LoginViewModel. The
 * user observer saves the token and name and moves on to Home, and finish() keeps login off the
 * back stack.
 */
package com.quavira.kz_order_maker.UI.LogIn;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.UI.Home.HomeActivity;
import com.quavira.kz_order_maker.Utils.Constants;
import com.quavira.kz_order_maker.Utils.Validation;
import com.quavira.kz_order_maker.Utils.Views.LoadingDialig;

import java.util.Locale;

/**
 * The launcher: a saved token goes straight to Home; otherwise the order maker logs in with user
 * name and password, and the token and name are saved for every other screen.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    private LoadingDialig loadingDialig;
    private LoginViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before either branch, so Home and the login form both start with Arabic
        // resources.
        arabicConfiguration();
        // An empty token means logged out. The return skips the layout, the binding and the view
        // model entirely.
        if (!MyApplication.getUserToken().isEmpty()) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loadingDialig = new LoadingDialig(this);
        setFont();
        initData();
    }

    private void initData() {
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        mViewModel.getValidation().observe(this, message -> {
            loadingDialig.cancel();
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        });
        mViewModel.getApiErrorResponse().observe(this, error -> {
            loadingDialig.cancel();
            // Shown as-is: unlike Home, this screen has no session-expired branch, since no token
            // exists yet.
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        });
        mViewModel.getUser().observe(this, user -> {
            loadingDialig.cancel();
            // Saved before openHome, because other screens read both values from preferences.
            MyApplication.setPreference(Constants.USER_TOKEN_KEY, user.getToken());
            MyApplication.setPreference(Constants.USER_NAME_KEY, user.getName());
            openHome();
        });
    }

    @OnClick(R.id.btnLogin)
    public void onClick(View view) {
        // Both checks are local; no request is sent unless both pass.
        if (Validation.hasText(etUserName) && Validation.isValidPassword(etPassword)) {
            loadingDialig.show();
            // The user name and password are trimmed, and the device's Firebase token is sent
            // along with them.
            mViewModel.login(etUserName.getText().toString().trim(), etPassword.getText().toString().trim(),
                    FirebaseInstanceId.getInstance().getToken());
        }
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing here means Back from Home does not return to login.
        finish();
    }

    void setFont() {
        etUserName.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        etPassword.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btnLogin.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
    }

    private void arabicConfiguration() {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale("ar"));
        res.updateConfiguration(conf, dm);
        MyApplication.getInstance().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
    }
}
