/*
 * Connects each view field of OrderItemsAdapter.MyViewHolder to its view inside an inflated
 * product_item row, and can later release those references. The constructor runs when the holder
 * calls ButterKnife.bind, which finds this class by the holder's class name plus "_ViewBinding".
 * unbind nulls every field and the stored target, so the pair is one-shot: bind once, then unbind
 * at most once.
 */
package com.quavira.kz_order_maker.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class OrderItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OrderItemsAdapter.MyViewHolder target;

  /**
   * Each lookup throws IllegalStateException if source has no view with that id or the view is not
   * of the requested class. The message uses the quoted field text, so the layout must contain
   * every id listed here.
   */
  public OrderItemsAdapter$MyViewHolder_ViewBinding(OrderItemsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", LinearLayout.class);
    // splitter, virtualStart and virtualEnd are typed as plain View, so no class check applies to
    // them.
    target.splitter = Utils.findRequiredView(source, R.id.splitter, "field 'splitter'");
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", TextView.class);
    target.itemsValue = Utils.findRequiredViewAsType(source, R.id.itemsValue, "field 'itemsValue'", TextView.class);
    target.cuttingTitle = Utils.findRequiredViewAsType(source, R.id.cuttingTitle, "field 'cuttingTitle'", TextView.class);
    target.cuttingValue = Utils.findRequiredViewAsType(source, R.id.cuttingValue, "field 'cuttingValue'", TextView.class);
    target.detailsItem = Utils.findRequiredViewAsType(source, R.id.detailsItem, "field 'detailsItem'", ConstraintLayout.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.btAdd, "field 'btAdd'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.tvAdded = Utils.findRequiredViewAsType(source, R.id.tvAdded, "field 'tvAdded'", TextView.class);
    target.tvBarcodeValue = Utils.findRequiredViewAsType(source, R.id.tvBarcodeValue, "field 'tvBarcodeValue'", TextView.class);
    // The resource id is virtual_start while the field is virtualStart; the message text follows
    // the field name.
    target.virtualStart = Utils.findRequiredView(source, R.id.virtual_start, "field 'virtualStart'");
    target.virtualEnd = Utils.findRequiredView(source, R.id.virtual_end, "field 'virtualEnd'");
    target.selectDelete = Utils.findRequiredViewAsType(source, R.id.selectDelete, "field 'selectDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing this.target, so the fields can still be
    // nulled; a second call finds null and throws.
    OrderItemsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views.
    target.image = null;
    target.name = null;
    target.tvChange = null;
    target.nameLayout = null;
    target.splitter = null;
    target.items = null;
    target.itemsValue = null;
    target.cuttingTitle = null;
    target.cuttingValue = null;
    target.detailsItem = null;
    target.btAdd = null;
    target.tvComment = null;
    target.ProgressBar = null;
    target.tvAdded = null;
    target.tvBarcodeValue = null;
    target.virtualStart = null;
    target.virtualEnd = null;
    target.selectDelete = null;
  }
}
