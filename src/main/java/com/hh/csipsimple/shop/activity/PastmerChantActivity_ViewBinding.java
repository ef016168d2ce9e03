/*
 * Binds and clears the nodata and serview fields of PastmerChantActivity for ButterKnife. The
 * constructor finds R.id.no_data_view and R.id.search_bar_view under the given root as
 * LinearLayouts, and fails if either is absent or of another type. unbind clears both fields and
 * works only once.
 */
package com.hh.csipsimple.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class PastmerChantActivity_ViewBinding implements Unbinder
{
  private PastmerChantActivity target;
  
  @UiThread
  public PastmerChantActivity_ViewBinding(PastmerChantActivity target)
  {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public PastmerChantActivity_ViewBinding(PastmerChantActivity target, View source)
  {
    this.target = target;
    target.nodata = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'nodata'", LinearLayout.class);
    target.serview = Utils.findRequiredViewAsType(source, R.id.search_bar_view, "field 'serview'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    PastmerChantActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.nodata = null;
    target.serview = null;
  }
}
