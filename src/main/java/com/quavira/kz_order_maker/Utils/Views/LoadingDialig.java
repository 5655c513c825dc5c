/*
 * Shows a blocking loading dialog that back press cannot dismiss, so the caller must dismiss it.
 * Its window background is transparent. It does not show itself.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.quavira.kz_order_maker.R;

public class LoadingDialig extends Dialog {


    public LoadingDialig(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.loading_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
