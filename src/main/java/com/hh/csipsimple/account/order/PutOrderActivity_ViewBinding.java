/*
 * Connects PutOrderActivity's three view fields to the views with matching ids, and clears them
 * again. The one-argument constructor looks up views in the activity window's decor view. unbind
 * sets the fields to null and forgets the target.
 */
package com.hh.csipsimple.account.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.ClearEditText;

public class PutOrderActivity_ViewBinding implements Unbinder {
  private PutOrderActivity target;

  @UiThread
  public PutOrderActivity_ViewBinding(PutOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutOrderActivity_ViewBinding(PutOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // is of another type.
    target.orderInput = Utils.findRequiredViewAsType(source, R.id.order_input, "field 'orderInput'", ClearEditText.class);
    target.putOrderBtn = Utils.findRequiredViewAsType(source, R.id.put_order_btn, "field 'putOrderBtn'", Button.class);
    target.toTbBtn = Utils.findRequiredViewAsType(source, R.id.to_tb_btn, "field 'toTbBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutOrderActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderInput = null;
    target.putOrderBtn = null;
    target.toTbBtn = null;
  }
}
