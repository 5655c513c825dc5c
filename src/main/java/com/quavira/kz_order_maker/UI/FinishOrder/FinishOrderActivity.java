/*
 * Shows the final checkout step for one order, passed in as a serialized OrderDetailsResponse:
 * order fields, customer name, promo data and a QR code built from the response message. The
 * barCodeScaned flag splits the flow in two. Before a code is confirmed, the action button asks
 * for camera permission and opens ScanActivity; that result, or a manually typed price, goes to
 * FinishOrderViewModel.updateAmount. Once the view model reports a final price, or the order
 * arrives already approved, the screen shows the paid and remaining amounts and the same button
 * finishes the order. Network results arrive through LiveData observers that close the loading
 * dialog. Resources are forced to Arabic on create and on every start.
 */
package com.quavira.kz_order_maker.UI.FinishOrder;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.OrderDetails.OrderDetailsResponse;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.UI.Home.HomeActivity;
import com.quavira.kz_order_maker.Utils.ConfirmInterface;
import com.quavira.kz_order_maker.Utils.Constants;
import com.quavira.kz_order_maker.Utils.HyperMediaUtils;
import com.quavira.kz_order_maker.Utils.Views.ConfirmDialog;
import com.quavira.kz_order_maker.Utils.Views.LoadingDialig;
import com.quavira.kz_order_maker.Utils.Views.UserInfoDialog;

import java.util.Locale;

