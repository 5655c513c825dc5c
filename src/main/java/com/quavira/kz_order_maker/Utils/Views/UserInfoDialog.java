/*
 * Shows a customer's name, phone number and delivery address in a full-width dialog. The
 * constructor inflates and binds the layout. showDialog fills it from UserData and AddressDetails
 * and then shows it, and the close icon cancels it. The apartment, building, floor, landmark and
 * street rows are hidden when their value is empty, while area and city always share one line.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.OrderDetails.AddressDetails;
import com.quavira.kz_order_maker.Model.OrderDetails.UserData;
import com.quavira.kz_order_maker.R;

public class UserInfoDialog extends Dialog {

    private Context context;

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.buildingTitle)
    TextView buildingTitle;
    @BindView(R.id.buildingValue)
    TextView buildingValue;
    @BindView(R.id.buildingView)
    LinearLayout buildingView;
    @BindView(R.id.floorTitle)
    TextView floorTitle;
    @BindView(R.id.floorValue)
    TextView floorValue;
    @BindView(R.id.floorView)
    LinearLayout floorView;
    @BindView(R.id.apartmentTitle)
    TextView apartmentTitle;
    @BindView(R.id.apartmentValue)
    TextView apartmentValue;
    @BindView(R.id.apartmentView)
    LinearLayout apartmentView;
    @BindView(R.id.landmarkTitle)
    TextView landmarkTitle;
    @BindView(R.id.landmarkValue)
    TextView landmarkValue;
    @BindView(R.id.landmarkView)
    LinearLayout landmarkView;
    @BindView(R.id.streetTitle)
    TextView streetTitle;
    @BindView(R.id.streetValue)
    TextView streetValue;
    @BindView(R.id.streetView)
    LinearLayout streetView;
    @BindView(R.id.areaTitle)
    TextView areaTitle;
    @BindView(R.id.areaValue)
    TextView areaValue;
    @BindView(R.id.areaView)
    LinearLayout areaView;
    @BindView(R.id.userNameView)
    LinearLayout userNameView;
    @BindView(R.id.phoneTitle)
    TextView phoneTitle;
    @BindView(R.id.phoneValue)
    TextView phoneValue;
    @BindView(R.id.phoneView)
    LinearLayout phoneView;
    @BindView(R.id.usernameTitle)
    TextView usernameTitle;
    @BindView(R.id.usernameValue)
    TextView usernameValue;


    public UserInfoDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.user_info_dialog);
        ButterKnife.bind(this, this);
        // The dialog takes the full screen width and a height that fits its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The keyboard stays hidden when the dialog opens, and the window pans instead of
        // resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


    }

    /**
     * Must be called for the dialog to appear, because the constructor does not show it. The
     * apartment, building, floor, landmark and street values must be non-null, since isEmpty is
     * called on each one. An empty value hides its whole row, title included.
     */
    public void showDialog(UserData user, AddressDetails addressDetails) {
        setFont();
        // Nothing in this method makes a row visible again, so on a reused instance a row hidden
        // by an earlier call stays hidden even when the new value is not empty.
        if (addressDetails.getApartment().isEmpty()) {
            apartmentView.setVisibility(View.GONE);
        } else {
            apartmentValue.setText(addressDetails.getApartment());
        }

        if (addressDetails.getBuilding().isEmpty()) {
            buildingView.setVisibility(View.GONE);
        } else {
            buildingValue.setText(addressDetails.getBuilding());
        }
        if (addressDetails.getFloor().isEmpty()) {
            floorView.setVisibility(View.GONE);
        } else {
            floorValue.setText(addressDetails.getFloor());
        }
        if (addressDetails.getLandmark().isEmpty()) {
            landmarkView.setVisibility(View.GONE);
        } else {
            landmarkValue.setText(addressDetails.getLandmark());
        }
        if (addressDetails.getStreetNo().isEmpty()) {
            streetView.setVisibility(View.GONE);
        } else {
            streetValue.setText(addressDetails.getStreetNo());
        }
        // Joined with " , ". For example, area "Center" and city "North" show as "Center , North",
        // and an empty area shows " , North".
        areaValue.setText(addressDetails.getArea() + " , " + addressDetails.getCity());
        // First and last name are joined with one space. A null part appears as "null", following
        // Java string concatenation.
        usernameValue.setText(user.getFirstName() + " " + user.getLastName());
        phoneValue.setText(user.getPhone());
        show();
    }

    /**
     * Only the close icon is bound here, so the switch has a single case. Back press also cancels,
     * because the dialog is cancelable.
     */
    @OnClick(R.id.close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                cancel();
                break;
        }
    }

    /**
     * Applies the medium typeface from MyApplication to every title and value text view.
     * showDialog calls this before filling them.
     */
    private void setFont() {
        apartmentValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        apartmentTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        buildingTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        buildingValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        floorTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        floorValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        landmarkTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        landmarkValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        streetTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        streetValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        areaTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        areaValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        phoneTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        phoneValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        usernameTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        usernameValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
    }
}
