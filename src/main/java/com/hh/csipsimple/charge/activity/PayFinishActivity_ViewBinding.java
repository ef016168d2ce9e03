/*
 * Connects each annotated field of PayFinishActivity to its view in the layout and wires the rule
 * text's click to activityrule, and unbind undoes both. Binding must follow setContentView, since
 * every lookup searches the window's decor view. unbind may run only once.
 */
package com.hh.csipsimple.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.CouponView;
import com.hh.csipsimple.view.GuaGuaKaView;

public class PayFinishActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private PayFinishActivity target;

  /**
   * Kept so unbind can still detach the click listener after the matching field is nulled.
   */
  private View payResultRemarkView;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  @UiThread
  public PayFinishActivity_ViewBinding(PayFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFinishActivity_ViewBinding(final PayFinishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout change fails at bind time rather than as a null field later.
    target.pay_to_near = Utils.findRequiredViewAsType(source, R.id.pay_to_near, "field 'pay_to_near'", RelativeLayout.class);
    target.pay_to_qr = Utils.findRequiredViewAsType(source, R.id.pay_to_qr, "field 'pay_to_qr'", RelativeLayout.class);
    target.pay_result_info = Utils.findRequiredViewAsType(source, R.id.pay_result_info, "field 'pay_result_info'", TextView.class);
    // The rule text is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.pay_result_remark, "field 'pay_result_remark' and method 'activityrule'");
    target.pay_result_remark = Utils.castView(view, R.id.pay_result_remark, "field 'pay_result_remark'", TextView.class);
    payResultRemarkView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a double tap
    // opens the rule screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityrule();
      }
    });
    target.pay_order_id = Utils.findRequiredViewAsType(source, R.id.pay_order_id, "field 'pay_order_id'", TextView.class);
    target.pay_order_time = Utils.findRequiredViewAsType(source, R.id.pay_order_time, "field 'pay_order_time'", TextView.class);
    target.pay_order_type = Utils.findRequiredViewAsType(source, R.id.pay_order_type, "field 'pay_order_type'", TextView.class);
    target.pay_account = Utils.findRequiredViewAsType(source, R.id.pay_account, "field 'pay_account'", TextView.class);
    target.pay_order_info = Utils.findRequiredViewAsType(source, R.id.pay_order_info, "field 'pay_order_info'", TextView.class);
    target.pay_order_ammount = Utils.findRequiredViewAsType(source, R.id.pay_order_ammount, "field 'pay_order_ammount'", TextView.class);
    target.pay_order_give = Utils.findRequiredViewAsType(source, R.id.pay_order_give, "field 'pay_order_give'", TextView.class);
    target.pay_reslut_find_btn = Utils.findRequiredViewAsType(source, R.id.pay_reslut_find_btn, "field 'pay_reslut_find_btn'", ImageView.class);
    target.pay_close_btn = Utils.findRequiredViewAsType(source, R.id.pay_close_btn, "field 'pay_close_btn'", Button.class);
    target.pay_type_view = Utils.findRequiredViewAsType(source, R.id.pay_type_view, "field 'pay_type_view'", LinearLayout.class);
    target.pay_ammount_view = Utils.findRequiredViewAsType(source, R.id.pay_ammount_view, "field 'pay_ammount_view'", LinearLayout.class);
    target.guaguakaview = Utils.findRequiredViewAsType(source, R.id.activity_pay_guaguaka, "field 'guaguakaview'", GuaGuaKaView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.guabtn = Utils.findRequiredViewAsType(source, R.id.click_me_togua, "field 'guabtn'", TextView.class);
    target.guaguakalayout = Utils.findRequiredViewAsType(source, R.id.guaguaka_layout, "field 'guaguakalayout'", CouponView.class);
    target.gualayout = Utils.findRequiredViewAsType(source, R.id.activity_pay_finish_gua_layout, "field 'gualayout'", RelativeLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.activity_pay_finish_tip, "field 'tips'", TextView.class);
    target.who = Utils.findRequiredViewAsType(source, R.id.activity_pay_finish_who, "field 'who'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. Otherwise it nulls every bound field so the views
   * are not held through the activity, then detaches the rule-text listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_to_near = null;
    target.pay_to_qr = null;
    target.pay_result_info = null;
    target.pay_result_remark = null;
    target.pay_order_id = null;
    target.pay_order_time = null;
    target.pay_order_type = null;
    target.pay_account = null;
    target.pay_order_info = null;
    target.pay_order_ammount = null;
    target.pay_order_give = null;
    target.pay_reslut_find_btn = null;
    target.pay_close_btn = null;
    target.pay_type_view = null;
    target.pay_ammount_view = null;
    target.guaguakaview = null;
    target.scrollView = null;
    target.guabtn = null;
    target.guaguakalayout = null;
    target.gualayout = null;
    target.tips = null;
    target.who = null;

    // Removing the listener drops the anonymous listener's reference to target.
    payResultRemarkView.setOnClickListener(null);
    payResultRemarkView = null;
  }
}
