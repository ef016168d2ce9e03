/*
 * Connects the two annotated fields of HeaderRecyclerBannerView to views in a layout, and later
 * releases them. The constructor finds each id under the source view and fails at once if it is
 * missing or of the wrong type. unbind clears both fields.
 */
package com.hh.csipsimple.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.TopBannerView;

public class HeaderRecyclerBannerView_ViewBinding implements Unbinder {
  private HeaderRecyclerBannerView target;

  @UiThread
  public HeaderRecyclerBannerView_ViewBinding(HeaderRecyclerBannerView target, View source) {
    this.target = target;

    target.topBannerView = Utils.findRequiredViewAsType(source, R.id.top_banner_view, "field 'topBannerView'", TopBannerView.class);
    target.network_notification = Utils.findRequiredViewAsType(source, R.id.network_notification, "field 'network_notification'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderRecyclerBannerView target = this.target;
    // Clearing target first makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBannerView = null;
    target.network_notification = null;
  }
}
