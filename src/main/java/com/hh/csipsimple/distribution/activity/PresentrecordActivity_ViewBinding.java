/*
 * Binds PresentrecordActivity's record list and no-data text by id, and clears both on unbind. No
 * click listeners are attached, so unbind only nulls the fields and rejects a repeated call.
 */
package com.hh.csipsimple.distribution.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;

public class PresentrecordActivity_ViewBinding implements Unbinder {
  private PresentrecordActivity target;

  @UiThread
  public PresentrecordActivity_ViewBinding(PresentrecordActivity target) {
    // Looks up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentrecordActivity_ViewBinding(PresentrecordActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view is not of the given class.
    target.recoderList = Utils.findRequiredViewAsType(source, R.id.recoderList, "field 'recoderList'", SmoothListView.class);
    target.nodatatext = Utils.findRequiredViewAsType(source, R.id.title_main_id_no_data, "field 'nodatatext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentrecordActivity target = this.target;
    // A second unbind throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoderList = null;
    target.nodatatext = null;
  }
}
