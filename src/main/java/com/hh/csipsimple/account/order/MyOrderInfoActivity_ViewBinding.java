/*
 * Connects MyOrderInfoActivity's annotated fields and click methods to the views of its layout,
 * and undoes that on unbind. The constructor looks up each view by id inside the given root and
 * assigns the sixteen fields. It also attaches click listeners that forward to backbtn,
 * servicephone and pingjia. The three clickable views are kept in fields so that unbind can detach
 * their listeners. unbind clears every field and listener and may run only once per binding.
 */
package com.hh.csipsimple.account.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class MyOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private MyOrderInfoActivity target;

  /**
   * Holds the back button view so unbind can remove its listener; the next two fields do the same
   * for the service phone and comment views.
   */
  private View view2131297598;

  private View view2131298385;

  private View view2131297558;

  @UiThread
  public MyOrderInfoActivity_ViewBinding(MyOrderInfoActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderInfoActivity_ViewBinding(final MyOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and puts the quoted
    // field name in the message.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.goodimg = Utils.findRequiredViewAsType(source, R.id.item_my_order_img, "field 'goodimg'", ImageView.class);
    target.goodtitile = Utils.findRequiredViewAsType(source, R.id.item_my_order_info, "field 'goodtitile'", TextView.class);
    target.detailstate = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_state, "field 'detailstate'", TextView.class);
    target.reciviername = Utils.findRequiredViewAsType(source, R.id.activty_order_detail_name, "field 'reciviername'", TextView.class);
    target.detailphone = Utils.findRequiredViewAsType(source, R.id.activty_order_detail_phone, "field 'detailphone'", TextView.class);
    target.detailaddress = Utils.findRequiredViewAsType(source, R.id.activty_order_detail_address, "field 'detailaddress'", TextView.class);
    target.goodnum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodnum'", TextView.class);
    target.itemprice = Utils.findRequiredViewAsType(source, R.id.item_my_order_price, "field 'itemprice'", TextView.class);
    target.orderno = Utils.findRequiredViewAsType(source, R.id.activity_my_order_orderno, "field 'orderno'", TextView.class);
    target.orderbuyno = Utils.findRequiredViewAsType(source, R.id.activity_my_order_buyno, "field 'orderbuyno'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_time, "field 'createtime'", TextView.class);
    target.paytime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_pay_time, "field 'paytime'", TextView.class);
    target.asktime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_ask_time, "field 'asktime'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.item_my_order_good_shop_name, "field 'shopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backbtn'");
    view2131297598 = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the first, so a double tap does not finish the screen or open dialogs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_phone, "method 'servicephone'");
    view2131298385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.servicephone();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_order_red_btn, "method 'pingjia'");
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pingjia();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderInfoActivity target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.rightview = null;
    target.goodimg = null;
    target.goodtitile = null;
    target.detailstate = null;
    target.reciviername = null;
    target.detailphone = null;
    target.detailaddress = null;
    target.goodnum = null;
    target.itemprice = null;
    target.orderno = null;
    target.orderbuyno = null;
    target.createtime = null;
    target.paytime = null;
    target.asktime = null;
    target.shopname = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131298385.setOnClickListener(null);
    view2131298385 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
  }
}
