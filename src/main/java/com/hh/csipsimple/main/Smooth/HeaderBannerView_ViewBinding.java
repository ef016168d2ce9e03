/*
 * Assigns HeaderBannerView's banner and notification fields from a given source view and clears
 * them on unbind; with no single-argument form, the caller always supplies the inflated root.
 */
package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.TopBannerView;

public class HeaderBannerView_ViewBinding implements Unbinder {
  private HeaderBannerView target;

  @UiThread
  public HeaderBannerView_ViewBinding(HeaderBannerView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class.
    target.topBannerView = Utils.findRequiredViewAsType(source, R.id.top_banner_view, "field 'topBannerView'", TopBannerView.class);
    target.network_notification = Utils.findRequiredViewAsType(source, R.id.network_notification, "field 'network_notification'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HeaderBannerView target = this.target;
    // Unbind works once; a repeat finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBannerView = null;
    target.network_notification=null;
  }
}
