/*
 * Wires IntegerSertchActivity to its layout. Eight fields are looked up by id under the source
 * view, and five views get click listeners that call switchstyle, backbtn or sort on the activity.
 * The clickable views are kept in fields so unbind can detach their listeners after nulling the
 * bound fields and the target. The constructor does all the wiring at once, and unbind works only
 * once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegerSertchActivity_ViewBinding implements Unbinder {
  private IntegerSertchActivity target;

  /**
   * Each of these five fields holds one clickable view found below; it is kept only so unbind can
   * remove that view's listener.
   */
  private View view2131298546;

  private View view2131297598;

  private View view2131298133;

  private View view2131298921;

  private View view2131297059;

  @UiThread
  public IntegerSertchActivity_ViewBinding(IntegerSertchActivity target) {
    // Form for an activity: it binds against the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegerSertchActivity_ViewBinding(final IntegerSertchActivity target, View source) {
    this.target = target;

    View view;
    target.resultview = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultview'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'nodata'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.priceimg = Utils.findRequiredViewAsType(source, R.id.price_img, "field 'priceimg'", ImageView.class);
    target.volumeimg = Utils.findRequiredViewAsType(source, R.id.volume_img, "field 'volumeimg'", ImageView.class);
    target.discountimg = Utils.findRequiredViewAsType(source, R.id.discount_img, "field 'discountimg'", ImageView.class);
    // A required view looked up only for its click handler. The description names the method, so a
    // missing id reports which handler failed.
    view = Utils.findRequiredView(source, R.id.switch_style, "method 'switchstyle'");
    view2131298546 = view;
    // DebouncingOnClickListener ignores a tap that comes too soon after another, so a quick double
    // tap does not switch the column mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchstyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backbtn'");
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    // The three sort buttons share one handler and pass the clicked view, which sort() switches on
    // by id to pick the field.
    view = Utils.findRequiredView(source, R.id.price_sort, "method 'sort'");
    view2131298133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume_sort, "method 'sort'");
    view2131298921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dicount_sort, "method 'sort'");
    view2131297059 = view;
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
    IntegerSertchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultview = null;
    target.nodata = null;
    target.titleview = null;
    target.rightview = null;
    target.refreshLayout = null;
    target.priceimg = null;
    target.volumeimg = null;
    target.discountimg = null;

    // Setting the listener to null drops the anonymous listener that holds the final target, so
    // the views no longer reach the activity.
    view2131298546.setOnClickListener(null);
    view2131298546 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131298133.setOnClickListener(null);
    view2131298133 = null;
    view2131298921.setOnClickListener(null);
    view2131298921 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
