/*
 * Shows a yes/no prompt as soon as it is built: the constructor inflates the layout, binds the
 * views through ButterKnife, fills in the message and the confirm label, applies typefaces and
 * calls show(). Pressing confirm runs the ConfirmInterface callback and then closes the dialog.
 * Pressing cancel only closes it.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.Utils.ConfirmInterface;

public class ConfirmDialog extends Dialog {

    /**
     * Read only in the confirm branch of onClick; if it is null, a confirm press throws a
     * NullPointerException.
     */
    private ConfirmInterface confirmInterface;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;

    public ConfirmDialog(Context context, String message, String confirm, ConfirmInterface confirmInterface) {
        super(context);
        this.confirmInterface = confirmInterface;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.confirm_dialog_layout);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout and the field accesses below depend on them.
        ButterKnife.bind(this, this);

        tvMessage.setText(message);
        btnConfirm.setText(confirm);

        tvMessage.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvSure.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        btnCancel.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
        btnConfirm.setTypeface(MyApplication.getFontTypeFace().getGothamBold());

        // Callers do not call show() themselves; constructing the dialog displays it.
        show();
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnCancel:
                cancel();
                break;

            case R.id.btnConfirm:
                // The callback runs before cancel(), so it runs while the dialog is still showing.
                confirmInterface.confirm();
                cancel();


                break;

        }
    }

}
