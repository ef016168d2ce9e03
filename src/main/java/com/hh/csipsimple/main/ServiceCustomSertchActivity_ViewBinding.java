/*
 * Binds views and click handlers for ServiceCustomSertchActivity in ButterKnife style. The
 * constructor looks up each required view under a root view, stores it in the activity's fields,
 * and attaches debounced listeners that call switchstyle, backbtn or sort. The three sort headers
 * all call sort with the clicked view, so the activity can tell which header was pressed. The
 * clickable views are kept in this object so unbind can later detach their listeners and clear
 * every field. unbind is valid only once per binding.
 */
package com.hh.csipsimple.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.FilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceCustomSertchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private ServiceCustomSertchActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View viewSwitchStyle;

  private View viewLeft;

  private View viewPriceSort;

  private View viewDiscountSort;

  private View viewVolumeSort;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * inflated for the required views to be found.
   */
  @UiThread
  public ServiceCustomSertchActivity_ViewBinding(ServiceCustomSertchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCustomSertchActivity_ViewBinding(final ServiceCustomSertchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name goes into the error message.
    target.resultview = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultview'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'nodata'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.priceimg = Utils.findRequiredViewAsType(source, R.id.price_img, "field 'priceimg'", ImageView.class);
    target.volumeimg = Utils.findRequiredViewAsType(source, R.id.volume_img, "field 'volumeimg'", ImageView.class);
    target.discountimg = Utils.findRequiredViewAsType(source, R.id.discount_img, "field 'discountimg'", ImageView.class);
    target.volumetext = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volumetext'", TextView.class);
    target.discounttext = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discounttext'", TextView.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.activity_goods_filter_bottom, "field 'filterView'", FilterView.class);
    // DebouncingOnClickListener suppresses rapid repeat clicks before delegating to doClick.
    view = Utils.findRequiredView(source, R.id.switch_style, "method 'switchstyle'");
    viewSwitchStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchstyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backbtn'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    // The price, volume and discount headers all route to sort and pass the clicked view, whose id
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.price_sort, "method 'sort'");
    viewPriceSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume_sort, "method 'sort'");
    viewVolumeSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dicount_sort, "method 'sort'");
    viewDiscountSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second call finds null and throws
    // instead of running again.
    ServiceCustomSertchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the bound layout after
    // unbinding.
    target.resultview = null;
    target.nodata = null;
    target.titleview = null;
    target.rightview = null;
    target.refreshLayout = null;
    target.priceimg = null;
    target.volumeimg = null;
    target.discountimg = null;
    target.volumetext = null;
    target.discounttext = null;
    target.filterView = null;

    // Each listener is removed before its reference is dropped, so a later click on that view no
    // longer reaches the activity.
    viewSwitchStyle.setOnClickListener(null);
    viewSwitchStyle = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewPriceSort.setOnClickListener(null);
    viewPriceSort = null;
    viewVolumeSort.setOnClickListener(null);
    viewVolumeSort = null;
    viewDiscountSort.setOnClickListener(null);
    viewDiscountSort = null;
  }
}
