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

import com.dalong.marqueeview.MarqueeView;
import com.hh.csipsimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityRuleActivity_ViewBinding implements Unbinder {
  private ActivityRuleActivity target;

  private View viewBack;

  @UiThread
  public ActivityRuleActivity_ViewBinding(ActivityRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRuleActivity_ViewBinding(final ActivityRuleActivity target, View source) {
    this.target = target;

    View view;
    target.ivrightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'ivrightview'", LinearLayout.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerView'", RecyclerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'marqueeView'", MarqueeView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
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
    ActivityRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivrightview = null;
    target.titletext = null;
    target.recyclerView = null;
    target.marqueeView = null;
    target.shopname = null;
    target.time = null;
    target.refreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
