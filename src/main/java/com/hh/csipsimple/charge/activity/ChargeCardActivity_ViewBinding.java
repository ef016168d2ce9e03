/*
 * Binds ChargeCardActivity's view fields to the views found by id, and clears them again on
 * unbind.
 */
package com.hh.csipsimple.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.ContentWithSpaceEditText;

public class ChargeCardActivity_ViewBinding implements Unbinder {
  private ChargeCardActivity target;

  @UiThread
  public ChargeCardActivity_ViewBinding(ChargeCardActivity target) {
    // Uses the activity window's decor view as the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeCardActivity_ViewBinding(ChargeCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, so a layout change surfaces here at bind time.
    target.chargePhoneMark = Utils.findRequiredViewAsType(source, R.id.charge_phone_mark, "field 'chargePhoneMark'", TextView.class);
    target.chargePhone = Utils.findRequiredViewAsType(source, R.id.charge_phone, "field 'chargePhone'", TextView.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", ContentWithSpaceEditText.class);
    target.accountidScan = Utils.findRequiredViewAsType(source, R.id.accountid_scan, "field 'accountidScan'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etCardPwd = Utils.findRequiredViewAsType(source, R.id.etCardPwd, "field 'etCardPwd'", EditText.class);
    target.btnCharge = Utils.findRequiredViewAsType(source, R.id.btnCharge, "field 'btnCharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding can be cleared once only. Nulling target first makes a second call throw instead
    // of running again.
    ChargeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be released while the activity object still lives.
    target.chargePhoneMark = null;
    target.chargePhone = null;
    target.etCardNum = null;
    target.accountidScan = null;
    target.tvPhone = null;
    target.etCardPwd = null;
    target.btnCharge = null;
  }
}
