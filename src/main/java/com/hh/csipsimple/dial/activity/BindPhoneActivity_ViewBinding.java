/*
 * View binding for BindPhoneActivity. The constructor looks up each view by id under a root view
 * and assigns it to the matching activity field, and unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the root, so it must run after
 * setContentView. findRequiredViewAsType throws if a view is missing or of another type, naming
 * the field in its message. unbind may run only once: it clears target first, so a second call
 * throws IllegalStateException.
 */
package com.hh.csipsimple.dial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.ClearEditText;
import com.hh.csipsimple.view.VerificationButton;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as released.
   */
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // Each lookup casts the view to the field's declared type, so the layout's view classes must
    // match these fields.
    target.loginClick = Utils.findRequiredViewAsType(source, R.id.login_click, "field 'loginClick'", TextView.class);
    target.loginMark = Utils.findRequiredViewAsType(source, R.id.login_mark, "field 'loginMark'", TextView.class);
    target.loginBack = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'loginBack'", ImageView.class);
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", TextView.class);
    target.useridInput = Utils.findRequiredViewAsType(source, R.id.userid_input, "field 'useridInput'", ClearEditText.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tvVerify, "field 'tvVerify'", VerificationButton.class);
    target.verrifyInput = Utils.findRequiredViewAsType(source, R.id.verrify_input, "field 'verrifyInput'", ClearEditText.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.pwd_input, "field 'pwdInput'", ClearEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.bindPhoneView = Utils.findRequiredViewAsType(source, R.id.bind_phone_view, "field 'bindPhoneView'", LinearLayout.class);
    target.loginAlertView = Utils.findRequiredViewAsType(source, R.id.login_alert_view, "field 'loginAlertView'", RelativeLayout.class);
    target.bindPhoneAlertView = Utils.findRequiredViewAsType(source, R.id.bind_phone_alert_view, "field 'bindPhoneAlertView'", FrameLayout.class);
    target.voiceSmsNotice = Utils.findRequiredViewAsType(source, R.id.voice_sms_notice, "field 'voiceSmsNotice'", TextView.class);
    target.pwdState = Utils.findRequiredViewAsType(source, R.id.pwd_state, "field 'pwdState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the null check above.
    this.target = null;

    target.loginClick = null;
    target.loginMark = null;
    target.loginBack = null;
    target.loginTitle = null;
    target.useridInput = null;
    target.tvVerify = null;
    target.verrifyInput = null;
    target.pwdInput = null;
    target.btnLogin = null;
    target.bindPhoneView = null;
    target.loginAlertView = null;
    target.bindPhoneAlertView = null;
    target.voiceSmsNotice = null;
    target.pwdState = null;
  }
}
