/*
 * Connects a user-info dialog to its layout with ButterKnife. A constructor looks up each required
 * view under the given root and stores it in the dialog's fields, and wires the close button's
 * clicks to the dialog's onViewClicked. The views form title/value/container triples for username,
 * phone, area, street, building, floor, apartment and landmark. unbind reverses all of this once:
 * it nulls every field, detaches the click listener, and throws if called again.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class UserInfoDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog, or null once unbind has run; unbind uses this null as its "already cleared"
   * test.
   */
  private UserInfoDialog target;

  /**
   * Kept only so unbind can remove the click listener set on the close button.
   */
  private View closeView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog must already have a
   * window with its content in place.
   */
  public UserInfoDialog_ViewBinding(UserInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoDialog_ViewBinding(final UserInfoDialog target, View source) {
    this.target = target;

    View view;
    // Throws with this description in its message if R.id.close is absent, so the layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // A debouncing listener ignores a second tap that arrives before the first has been handled,
    // so onViewClicked does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup finds the view and casts it in one step. A missing view or one of the wrong
    // class throws, naming the field in the message.
    target.usernameTitle = Utils.findRequiredViewAsType(source, R.id.usernameTitle, "field 'usernameTitle'", TextView.class);
    target.usernameValue = Utils.findRequiredViewAsType(source, R.id.usernameValue, "field 'usernameValue'", TextView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.userNameView, "field 'userNameView'", LinearLayout.class);
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phoneTitle, "field 'phoneTitle'", TextView.class);
    target.phoneValue = Utils.findRequiredViewAsType(source, R.id.phoneValue, "field 'phoneValue'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", LinearLayout.class);
    target.areaTitle = Utils.findRequiredViewAsType(source, R.id.areaTitle, "field 'areaTitle'", TextView.class);
    target.areaValue = Utils.findRequiredViewAsType(source, R.id.areaValue, "field 'areaValue'", TextView.class);
    target.areaView = Utils.findRequiredViewAsType(source, R.id.areaView, "field 'areaView'", LinearLayout.class);
    target.streetTitle = Utils.findRequiredViewAsType(source, R.id.streetTitle, "field 'streetTitle'", TextView.class);
    target.streetValue = Utils.findRequiredViewAsType(source, R.id.streetValue, "field 'streetValue'", TextView.class);
    target.streetView = Utils.findRequiredViewAsType(source, R.id.streetView, "field 'streetView'", LinearLayout.class);
    target.buildingTitle = Utils.findRequiredViewAsType(source, R.id.buildingTitle, "field 'buildingTitle'", TextView.class);
    target.buildingValue = Utils.findRequiredViewAsType(source, R.id.buildingValue, "field 'buildingValue'", TextView.class);
    target.buildingView = Utils.findRequiredViewAsType(source, R.id.buildingView, "field 'buildingView'", LinearLayout.class);
    target.floorTitle = Utils.findRequiredViewAsType(source, R.id.floorTitle, "field 'floorTitle'", TextView.class);
    target.floorValue = Utils.findRequiredViewAsType(source, R.id.floorValue, "field 'floorValue'", TextView.class);
    target.floorView = Utils.findRequiredViewAsType(source, R.id.floorView, "field 'floorView'", LinearLayout.class);
    target.apartmentTitle = Utils.findRequiredViewAsType(source, R.id.apartmentTitle, "field 'apartmentTitle'", TextView.class);
    target.apartmentValue = Utils.findRequiredViewAsType(source, R.id.apartmentValue, "field 'apartmentValue'", TextView.class);
    target.apartmentView = Utils.findRequiredViewAsType(source, R.id.apartmentView, "field 'apartmentView'", LinearLayout.class);
    target.landmarkTitle = Utils.findRequiredViewAsType(source, R.id.landmarkTitle, "field 'landmarkTitle'", TextView.class);
    target.landmarkValue = Utils.findRequiredViewAsType(source, R.id.landmarkValue, "field 'landmarkValue'", TextView.class);
    target.landmarkView = Utils.findRequiredViewAsType(source, R.id.landmarkView, "field 'landmarkView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoDialog target = this.target;
    // A second call fails here instead of silently nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even a partial unbind counts as done.
    this.target = null;

    target.close = null;
    target.usernameTitle = null;
    target.usernameValue = null;
    target.userNameView = null;
    target.phoneTitle = null;
    target.phoneValue = null;
    target.phoneView = null;
    target.areaTitle = null;
    target.areaValue = null;
    target.areaView = null;
    target.streetTitle = null;
    target.streetValue = null;
    target.streetView = null;
    target.buildingTitle = null;
    target.buildingValue = null;
    target.buildingView = null;
    target.floorTitle = null;
    target.floorValue = null;
    target.floorView = null;
    target.apartmentTitle = null;
    target.apartmentValue = null;
    target.apartmentView = null;
    target.landmarkTitle = null;
    target.landmarkValue = null;
    target.landmarkView = null;

    // The anonymous listener captures the dialog, so removing it stops the close view from keeping
    // the dialog reachable after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
