/*
 * Wires a StoreGoodFragment to its inflated layout through ButterKnife helpers. The constructor
 * assigns the refresh layout and goods RecyclerView to the fragment's fields, then finds four sort
 * controls and gives each a debounced click listener. Every one of these listeners calls the same
 * selectcondition handler with the clicked view. Four indicator ImageViews are collected into the
 * fragment's ims array in a fixed order. unbind undoes this by clearing the fragment fields and
 * the listeners, and it may run only once per binding.
 */
package com.hh.csipsimple.shop.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreGoodFragment_ViewBinding implements Unbinder {
  private StoreGoodFragment target;

  /**
   * Each view that gets a click listener is kept in a field like this one so unbind can detach
   * that listener later.
   */
  private View view2131298303;

  private View view2131297973;

  private View view2131298130;

  private View view2131297063;

  @UiThread
  public StoreGoodFragment_ViewBinding(final StoreGoodFragment target, View source) {
    this.target = target;

    View view;
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.goodlist = Utils.findRequiredViewAsType(source, R.id.fragment_store_good_list, "field 'goodlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sailer_num, "method 'selectcondition'");
    view2131298303 = view;
    // All four controls share one handler and pass the clicked view, so selectcondition has to
    // tell the controls apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectcondition(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_num, "method 'selectcondition'");
    view2131297973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectcondition(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "method 'selectcondition'");
    view2131298130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectcondition(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount, "method 'selectcondition'");
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectcondition(p0);
      }
    });
    // The order of this array fixes each indicator's position in ims: sailer num, new, price, then
    // discount. This matches the order in which the four click targets are bound above.
    target.ims = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.sailler_num_doa, "field 'ims'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sailler_new_doa, "field 'ims'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.good_price_doa, "field 'ims'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.good_discount_doa, "field 'ims'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodFragment target = this.target;
    // target is set to null only here, so a second unbind call throws instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.goodlist = null;
    target.ims = null;

    // Each anonymous listener holds the final target, so detaching it keeps the view from holding
    // onto the fragment.
    view2131298303.setOnClickListener(null);
    view2131298303 = null;
    view2131297973.setOnClickListener(null);
    view2131297973 = null;
    view2131298130.setOnClickListener(null);
    view2131298130 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
  }
}
