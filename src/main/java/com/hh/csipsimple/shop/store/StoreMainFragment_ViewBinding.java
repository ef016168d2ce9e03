/*
 * Binds StoreMainFragment's web view and goods list from its inflated root, throwing with a
 * message that names the field if either view is missing or has another type.
 */
package com.hh.csipsimple.shop.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.tencent.smtt.sdk.WebView;

public class StoreMainFragment_ViewBinding implements Unbinder {
  private StoreMainFragment target;

  @UiThread
  public StoreMainFragment_ViewBinding(StoreMainFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.goodlist = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMainFragment target = this.target;
    // target is cleared only here, so unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.goodlist = null;
  }
}
