/*
 * Binds HeaderFilterView's embedded FilterView from a source view and clears it on unbind.
 */
package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class HeaderFilterView_ViewBinding implements Unbinder {
  private HeaderFilterView target;

  @UiThread
  public HeaderFilterView_ViewBinding(HeaderFilterView target, View source) {
    this.target = target;

    // Throws if fake_filterView is absent under source or is not a FilterView.
    target.fakeFilterView = Utils.findRequiredViewAsType(source, R.id.fake_filterView, "field 'fakeFilterView'", FilterView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HeaderFilterView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeFilterView = null;
  }
}
