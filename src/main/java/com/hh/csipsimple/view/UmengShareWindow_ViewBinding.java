/*
 * Binds the view fields of UmengShareWindow to views in the inflated popup, and clears them again.
 * ButterKnife.bind in the window's initView creates this binding with the window and its root
 * view. The constructor looks up each id under that root, and unbind nulls the same fields.
 */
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

public class UmengShareWindow_ViewBinding implements Unbinder {
  private UmengShareWindow target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or its view is not of the
   * given class, so the popup layout must contain all ten views. The quoted field name is used in
   * that error message.
   */
  @UiThread
  public UmengShareWindow_ViewBinding(UmengShareWindow target, View source) {
    this.target = target;

    target.llShareWx = Utils.findRequiredViewAsType(source, R.id.ll_share_wx, "field 'llShareWx'", LinearLayout.class);
    target.llShareCicle = Utils.findRequiredViewAsType(source, R.id.ll_share_cicle, "field 'llShareCicle'", LinearLayout.class);
    target.llShareQq = Utils.findRequiredViewAsType(source, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    target.llShareQqzone = Utils.findRequiredViewAsType(source, R.id.ll_share_qqzone, "field 'llShareQqzone'", LinearLayout.class);
    target.llShareWeibo = Utils.findRequiredViewAsType(source, R.id.ll_share_weibo, "field 'llShareWeibo'", LinearLayout.class);
    target.llIeOpen = Utils.findRequiredViewAsType(source, R.id.ll_ie_open, "field 'llIeOpen'", LinearLayout.class);
    target.llSavePic = Utils.findRequiredViewAsType(source, R.id.ll_save_pic, "field 'llSavePic'", LinearLayout.class);
    target.llShareQita = Utils.findRequiredViewAsType(source, R.id.ll_share_qita, "field 'llShareQita'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.popupWindowLayout = Utils.findRequiredViewAsType(source, R.id.popupWindow_layout, "field 'popupWindowLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UmengShareWindow target = this.target;
    // A second unbind throws, because the first call clears target. After unbind, the window's
    // view fields are null, so its methods that touch those views would throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareWx = null;
    target.llShareCicle = null;
    target.llShareQq = null;
    target.llShareQqzone = null;
    target.llShareWeibo = null;
    target.llIeOpen = null;
    target.llSavePic = null;
    target.llShareQita = null;
    target.tvCancel = null;
    target.popupWindowLayout = null;
  }
}
