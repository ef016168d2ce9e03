/*
 * ButterKnife binding class for PushInfoDialog: the constructor assigns each of the six view
 * fields by id with a type check, and unbind sets them back to null.
 */
package com.hh.csipsimple.view.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class PushInfoDialog_ViewBinding implements Unbinder {
  private PushInfoDialog target;

  @UiThread
  public PushInfoDialog_ViewBinding(PushInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in the error message.
    target.pushTitle = Utils.findRequiredViewAsType(source, R.id.push_title, "field 'pushTitle'", TextView.class);
    target.pushDate = Utils.findRequiredViewAsType(source, R.id.push_date, "field 'pushDate'", TextView.class);
    target.pushImage = Utils.findRequiredViewAsType(source, R.id.push_image, "field 'pushImage'", ImageView.class);
    target.pushMsg = Utils.findRequiredViewAsType(source, R.id.push_msg, "field 'pushMsg'", TextView.class);
    target.pushCanel = Utils.findRequiredViewAsType(source, R.id.push_canel, "field 'pushCanel'", TextView.class);
    target.pushOk = Utils.findRequiredViewAsType(source, R.id.push_ok, "field 'pushOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail with the exception above instead of
    // clearing again.
    this.target = null;

    target.pushTitle = null;
    target.pushDate = null;
    target.pushImage = null;
    target.pushMsg = null;
    target.pushCanel = null;
    target.pushOk = null;
  }
}
