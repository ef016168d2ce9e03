/*
 * Connects PopMyteamTypeFragment to its inflated view: the constructor looks up each annotated
 * view by id, stores it in the fragment's fields and wires the four row layouts to clicklayout,
 * and unbind reverses all of this. ButterKnife.bind in the fragment creates it and the fragment's
 * onDestroyView calls unbind, so each instance lasts for one view lifetime.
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

public class PopMyteamTypeFragment_ViewBinding implements Unbinder {
  private PopMyteamTypeFragment target;

  /**
   * The four clickable views are kept in these fields so unbind can detach their listeners.
   */
  private View view2131756213;

  private View view2131756204;

  private View view2131756210;

  private View view2131756207;

  @UiThread
  public PopMyteamTypeFragment_ViewBinding(final PopMyteamTypeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has the wrong type,
    // so a layout change shows up at bind time rather than as a later null.
    target.alltext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_all, "field 'alltext'", TextView.class);
    target.allselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_all_selected, "field 'allselect'", ImageView.class);
    target.taobaotext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_taobao, "field 'taobaotext'", TextView.class);
    target.taobaoselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_taobao_selected, "field 'taobaoselect'", ImageView.class);
    target.jingdongtext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_jingdong, "field 'jingdongtext'", TextView.class);
    target.jingdongselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_jingdong_selected, "field 'jingdongselect'", ImageView.class);
    target.viptext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_vip, "field 'viptext'", TextView.class);
    target.vipselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_vip_selected, "field 'vipselect'", ImageView.class);
    // The vip row is both a bound field and a click target, so it is looked up once and then cast;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_vip_layout, "field 'viplayout' and method 'clicklayout'");
    target.viplayout = Utils.castView(view, R.id.fragment_pop_type_vip_layout, "field 'viplayout'", RelativeLayout.class);
    view2131756213 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one's re-enable
    // runs, so a quick double tap posts only one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_all_layout, "method 'clicklayout'");
    view2131756204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_jingdong_layout, "method 'clicklayout'");
    view2131756210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_taobao_layout, "method 'clicklayout'");
    view2131756207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
  }

  /**
   * Must be called at most once: the target is cleared first, so a second call throws; then the
   * fields are nulled and the listeners removed so the views no longer reach the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    PopMyteamTypeFragment target = this.target;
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

    view2131756213.setOnClickListener(null);
    view2131756213 = null;
    view2131756204.setOnClickListener(null);
    view2131756204 = null;
    view2131756210.setOnClickListener(null);
    view2131756210 = null;
    view2131756207.setOnClickListener(null);
    view2131756207 = null;
  }
}
