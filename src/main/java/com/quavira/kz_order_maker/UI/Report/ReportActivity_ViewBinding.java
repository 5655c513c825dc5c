/*
 * Connects ReportActivity's annotated view fields and its onViewClicked handler to views found
 * under a root view, and undoes this in unbind. Each view is looked up by id and cast, and the
 * lookup fails with the quoted field description if the view is missing or of the wrong type. The
 * three clickable views also get a listener that forwards to onViewClicked, and they are kept here
 * so unbind can detach those listeners.
 */
package com.quavira.kz_order_maker.UI.Report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private ReportActivity target;

  private View ivBackView;

  private View etStartDateView;

  private View etEndDateView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // When no root is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses near-simultaneous repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reportFor = Utils.findRequiredViewAsType(source, R.id.report_for, "field 'reportFor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'onViewClicked'");
    target.etStartDate = Utils.castView(view, R.id.etStartDate, "field 'etStartDate'", EditText.class);
    etStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'onViewClicked'");
    target.etEndDate = Utils.castView(view, R.id.etEndDate, "field 'etEndDate'", EditText.class);
    etEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoItems = Utils.findRequiredViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.noItemsView = Utils.findRequiredViewAsType(source, R.id.noItemsView, "field 'noItemsView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Unbinding twice throws rather than touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.reportFor = null;
    target.etStartDate = null;
    target.to = null;
    target.etEndDate = null;
    target.rvOrders = null;
    target.progressBar = null;
    target.tvNoItems = null;
    target.noItemsView = null;

    // Click listeners are removed so these views no longer reach back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etStartDateView.setOnClickListener(null);
    etStartDateView = null;
    etEndDateView.setOnClickListener(null);
    etEndDateView = null;
  }
}
