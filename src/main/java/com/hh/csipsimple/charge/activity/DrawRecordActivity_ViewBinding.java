/*
 * Binds DrawRecordActivity's view fields and wires the back arrow to back(), undoing both in
 * unbind.
 */
package com.hh.csipsimple.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrawRecordActivity_ViewBinding implements Unbinder {
  private DrawRecordActivity target;

  /**
   * Holds the back arrow view so unbind can detach the listener attached here.
   */
  private View view2131755287;

  @UiThread
  public DrawRecordActivity_ViewBinding(DrawRecordActivity target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawRecordActivity_ViewBinding(final DrawRecordActivity target, View source) {
    this.target = target;

    target.recyclerlist = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerlist'", RecyclerView.class);
    target.ivrightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'ivrightview'", LinearLayout.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This lookup requires the view to exist but does not check its type, since it is only used
    // for its click listener.
    view2131755287 = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // call back() twice.
    view2131755287.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawRecordActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerlist = null;
    target.ivrightview = null;
    target.titletext = null;
    target.smartRefreshLayout = null;

    // Removing the listener breaks the view's reference to the activity before the field is
    // dropped.
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
  }
}
