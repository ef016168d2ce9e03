package com.hh.csipsimple.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class BindAccountWindow_ViewBinding implements Unbinder {
  private BindAccountWindow target;

  @UiThread
  public BindAccountWindow_ViewBinding(BindAccountWindow target, View source) {
    this.target = target;

    target.popupWindowBind = Utils.findRequiredViewAsType(source, R.id.popupWindow_bind, "field 'popupWindowBind'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bindWx = Utils.findRequiredViewAsType(source, R.id.bind_wx, "field 'bindWx'", LinearLayout.class);
    target.bindQq = Utils.findRequiredViewAsType(source, R.id.bind_qq, "field 'bindQq'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupWindowBind = null;
    target.title = null;
    target.bindWx = null;
    target.bindQq = null;
    target.tvCancel = null;
  }
}
