/*
 * Loads one order through OrderDetailsViewModel using the "order_id" intent extra, then shows its
 * fields, its item list and a single action button. The button's label, background and click
 * listener are chosen from the order status and from whether the order belongs to the current
 * user. Each request starts from a listener with the loading dialog shown; the matching LiveData
 * observer registered in initData cancels the dialog and updates the screen, often by fetching the
 * order again. Alternatives chosen for items are gathered in an AlternativesRequest that is saved
 * in preferences under the order id, so they survive reloads and are marked on the items again
 * after every fetch. Items can be fulfilled through the adapter's buttons or by typing or scanning
 * a barcode, and for hotline orders owned by the user, products can be added or deleted.
 */
package com.quavira.kz_order_maker.UI.OrderDetails;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavira.kz_order_maker.Adapter.OrderItemsAdapter;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.Alternatives.AlternativesRequest.AlternativesRequest;
import com.quavira.kz_order_maker.Model.Alternatives.AlternativesRequest.ItemAlternatives;
import com.quavira.kz_order_maker.Model.OrderDetails.OrderDetailsData;
import com.quavira.kz_order_maker.Model.OrderDetails.OrderDetailsItem;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.UI.FinishOrder.FinishOrderActivity;
import com.quavira.kz_order_maker.UI.FinishOrder.ScanActivity;
import com.quavira.kz_order_maker.UI.Home.HomeActivity;
import com.quavira.kz_order_maker.Utils.ConfirmInterface;
import com.quavira.kz_order_maker.Utils.Constants;
import com.quavira.kz_order_maker.Utils.HyperMediaUtils;
import com.quavira.kz_order_maker.Utils.PreferencesUtils;
import com.quavira.kz_order_maker.Utils.Views.AddProductDialog;
import com.quavira.kz_order_maker.Utils.Views.CommentDialog;
import com.quavira.kz_order_maker.Utils.Views.ConfirmDialog;
import com.quavira.kz_order_maker.Utils.Views.LoadingDialig;
import com.quavira.kz_order_maker.Utils.Views.SelectAlternatives;
import com.quavira.kz_order_maker.Utils.Views.SelectAlternativesDialog;
import com.quavira.kz_order_maker.Utils.Views.UserInfoDialog;

import java.util.ArrayList;
import java.util.Locale;

/**
 * While resumed, the activity registers itself in MyApplication, so showAlternativesSelected can
 * be called on it from elsewhere in the app.
 */
