/*
 * Binds the advance-settings activity's two text views and its base view from a root view, and
 * sends clicks on the bindphone and bindweixin rows to one bind(View) method. unbind reverses all
 * of this. Create the binding after the activity's content view is set, and call unbind at most
 * once, because a second call throws.
 */
package com.hh.csipsimple.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class AdvanceSetActivity_ViewBinding implements Unbinder {
  private AdvanceSetActivity target;

  private View view2131296400;

  private View view2131296404;

  @UiThread
  public AdvanceSetActivity_ViewBinding(AdvanceSetActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated. Each required
    // lookup throws if its view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceSetActivity_ViewBinding(final AdvanceSetActivity target, View source) {
    this.target = target;

    View view;
    target.weinxintext = Utils.findRequiredViewAsType(source, R.id.activity_advance_bindweixin_text, "field 'weinxintext'", TextView.class);
    target.bindphonetext = Utils.findRequiredViewAsType(source, R.id.activity_advance_bindphone_text, "field 'bindphonetext'", TextView.class);
    target.baseview = Utils.findRequiredView(source, R.id.acticity_advance_set_base, "field 'baseview'");
    // Both rows share one handler and pass the clicked view, so bind can tell the two rows apart
    // by id.
    view = Utils.findRequiredView(source, R.id.activity_advance_bindphone, "method 'bind'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bind(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_advance_bindweixin, "method 'bind'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bind(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceSetActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of running the cleanup a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weinxintext = null;
    target.bindphonetext = null;
    target.baseview = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
