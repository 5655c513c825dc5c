/*
 * Ties a DecoratedBarcodeView's lifecycle to the activity and hands back decoded text. The camera
 * preview runs only between onResume and onPause, and decodeSingle arms one decode whose callback
 * sets the result and closes the screen.
 */
package com.quavira.kz_order_maker.UI.FinishOrder;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.Utils.Constants;

import java.util.List;

/**
 * Camera scanner: the first code it decodes is returned to the caller under
 * Constants.BARE_CODE_KEY with RESULT_OK.
 */
public class ScanActivity extends AppCompatActivity implements BarcodeCallback {

    @BindView(R.id.barcodeScanner)
    DecoratedBarcodeView barcodeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        // decodeSingle stops after the first result, so barcodeResult runs at most once for this
        // screen.
        barcodeScanner.decodeSingle(this);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        setResult(RESULT_OK, new Intent().putExtra(Constants.BARE_CODE_KEY, result.getText()));
        finish();
    }

    /**
     * Left empty: only a finished decode matters to this screen.
     */
    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resume() starts the camera preview, and the matching pause() in onPause releases it
        // while the screen is hidden.
        barcodeScanner.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeScanner.pause();
    }
}
