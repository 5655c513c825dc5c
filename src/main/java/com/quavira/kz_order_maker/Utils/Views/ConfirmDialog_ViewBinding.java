/*
 * Connects ConfirmDialog's annotated fields to the views in its window and routes taps on both
 * buttons to its onClick through debouncing listeners. unbind() undoes this by clearing the fields
 * and detaching the listeners. It can run once per binding; a second call throws
 * IllegalStateException.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  /**
   * Holds btnConfirm so that unbind can detach its click listener.
   */
  private View view7f090059;

  /**
   * Holds btnCancel so that unbind can detach its click listener.
   */
  private View view7f090058;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    // Required lookup: if the id is missing, this throws an exception that names the quoted field
    // and method.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view7f090059 = view;
    // A DebouncingOnClickListener filters out rapid repeat taps, so one quick double tap should
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvSure = null;
    target.btnConfirm = null;
    target.btnCancel = null;

    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
