package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.hh.csipsimple.R;

public class HeaderHorizoinView_ViewBinding implements Unbinder {
  private HeaderHorizoinView target;

  private View view2131297529;

  private View view2131297527;

  private View view2131297530;

  private View view2131297528;

  private View view2131297531;

  @UiThread
  public HeaderHorizoinView_ViewBinding(final HeaderHorizoinView target, View source) {
    this.target = target;

    View view;
    target.msgtext = Utils.findRequiredViewAsType(source, R.id.counpon_msg_text, "field 'msgtext'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.item_horizoin_view_good_show, "method 'choosetab'");
    view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_horizoin_view_free_tran, "method 'choosetab'");
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_horizoin_view_share_gain, "method 'choosetab'");
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_horizoin_view_get_mession, "method 'choosetab'");
    view2131297528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_horizoin_view_vip_center, "method 'choosetab'");
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetab(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderHorizoinView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgtext = null;

    view2131297529.setOnClickListener(null);
    view2131297529 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
  }
}
