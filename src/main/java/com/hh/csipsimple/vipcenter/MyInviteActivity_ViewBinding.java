/*
 * Connects MyInviteActivity's annotated fields to views in its layout and sends debounced taps on
 * the back button to left. Each required lookup fails with an error naming the field when the id
 * is absent or the view has the wrong type. unbind nulls those fields and removes the click
 * listener, and it may run only once.
 */
package com.hh.csipsimple.vipcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInviteActivity_ViewBinding implements Unbinder {
  private MyInviteActivity target;

  private View view7f0904ed;

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    // Looks views up from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
    this.target = target;

    View view;
    target.refreshlayhout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshlayhout'", SmartRefreshLayout.class);
    target.shoplist = Utils.findRequiredViewAsType(source, R.id.activity_shop_center_list, "field 'shoplist'", RecyclerView.class);
    target.shopnum = Utils.findRequiredViewAsType(source, R.id.actyivity_my_invite_num, "field 'shopnum'", TextView.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'left'");
    // Kept only so that unbind can clear the listener from the same view.
    view7f0904ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteActivity target = this.target;
    // A repeated unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayhout = null;
    target.shoplist = null;
    target.shopnum = null;
    target.titletext = null;
    target.righttext = null;

    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
  }
}
