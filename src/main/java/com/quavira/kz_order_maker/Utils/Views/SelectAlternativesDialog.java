/*
 * Lets the user pick up to three alternative products from a horizontal list and narrow the list
 * with a name search, then returns the ids of the picked products. showDialog keeps the full list
 * as searchList and copies it into productsList, which the adapter displays. filter rebuilds
 * productsList from searchList on each edit. Selection is a flag on each item, so it survives
 * filtering, and both the limit check and the final result read searchList rather than the visible
 * list.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavira.kz_order_maker.Adapter.SelectAlternativesAdapter;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.Model.Alternatives.AlternativeProductItem;
import com.quavira.kz_order_maker.R;

import java.util.ArrayList;

public class SelectAlternativesDialog extends Dialog {

    private Context context;
    /**
     * The visible, filtered list. The adapter holds this same instance, so the list is cleared and
     * refilled in place, never replaced.
     */
    private ArrayList<AlternativeProductItem> productsList = new ArrayList<>();
    private SelectAlternativesAdapter selectAlternativesAdapter;
    private int count;
    private ArrayList<String> selectedList;
    private SelectAlternatives selectAlternatives;
    /**
     * The full list: the caller's own list object, assigned without copying. The items are shared
     * with productsList, so a selection made in either list is seen in both.
     */
    private ArrayList<AlternativeProductItem> searchList;


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSelectTitle)
    TextView tvSelectTitle;
    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.virtualEnd)
    View virtualEnd;

    public SelectAlternativesDialog(Context context, SelectAlternatives selectAlternatives) {
        super(context);
        this.context = context;
        this.selectAlternatives = selectAlternatives;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.select_alternaitives_dialog);
        ButterKnife.bind(this, this);
        // The dialog takes the full screen width and a height that fits its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The keyboard stays hidden when the dialog opens, and the window pans instead of resizing
        // when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


    }

    public void showDialog(ArrayList<AlternativeProductItem> productItems) {
        setFont();
        // Clearing first means a later call replaces the shown items instead of appending to them.
        productsList.clear();
        productsList.addAll(productItems);
        this.searchList = productItems;
        // The adapter must exist before the watcher is added, because filter calls
        // notifyDataSetChanged on it.
        initProductsRV();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters after each edit, once the new text is in place.
                filter(s.toString());
            }
        });


        show();

    }

    /**
     * Case-insensitive substring match on the item name, keeping searchList order. For example,
     * with "Milk", "Oat Milk" and "Bread", the query "mIL" leaves "Milk" and "Oat Milk". An empty
     * query restores every item.
     */
    private void filter(String s) {


        productsList.clear();

        if (s.isEmpty()) {
            productsList.addAll(searchList);
        } else {
            for (int i = 0; i < searchList.size(); i++) {
                // Both sides are lowercased with the default locale, and getName() must not return
                // null.
                if (searchList.get(i).getName().toLowerCase().contains(s.toLowerCase())) {
                    productsList.add(searchList.get(i));
                }
            }


        }

        selectAlternativesAdapter.notifyDataSetChanged();
    }

    private void initProductsRV() {
        // The adapter reports pos as an index into productsList, the filtered list, so every
        // lookup here uses productsList.
        selectAlternativesAdapter = new SelectAlternativesAdapter(productsList, context, new SelectAlternativesAdapter.OnAddClickListener() {
            @Override
            public void OnSelectClick(int pos) {
                // Deselecting is always allowed; selecting is refused once three items are already
                // selected, shown by the search or not.
                if (!productsList.get(pos).isSelected() && getSelectedCount() >= 3) {
                    Toast.makeText(context, context.getResources().getString(R.string.select_at_least), Toast.LENGTH_SHORT).show();
                } else {
                    productsList.get(pos).setSelected(!productsList.get(pos).isSelected());
                    // The whole list is redrawn so that the toggled row shows its new state.
                    selectAlternativesAdapter.notifyDataSetChanged();
                }
            }
        });
        // A horizontal list that is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvProducts.setLayoutManager(layoutManager);
        rvProducts.setAdapter(selectAlternativesAdapter);
    }

    /**
     * Counts every item, so selected items that the search hides still count toward the limit.
     */
    private int getSelectedCount() {
        count = 0;
        for (int i = 0; i < searchList.size(); i++) {
            if (searchList.get(i).isSelected()) {
                count += 1;
            }
        }
        Log.d("Dg", count + " ");
        return count;
    }

    @OnClick({R.id.tvCancel, R.id.btnContinue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                cancel();
                break;
            case R.id.btnContinue:
                // Selections hidden by the search are returned too.
                selectedList = new ArrayList<>();
                for (int i = 0; i < searchList.size(); i++) {
                    if (searchList.get(i).isSelected()) {
                        selectedList.add(searchList.get(i).getId());
                    }
                }
                // If nothing is selected, the dialog closes without calling confirm, so the caller
                // gets no callback, just as with Cancel.
                if (selectedList.size() > 0) {
                    selectAlternatives.confirm(selectedList);
                    this.cancel();
                } else {
                    this.cancel();
                }
                break;
        }
    }

    /**
     * Applies the medium typeface from MyApplication to the four text views. showDialog calls this
     * each time before showing.
     */
    private void setFont() {
        tvCancel.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btnContinue.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        etSearch.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvSelectTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
    }
}
