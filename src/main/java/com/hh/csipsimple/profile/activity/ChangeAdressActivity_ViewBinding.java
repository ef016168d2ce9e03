/*
 * Connects the activity's profile area view to its areaview() method through a debounced click
 * listener, and lets unbind() detach that listener and drop both references. The one-argument
 * constructor searches from the window's decor view, so the activity's content must already be set
 * before binding.
 */
package com.hh.csipsimple.profile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class ChangeAdressActivity_ViewBinding implements Unbinder {
    private ChangeAdressActivity target;

    private View profileAreaView;

    @UiThread
    public ChangeAdressActivity_ViewBinding(ChangeAdressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeAdressActivity_ViewBinding(final ChangeAdressActivity target, View source) {
        this.target = target;

        profileAreaView = Utils.findRequiredView(source, R.id.profile_area_view, "method 'areaview'");
        profileAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.areaview();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeAdressActivity target = this.target;
        // A second unbind() finds target already null and throws, so each bind must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        profileAreaView.setOnClickListener(null);
        profileAreaView = null;
    }
}
