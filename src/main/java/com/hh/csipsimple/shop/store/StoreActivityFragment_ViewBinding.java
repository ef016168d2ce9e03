/*
 * Assigns the fragment's refresh layout and list fields from the given root view, failing with an
 * exception if either id is missing or has the wrong type, and unbind() sets both fields back to
 * null. The binding keeps the fragment as target until unbind(), and a second unbind() throws
 * because target is already null.
 */
package com.hh.csipsimple.shop.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreActivityFragment_ViewBinding implements Unbinder {
    private StoreActivityFragment target;

    @UiThread
    public StoreActivityFragment_ViewBinding(StoreActivityFragment target, View source) {
        this.target = target;

        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.storeactvity = Utils.findRequiredViewAsType(source, R.id.fragment_store_activity_list, "field 'storeactvity'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshlayout = null;
        target.storeactvity = null;
    }
}
