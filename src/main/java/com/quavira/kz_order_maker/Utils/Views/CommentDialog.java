/*
 * Dialog that shows one comment under a title with a close icon; it spans the full width but is
 * only as tall as its content. showDialog applies the fonts, sets the text and shows the dialog,
 * and close cancels it.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.R;

public class CommentDialog extends Dialog {
    private Context context;

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.comment)
    TextView tvComment;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    public CommentDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.comment_dialog);
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this, CommentDialog.this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Fonts are reapplied on every call, and the new comment replaces any earlier one.
     */
    public void showDialog(String comment) {
        setFont();
        tvComment.setText(comment);
        show();
    }


    /**
     * Only close is wired, so the switch has one case.
     */
    @OnClick(R.id.close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                cancel();
                break;
        }
    }

    private void setFont() {
        tvTitle.setTypeface(MyApplication.getFontTypeFace().getGothamMedium());
        tvComment.setTypeface(MyApplication.getFontTypeFace().getGothamBold());
    }


}
