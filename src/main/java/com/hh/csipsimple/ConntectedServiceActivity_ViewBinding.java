/*
 * Binds ConntectedServiceActivity's titiletext and rightview fields and attaches debounced click
 * listeners. The ivLeft view calls left, while the weixin and qq views both call connectedweixin
 * with the clicked view, which branches on its id. Each clickable view is kept so unbind can
 * remove its listener; unbind nulls the target first, so a second call throws.
 */
package com.hh.csipsimple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConntectedServiceActivity_ViewBinding implements Unbinder {
  private ConntectedServiceActivity target;

  private View ivLeftView;

  private View activityConnectedWeixinView;

  private View activityConnectedQqView;

  @UiThread
  public ConntectedServiceActivity_ViewBinding(ConntectedServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConntectedServiceActivity_ViewBinding(final ConntectedServiceActivity target, View source
  ) {
    this.target = target;

    View view;
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'left'");
    ivLeftView = view;
    // Debouncing drops repeated clicks until the main thread re-enables them, so a double tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_connected_weixin, "method 'connectedweixin'");
    activityConnectedWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, because connectedweixin switches on its id.
        target.connectedweixin(p0);
      }
    });
    // The error text names 'connectedweixin' because both ids share that handler; it appears only
    // if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.activity_connected_qq, "method 'connectedweixin'");
    activityConnectedQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectedweixin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConntectedServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any repeated unbind fail at the check
    // above.
    this.target = null;

    target.titiletext = null;
    target.rightview = null;

    // Detaching each listener drops the anonymous handlers' references to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    activityConnectedWeixinView.setOnClickListener(null);
    activityConnectedWeixinView = null;
    activityConnectedQqView.setOnClickListener(null);
    activityConnectedQqView = null;
  }
}
