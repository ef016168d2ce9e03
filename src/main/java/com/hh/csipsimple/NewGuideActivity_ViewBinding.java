/*
 * Connects NewGuideActivity's bannerview field to the view with id top_banner_view and clears it
 * on unbind. A second unbind throws IllegalStateException because the target is nulled on the
 * first call.
 */
package com.hh.csipsimple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.view.TopBannerView;

public class NewGuideActivity_ViewBinding implements Unbinder {
  private NewGuideActivity target;

  @UiThread
  public NewGuideActivity_ViewBinding(NewGuideActivity target) {
    // With no root given, the decor view is searched, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGuideActivity_ViewBinding(NewGuideActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TopBannerView; the quoted field text
    // appears only in that message.
    target.bannerview = Utils.findRequiredViewAsType(source, R.id.top_banner_view, "field 'bannerview'", TopBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerview = null;
  }
}
