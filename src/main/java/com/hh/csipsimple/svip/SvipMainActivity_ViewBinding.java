/*
 * Connects SvipMainActivity to its layout. The constructor finds the five annotated views under a
 * root view and stores them in the activity's fields. It then attaches four click listeners that
 * forward to leftclick or topage. unbind reverses all of this, and it may run only once per
 * binding.
 */
package com.hh.csipsimple.svip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.ScrollWebView;

public class SvipMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private SvipMainActivity target;

  /**
   * Click-bound views are kept so unbind can detach their listeners. This one is the back arrow;
   * the next three are the recommend, my-card and know-cardowner buttons.
   */
  private View view2131297598;

  private View view2131296566;

  private View view2131296565;

  private View view2131296564;

  @UiThread
  public SvipMainActivity_ViewBinding(SvipMainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SvipMainActivity_ViewBinding(final SvipMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type; the quoted text names the field in that
    // error.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.activity_svip_main_title, "field 'titletext'", TextView.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.activity_svip_main_card_num, "field 'cardnum'", TextView.class);
    target.mainbg = Utils.findRequiredViewAsType(source, R.id.activity_svip_main_img, "field 'mainbg'", ScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    view2131297598 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_svip_main_recommend, "method 'topage'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so topage can switch on its id to pick the destination.
        target.topage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_svip_main_my_vip_card, "method 'topage'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_svip_main_know_cardowner, "method 'topage'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SvipMainActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.rightview = null;
    target.titletext = null;
    target.cardnum = null;
    target.mainbg = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
