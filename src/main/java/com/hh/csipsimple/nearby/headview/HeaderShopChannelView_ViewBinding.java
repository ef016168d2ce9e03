/*
 * Fills the header's indextips and gvChannel fields from the inflated view, throwing if either id
 * is missing or has the wrong type. unbind nulls both fields, and a second call throws.
 */
package com.hh.csipsimple.nearby.headview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class HeaderShopChannelView_ViewBinding implements Unbinder {
  private HeaderShopChannelView target;

  @UiThread
  public HeaderShopChannelView_ViewBinding(HeaderShopChannelView target, View source) {
    this.target = target;

    target.indextips = Utils.findRequiredViewAsType(source, R.id.index_tips, "field 'indextips'", LinearLayout.class);
    target.gvChannel = Utils.findRequiredViewAsType(source, R.id.gv_channel, "field 'gvChannel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderShopChannelView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indextips = null;
    target.gvChannel = null;
  }
}
