/*
 * Wires HeaderTitleView to its inflated header. It looks up the layout, the tip label and both
 * store tabs by id, and throws if any is missing or has the wrong type. Clicks on the two tabs go
 * to target.viewclick through ButterKnife's DebouncingOnClickListener, which filters out rapid
 * repeat clicks. The tab views are kept in fields of their own so unbind can detach their
 * listeners after nulling the target's fields.
 */
package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class HeaderTitleView_ViewBinding implements Unbinder {
  private HeaderTitleView target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View taobaoTabView;

  private View jingdongTabView;

  @UiThread
  public HeaderTitleView_ViewBinding(final HeaderTitleView target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.tiptext = Utils.findRequiredViewAsType(source, R.id.title_tip, "field 'tiptext'", TextView.class);
    // The view is looked up once and then cast, because the same view both fills a field and
    // receives a click listener.
    view = Utils.findRequiredView(source, R.id.brand_taobao_tab, "field 'taobaotab' and method 'viewclick'");
    target.taobaotab = Utils.castView(view, R.id.brand_taobao_tab, "field 'taobaotab'", TextView.class);
    taobaoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_jingdong_tab, "field 'jingdongtab' and method 'viewclick'");
    target.jingdongtab = Utils.castView(view, R.id.brand_jingdong_tab, "field 'jingdongtab'", TextView.class);
    jingdongTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderTitleView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tiptext = null;
    target.taobaotab = null;
    target.jingdongtab = null;

    // Removing the listeners stops the tab views from keeping a reference to the old target.
    taobaoTabView.setOnClickListener(null);
    taobaoTabView = null;
    jingdongTabView.setOnClickListener(null);
    jingdongTabView = null;
  }
}
