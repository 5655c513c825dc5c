/*
 * Connects the single name label of SortAdapter.MyViewHolder to its view in an inflated sort row,
 * throwing if the id is missing or is not a TextView. unbind nulls the label and throws if it is
 * called a second time.
 */
package com.quavira.kz_order_maker.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class SortAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SortAdapter.MyViewHolder target;

  public SortAdapter$MyViewHolder_ViewBinding(SortAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SortAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
