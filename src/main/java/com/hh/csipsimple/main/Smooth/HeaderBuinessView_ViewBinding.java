/*
 * Assigns HeaderBuinessView's icon, name and shop-area fields from an inflated header and clears
 * them again on unbind.
 */
package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class HeaderBuinessView_ViewBinding implements Unbinder {
  private HeaderBuinessView target;

  @UiThread
  public HeaderBuinessView_ViewBinding(HeaderBuinessView target, View source) {
    this.target = target;

    // Each lookup throws if its id is not found under source or the view is not of the stated
    // class, so the layout must contain all three.
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.m_left, "field 'mLeft'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.currentShopView = Utils.findRequiredViewAsType(source, R.id.current_shop_view, "field 'currentShopView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HeaderBuinessView target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mName = null;
    target.currentShopView = null;
  }
}
