/*
 * Connects WithdrawCashActivity's @BindView fields and its @OnClick method to views in a layout,
 * and undoes that in unbind. The constructor finds each id under source, checks its type and
 * stores it on target. The two payout selector images also get click listeners that forward to
 * selecetpayway. unbind clears every field and both listeners, and can succeed only once.
 */
package com.hh.csipsimple.distribution.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private WithdrawCashActivity target;

  /**
   * This field and the next hold the two selector images so unbind can remove their click
   * listeners.
   */
  private View view2131755935;

  private View view2131755941;

  /**
   * Uses the window's decor view as the root, so the layout must already be set;
   * WithdrawCashActivity calls ButterKnife.bind after setContentView.
   */
  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(final WithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing under source or its view has another
    // type; the quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.ivRightBtn = Utils.findRequiredViewAsType(source, R.id.ivRightBtn, "field 'ivRightBtn'", TextView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.payIco = Utils.findRequiredViewAsType(source, R.id.pay_ico, "field 'payIco'", ImageView.class);
    target.payAccound = Utils.findRequiredViewAsType(source, R.id.pay_accound, "field 'payAccound'", TextView.class);
    target.addPay = Utils.findRequiredView(source, R.id.add_pay_layout, "field 'addPay'");
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.inputPayValue = Utils.findRequiredViewAsType(source, R.id.input_pay_value, "field 'inputPayValue'", LinearLayout.class);
    target.inputRange = Utils.findRequiredViewAsType(source, R.id.input_range, "field 'inputRange'", TextView.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    // Found first and cast separately because the same view is stored in a field, kept for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.pay_alipay_selected_img, "field 'alipayselectedview' and method 'selecetpayway'");
    target.alipayselectedview = Utils.castView(view, R.id.pay_alipay_selected_img, "field 'alipayselectedview'", ImageView.class);
    view2131755935 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view to selecetpayway.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecetpayway(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_weixin_selected_img, "field 'weixinselectedview' and method 'selecetpayway'");
    target.weixinselectedview = Utils.castView(view, R.id.pay_weixin_selected_img, "field 'weixinselectedview'", ImageView.class);
    view2131755941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecetpayway(p0);
      }
    });
    target.cashInfoView = Utils.findRequiredViewAsType(source, R.id.cash_info_view, "field 'cashInfoView'", LinearLayout.class);
    target.weixinname = Utils.findRequiredViewAsType(source, R.id.pay_weixin_account, "field 'weixinname'", TextView.class);
    target.baseview = Utils.findRequiredView(source, R.id.activity_with_draw_layout, "field 'baseview'");
    target.bindtext = Utils.findRequiredViewAsType(source, R.id.pay_weixin_bind_text, "field 'bindtext'", TextView.class);
    target.payico = Utils.findRequiredViewAsType(source, R.id.weixin_pay_ico, "field 'payico'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightBtn = null;
    target.flHead = null;
    target.titleLayout = null;
    target.payIco = null;
    target.payAccound = null;
    target.addPay = null;
    target.inputContent = null;
    target.inputPayValue = null;
    target.inputRange = null;
    target.payBtn = null;
    target.alipayselectedview = null;
    target.weixinselectedview = null;
    target.cashInfoView = null;
    target.weixinname = null;
    target.baseview = null;
    target.bindtext = null;
    target.payico = null;

    // Removing the listeners also drops their references to the activity.
    view2131755935.setOnClickListener(null);
    view2131755935 = null;
    view2131755941.setOnClickListener(null);
    view2131755941 = null;
  }
}
