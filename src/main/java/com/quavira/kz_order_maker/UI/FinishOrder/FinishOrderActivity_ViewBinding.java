/*
 * Ties the view fields of FinishOrderActivity to the views in its layout and sends clicks on four
 * of them (ivBack, btAction, btnSendPrice, tvUserInfoValue) to the activity's onClick. The
 * constructors do every lookup at once, starting from a root view. Each required lookup throws if
 * the id is absent or the view has the wrong type, and the error names the field from its
 * description string. The four clickable views are also kept in this object's own fields, because
 * unbind first nulls the activity's fields and then still needs those views to detach the
 * listeners. A binding can be unbound only once.
 */
package com.quavira.kz_order_maker.UI.FinishOrder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class FinishOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FinishOrderActivity target;

  /**
   * This and the next three fields hold ivBack, btAction, btnSendPrice and tvUserInfoValue, in
   * that order; they are set when each listener is attached and read only by unbind.
   */
  private View view7f0900cf;

  private View view7f090053;

  private View view7f090060;

  private View view7f0901a9;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the first required lookup throws.
   */
  public FinishOrderActivity_ViewBinding(FinishOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishOrderActivity_ViewBinding(final FinishOrderActivity target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // Clickable views are found as plain Views and cast in a second step, so the uncast reference
    // can be stored for unbind; the description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0900cf = view;
    // Each of the four listeners calls the same target.onClick with the clicked view. The
    // debouncing base class ignores any click, on any of them, that arrives before the re-enable
    // step it posts to the main thread after the previous click, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.itemsValue = Utils.findRequiredViewAsType(source, R.id.itemsValue, "field 'itemsValue'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.detailsItem = Utils.findRequiredViewAsType(source, R.id.detailsItem, "field 'detailsItem'", LinearLayout.class);
    target.barCodeImage = Utils.findRequiredViewAsType(source, R.id.barCodeImage, "field 'barCodeImage'", ImageView.class);
    target.promoApplied = Utils.findRequiredViewAsType(source, R.id.promo_applied, "field 'promoApplied'", TextView.class);
    target.promoTitle = Utils.findRequiredViewAsType(source, R.id.promo_title, "field 'promoTitle'", TextView.class);
    target.promoValue = Utils.findRequiredViewAsType(source, R.id.promo_value, "field 'promoValue'", TextView.class);
    target.checkCode = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'checkCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btAction, "field 'btAction' and method 'onClick'");
    target.btAction = Utils.castView(view, R.id.btAction, "field 'btAction'", Button.class);
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.promoLayout = Utils.findRequiredViewAsType(source, R.id.promoLayout, "field 'promoLayout'", LinearLayout.class);
    // virtualStart and virtualEnd are looked up without a type cast, so any View subclass
    // satisfies them.
    target.virtualStart = Utils.findRequiredView(source, R.id.virtual_start, "field 'virtualStart'");
    target.virtualEnd = Utils.findRequiredView(source, R.id.virtual_end, "field 'virtualEnd'");
    target.paymentOption = Utils.findRequiredViewAsType(source, R.id.paymentOption, "field 'paymentOption'", TextView.class);
    target.finalTitle = Utils.findRequiredViewAsType(source, R.id.final_title, "field 'finalTitle'", TextView.class);
    target.finalValue = Utils.findRequiredViewAsType(source, R.id.final_value, "field 'finalValue'", TextView.class);
    // The field name and the id differ here: tvAddress is filled from R.id.address.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    target.finalPriceLayout = Utils.findRequiredViewAsType(source, R.id.finalPriceLayout, "field 'finalPriceLayout'", LinearLayout.class);
    target.etRealPrice = Utils.findRequiredViewAsType(source, R.id.etRealPrice, "field 'etRealPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendPrice, "field 'btnSendPrice' and method 'onClick'");
    // btnSendPrice is cast to TextView, so the layout may use a TextView or any subclass of it,
    // such as a Button.
    target.btnSendPrice = Utils.castView(view, R.id.btnSendPrice, "field 'btnSendPrice'", TextView.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.enterView = Utils.findRequiredViewAsType(source, R.id.enter_view, "field 'enterView'", LinearLayout.class);
    target.tvUserInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvUserInfoTitle, "field 'tvUserInfoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserInfoValue, "field 'tvUserInfoValue' and method 'onClick'");
    target.tvUserInfoValue = Utils.castView(view, R.id.tvUserInfoValue, "field 'tvUserInfoValue'", TextView.class);
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payment_title = Utils.findRequiredViewAsType(source, R.id.payment_title, "field 'payment_title'", TextView.class);
    target.promoAmountTitle = Utils.findRequiredViewAsType(source, R.id.promo_amount_title, "field 'promoAmountTitle'", TextView.class);
    target.promoAmountValue = Utils.findRequiredViewAsType(source, R.id.promo_amount_value, "field 'promoAmountValue'", TextView.class);
    target.remainingTitle = Utils.findRequiredViewAsType(source, R.id.remaining_title, "field 'remainingTitle'", TextView.class);
    target.remainingValue = Utils.findRequiredViewAsType(source, R.id.remaining_value, "field 'remainingValue'", TextView.class);
    target.clientPaidTitle = Utils.findRequiredViewAsType(source, R.id.client_paid_title, "field 'clientPaidTitle'", TextView.class);
    target.clientPaidValue = Utils.findRequiredViewAsType(source, R.id.client_paid_value, "field 'clientPaidValue'", TextView.class);
  }

  /**
   * Copies target to a local and clears the field before anything else, so a second call throws at
   * once instead of touching the activity again.
   */
  @Override
  public void unbind() {
    FinishOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity keeps no references into the old view
    // hierarchy.
    target.userName = null;
    target.ivBack = null;
    target.order = null;
    target.tvOrderId = null;
    target.itemsValue = null;
    target.items = null;
    target.price = null;
    target.time = null;
    target.detailsItem = null;
    target.barCodeImage = null;
    target.promoApplied = null;
    target.promoTitle = null;
    target.promoValue = null;
    target.checkCode = null;
    target.btAction = null;
    target.promoLayout = null;
    target.virtualStart = null;
    target.virtualEnd = null;
    target.paymentOption = null;
    target.finalTitle = null;
    target.finalValue = null;
    target.tvAddress = null;
    target.finalPriceLayout = null;
    target.etRealPrice = null;
    target.btnSendPrice = null;
    target.enterView = null;
    target.tvUserInfoTitle = null;
    target.tvUserInfoValue = null;
    target.payment_title = null;
    target.promoAmountTitle = null;
    target.promoAmountValue = null;
    target.remainingTitle = null;
    target.remainingValue = null;
    target.clientPaidTitle = null;
    target.clientPaidValue = null;

    // The anonymous listeners capture target, so removing them from the stored views breaks the
    // path from those views back to the activity; the stored fields are then cleared too.
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
