/*
 * Binds WebViewFragment's view fields to views in its layout and clears them again. The
 * constructor finds each id under source and casts the view to the field's type; Butter Knife's
 * findRequiredViewAsType fails when a required view is missing or has the wrong type. unbind then
 * sets every field to null so the fragment no longer holds the views.
 */
package com.hh.csipsimple.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.CustomSwipeRefreshLayout;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this id is absent or its
    // view is of the wrong type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);
    target.onlineErrorBtnRetry = Utils.findRequiredViewAsType(source, R.id.online_error_btn_retry, "field 'onlineErrorBtnRetry'", RelativeLayout.class);
    target.titleBackRtn = Utils.findRequiredViewAsType(source, R.id.title_back_rtn, "field 'titleBackRtn'", LinearLayout.class);
    target.titleCloseBtn = Utils.findRequiredViewAsType(source, R.id.title_close_btn, "field 'titleCloseBtn'", TextView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titles, "field 'title'", TextView.class);
    target.rightbtn = Utils.findRequiredViewAsType(source, R.id.rightbtn, "field 'rightbtn'", ImageView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", LinearLayout.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", LinearLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.swipeContainer = null;
    target.errorView = null;
    target.onlineErrorBtnRetry = null;
    target.titleBackRtn = null;
    target.titleCloseBtn = null;
    target.titleBack = null;
    target.title = null;
    target.rightbtn = null;
    target.shareView = null;
    target.messageTitle = null;
    target.imageView2 = null;
  }
}