public class OrderDetailsActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.items)
    TextView items;
    @BindView(R.id.itemsValue)
    TextView itemsValue;
    @BindView(R.id.btAction)
    Button btAction;
    /**
     * Assigned in initData after initView has built the views and dialogs; every observer of its
     * LiveData is registered in that same method.
     */
    OrderDetailsViewModel mViewModel;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.orderId)
    TextView tvOrderId;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tvUserInfoTitle)
    TextView tvUserInfoTitle;
    @BindView(R.id.tvUserInfoValue)
    TextView tvUserInfoValue;
    @BindView(R.id.comment)
    TextView tvComment;
    @BindView(R.id.paymentOption)
    TextView paymentOption;
    @BindView(R.id.promo_title)
    TextView promoTitle;
    @BindView(R.id.promo_value)
    TextView promoValue;
    @BindView(R.id.commentTitle)
    TextView commentTitle;
    @BindView(R.id.viewComment)
    LinearLayout viewComment;
    @BindView(R.id.viewMore)
    TextView viewMore;
    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.viewDelete)
    ConstraintLayout viewDelete;
    @BindView(R.id.viewReference)
    View viewReference;
    @BindView(R.id.cancelDelete)
    ImageView cancelDelete;
    @BindView(R.id.btnApplyDelete)
    TextView btnApplyDelete;
    @BindView(R.id.btnAddProduct)
    TextView btnAddProduct;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.tvProductsSelected)
    TextView tvProductsSelected;
    @BindView(R.id.detailsItem)
    LinearLayout detailsItem;
    /**
     * Shown before each view model request and cancelled by the matching result observer, or by
     * the error and validation observers when a request fails.
     */
    LoadingDialig loadingDialig;
    CommentDialog commentDialog;
    @BindView(R.id.tvApproved)
    TextView tvApproved;
    @BindView(R.id.virtual_start)
    View virtualStart;
    @BindView(R.id.virtual_end)
    View virtualEnd;
    @BindView(R.id.etBarCode)
    EditText etBarCode;
    @BindView(R.id.splitterView)
    View splitterView;

    private OrderItemsAdapter orderItemsAdapter;
    /**
     * The adapter is built on this exact list, so each fetch clears and refills it in place
     * instead of replacing it, and the adapter keeps seeing the current items.
     */
    private ArrayList<OrderDetailsItem> itemsList = new ArrayList<>();

    /**
     * Stays null until the first order response arrives; the user info and comment handlers read
     * it.
     */
    OrderDetailsData orderDetailsData;
    private UserInfoDialog userInfoDialog;
    private SelectAlternativesDialog selectAlternativesDialog;
    /**
     * Item id remembered by changeProduct, so the alternatives dialog's confirm callback knows
     * which item the chosen alternatives belong to.
     */
    private String itemIdAlternative;
    /**
     * Created anew on each tap of the add-product button; the product lookup and product-added
     * observers act on the latest instance.
     */
    private AddProductDialog addProductDialog;
    String orderId;
    private ArrayList<String> selectedDeleteList;
    /**
     * Incremented or decremented as items are toggled for deletion, and reset to 0 each time
     * delete mode is opened.
     */
    private int selectedItemsCount = 0;

    /**
     * Built or restored on each order fetch; every change to its item list is written back to
     * preferences under orderId.
     */
    private AlternativesRequest alternativesRequest;

    /**
     * Submits, in one request, all the alternatives collected for this order.
     */
    private View.OnClickListener sendAlternatives = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadingDialig.show();
            mViewModel.sendAlternatives(alternativesRequest);
        }
    };

    /**
     * Used both to fulfill a Preparing order and as the finish action when the status is "Full
     * Filled"; the result observer moves on to FinishOrderActivity.
     */
    private View.OnClickListener fullfillOrder = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadingDialig.show();
            mViewModel.fullFillOrder(orderId);
        }
    };

    /**
     * Offered only for an order that is not the user's and whose status is "Default"; on success
     * the order is fetched again, so the button is rebuilt from the new status.
     */
    private View.OnClickListener takeOrder = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadingDialig.show();
            mViewModel.takeOrder(orderId);
        }
    };

    private View.OnClickListener confirmDelivery = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadingDialig.show();
            mViewModel.confirmDelivery(orderId);
        }
    };


    public String getOrderId() {
        return orderId;
    }

    /**
     * The locale is forced before inflating so layout strings resolve in "ar". ButterKnife must
     * bind before initView touches the views, and initView must run before initData because the
     * observers use the dialogs and adapter it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arabicConfiguration();
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {

        // The id comes only from this extra; it is also the key under which this order's
        // alternatives are saved.
        orderId = getIntent().getStringExtra("order_id");
        mViewModel = ViewModelProviders.of(this).get(OrderDetailsViewModel.class);
        loadingDialig.show();
        mViewModel.getOrderDetails(orderId);

        // Error messages end the loading dialog; the message "session_expired" logs the user out,
        // and any other message is shown as it is.
        mViewModel.getApiErrorResponse().observe(this, s -> {
            loadingDialig.cancel();
            if (s.equals("session_expired")) {
                Toast.makeText(this, getString(R.string.session_expired), Toast.LENGTH_LONG).show();
                MyApplication.logout(this);
            } else {
                Toast.makeText(this, s, Toast.LENGTH_LONG).show();
            }
        });

        mViewModel.getValidation().observe(this, s -> {
            loadingDialig.cancel();
            // A validation failure may arrive while items still show a spinner from
            // fulfillProduct, so every item's loading flag is cleared as well.
            clearLoading();
            Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        });

        // Runs on every order fetch, including the ones triggered after take, add and delete, and
        // rebuilds the list, the labels and the action button from the response.
        mViewModel.getOrderData().observe(this, data -> {
            loadingDialig.cancel();
            btAction.setVisibility(View.VISIBLE);
            detailsItem.setVisibility(View.VISIBLE);
            orderDetailsData = data;

            itemsList.clear();
            itemsList.addAll(orderDetailsData.getOrder().getOrderItems());

            // With nothing saved under this order id, a fresh empty request for the order is used.
            if (PreferencesUtils.getSavedObjectFromPreference(this, orderId, AlternativesRequest.class) == null) {
                alternativesRequest = new AlternativesRequest(orderId);
            } else {
                // Restore alternatives saved for this order and mark their items
                alternativesRequest = PreferencesUtils.getSavedObjectFromPreference(this, orderId, AlternativesRequest.class);
                // For each saved alternative, only the first item with the same id is flagged; for
                // example, saved entries for A and C over items A, B, C flag A and C and leave B
                // unflagged.
                for (int i = 0; i < alternativesRequest.getItems().size(); i++) {
                    for (int j = 0; j < itemsList.size(); j++) {
                        if (itemsList.get(j).getId().equals(alternativesRequest.getItems().get(i).getItem())) {
                            itemsList.get(j).setAlternativesSelected(1);
                            break;
                        }
                    }
                }
            }

            if (orderDetailsData.getOrder().getPromocode() == null) {
                promoTitle.setVisibility(View.GONE);
                promoValue.setVisibility(View.GONE);
            } else {
                promoValue.setText(orderDetailsData.getOrder().getPromocode());
            }

            // The adapter gets the ownership flag only while the status is "Preparing"; for any
            // other status it gets 0, whoever owns the order.
            if (!orderDetailsData.getOrder().getStatus().getType().equals("Preparing")) {
                orderItemsAdapter.setIsMyOrder(0);
            } else {
                orderItemsAdapter.setIsMyOrder(orderDetailsData.getOrder().isMyOrder());
            }
            orderItemsAdapter.notifyDataSetChanged();

            price.setText(orderDetailsData.getOrder().getTotalPrice());
            time.setText(orderDetailsData.getOrder().getAddedAt());
            itemsValue.setText(orderDetailsData.getOrder().getNumberOfProducts());
            tvOrderId.setText("#" + orderDetailsData.getOrder().getId());


            // The approved label is only ever made visible here, so it stays shown once a fetch
            // has returned "2".
            if (orderDetailsData.getOrder().getHasAlternatives().equals("2")) {
                tvApproved.setVisibility(View.VISIBLE);
            }

            // A null or empty comment hides the whole comment block, including its "view more"
            // link.
            if (orderDetailsData.getOrder().getComment() == null || orderDetailsData.getOrder().getComment().isEmpty()) {
                viewComment.setVisibility(View.GONE);
            } else {
                tvComment.setText(orderDetailsData.getOrder().getComment());
            }

            // Add and delete controls are offered only when the order came from "Hotline" and the
            // user owns it.
            if (orderDetailsData.getOrder().getOrderFrom().equals("Hotline") && orderDetailsData.getOrder().isMyOrder() == 1) {
                btnDelete.setVisibility(View.VISIBLE);
                btnAddProduct.setVisibility(View.VISIBLE);
            }

            // The reference view shows when either the add-product button or the comment block is
            // visible. These views are only switched one way in this observer, so a later fetch
            // never hides them again.
            if (btnAddProduct.getVisibility() == View.VISIBLE || viewComment.getVisibility() == View.VISIBLE) {
                viewReference.setVisibility(View.VISIBLE);
            }

            // While the order is Preparing, the comment is requested through the view model first,
            // and the viewComment observer opens the dialog; for any other status the dialog opens
            // at once with the loaded comment.
            viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (orderDetailsData.getOrder().getStatus().getType().equals("Preparing")) {
                        loadingDialig.show();
                        mViewModel.viewComment(orderId);
                    } else {
                        commentDialog.showDialog(orderDetailsData.getOrder().getComment());
                    }

                }
            });

            paymentOption.setText(orderDetailsData.getOrder().getPaymentType());
            tvUserInfoValue.setText(orderDetailsData.getOrder().getUserData().getFirstName() + " " + orderDetailsData.getOrder().getUserData().getLastName());

            // For the user's own order the button follows the status: Preparing, "Full Filled",
            // "On Route" and "End" each get a label and listener, and any other status hides it.
            if (orderDetailsData.getOrder().isMyOrder() == 1) {

                if (orderDetailsData.getOrder().getStatus().getType().equals("Preparing")) {

                    // The server flag for a fully fulfilled order enables fulfilling; otherwise
                    // pending alternatives turn the button into sending them, and if there are
                    // none it stays disabled with no listener.
                    if (orderDetailsData.getOrder().isFullfilled()) {
                        btAction.setText(getString(R.string.fulfill_order));
                        btAction.setBackground(getResources().getDrawable(R.drawable.button_background));
                        btAction.setOnClickListener(fullfillOrder);
                    } else if (orderDetailsData.getOrder().isAlternativesSelected() || alternativesRequest.getItems().size() > 1) {
                        setSendAlternativesAction();
                    } else {
                        btAction.setText(getString(R.string.fulfill_order));
                        btAction.setBackground(getResources().getDrawable(R.drawable.disabled_button));
                        btAction.setOnClickListener(null);
                    }

                } else if (orderDetailsData.getOrder().getStatus().getType().equals("Full Filled")) {
                    btAction.setText(getString(R.string.finish_order));
                    btAction.setBackground(getResources().getDrawable(R.drawable.button_background));
                    btAction.setOnClickListener(fullfillOrder);
                } else if (orderDetailsData.getOrder().getStatus().getType().equals("On Route")) {
                    btAction.setText(getString(R.string.confirm_delivery));
                    btAction.setBackground(getResources().getDrawable(R.drawable.button_background));
                    btAction.setOnClickListener(confirmDelivery);
                } else if (orderDetailsData.getOrder().getStatus().getType().equals("End")) {
                    btAction.setText(getString(R.string.delivered));
                    btAction.setBackground(getResources().getDrawable(R.drawable.disabled_button));
                    btAction.setOnClickListener(null);
                } else {
                    btAction.setVisibility(View.GONE);
                }


            } else {
                // For someone else's order, only the "Default" status offers taking it; otherwise
                // the button is hidden.
                if (orderDetailsData.getOrder().getStatus().getType().equals("Default")) {
                    btAction.setText(getString(R.string.take_order));
                    btAction.setBackground(getResources().getDrawable(R.drawable.button_background));
                    btAction.setOnClickListener(takeOrder);
                } else {
                    btAction.setVisibility(View.GONE);
                }
            }


        });

        // The loading dialog stays up from the take tap until the fetched order arrives and its
        // observer cancels it.
        mViewModel.getOrderTaken().observe(this, s -> mViewModel.getOrderDetails(orderId));

        // Changes the button in place to the disabled delivered state without fetching the order
        // again.
        mViewModel.getOrderDelivered().observe(this, data -> {
            loadingDialig.cancel();
            btAction.setText(getString(R.string.delivered));
            btAction.setBackground(getResources().getDrawable(R.drawable.disabled_button));
            btAction.setOnClickListener(null);
        });

        // The activity finishes before starting FinishOrderActivity, which gets the result as the
        // "order_data" extra.
        mViewModel.getOrderFullfilled().observe(this, data -> {
            loadingDialig.cancel();
            finish();
            startActivity(new Intent(OrderDetailsActivity.this, FinishOrderActivity.class).putExtra("order_data", data));
        });

        mViewModel.getViewComment().observe(this, o -> {
            loadingDialig.cancel();
            commentDialog.showDialog(orderDetailsData.getOrder().getComment());
        });

        // The loading dialog shown by add stays up until the order fetched here arrives and its
        // observer cancels it.
        mViewModel.getNewProductAdded().observe(this, data -> {
            addProductDialog.cancel();
            Toast.makeText(this, data, Toast.LENGTH_LONG).show();
            mViewModel.getOrderDetails(orderId);
        });

        // Leaves delete mode after a successful delete; the selection count is reset the next time
        // delete mode opens.
        mViewModel.getProductDeleted().observe(this, data -> {
            Toast.makeText(this, data, Toast.LENGTH_LONG).show();
            mViewModel.getOrderDetails(orderId);
            viewDelete.setVisibility(View.GONE);
            orderItemsAdapter.enableDelete(false);
        });

        // The looked-up product fills the current add-product dialog, whether the barcode was
        // typed in it or came back from the scanner.
        mViewModel.getProductResult().observe(this, data -> {
            loadingDialig.cancel();
            addProductDialog.setProduct(data);
        });

        // The result is the item id; the first matching item stops loading and its fulfilled flag
        // flips, 0 becoming 1 and 1 becoming 0.
        mViewModel.getProductAdded().observe(this, data -> {
            loadingDialig.cancel();

            for (int i = 0; i < itemsList.size(); i++) {
                if (data.equals(itemsList.get(i).getId())) {

                    itemsList.get(i).setLoading(false);

                    if (itemsList.get(i).isFulfilled() == 0) {
                        itemsList.get(i).setFulfilled(1);

                        // Fulfilling an item that had an alternative drops its alternative flag
                        // and removes its entry from the saved request.
                        if (itemsList.get(i).isAlternativesSelected() == 1) {

                            itemsList.get(i).setAlternativesSelected(0);

                            // Only the first entry for the item is removed, and preferences are
                            // updated right after the removal.
                            for (int j = 0; j < alternativesRequest.getItems().size(); j++) {
                                if (alternativesRequest.getItems().get(j).getItem().equals(itemsList.get(i).getId())) {
                                    alternativesRequest.getItems().remove(j);
                                    PreferencesUtils.saveObjectToSharedPreference(MyApplication.getInstance(), orderId, alternativesRequest);
                                    break;
                                }
                            }
                        }
                    } else {
                        itemsList.get(i).setFulfilled(0);
                    }
                    orderItemsAdapter.notifyDataSetChanged();
                    break;
                }
            }

            // Reads the order's server flag, which this observer does not refresh. When that flag
            // is false and no alternatives remain, the button is disabled; if alternatives remain,
            // the button is left as it was.
            if (orderDetailsData.getOrder().isFullfilled()) {
                btAction.setText(getString(R.string.fulfill_order));
                btAction.setBackground(getResources().getDrawable(R.drawable.button_background));
                btAction.setOnClickListener(fullfillOrder);
            } else {

                if (alternativesRequest.getItems().size() == 0) {
                    btAction.setText(getString(R.string.fulfill_order));
                    btAction.setBackground(getResources().getDrawable(R.drawable.disabled_button));
                    btAction.setOnClickListener(null);
                }
            }

        });

        // An empty list shows a toast instead of the selection dialog.
        mViewModel.getAlternativesList().observe(this, data -> {
            loadingDialig.cancel();
            if (data.size() > 0) {
                selectAlternativesDialog.showDialog(data);
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_alternatives), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Creates the dialogs and the adapter that initData's observers rely on and wires the barcode
     * field; the user name comes from saved preferences.
     */
    private void initView() {
        loadingDialig = new LoadingDialig(this);
        commentDialog = new CommentDialog(this);
        setFont();
        initRvItems();
        userName.setText(MyApplication.getPreference("user_name"));
        // Adds underlining to the existing paint flags, so the customer name reads as a tappable
        // link to the info dialog.
        tvUserInfoValue.setPaintFlags(tvUserInfoValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        userInfoDialog = new UserInfoDialog(this);
        // On confirm, the chosen ids are stored against itemIdAlternative and saved, and the
        // button switches to sending alternatives. Confirming again for the same item appends
        // another entry rather than replacing the first.
        selectAlternativesDialog = new SelectAlternativesDialog(this, new SelectAlternatives() {
            @Override
            public void confirm(ArrayList<String> data) {

                alternativesRequest.getItems().add(new ItemAlternatives(itemIdAlternative, data));
                PreferencesUtils.saveObjectToSharedPreference(MyApplication.getInstance(), orderId, alternativesRequest);

                setSendAlternativesAction();

                // Every item with the matching id is flagged, and the adapter is refreshed for
                // each match.
                for (int i = 0; i < itemsList.size(); i++) {
                    if (itemsList.get(i).getId().equals(itemIdAlternative)) {
                        itemsList.get(i).setAlternativesSelected(1);
                        orderItemsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Barcode input is submitted with the Enter key
        etBarCode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of Enter submits, so one press sends the code once;
                // returning true consumes the key so the field keeps its single line.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    Log.d("SFsd", etBarCode.getText().toString());

                    addByBarcode(etBarCode.getText().toString());
                    etBarCode.getText().clear();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Walks the items in list order and stops at the first item that owns the barcode. If that
     * item is already fulfilled nothing is sent, and a barcode no item owns is ignored. For
     * example, with b2 listed under items X and Y, only X is used.
     */
    private void addByBarcode(String barcode) {

        for (int i = 0; i < itemsList.size(); i++) {
            for (int j = 0; j < itemsList.get(i).getBarcodes().size(); j++) {
                if (itemsList.get(i).getBarcodes().get(j).getBarcode().equals(barcode)) {
                    if (itemsList.get(i).isFulfilled() == 0) {
                        // The item is marked loading and scrolled into view before the request;
                        // the product-added observer clears the flag when the result comes back.
                        itemsList.get(i).setLoading(true);
                        rvItems.scrollToPosition(i);
                        orderItemsAdapter.notifyDataSetChanged();
                        mViewModel.fulfillProduct(itemsList.get(i).getId(), "add");
                    }
                    return;
                }
            }
        }

    }

    /**
     * Shared by the initial render and the alternatives confirm callback, so both produce the same
     * button state.
     */
    private void setSendAlternativesAction() {
        btAction.setText(getString(R.string.send_alternative));
        btAction.setBackground(getResources().getDrawable(R.drawable.button_background));
        btAction.setOnClickListener(sendAlternatives);
    }

    /**
     * Clears every item's spinner at once, since a validation failure does not name the item.
     */
    private void clearLoading() {
        for (int i = 0; i < itemsList.size(); i++) {
            itemsList.get(i).setLoading(false);
        }
        orderItemsAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter callbacks turn row taps into view model requests, alternative lookups and delete
     * selections; the list is laid out vertically.
     */
    private void initRvItems() {
        orderItemsAdapter = new OrderItemsAdapter(itemsList, this, new OrderItemsAdapter.OnAddClickListener() {
            @Override
            public void fullfill(int position, String id, int type) {

                // The spinner is shown right away; type 0 sends "add" and any other value sends
                // "remove".
                itemsList.get(position).setLoading(true);
                orderItemsAdapter.notifyDataSetChanged();

                if (type == 0)
                    mViewModel.fulfillProduct(id, "add");
                else
                    mViewModel.fulfillProduct(id, "remove");
            }

            @Override
            public void changeProduct(int position, String itemProductId) {
                itemIdAlternative = itemProductId;
                loadingDialig.show();
                mViewModel.getAlternatives(itemProductId);
            }

            @Override
            public void sendAlternatives(String itemId) {

            }

            @Override
            public void selectDelete(int position) {
                itemsList.get(position).setSelectDelete(!itemsList.get(position).isSelectDelete());
                orderItemsAdapter.notifyDataSetChanged();
                if (itemsList.get(position).isSelectDelete()) {
                    selectedItemsCount++;
                } else {
                    selectedItemsCount--;
                }

                updateItemsSelected();

            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvItems.setLayoutManager(llm);
        rvItems.setAdapter(orderItemsAdapter);
    }

    /**
     * For example, a count of 2 shows "2 " followed by the product-selected text together with the
     * apply button; a count of 0 or below hides both.
     */
    private void updateItemsSelected() {

        if (selectedItemsCount > 0) {
            btnApplyDelete.setVisibility(View.VISIBLE);
            tvProductsSelected.setVisibility(View.VISIBLE);
            tvProductsSelected.setText(selectedItemsCount + " " + getText(R.string.product_selected));
        } else {
            btnApplyDelete.setVisibility(View.GONE);
            tvProductsSelected.setVisibility(View.GONE);
        }

    }


    /**
     * Handles the back arrow, the customer link, add-product, and entering, cancelling and
     * applying delete mode.
     */
    @OnClick({R.id.btAction, R.id.ivBack, R.id.tvUserInfoValue, R.id.cancelDelete, R.id.btnAddProduct, R.id.btnDelete, R.id.btnApplyDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvUserInfoValue:
                // Needs orderDetailsData, which is set once the first order response has arrived.
                userInfoDialog.showDialog(orderDetailsData.getOrder().getUserData(), orderDetailsData.getOrder().getAddressDetails());
                break;
            case R.id.cancelDelete:
                // Leaves delete mode and clears every item's delete flag; the count is reset when
                // delete mode is next opened.
                viewDelete.setVisibility(View.GONE);
                orderItemsAdapter.enableDelete(false);

                for (int i = 0; i < itemsList.size(); i++) {
                    itemsList.get(i).setSelectDelete(false);
                }
                break;
            case R.id.btnAddProduct:
                // Search and scan both end in getProduct, whose observer fills this dialog; add
                // sends the chosen product, quantity and cutting type for this order.
                addProductDialog = new AddProductDialog(this, new AddProductDialog.AddProductInterface() {
                    @Override
                    public void scan() {
                        // When the check returns false, scanning starts only if
                        // onRequestPermissionsResult later receives a grant for the camera request
                        // code.
                        if (HyperMediaUtils.checkPermissionCamera(OrderDetailsActivity.this)) {
                            scanBareCode();
                        }
                    }

                    @Override
                    public void search(String barCode) {
                        loadingDialig.show();
                        mViewModel.getProduct(barCode);
                    }

                    @Override
                    public void add(String productId, String quantity, String cuttingTypeId) {
                        loadingDialig.show();
                        mViewModel.addProduct(orderId, productId, quantity, cuttingTypeId);
                    }
                });
                addProductDialog.showDialog();
                break;
            case R.id.btnDelete:
                // Delete mode opens only when there are items, and it always starts with a zero
                // count.
                if (itemsList.size() > 0) {
                    viewDelete.setVisibility(View.VISIBLE);
                    orderItemsAdapter.enableDelete(true);
                    selectedItemsCount = 0;
                    updateItemsSelected();
                }
                break;
            case R.id.btnApplyDelete:
                // After confirmation, the ids of all flagged items are collected and sent in one
                // delete request.
                new ConfirmDialog(this, getResources().getString(R.string.sure_want_delete), getResources().getString(R.string.delete), new ConfirmInterface() {
                    @Override
                    public void confirm() {
                        selectedDeleteList = new ArrayList<>();
                        for (int i = 0; i < itemsList.size(); i++) {
                            if (itemsList.get(i).isSelectDelete()) {
                                selectedDeleteList.add(itemsList.get(i).getId());
                            }
                        }
                        loadingDialig.show();
                        mViewModel.deleteItems(selectedDeleteList);
                    }
                });
                break;

        }
    }

    /**
     * Applies the application's shared typefaces; promo value, comment text, view-more and
     * apply-delete use the bold face, the rest the medium one.
     */
    void setFont() {
        userName.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        order.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        items.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        itemsValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btAction.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvOrderId.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        price.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        paymentOption.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvUserInfoTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvUserInfoValue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        promoTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        promoValue.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
        commentTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvComment.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
        viewMore.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
        tvProductsSelected.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btnAddProduct.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btnDelete.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btnApplyDelete.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
    }

    /**
     * Can be called on the instance stored in MyApplication from outside the UI thread, so the
     * label change and the fetch are posted with runOnUiThread.
     */
    public void showAlternativesSelected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvApproved.setVisibility(View.VISIBLE);
                loadingDialig.show();
                mViewModel.getOrderDetails(orderId);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().orderDetailsActivity = OrderDetailsActivity.this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().orderDetailsActivity = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(OrderDetailsActivity.this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onStart() {
        super.onStart();
        arabicConfiguration();
    }

    private void scanBareCode() {
        // The request code is matched in onActivityResult, and the scanned code is looked up as a
        // product.
        startActivityForResult(new Intent(OrderDetailsActivity.this, ScanActivity.class), Constants.SCANE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("DFfd", "onActivityResult: ");
        if (resultCode == RESULT_OK) {
            Log.d("DFfd", "onActivityResult: ");
            if (requestCode == Constants.SCANE_REQUEST_CODE) {
                Log.d("DFfd", "onActivityResult: ");
                loadingDialig.show();
                mViewModel.getProduct(data.getStringExtra("bare_code_id"));
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (userInfoDialog.isShowing()) {
            userInfoDialog.cancel();
        }
        if (selectAlternativesDialog.isShowing()) {
            selectAlternativesDialog.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request is handled. When the first permission is granted, the scanner
        // opens right away.
        if (requestCode == HyperMediaUtils.PERMISSIONS_PICK_PHOTO_CODE_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanBareCode();
            }
        }
    }


    /**
     * setLocale changes the configuration object obtained from these resources, and the "ar"
     * locale is then applied both to this activity's resources and to the application's, so
     * strings read through either context resolve the same way.
     */
    private void arabicConfiguration() {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale("ar"));

        res.updateConfiguration(conf, dm);
        MyApplication.getInstance().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());
    }
}
