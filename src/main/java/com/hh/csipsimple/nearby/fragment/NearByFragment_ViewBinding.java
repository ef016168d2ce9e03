/*
 * Binds NearByFragment's seven view fields to views found by id in the given root and clears them
 * again on unbind. The constructor looks each id up with findRequiredViewAsType, which fails if a
 * view is missing or of another type. The fragment binds again on each onCreateView, creating a
 * fresh binding each time.
 */
package com.hh.csipsimple.nearby.fragment;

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

public class NearByFragment_ViewBinding implements Unbinder {
  private NearByFragment target;

  @UiThread
  public NearByFragment_ViewBinding(NearByFragment target, View source) {
    this.target = target;

    target.search_back = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'search_back'", ImageView.class);
    target.search_share = Utils.findRequiredViewAsType(source, R.id.search_share, "field 'search_share'", ImageView.class);
    target.search_txt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'search_txt'", TextView.class);
    target.nearlistview = Utils.findRequiredViewAsType(source, R.id.near_listview, "field 'nearlistview'", SmoothListView.class);
    target.nearfilterview = Utils.findRequiredViewAsType(source, R.id.near_filterView, "field 'nearfilterview'", FilterView.class);
    target.fabButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabButton'", ImageView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'titleBarView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a second unbind on the same binding throws instead of clearing
    // fields twice.
    this.target = null;

    target.search_back = null;
    target.search_share = null;
    target.search_txt = null;
    target.nearlistview = null;
    target.nearfilterview = null;
    target.fabButton = null;
    target.titleBarView = null;
  }
}
