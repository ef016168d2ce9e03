/*
 * Binds HeaderChannelView's single grid field from a source view and nulls it on unbind.
 */
package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class HeaderChannelView_ViewBinding implements Unbinder {
  private HeaderChannelView target;

  @UiThread
  public HeaderChannelView_ViewBinding(HeaderChannelView target, View source) {
    this.target = target;

    // Throws if gv_channel is missing under source or is not a FixedGridView.
    target.gvChannel = Utils.findRequiredViewAsType(source, R.id.gv_channel, "field 'gvChannel'", FixedGridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HeaderChannelView target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChannel = null;
  }
}
