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

public class GetRewordAddressActivity_ViewBinding implements Unbinder {
  private GetRewordAddressActivity target;

  private View viewIvLeft;

  @UiThread
  public GetRewordAddressActivity_ViewBinding(GetRewordAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetRewordAddressActivity_ViewBinding(final GetRewordAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerlist = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerlist'", RecyclerView.class);
    target.ivrightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'ivrightview'", LinearLayout.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    viewIvLeft = view;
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
    GetRewordAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerlist = null;
    target.ivrightview = null;
    target.titletext = null;
    target.refreshLayout = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
