/*
 * Binds a RegisterActivity to the registration form views of its layout and releases them on
 * unbind. The constructor looks up each widget by id beneath a root view and writes it into the
 * activity's annotated fields. unbind nulls the same fields, and a second call throws because the
 * target is already cleared.
 */
package com.hh.csipsimple.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.ClearEditText;
import com.hh.csipsimple.view.VerificationButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; tvVerify must be a
    // VerificationButton and the three inputs must be ClearEditText.
    target.useridInput = Utils.findRequiredViewAsType(source, R.id.userid_input, "field 'useridInput'", ClearEditText.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.pwd_input, "field 'pwdInput'", ClearEditText.class);
    target.verrifyInput = Utils.findRequiredViewAsType(source, R.id.verrify_input, "field 'verrifyInput'", ClearEditText.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tvVerify, "field 'tvVerify'", VerificationButton.class);
    target.voiceSms = Utils.findRequiredViewAsType(source, R.id.voice_sms, "field 'voiceSms'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
    target.rsAgree = Utils.findRequiredViewAsType(source, R.id.rs_agree, "field 'rsAgree'", TextView.class);
    target.fl_head = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'fl_head'", FrameLayout.class);
    target.pwdState = Utils.findRequiredViewAsType(source, R.id.pwd_state, "field 'pwdState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useridInput = null;
    target.pwdInput = null;
    target.verrifyInput = null;
    target.tvVerify = null;
    target.voiceSms = null;
    target.btnRegister = null;
    target.rsAgree = null;
    target.fl_head = null;
    target.pwdState = null;
  }
}
