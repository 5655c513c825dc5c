/*
 * Connects SelectAlternativesDialog's annotated fields to the views in its window and routes taps
 * on the cancel text and the continue button to onViewClicked through debouncing listeners.
 * etSearch, tvSelectTitle and rvProducts are looked up only to fill their fields, and virtualEnd
 * is stored as a plain View. unbind() clears every field and both listeners, and it throws
 * IllegalStateException if it is called a second time.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class SelectAlternativesDialog_ViewBinding implements Unbinder {
  private SelectAlternativesDialog target;

  /**
   * Holds tvCancel so that unbind can detach its click listener.
   */
  private View view7f09019a;

  /**
   * Holds btnContinue so that unbind can detach its click listener.
   */
  private View view7f09005a;

  @UiThread
  public SelectAlternativesDialog_ViewBinding(SelectAlternativesDialog target) {
    // Searches from the window's decor view, so all six ids must be in the dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAlternativesDialog_ViewBinding(final SelectAlternativesDialog target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectTitle, "field 'tvSelectTitle'", TextView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    // The cancel control is a TextView; it responds to taps through the listener set below.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This lookup is required too; a missing id throws an exception that names the quoted field
    // and method.
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Required even though the dialog only stores this view, so the layout must contain
    // virtualEnd.
    target.virtualEnd = Utils.findRequiredView(source, R.id.virtualEnd, "field 'virtualEnd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAlternativesDialog target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSelectTitle = null;
    target.rvProducts = null;
    target.tvCancel = null;
    target.btnContinue = null;
    target.virtualEnd = null;

    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
  }
}
