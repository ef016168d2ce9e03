/*
 * Binds three child views of a HeaderNewRecyclerBannerView to its fields by looking each one up by
 * id under the supplied source view, and nulls them again on unbind. Unbind works once, because it
 * clears the stored target first and a second call then throws.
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

public class HeaderNewRecyclerBannerView_ViewBinding implements Unbinder {
  private HeaderNewRecyclerBannerView target;

  @UiThread
  public HeaderNewRecyclerBannerView_ViewBinding(HeaderNewRecyclerBannerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // so a bad layout fails here instead of leaving a null field.
    target.topBannerView = Utils.findRequiredViewAsType(source, R.id.top_banner_view, "field 'topBannerView'", TopBannerView.class);
    target.network_notification = Utils.findRequiredViewAsType(source, R.id.network_notification, "field 'network_notification'", RelativeLayout.class);
    target.rlbanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlbanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderNewRecyclerBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBannerView = null;
    target.network_notification = null;
    target.rlbanner = null;
  }
}
