/*
 * Looks up each view of the order details layout under a given root, casts it to its field type
 * and stores it in the activity. Seven clickable views also get listeners that forward to the
 * activity's single onClick. Those seven views are kept here as well, because unbind needs them to
 * remove the listeners after the activity's own references are cleared. The activity must already
 * have its content view set, and unbind may run only once.
 */
package com.quavira.kz_order_maker.UI.OrderDetails;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

/**
 * Binds the order details screen's views by id and routes clicks on the action button, back icon,
 * customer name and the add/delete controls to onClick. Every lookup is required, so a missing id
 * throws when the screen binds.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a second unbind call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was installed on.
   */
  private View ivBackView;

  private View btActionView;

  private View tvUserInfoValueView;

  private View cancelDeleteView;

  private View btnApplyDeleteView;

  private View btnAddProductView;

  private View btnDeleteView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is found anywhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root must contain every id below; the first absent or wrongly typed one stops binding with
   * an exception, leaving the fields bound before it already set.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception text when the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks on debounced views until the main looper has
    // run once, so a fast double tap calls onClick only once. All seven listeners call the same
    // method, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handling are found and cast in one call.
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", TextView.class);
    target.itemsValue = Utils.findRequiredViewAsType(source, R.id.itemsValue, "field 'itemsValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btAction, "field 'btAction' and method 'onClick'");
    target.btAction = Utils.castView(view, R.id.btAction, "field 'btAction'", Button.class);
    btActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // Several field names differ from their layout ids, such as tvOrderId from orderId and
    // tvComment from comment, so renaming either side needs a matching change here.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'tvOrderId'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvUserInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvUserInfoTitle, "field 'tvUserInfoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserInfoValue, "field 'tvUserInfoValue' and method 'onClick'");
    target.tvUserInfoValue = Utils.castView(view, R.id.tvUserInfoValue, "field 'tvUserInfoValue'", TextView.class);
    tvUserInfoValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'tvComment'", TextView.class);
    target.paymentOption = Utils.findRequiredViewAsType(source, R.id.paymentOption, "field 'paymentOption'", TextView.class);
    target.promoTitle = Utils.findRequiredViewAsType(source, R.id.promo_title, "field 'promoTitle'", TextView.class);
    target.promoValue = Utils.findRequiredViewAsType(source, R.id.promo_value, "field 'promoValue'", TextView.class);
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.commentTitle, "field 'commentTitle'", TextView.class);
    target.viewComment = Utils.findRequiredViewAsType(source, R.id.viewComment, "field 'viewComment'", LinearLayout.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.viewMore, "field 'viewMore'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.viewDelete = Utils.findRequiredViewAsType(source, R.id.viewDelete, "field 'viewDelete'", ConstraintLayout.class);
    // Bound as a plain View, so any view type may sit behind this id.
    target.viewReference = Utils.findRequiredViewAsType(source, R.id.viewReference, "field 'viewReference'", View.class);
    view = Utils.findRequiredView(source, R.id.cancelDelete, "field 'cancelDelete' and method 'onClick'");
    target.cancelDelete = Utils.castView(view, R.id.cancelDelete, "field 'cancelDelete'", ImageView.class);
    cancelDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyDelete, "field 'btnApplyDelete' and method 'onClick'");
    target.btnApplyDelete = Utils.castView(view, R.id.btnApplyDelete, "field 'btnApplyDelete'", TextView.class);
    btnApplyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddProduct, "field 'btnAddProduct' and method 'onClick'");
    target.btnAddProduct = Utils.castView(view, R.id.btnAddProduct, "field 'btnAddProduct'", TextView.class);
    btnAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The delete controls are wired the same way as the header controls: the view is found, then
    // cast, then kept for unbinding, then given the forwarding listener.
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvProductsSelected = Utils.findRequiredViewAsType(source, R.id.tvProductsSelected, "field 'tvProductsSelected'", TextView.class);
    target.detailsItem = Utils.findRequiredViewAsType(source, R.id.detailsItem, "field 'detailsItem'", LinearLayout.class);
    target.tvApproved = Utils.findRequiredViewAsType(source, R.id.tvApproved, "field 'tvApproved'", TextView.class);
    target.virtualStart = Utils.findRequiredViewAsType(source, R.id.virtual_start, "field 'virtualStart'", View.class);
    target.virtualEnd = Utils.findRequiredViewAsType(source, R.id.virtual_end, "field 'virtualEnd'", View.class);
    // The layout must contain an etBarCode EditText, even though no listener is attached to it
    // here.
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.etBarCode, "field 'etBarCode'", EditText.class);
    target.splitterView = Utils.findRequiredViewAsType(source, R.id.splitterView, "field 'splitterView'", View.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call fails here instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call is refused even if a later step throws.
    this.target = null;

    // Every bound field is set back to null, so the activity holds no view references after
    // teardown.
    target.ivBack = null;
    target.order = null;
    target.items = null;
    target.itemsValue = null;
    target.btAction = null;
    target.userName = null;
    target.tvOrderId = null;
    target.address = null;
    target.price = null;
    target.time = null;
    target.tvUserInfoTitle = null;
    target.tvUserInfoValue = null;
    target.tvComment = null;
    target.paymentOption = null;
    target.promoTitle = null;
    target.promoValue = null;
    target.commentTitle = null;
    target.viewComment = null;
    target.viewMore = null;
    target.rvItems = null;
    target.viewDelete = null;
    target.viewReference = null;
    target.cancelDelete = null;
    target.btnApplyDelete = null;
    target.btnAddProduct = null;
    target.btnDelete = null;
    target.tvProductsSelected = null;
    target.detailsItem = null;
    target.tvApproved = null;
    target.virtualStart = null;
    target.virtualEnd = null;
    target.etBarCode = null;
    target.splitterView = null;

    // Listeners are detached as well, because each anonymous listener keeps a reference to the
    // target activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btActionView.setOnClickListener(null);
    btActionView = null;
    tvUserInfoValueView.setOnClickListener(null);
    tvUserInfoValueView = null;
    cancelDeleteView.setOnClickListener(null);
    cancelDeleteView = null;
    btnApplyDeleteView.setOnClickListener(null);
    btnApplyDeleteView = null;
    btnAddProductView.setOnClickListener(null);
    btnAddProductView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
