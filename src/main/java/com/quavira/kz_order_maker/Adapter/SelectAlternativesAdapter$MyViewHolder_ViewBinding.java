/*
 * Connects the image, select button and name label of SelectAlternativesAdapter.MyViewHolder to
 * the views of one inflated row, and clears them again in unbind. Each lookup throws
 * IllegalStateException naming the field if an id is absent or holds another view type. Calling
 * unbind a second time throws, because the target is already null.
 */
package com.quavira.kz_order_maker.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class SelectAlternativesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectAlternativesAdapter.MyViewHolder target;

  public SelectAlternativesAdapter$MyViewHolder_ViewBinding(SelectAlternativesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btnSelect, "field 'btnSelect'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAlternativesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.btnSelect = null;
    target.tvName = null;
  }
}
