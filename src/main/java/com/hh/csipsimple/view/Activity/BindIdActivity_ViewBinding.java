/*
 * Binds BindIdActivity's four view fields by id and clears them on unbind. The one-argument
 * constructor searches the window's decor view. The two-argument one searches any given root and
 * assigns each required view with a type check.
 */
package com.hh.csipsimple.view.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class BindIdActivity_ViewBinding implements Unbinder {
  private BindIdActivity target;

  @UiThread
  public BindIdActivity_ViewBinding(BindIdActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindIdActivity_ViewBinding(BindIdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view is not of the given class.
    target.bindWx = Utils.findRequiredViewAsType(source, R.id.bind_wx, "field 'bindWx'", LinearLayout.class);
    target.bindQq = Utils.findRequiredViewAsType(source, R.id.bind_qq, "field 'bindQq'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.popupWindowBind = Utils.findRequiredViewAsType(source, R.id.popupWindow_bind, "field 'popupWindowBind'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindIdActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindWx = null;
    target.bindQq = null;
    target.tvCancel = null;
    target.popupWindowBind = null;
  }
}
