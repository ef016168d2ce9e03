/*
 * Connects a GoodShowContentEdActivity to its title text, its right-hand text and its rich editor,
 * and routes clicks on ivLeft to back(). unbind() clears those fields and removes the listener,
 * and it throws if called twice.
 */
package com.hh.csipsimple.goodshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

import jp.wasabeef.richeditor.RichEditor;

public class GoodShowContentEdActivity_ViewBinding implements Unbinder {
    private GoodShowContentEdActivity target;

    /**
     * The view field keeps the ivLeft view so unbind can remove the listener attached to it.
     */
    private View view7f09022a;

    @UiThread
    public GoodShowContentEdActivity_ViewBinding(GoodShowContentEdActivity target) {
        // The lookups search the decor view, so the content layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodShowContentEdActivity_ViewBinding(final GoodShowContentEdActivity target, View source) {
        this.target = target;

        View view;
        target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
        target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
        target.showremark = Utils.findRequiredViewAsType(source, R.id.acitivty_good_show_remark, "field 'showremark'", RichEditor.class);
        // ivLeft is not stored on the activity; it only triggers back(), debounced so that rapid
        // taps return a single result.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
        view7f09022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodShowContentEdActivity target = this.target;
        // A null target means unbind already ran, so the repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titletext = null;
        target.righttext = null;
        target.showremark = null;

        // Removing the listener drops its captured reference to the activity.
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
    }
}
