/*
 * Binds HeaderTopNewView to its inflated header. Each of the five tab views is found by id, cast
 * to TextView, stored on the target and given a DebouncingOnClickListener that forwards to
 * clicktab. The title row is bound as a plain LinearLayout without a listener. The raw tab views
 * are kept in fields so unbind can detach their listeners after clearing the target's references,
 * and unbind may run only once.
 */
package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class HeaderTopNewView_ViewBinding implements Unbinder {
  private HeaderTopNewView target;

  /**
   * Held apart from the target's fields so unbind can still reach the view to remove its listener
   * after target is cleared.
   */
  private View huabeiView;

  private View taobaoView;

  private View tianmaoView;

  private View jingdongView;

  private View pinduoduoView;

  @UiThread
  public HeaderTopNewView_ViewBinding(final HeaderTopNewView target, View source) {
    this.target = target;

    // Reused for each tab. Each tab is found as a plain View first, so the same lookup serves both
    // the cast into the field and the listener.
    View view;
    // Throws if the id is missing from source; the message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.item_title_new_huabei, "field 'huabei' and method 'clicktab'");
    target.huabei = Utils.castView(view, R.id.item_title_new_huabei, "field 'huabei'", TextView.class);
    huabeiView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a quick double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_title_new_taobao, "field 'taobao' and method 'clicktab'");
    target.taobao = Utils.castView(view, R.id.item_title_new_taobao, "field 'taobao'", TextView.class);
    taobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_title_new_tianmao, "field 'tianmao' and method 'clicktab'");
    target.tianmao = Utils.castView(view, R.id.item_title_new_tianmao, "field 'tianmao'", TextView.class);
    tianmaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_title_new_jingdong, "field 'jingdong' and method 'clicktab'");
    target.jingdong = Utils.castView(view, R.id.item_title_new_jingdong, "field 'jingdong'", TextView.class);
    jingdongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_title_new_pinduoduo, "field 'pinduoduo' and method 'clicktab'");
    target.pinduoduo = Utils.castView(view, R.id.item_title_new_pinduoduo, "field 'pinduoduo'", TextView.class);
    pinduoduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktab(p0);
      }
    });
    // No click listener here; HeaderTopNewView sets its own touch listener on this row in getView.
    target.titlelayuout = Utils.findRequiredViewAsType(source, R.id.title_layout1, "field 'titlelayuout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderTopNewView target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huabei = null;
    target.taobao = null;
    target.tianmao = null;
    target.jingdong = null;
    target.pinduoduo = null;
    target.titlelayuout = null;

    // Removing the listeners drops their references to target, so the tab views no longer lead
    // back to the header object.
    huabeiView.setOnClickListener(null);
    huabeiView = null;
    taobaoView.setOnClickListener(null);
    taobaoView = null;
    tianmaoView.setOnClickListener(null);
    tianmaoView = null;
    jingdongView.setOnClickListener(null);
    jingdongView = null;
    pinduoduoView.setOnClickListener(null);
    pinduoduoView = null;
  }
}
