/*
 * View binding for DialActivity. The constructor finds the five views by id under a root view, the
 * decor view by default, and stores them in the activity's fields; unbind sets them to null.
 * Lookups throw if a view is missing or of the wrong type. A second unbind throws
 * IllegalStateException because the first call clears target.
 */
package com.hh.csipsimple.dial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.hh.csipsimple.R;

public class DialActivity_ViewBinding implements Unbinder {
  private DialActivity target;

  @UiThread
  public DialActivity_ViewBinding(DialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialActivity_ViewBinding(DialActivity target, View source) {
    this.target = target;

    // tl_1 must be a SegmentTabLayout in the layout, or binding fails here.
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SegmentTabLayout.class);
    target.addNumber = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'addNumber'", ImageView.class);
    target.contactTitleView = Utils.findRequiredViewAsType(source, R.id.contact_title_view, "field 'contactTitleView'", LinearLayout.class);
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.addNumber = null;
    target.contactTitleView = null;
    target.flChange = null;
    target.backBtn = null;
  }
}
