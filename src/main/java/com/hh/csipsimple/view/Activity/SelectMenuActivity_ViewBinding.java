/*
 * Binds SelectMenuActivity's list view by id and clears it on unbind. By default it searches the
 * window's decor view. A missing or wrongly typed view fails in the constructor, and a second
 * unbind throws.
 */
package com.hh.csipsimple.view.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.WrapRecyclerView;

public class SelectMenuActivity_ViewBinding implements Unbinder {
  private SelectMenuActivity target;

  @UiThread
  public SelectMenuActivity_ViewBinding(SelectMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMenuActivity_ViewBinding(SelectMenuActivity target, View source) {
    this.target = target;

    // The view must exist and be a WrapRecyclerView, otherwise binding fails with the field
    // description in the message.
    target.selectlist = Utils.findRequiredViewAsType(source, R.id.selectlist, "field 'selectlist'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectlist = null;
  }
}
