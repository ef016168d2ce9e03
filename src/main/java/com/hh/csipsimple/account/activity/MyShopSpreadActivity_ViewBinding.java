package com.hh.csipsimple.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.TopBannerView;
import com.tencent.smtt.sdk.WebView;

public class MyShopSpreadActivity_ViewBinding implements Unbinder {
  private MyShopSpreadActivity target;

  private View view2131297598;

  private View view2131298658;

  @UiThread
  public MyShopSpreadActivity_ViewBinding(MyShopSpreadActivity target) {
    // Searches from the decor view, so setContentView must have run first. Every lookup in this
    // class is required and throws if its view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopSpreadActivity_ViewBinding(final MyShopSpreadActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method. castView checks that the view is
    // a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'leftlayout' and method 'backpress'");
    target.leftlayout = Utils.castView(view, R.id.ivLeft, "field 'leftlayout'", LinearLayout.class);
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backpress();
      }
    });
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", TopBannerView.class);
    // No listener is attached to spreadBtn here, because the activity sets its own listener in
    // initData.
    target.spreadBtn = Utils.findRequiredViewAsType(source, R.id.spreadBtn, "field 'spreadBtn'", TextView.class);
    target.ruleview = Utils.findRequiredViewAsType(source, R.id.acitivity_my_spread_rule, "field 'ruleview'", WebView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.spared_layout_scrollview, "field 'scrollView'", ScrollView.class);
    target.sparedLayout = Utils.findRequiredViewAsType(source, R.id.spared_layout, "field 'sparedLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.to_downbtn, "method 'todownbtn'");
    view2131298658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.todownbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopSpreadActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftlayout = null;
    target.titiletext = null;
    target.banner = null;
    target.spreadBtn = null;
    target.ruleview = null;
    target.righttext = null;
    target.scrollView = null;
    target.sparedLayout = null;

    // Only the two views that received listeners are kept in fields, so only those two need their
    // listeners removed. This also releases the activity that the anonymous listeners capture.
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131298658.setOnClickListener(null);
    view2131298658 = null;
  }
}
