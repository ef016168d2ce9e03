/*
 * Connects SetCommissionActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the create button and the back arrow to commission() and back(). The
 * constructor performs all lookups and fails when a required view is missing. unbind later nulls
 * the fields and detaches both click listeners.
 */
package com.hh.csipsimple.goodshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.tencent.smtt.sdk.WebView;

public class SetCommissionActivity_ViewBinding implements Unbinder {
  private SetCommissionActivity target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131296902;

  private View view2131297598;

  @UiThread
  public SetCommissionActivity_ViewBinding(SetCommissionActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCommissionActivity_ViewBinding(final SetCommissionActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.rightimg = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'rightimg'", ImageView.class);
    target.smallimg = Utils.findRequiredViewAsType(source, R.id.ivRight_small, "field 'smallimg'", ImageView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.activity_set_commission_times, "field 'times'", EditText.class);
    target.commissionmoney = Utils.findRequiredViewAsType(source, R.id.acitivity_set_commission_money, "field 'commissionmoney'", EditText.class);
    target.lastmoney = Utils.findRequiredViewAsType(source, R.id.acitivity_set_commission_last_money, "field 'lastmoney'", TextView.class);
    // The create button is both a bound field and a click source, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.create_commmision, "field 'commision' and method 'commission'");
    target.commision = Utils.castView(view, R.id.create_commmision, "field 'commision'", TextView.class);
    view2131296902 = view;
    // Clicks go through ButterKnife's debouncing listener before reaching commission().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commission();
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.activity_set_commission_tips, "field 'tips'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.commmision_rule, "field 'rule'", WebView.class);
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
    SetCommissionActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.rightimg = null;
    target.smallimg = null;
    target.times = null;
    target.commissionmoney = null;
    target.lastmoney = null;
    target.commision = null;
    target.tips = null;
    target.rule = null;

    // Removing the listeners stops the views from holding on to the activity after unbinding.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
  }
}
