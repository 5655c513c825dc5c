/*
 * Binds CommentDialog's close, comment and title views by id from the dialog's decor view. Close
 * clicks go through a debouncing listener to onViewClicked. unbind clears those fields, removes
 * the close listener and throws if run twice.
 */
package com.quavira.kz_order_maker.Utils.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavira.kz_order_maker.R;

public class CommentDialog_ViewBinding implements Unbinder {
    private CommentDialog target;

    /**
     * Holds the close view so unbind can remove its listener.
     */
    private View view7f09007b;

    @UiThread
    public CommentDialog_ViewBinding(CommentDialog target) {
        // Requires the dialog's content to be set, since lookups search its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDialog_ViewBinding(final CommentDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        view7f09007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field tvComment is bound to the comment id, not to an id with its own name.
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'tvComment'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.tvComment = null;
        target.tvTitle = null;

        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
    }
}
