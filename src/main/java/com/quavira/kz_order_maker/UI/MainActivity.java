/*
 * Switches both this activity's resources and the application's resources to Arabic before
 * inflating the layout, then listens for Enter on the input field. Each submission goes through
 * showCode, which fills the label and the image and leaves the field empty for the next code.
 */
package com.quavira.kz_order_maker.UI;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.R;

import java.util.Locale;

/**
 * Barcode screen: a code typed or scanned into the field and submitted with Enter is shown as
 * text and drawn as a QR image.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.codeImage)
    ImageView codeImage;
    @BindView(R.id.etBarCode)
    EditText etBarCode;
    @BindView(R.id.tvCode)
    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; otherwise the layout would be inflated with strings and
        // layout direction from the previous locale.
        arabicConfiguration();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        etBarCode.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
        tvCode.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        etBarCode.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter submits, so one press shows the code once; the
            // key-up and every other key fall through to normal editing.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                showCode(etBarCode.getText().toString());
                // Cleared only after the text was read, so the next scan starts from an empty
                // field.
                etBarCode.getText().clear();
                return true;
            }
            return false;
        });
    }

    private void showCode(String code) {
        // The label is set before encoding, so it still shows the code when the image cannot be
        // made, and the previous image then stays in place.
        tvCode.setText(code);
        try {
            codeImage.setImageBitmap(new BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, 400, 400));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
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