public class FinishOrderActivity extends AppCompatActivity {

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.items)
    TextView items;
    @BindView(R.id.itemsValue)
    TextView itemsValue;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.barCodeImage)
    ImageView barCodeImage;
    @BindView(R.id.check_code)
    TextView checkCode;
    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.virtual_start)
    View virtualStart;
    @BindView(R.id.virtual_end)
    View virtualEnd;
    @BindView(R.id.promoLayout)
    LinearLayout promoLayout;
    @BindView(R.id.promo_title)
    TextView promoTitle;
    @BindView(R.id.promo_value)
    TextView promoValue;
    @BindView(R.id.promo_applied)
    TextView promoApplied;

    @BindView(R.id.finalPriceLayout)
    LinearLayout finalPriceLayout;

    @BindView(R.id.paymentOption)
    TextView paymentOption;
    @BindView(R.id.final_title)
    TextView finalTitle;
    @BindView(R.id.final_value)
    TextView finalValue;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvUserInfoTitle)
    TextView tvUserInfoTitle;
    @BindView(R.id.tvUserInfoValue)
    TextView tvUserInfoValue;
    @BindView(R.id.promo_amount_title)
    TextView promoAmountTitle;
    @BindView(R.id.promo_amount_value)
    TextView promoAmountValue;
    @BindView(R.id.btnSendPrice)
    TextView btnSendPrice;
    @BindView(R.id.etRealPrice)
    EditText etRealPrice;
    @BindView(R.id.enter_view)
    LinearLayout enterView;

    //payments....
    @BindView(R.id.client_paid_title)
    TextView clientPaidTitle;
    @BindView(R.id.client_paid_value)
    TextView clientPaidValue;
    @BindView(R.id.remaining_title)
    TextView remainingTitle;
    @BindView(R.id.remaining_value)
    TextView remainingValue;
    @BindView(R.id.payment_title)
    TextView payment_title;
    private LoadingDialig loadingDialig;
    private OrderDetailsResponse orderDetailsData;
    private UserInfoDialog userInfoDialog;
    @BindView(R.id.detailsItem)
    LinearLayout detailsItem;
    private FinishOrderViewModel mViewModel;
    private String orderId;

    /**
     * Stays false until the order arrives approved or a final price comes back, and decides
     * whether a btAction tap scans or finishes.
     */
    private boolean barCodeScaned = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView so the layout is inflated with Arabic resources and the
        // matching layout direction.
        arabicConfiguration();

        setContentView(R.layout.activity_finish_order);
        // Binding must happen before initData, which writes straight into the bound views.
        ButterKnife.bind(this);
        // initData registers observers that use loadingDialig before initView creates it. This
        // works because LiveData delivers values only once the activity is started, and that is
        // after onCreate returns.
        initData();
        initView();


    }

    /**
     * Requires the order_data extra; without it the first dereference throws. For an order with
     * isApproved equal to 1, it applies the same finished-state layout as the final-price
     * observer, filled from the order's own payment fields.
     */
    private void initData() {
        orderDetailsData = (OrderDetailsResponse) getIntent().getSerializableExtra("order_data");

        if (orderDetailsData.getObject().getOrder().getIsApproved() == 1) {//if order is approved already

            barCodeScaned = true;
            finalPriceLayout.setVisibility(View.VISIBLE);
            checkCode.setVisibility(View.GONE);
            enterView.setVisibility(View.GONE);
            remainingValue.setText(orderDetailsData.getObject().getOrder().getPaymentRemaining());
            clientPaidValue.setText(orderDetailsData.getObject().getOrder().getPaymentAmount());
            btAction.setText(getResources().getString(R.string.finish_order));

        }
        // The QR content is the response message, not the order id.
        generateBareCode(orderDetailsData.getMessage());
        price.setText(orderDetailsData.getObject().getOrder().getTotalPrice());
        time.setText(orderDetailsData.getObject().getOrder().getAddedAt());
        itemsValue.setText(orderDetailsData.getObject().getOrder().getNumberOfProducts());
        tvOrderId.setText("#" + orderDetailsData.getObject().getOrder().getId());
        tvAddress.setText(orderDetailsData.getObject().getOrder().getAddress());
        // The underline marks the customer name as tappable; a tap opens the user info dialog with
        // the user and address details.
        tvUserInfoValue.setPaintFlags(tvUserInfoValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvUserInfoValue.setText(orderDetailsData.getObject().getOrder().getUserData().getFirstName() + " " + orderDetailsData.getObject().getOrder().getUserData().getLastName());
        paymentOption.setText(orderDetailsData.getObject().getOrder().getPaymentType());
        // The promo block stays hidden unless a promocode is present; a non-null empty string
        // still shows it.
        if (orderDetailsData.getObject().getOrder().getPromocode() != null) {
            promoLayout.setVisibility(View.VISIBLE);
            promoValue.setText(orderDetailsData.getObject().getOrder().getPromocode());
            promoAmountValue.setText(orderDetailsData.getObject().getOrder().getPromoValue());
        }
        // The view model survives configuration changes, and the observers below are tied to this
        // activity's lifecycle.
        mViewModel = ViewModelProviders.of(this).get(FinishOrderViewModel.class);

        mViewModel.getValidation().observe(this, message -> {
            loadingDialig.cancel();
            Toast.makeText(FinishOrderActivity.this
                    , message, Toast.LENGTH_LONG).show();
        });
        mViewModel.getApiErrorResponse().observe(this, error -> {
            loadingDialig.cancel();
            // The literal "session_expired" is the one error that logs the user out; any other
            // string is shown to the user as it is.
            if (error.equals("session_expired")) {
                Toast.makeText(FinishOrderActivity.this
                        , getString(R.string.session_expired), Toast.LENGTH_LONG).show();
                MyApplication.logout(this);
            } else
                Toast.makeText(FinishOrderActivity.this
                        , error, Toast.LENGTH_LONG).show();
        });
        mViewModel.getOrderFinished().observe(this, isFinished -> {
            loadingDialig.cancel();
            // CLEAR_TOP brings an existing HomeActivity forward and removes the screens above it
            // in the task, this one included.
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        });
        // Mirrors the approved branch of initData but uses the amounts from the update response,
        // so any later btAction tap finishes the order.
        mViewModel.getOrderFinalPrice().observe(this, orderFinalPriceResponse -> {
            loadingDialig.cancel();
            barCodeScaned = true;
            finalPriceLayout.setVisibility(View.VISIBLE);
            checkCode.setVisibility(View.GONE);
            enterView.setVisibility(View.GONE);
            remainingValue.setText(orderFinalPriceResponse.getRemaining());
            clientPaidValue.setText(orderFinalPriceResponse.getAmount());
            btAction.setText(getResources().getString(R.string.finish_order));
        });
    }

    private void initView() {
        loadingDialig = new LoadingDialig(this);
        userName.setText(MyApplication.getPreference("user_name"));
        userInfoDialog = new UserInfoDialog(this);
       setFont();


    }

    /**
     * Encodes the code as a 400 by 400 QR matrix and copies it pixel by pixel into a bitmap, with
     * set modules black and unset modules white. Any failure shows its message in a toast and
     * leaves the image unchanged.
     */
    private void generateBareCode(String code) {

        try {

            Log.d("ssd", code);
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix bitMatrix = writer.encode(code, BarcodeFormat.QR_CODE, 400, 400, null);

            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            barCodeImage.setImageBitmap(bmp);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

    }


    @OnClick({R.id.ivBack, R.id.btAction, R.id.tvUserInfoValue, R.id.btnSendPrice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvUserInfoValue:
                userInfoDialog.showDialog(orderDetailsData.getObject().getOrder().getUserData(), orderDetailsData.getObject().getOrder().getAddressDetails());
                break;
            case R.id.btAction:
                // Example: on a fresh, unapproved order the first tap goes to the camera check.
                // Only after a successful scan and a final-price reply does a tap call
                // finishOrder.
                if (barCodeScaned) {
                    loadingDialig.show();
                    mViewModel.finishOrder(orderDetailsData.getObject().getOrder().getId());
                } else {
                    // When permission is not yet granted, the scan waits for
                    // onRequestPermissionsResult.
                    if (HyperMediaUtils.checkPermissionCamera(this))
                        scaneBareCode();
                }
                break;
            case R.id.btnSendPrice:
                // An empty field only shows a toast; otherwise the amount must be confirmed in a
                // dialog before it is sent.
                if (!etRealPrice.getText().toString().isEmpty())
                    new ConfirmDialog(FinishOrderActivity.this, getResources().getString(R.string.update_amount) + " " + etRealPrice.getText().toString(), getResources().getString(R.string.confirm), new ConfirmInterface() {
                        @Override
                        public void confirm() {
                            loadingDialig.show();
                            // The typed price goes through the same updateAmount call as a scanned
                            // code, but with the fixed "1 1 " prefix in front of it.
                            mViewModel.updateAmount(orderDetailsData.getObject().getOrder().getId(), "1 1 " + etRealPrice.getText());
                        }
                    });
                else
                    Toast.makeText(FinishOrderActivity.this, getResources().getString(R.string.enter_price), Toast.LENGTH_LONG).show();
                break;
        }

    }

    private void scaneBareCode() {
        // The request code ties this scan to the check in onActivityResult.
        startActivityForResult(new Intent(this, ScanActivity.class), Constants.SCANE_REQUEST_CODE);
    }

    /**
     * Applies the app's Gotham typefaces to the listed views; any view not listed keeps the
     * typeface from its layout.
     */
    void setFont() {
        userName.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        order.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        items.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        itemsValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btAction.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvOrderId.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        price.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        checkCode.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        promoApplied.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        promoTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        promoValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        paymentOption.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        finalTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        finalValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvUserInfoTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvUserInfoValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        promoAmountTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        promoAmountValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        payment_title.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        remainingValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        clientPaidValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        payment_title.setTypeface(MyApplication.getFontTypeFace().getGothamBook());
        remainingTitle.setTypeface(MyApplication.getFontTypeFace().getGothamBook());
    }

    @Override
    public void onBackPressed() {
        // After super closes this screen, HomeActivity is started with CLEAR_TOP, so leaving by
        // Back or by ivBack lands on home.
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("DFfd", "onActivityResult: ");
        // Cancelled scans and other request codes are ignored. A successful scan sends the
        // bare_code_id extra to updateAmount and waits for the final-price observer.
        if (resultCode == RESULT_OK) {
            Log.d("DFfd", "onActivityResult: ");
            if (requestCode == Constants.SCANE_REQUEST_CODE) {
                Log.d("DFfd", "onActivityResult: ");
                loadingDialig.show();
                mViewModel.updateAmount(orderDetailsData.getObject().getOrder().getId(), data.getStringExtra("bare_code_id"));

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant of the camera request made by HyperMediaUtils.checkPermissionCamera starts
        // the scan.
        if (requestCode == HyperMediaUtils.PERMISSIONS_PICK_PHOTO_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            scaneBareCode();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied again on every start, so returning to this screen after the Resources
        // configuration has changed restores the Arabic locale.
        arabicConfiguration();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the user info dialog whenever the screen stops being visible, so it is not still
        // open when the user returns.
        if (userInfoDialog.isShowing())
            userInfoDialog.cancel();
    }

    /**
     * Sets the Arabic locale on both this activity's Resources and the application's, so strings
     * fetched through MyApplication match this screen.
     */
    private void arabicConfiguration() {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale("ar"));
        res.updateConfiguration(conf, dm);
        MyApplication.getInstance().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
    }
}
