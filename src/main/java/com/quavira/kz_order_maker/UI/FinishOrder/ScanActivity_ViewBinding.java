/*
 * ButterKnife binding that fills the scanner field from the activity's decor view and clears it
 * again on unbind.
 */
package com.quavira.kz_order_maker.UI.FinishOrder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quavira.kz_order_maker.R;

/**
 * Binds the scanner view of the scan screen.
 */
public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    // Throws if the layout has no barcodeScanner view of this type, so a layout mismatch fails at
    // bind time.
    target.barcodeScanner = Utils.findRequiredViewAsType(source, R.id.barcodeScanner, "field 'barcodeScanner'", DecoratedBarcodeView.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScanner = null;
  }
}
