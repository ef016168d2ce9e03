/*
 * Connects HeaderMultiBrandView's brandlist field to the RecyclerView with id item_brand_list
 * inside the source view, and clears that field again in unbind.
 */
package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class HeaderMultiBrandView_ViewBinding implements Unbinder {
  private HeaderMultiBrandView target;

  @UiThread
  public HeaderMultiBrandView_ViewBinding(HeaderMultiBrandView target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a RecyclerView; the message
    // names the field.
    target.brandlist = Utils.findRequiredViewAsType(source, R.id.item_brand_list, "field 'brandlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderMultiBrandView target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandlist = null;
  }
}
