/*
 * Connects the view fields of ReportAdapter.MyViewHolder to the views of one inflated report row,
 * then releases them later. The constructor runs when ButterKnife.bind is called from the holder's
 * constructor. It looks up each id in the row, casts the view, and stores it in the holder's
 * package-visible field. unbind drops the holder reference and nulls every field, so the row's
 * views are no longer held through the holder.
 */
package com.quavira.kz_order_maker.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class ReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.MyViewHolder target;

  public ReportAdapter$MyViewHolder_ViewBinding(ReportAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the row lacks the id
    // or the view has another type. So a layout missing any of these nine views fails when the
    // holder is created.
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.paidTitle = Utils.findRequiredViewAsType(source, R.id.paidTitle, "field 'paidTitle'", TextView.class);
    target.paidValue = Utils.findRequiredViewAsType(source, R.id.paidValue, "field 'paidValue'", TextView.class);
    target.remainingTitle = Utils.findRequiredViewAsType(source, R.id.remainingTitle, "field 'remainingTitle'", TextView.class);
    target.remainingValue = Utils.findRequiredViewAsType(source, R.id.remainingValue, "field 'remainingValue'", TextView.class);
    target.detailsItem = Utils.findRequiredViewAsType(source, R.id.detailsItem, "field 'detailsItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order = null;
    target.orderId = null;
    target.price = null;
    target.userName = null;
    target.paidTitle = null;
    target.paidValue = null;
    target.remainingTitle = null;
    target.remainingValue = null;
    target.detailsItem = null;
  }
}
