/*
 * Binds the views of an UpgradeActivity layout to the activity's fields and routes taps on the two
 * image buttons to updatanow and closenow. The constructor looks up each view by id under a root
 * view. It keeps the clickable views in view805 and view806 so that unbind can later detach their
 * listeners. unbind may run only once after construction.
 */
package com.hh.csipsimple.utils.downLoad.upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  private View view805;

  private View view806;

  @UiThread
  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.activity_upgrade_downloading_progress, "field 'progress'", ProgressBar.class);
    target.progresstext = Utils.findRequiredViewAsType(source, R.id.activity_upgrade_progress_text, "field 'progresstext'", TextView.class);
    target.updatatext = Utils.findRequiredViewAsType(source, R.id.activity_upgrade_updatatext, "field 'updatatext'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_upfrade_updata_now, "field 'updata' and method 'updatanow'");
    target.updata = Utils.castView(view, R.id.activity_upfrade_updata_now, "field 'updata'", ImageView.class);
    view805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatanow();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_upgrade_close, "field 'upgradeclose' and method 'closenow'");
    target.upgradeclose = Utils.castView(view, R.id.activity_upgrade_close, "field 'upgradeclose'", ImageView.class);
    view806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closenow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.progresstext = null;
    target.updatatext = null;
    target.updata = null;
    target.upgradeclose = null;

    view805.setOnClickListener(null);
    view805 = null;
    view806.setOnClickListener(null);
    view806 = null;
  }
}
