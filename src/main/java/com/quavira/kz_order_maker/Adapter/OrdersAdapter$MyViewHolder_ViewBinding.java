/*
 * Fills each view field of OrdersAdapter.MyViewHolder from the inflated order_item row, and can
 * later clear them. The constructor runs during ButterKnife.bind, which is called from the
 * holder's constructor. unbind nulls every field and its own target, after which another unbind
 * throws IllegalStateException.
 */
package com.quavira.kz_order_maker.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class OrdersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrdersAdapter.MyViewHolder target;

  /**
   * A missing id, or a view of another class, makes the lookup throw IllegalStateException naming
   * the field, so the order_item layout must hold all of these ids.
   */
  public OrdersAdapter$MyViewHolder_ViewBinding(OrdersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.itemsValue = Utils.findRequiredViewAsType(source, R.id.itemsValue, "field 'itemsValue'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.btAction = Utils.findRequiredViewAsType(source, R.id.btAction, "field 'btAction'", Button.class);
    target.detailsItem = Utils.findRequiredViewAsType(source, R.id.detailsItem, "field 'detailsItem'", LinearLayout.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    // Field tvComment is bound to the id comment, not tvComment; the message still uses the field
    // name.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'tvComment'", TextView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.viewMore, "field 'viewMore'", TextView.class);
    // viewComment is looked up as a plain View, with no class check.
    target.viewComment = Utils.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.commentTitle, "field 'commentTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local, clears this.target, then nulls each field on the copy.
    OrdersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order = null;
    target.orderId = null;
    target.status = null;
    target.itemsValue = null;
    target.items = null;
    target.price = null;
    target.time = null;
    target.btAction = null;
    target.detailsItem = null;
    target.tvOnline = null;
    target.tvComment = null;
    target.viewMore = null;
    target.viewComment = null;
    target.commentTitle = null;
  }
}
