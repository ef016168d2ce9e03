/*
 * Binds the one WrapRecyclerView with id gv_operation into an IntegerOperationView's gvOperation
 * field and clears it on unbind; unbind works once, after which the target is null and a repeat
 * call throws.
 */
package com.hh.csipsimple.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.WrapRecyclerView;

public class IntegerOperationView_ViewBinding implements Unbinder {
  private IntegerOperationView target;

  @UiThread
  public IntegerOperationView_ViewBinding(IntegerOperationView target, View source) {
    this.target = target;

    // The lookup searches only under source, so the view passed in must be the inflated layout
    // that contains gv_operation.
    target.gvOperation = Utils.findRequiredViewAsType(source, R.id.gv_operation, "field 'gvOperation'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegerOperationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvOperation = null;
  }
}
