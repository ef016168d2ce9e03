/*
 * Fills HeaderTabView's fakeTabView with the view whose id is fake_tabView in the inflated header,
 * and clears it again on unbind. findRequiredViewAsType throws if that view is missing or has
 * another type.
 */
package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;

public class HeaderTabView_ViewBinding implements Unbinder {
  private HeaderTabView target;

  @UiThread
  public HeaderTabView_ViewBinding(HeaderTabView target, View source) {
    this.target = target;

    target.fakeTabView = Utils.findRequiredViewAsType(source, R.id.fake_tabView, "field 'fakeTabView'", CommHorizontalNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderTabView target = this.target;
    // unbind may run only once, because the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeTabView = null;
  }
}
