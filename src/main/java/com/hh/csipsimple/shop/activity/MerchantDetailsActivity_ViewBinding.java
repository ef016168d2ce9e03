/*
 * Binds and clears the merchantlist field of MerchantDetailsActivity for ButterKnife. The
 * constructor looks up R.id.merchantlist under the given root view and fails if it is absent or of
 * another type. unbind clears the field and works only once.
 */
package com.hh.csipsimple.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.WrapRecyclerView;

public class MerchantDetailsActivity_ViewBinding implements Unbinder {
    private MerchantDetailsActivity target;

    @UiThread
    public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target, View source) {
        this.target = target;

        target.merchantlist = Utils.findRequiredViewAsType(source, R.id.merchantlist, "field 'merchantlist'", WrapRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantDetailsActivity target = this.target;
        // The first unbind clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.merchantlist = null;
    }
}
