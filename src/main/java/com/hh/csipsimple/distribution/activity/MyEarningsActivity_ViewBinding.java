/*
 * Binds the four @BindView fields of MyEarningsActivity by id from a root view, and sets them back
 * to null on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup fails with the field name in its message if the id is absent or the view has another
 * type.
 */
package com.hh.csipsimple.distribution.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  private MyEarningsActivity target;

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity target, View source) {
    this.target = target;

    target.smoothlistview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'smoothlistview'", SmoothListView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.earn_view_time_head, "field 'headlayout'", RelativeLayout.class);
    target.timeviews = Utils.findRequiredViewAsType(source, R.id.earn_view_time, "field 'timeviews'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.earn_view_earn_info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEarningsActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smoothlistview = null;
    target.headlayout = null;
    target.timeviews = null;
    target.info = null;
  }
}
