/*
 * Connects AdPageActivity's bannerview field to the view with id top_banner_view and clears that
 * field again on unbind. The one-argument constructor searches the activity's whole decor view.
 */
package com.hh.csipsimple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.view.TopBannerView;

public class AdPageActivity_ViewBinding implements Unbinder {
  private AdPageActivity target;

  @UiThread
  public AdPageActivity_ViewBinding(AdPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPageActivity_ViewBinding(AdPageActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not a TopBannerView; the quoted text appears
    // only in that error message.
    target.bannerview = Utils.findRequiredViewAsType(source, R.id.top_banner_view, "field 'bannerview'", TopBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPageActivity target = this.target;
    // The target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerview = null;
  }
}
