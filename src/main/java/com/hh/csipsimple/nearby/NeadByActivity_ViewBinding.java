/*
 * Binds NeadByActivity's view fields to views found by resource id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Every lookup is required, so a missing id or a view of the wrong type fails while
 * the binding is being built.
 */
package com.hh.csipsimple.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.FilterView;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;

public class NeadByActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private NeadByActivity target;

  @UiThread
  public NeadByActivity_ViewBinding(NeadByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeadByActivity_ViewBinding(NeadByActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised if this view is missing or has the wrong
    // type.
    target.search_back = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'search_back'", ImageView.class);
    target.search_share = Utils.findRequiredViewAsType(source, R.id.search_share, "field 'search_share'", ImageView.class);
    target.search_txt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'search_txt'", TextView.class);
    target.nearlistview = Utils.findRequiredViewAsType(source, R.id.near_listview, "field 'nearlistview'", SmoothListView.class);
    target.nearfilterview = Utils.findRequiredViewAsType(source, R.id.near_filterView, "field 'nearfilterview'", FilterView.class);
    target.fabButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeadByActivity target = this.target;
    // A binding can be unbound only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.search_back = null;
    target.search_share = null;
    target.search_txt = null;
    target.nearlistview = null;
    target.nearfilterview = null;
    target.fabButton = null;
  }
}
