/*
 * Wires AddProductDialog's view fields and click handler to its layout. The constructor finds each
 * view by id under the source view, casts it to the field's type and stores it on the dialog. It
 * gives close, btnSearch, btnAdd and btnScan debouncing click listeners that all forward to
 * onViewClicked. Those four views are also kept here so unbind can detach their listeners. unbind
 * then clears every bound field and may run only once.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class AddProductDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private AddProductDialog target;

    /**
     * Holds the close view so unbind can remove its listener.
     */
    private View view7f09007b;

    /**
     * Holds btnAdd for the same purpose.
     */
    private View view7f090055;

    /**
     * Holds btnScan for the same purpose.
     */
    private View view7f09005d;

    /**
     * Holds btnSearch for the same purpose.
     */
    private View view7f09005e;

    @UiThread
    public AddProductDialog_ViewBinding(AddProductDialog target) {
        // Uses the dialog window's decor view as the root for every id lookup, so the content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddProductDialog_ViewBinding(final AddProductDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method when the id is not in
        // the layout. castView does the same when the view has a different type.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        view7f09007b = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid
        // repeated taps do not each reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
        view7f09005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
        view7f090055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
        target.etBarcode = Utils.findRequiredViewAsType(source, R.id.etBarcode, "field 'etBarcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'onViewClicked'");
        target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", ImageView.class);
        view7f09005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
        target.spinnerItems = Utils.findRequiredViewAsType(source, R.id.spinnerItems, "field 'spinnerItems'", Spinner.class);
        target.spinnerTypes = Utils.findRequiredViewAsType(source, R.id.spinnerTypes, "field 'spinnerTypes'", Spinner.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.productView, "field 'productView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddProductDialog target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the dialog's references to its views.
        target.close = null;
        target.tvTitle = null;
        target.btnSearch = null;
        target.btnAdd = null;
        target.tvProduct = null;
        target.etBarcode = null;
        target.btnScan = null;
        target.ivProduct = null;
        target.spinnerItems = null;
        target.spinnerTypes = null;
        target.productView = null;

        // Listeners are detached before the held views are released.
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
        view7f09005e.setOnClickListener(null);
        view7f09005e = null;
        view7f090055.setOnClickListener(null);
        view7f090055 = null;
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
    }
}
