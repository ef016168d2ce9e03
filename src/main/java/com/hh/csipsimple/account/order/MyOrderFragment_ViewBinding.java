/*
 * Connects MyOrderFragment's view fields to views in an inflated layout. The constructor looks up
 * each required view by id under the given root and assigns it, and unbind later nulls the same
 * fields. The binder holds the fragment only until unbind runs, so unbind is meant to be called
 * once.
 */
package com.hh.csipsimple.account.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class, so a layout change shows up here rather than as a later null
    // field.
    target.recyclerlist = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerlist'", WrapRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageButton.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.acitivity_my_order_nodata, "field 'nodata'", TextView.class);
    target.taobaoOrder = Utils.findRequiredViewAsType(source, R.id.taobao_order, "field 'taobaoOrder'", TextView.class);
    target.jdOrder = Utils.findRequiredViewAsType(source, R.id.jd_order, "field 'jdOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    // A second unbind call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerlist = null;
    target.refreshLayout = null;
    target.fab = null;
    target.nodata = null;
    target.taobaoOrder = null;
    target.jdOrder = null;
  }
}
