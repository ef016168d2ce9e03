/*
 * Connects MySpreadActivity's annotated fields and click methods to views in its layout, and
 * undoes that in unbind. Each lookup uses the Utils required-view helpers, which throw when an id
 * is absent or the view has the wrong type, so the layout must contain every listed id. The two
 * views that receive click listeners are also kept here so unbind can detach them; unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.hh.csipsimple.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.TopBannerView;

public class MySpreadActivity_ViewBinding implements Unbinder {
  private MySpreadActivity target;

  /**
   * Holds the ivLeft view so unbind can remove its click listener.
   */
  private View view2131755287;

  /**
   * Holds the to_downbtn view for the same reason.
   */
  private View view2131755623;

  @UiThread
  public MySpreadActivity_ViewBinding(MySpreadActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpreadActivity_ViewBinding(final MySpreadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'leftlayout' and method 'backpress'");
    target.leftlayout = Utils.castView(view, R.id.ivLeft, "field 'leftlayout'", LinearLayout.class);
    view2131755287 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a burst of taps calls
    // backpress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpress();
      }
    });
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", TopBannerView.class);
    target.spreadBtn = Utils.findRequiredViewAsType(source, R.id.spreadBtn, "field 'spreadBtn'", TextView.class);
    target.ruleview = Utils.findRequiredViewAsType(source, R.id.acitivity_my_spread_rule, "field 'ruleview'", WebView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.spared_layout_scrollview, "field 'scrollView'", ScrollView.class);
    target.sparedLayout = Utils.findRequiredViewAsType(source, R.id.spared_layout, "field 'sparedLayout'", RelativeLayout.class);
    // to_downbtn gets a listener only, with no field assigned.
    view = Utils.findRequiredView(source, R.id.to_downbtn, "method 'todownbtn'");
    view2131755623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todownbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpreadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity once binding ends.
    target.leftlayout = null;
    target.titiletext = null;
    target.banner = null;
    target.spreadBtn = null;
    target.ruleview = null;
    target.righttext = null;
    target.scrollView = null;
    target.sparedLayout = null;

    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
  }
}
