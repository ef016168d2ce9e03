/*
 * Connects a PayBackActivity to its layout. The constructor finds each required view by resource
 * id, casts it and stores it in a field of the activity. It then attaches click listeners that
 * call the activity's backreason, conntshop and back methods. The four clicked views are also kept
 * here so that unbind can later detach their listeners. Construct this once, after the activity's
 * layout is in place, then call unbind once; a second unbind throws.
 */
package com.hh.csipsimple.account.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class PayBackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that it has
   * already run.
   */
  private PayBackActivity target;

  /**
   * This field and the three below hold the views that received click listeners. They are kept
   * only so unbind can remove those listeners and drop the references.
   */
  private View view2131296520;

  private View view2131296342;

  private View view2131296343;

  private View view2131297598;

  @UiThread
  public PayBackActivity_ViewBinding(PayBackActivity target) {
    // Binds against the window's decor view, so setContentView must already have run. Otherwise
    // the required ids are not in the hierarchy and the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBackActivity_ViewBinding(final PayBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is absent or the view is not of the
    // given class. The quoted description names the field in that message.
    target.uploadimglayout = Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'uploadimglayout'", LinearLayout.class);
    target.sendtype = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_sendtype, "field 'sendtype'", TextView.class);
    target.choosesendtype = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_express, "field 'choosesendtype'", TextView.class);
    target.sendnum = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_num, "field 'sendnum'", TextView.class);
    target.sendnumtext = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_num_text, "field 'sendnumtext'", TextView.class);
    target.scanner = Utils.findRequiredViewAsType(source, R.id.acitivity_order_to_scanner, "field 'scanner'", ImageView.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.activity_tips_imglist, "field 'imglist'", RecyclerView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvtitle'", TextView.class);
    target.orderimg = Utils.findRequiredViewAsType(source, R.id.item_my_order_img, "field 'orderimg'", ImageView.class);
    target.orderinfo = Utils.findRequiredViewAsType(source, R.id.item_my_order_info, "field 'orderinfo'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_my_order_type, "field 'type'", TextView.class);
    target.backprice = Utils.findRequiredViewAsType(source, R.id.activity_my_order_back_price, "field 'backprice'", TextView.class);
    target.huabi = Utils.findRequiredViewAsType(source, R.id.activity_my_order_huabi, "field 'huabi'", TextView.class);
    target.peoplename = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_back_peoplename, "field 'peoplename'", EditText.class);
    target.phonename = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_back_phonename, "field 'phonename'", EditText.class);
    target.reasoncontent = Utils.findRequiredViewAsType(source, R.id.reason_content, "field 'reasoncontent'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.acitivvty_pay_back_reamark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_pay_back_reason, "method 'backreason'");
    view2131296520 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a fast double tap runs backreason once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backreason();
      }
    });
    // The buyer view and the service view both call conntshop and pass the clicked view. The
    // activity must tell them apart by that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.acitivity_connect_buyer, "method 'conntshop'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conntshop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acitivity_connect_service, "method 'conntshop'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conntshop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBackActivity target = this.target;
    // Guards against a second call. Because target is nulled just below, calling unbind twice
    // throws here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected. Code that reads these
    // fields after unbind gets null.
    target.uploadimglayout = null;
    target.sendtype = null;
    target.choosesendtype = null;
    target.sendnum = null;
    target.sendnumtext = null;
    target.scanner = null;
    target.imglist = null;
    target.rightview = null;
    target.tvtitle = null;
    target.orderimg = null;
    target.orderinfo = null;
    target.type = null;
    target.backprice = null;
    target.huabi = null;
    target.peoplename = null;
    target.phonename = null;
    target.reasoncontent = null;
    target.remark = null;

    // Removing each listener breaks the chain from the view to the anonymous listener to the
    // activity, which would otherwise keep the activity reachable through the view.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
  }
}
