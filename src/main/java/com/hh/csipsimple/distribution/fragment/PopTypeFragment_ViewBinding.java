/*
 * Connects PopTypeFragment to its inflated layout and sends clicks on four row layouts to one
 * handler. The constructor looks up eight text and image views by id and stores them in the
 * fragment's fields. It then attaches a debounced click listener to the vip, all, jingdong and
 * taobao row layouts, and each listener calls target.clicklayout with the clicked view. unbind
 * reverses this and may run only once per binding.
 */
package com.hh.csipsimple.distribution.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

/**
 * Each instance serves one fragment and one source view; target stays non-null from construction
 * until unbind.
 */
public class PopTypeFragment_ViewBinding implements Unbinder {
  private PopTypeFragment target;

  /**
   * These four hold the clickable rows only so that unbind can detach their listeners after the
   * fragment's own fields are cleared.
   */
  private View viplayoutClickView;
  private View allLayoutClickView;
  private View jingdongLayoutClickView;
  private View taobaoLayoutClickView;

  @UiThread
  public PopTypeFragment_ViewBinding(final PopTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent from source or
    // the view has another type, so the layout must contain all eight ids.
    target.alltext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_all, "field 'alltext'", TextView.class);
    target.allselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_all_selected, "field 'allselect'", ImageView.class);
    target.taobaotext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_taobao, "field 'taobaotext'", TextView.class);
    target.taobaoselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_taobao_selected, "field 'taobaoselect'", ImageView.class);
    target.jingdongtext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_jingdong, "field 'jingdongtext'", TextView.class);
    target.jingdongselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_jingdong_selected, "field 'jingdongselect'", ImageView.class);
    target.viptext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_vip, "field 'viptext'", TextView.class);
    target.vipselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_vip_selected, "field 'vipselect'", ImageView.class);
    // The vip row is both stored as viplayout and made clickable, so one lookup serves both, and
    // the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_vip_layout, "field 'viplayout' and method 'clicklayout'");
    target.viplayout = Utils.castView(view, R.id.fragment_pop_type_vip_layout, "field 'viplayout'", RelativeLayout.class);
    viplayoutClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches clicklayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
    // The all, jingdong and taobao rows get no fragment field, so clicklayout can tell the four
    // rows apart only by p0's id.
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_all_layout, "method 'clicklayout'");
    allLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_jingdong_layout, "method 'clicklayout'");
    jingdongLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_taobao_layout, "method 'clicklayout'");
    taobaoLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before cleanup, so a second unbind
    // hits the null check and throws instead of clearing twice.
    PopTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alltext = null;
    target.allselect = null;
    target.taobaotext = null;
    target.taobaoselect = null;
    target.jingdongtext = null;
    target.jingdongselect = null;
    target.viptext = null;
    target.vipselect = null;
    target.viplayout = null;

    // Detaching the listeners drops the anonymous objects that capture target, so the views no
    // longer keep the fragment reachable.
    viplayoutClickView.setOnClickListener(null);
    viplayoutClickView = null;
    allLayoutClickView.setOnClickListener(null);
    allLayoutClickView = null;
    jingdongLayoutClickView.setOnClickListener(null);
    jingdongLayoutClickView = null;
    taobaoLayoutClickView.setOnClickListener(null);
    taobaoLayoutClickView = null;
  }
}
