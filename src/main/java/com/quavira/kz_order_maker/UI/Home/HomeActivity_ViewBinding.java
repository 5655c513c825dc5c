/*
 * ButterKnife binding that looks up the home screen's views in the decor view, assigns the
 * activity's fields and attaches click listeners. unbind reverses every step.
 */
package com.quavira.kz_order_maker.UI.Home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

/**
 * Binds the home screen's views and routes the report and logout buttons' clicks to onClick.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View btnReportView;

  private View btnLogoutView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // Throws if the layout lacks btnReport; the message names both the field and the method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.btnReport, "field 'btnReport' and method 'onClick'");
    target.btnReport = Utils.castView(view, R.id.btnReport, "field 'btnReport'", TextView.class);
    // Kept so unbind can detach the listener it attaches next.
    btnReportView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons route to the same onClick, which tells them apart by view id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", TextView.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'rvSort'", RecyclerView.class);
    target.tvNoOrders = Utils.findRequiredViewAsType(source, R.id.tvNoOrders, "field 'tvNoOrders'", TextView.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.btnReport = null;
    target.btnLogout = null;
    target.rvSort = null;
    target.tvNoOrders = null;
    target.rvOrders = null;
    target.progressBar = null;

    // Detaching the listeners drops the views' references to the activity.
    btnReportView.setOnClickListener(null);
    btnReportView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
