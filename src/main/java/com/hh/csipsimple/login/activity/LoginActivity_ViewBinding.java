/*
 * Binds LoginActivity's ten annotated view fields by looking up each id under a source view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * source, so the layout must already be set. unbind may run only once and throws
 * IllegalStateException on a second call.
 */
package com.hh.csipsimple.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Delegates with the decor view, so every id is searched in the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all ten ids.
    target.loginBack = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'loginBack'", ImageView.class);
    target.reginsterBtn = Utils.findRequiredViewAsType(source, R.id.reginster_btn, "field 'reginsterBtn'", TextView.class);
    target.loginWx = Utils.findRequiredViewAsType(source, R.id.login_wx, "field 'loginWx'", ImageView.class);
    target.loginQq = Utils.findRequiredViewAsType(source, R.id.login_qq, "field 'loginQq'", ImageView.class);
    target.useridInput = Utils.findRequiredViewAsType(source, R.id.userid_input, "field 'useridInput'", ClearEditText.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.pwd_input, "field 'pwdInput'", ClearEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", ImageView.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    target.pwdState = Utils.findRequiredViewAsType(source, R.id.pwd_state, "field 'pwdState'", ImageView.class);
    target.btnLoginwx = Utils.findRequiredViewAsType(source, R.id.btn_loginwx, "field 'btnLoginwx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.loginBack = null;
    target.reginsterBtn = null;
    target.loginWx = null;
    target.loginQq = null;
    target.useridInput = null;
    target.pwdInput = null;
    target.btnLogin = null;
    target.forgetPwd = null;
    target.pwdState = null;
    target.btnLoginwx = null;
  }
}
