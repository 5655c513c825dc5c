/*
 * Full-screen dialog for finding a product by barcode and adding it with a chosen interval and an
 * optional cutting type. The search and scan buttons hand control to the owner's
 * AddProductInterface. setProduct takes a found product, shows the product view and the Add
 * button, and fills both spinners. The spinners' listeners record the current choices in fields,
 * and Add reports the product id with those choices through the same interface.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.AddProduct.ItemData;
import com.quavira.kz_order_maker.Model.searchProductResponse.Product;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.Utils.Validation;

import java.util.ArrayList;

public class AddProductDialog extends Dialog {
    private Context context;

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.btnAdd)
    TextView btnAdd;
    @BindView(R.id.tvProduct)
    TextView tvProduct;
    @BindView(R.id.etBarcode)
    EditText etBarcode;
    @BindView(R.id.btnScan)
    ImageView btnScan;
    @BindView(R.id.ivProduct)
    ImageView ivProduct;
    @BindView(R.id.spinnerItems)
    Spinner spinnerItems;
    @BindView(R.id.spinnerTypes)
    Spinner spinnerTypes;
    @BindView(R.id.productView)
    LinearLayout productView;
    /**
     * Id of the chosen cutting type. It is null until one is selected and is reset to null for
     * products without cutting types.
     */
    private String selectedCuttingType = null;
    /**
     * Interval text chosen in spinnerItems. Only that spinner's listener sets it, so it keeps its
     * old value until a new selection is reported.
     */
    private String selectedInterval = null;
    private Product product;
    /**
     * Holds whichever adapter was built last, for intervals or for cutting types; each spinner
     * keeps its own adapter through setAdapter.
     */
    ArrayAdapter typesSpinnerAdapter ;
    /**
     * Name list behind the cutting-type adapter, cleared and refilled for each product so earlier
     * names do not remain.
     */
    ArrayList<String> typesStringsArray = new ArrayList<>();
    private AddProductInterface addProductInterface;

    public AddProductDialog(Context context, AddProductInterface addProductInterface) {
        super(context);
        this.context = context;
        // requestWindowFeature must come before setContentView. Binding must come after it, so the
        // ids can be found in the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        this.addProductInterface = addProductInterface;
        setContentView(R.layout.add_dialog);
        ButterKnife.bind(this, AddProductDialog.this);
        // The dialog fills the screen in both directions. It opens with the keyboard hidden and
        // pans rather than resizes when the keyboard appears.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Requires a non-null product with non-null interval and cutting-type lists. Calling it again
     * replaces both spinners' adapters.
     */
    public void setProduct(Product product) {
        this.product = product;
        productView.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.VISIBLE);
        tvProduct.setText(product.getName());
        // The placeholder shows while loading and also replaces the image when loading fails.
        Glide.with(context).load(product.getImage()).apply(new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.place_holder_product)
                .error(R.drawable.place_holder_product)).into(ivProduct);
        initIntervalsSpinnerData(product.getInterval());
        // With no cutting types the spinner is hidden and no earlier product's cutting type is
        // kept.
        if (product.getCuttingTypes().size() == 0) {
            spinnerTypes.setVisibility(View.GONE);
            selectedCuttingType = null;
        } else {
            spinnerTypes.setVisibility(View.VISIBLE);
            initTypesSpinnerData(product.getCuttingTypes());

        }
    }


    public void showDialog() {
        setFont();
        show();
    }

    private void initIntervalsSpinnerData(ArrayList<String> intervals) {
        // ArrayAdapter treats each row as a TextView, so spinner_item's root must be one. getView
        // styles the closed spinner and getDropDownView the open list.
        typesSpinnerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, intervals) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
                tv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
                return view;
            }
        };
        spinnerItems.setAdapter(typesSpinnerAdapter);
        spinnerItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter was built from, so it maps straight
                // to an interval.
                selectedInterval = intervals.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initTypesSpinnerData(final ArrayList<ItemData> cuttingTypes) {
        typesStringsArray.clear();
        for (int i = 0; i < cuttingTypes.size(); i++)
            typesStringsArray.add(cuttingTypes.get(i).getName());
        typesSpinnerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, typesStringsArray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
                tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
                return view;
            }
        };
        spinnerTypes.setAdapter(typesSpinnerAdapter);
        spinnerTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // typesStringsArray was filled in cuttingTypes order, so position picks the
                // matching ItemData.
                selectedCuttingType = cuttingTypes.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * The binding class routes all four buttons here through debounced click listeners.
     */
    @OnClick({R.id.close, R.id.btnSearch, R.id.btnAdd, R.id.btnScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                cancel();
                break;
            case R.id.btnSearch:
                // hasText puts a Required error on the field and returns false for blank input.
                // search receives the untrimmed text.
                if (Validation.hasText(etBarcode))
                    addProductInterface.search(etBarcode.getText().toString());
                break;

            case R.id.btnAdd:
                // product is set only by setProduct, which also shows this button, and it must be
                // non-null here. The interval and cutting type may be null.
                addProductInterface.add(product.getId().toString(), selectedInterval, selectedCuttingType);
                break;
            case R.id.btnScan:
                addProductInterface.scan();
                break;
        }
    }

    /**
     * Applied each time the dialog is shown: the barcode field gets the bold face and the other
     * views the medium one.
     */
    private void setFont() {
        tvTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btnAdd.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btnSearch.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvProduct.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        etBarcode.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
    }

    /**
     * Callbacks through which the dialog passes search, scan and add requests to its owner.
     */
    public interface AddProductInterface {
        void search(String bareCodeData);

        void scan();

        /**
         * product is the product id as text; cuttingType is the selected ItemData id or null.
         */
        void add(String product, String interval, String cuttingType);
    }

}
