/*
 * Binds six views of MutiGoodActivity's layout to its fields, among them a SmartRefreshLayout, a
 * CommHorizontalNavigationBar and a RecyclerView, and nulls them on unbind. There are no click
 * bindings, so unbind only clears fields, and it throws if called a second time.
 */
package com.hh.csipsimple.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MutiGoodActivity_ViewBinding implements Unbinder {
  private MutiGoodActivity target;

  @UiThread
  public MutiGoodActivity_ViewBinding(MutiGoodActivity target) {
    // With only the activity given, lookups run under the window's decor view, so setContentView
    // must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MutiGoodActivity_ViewBinding(MutiGoodActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.fake_tabView, "field 'navigationbar'", CommHorizontalNavigationBar.class);
    // ivLeft is bound here as a LinearLayout; findRequiredViewAsType fails if the layout declares
    // that id as another view type.
    target.leftlayout = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'leftlayout'", LinearLayout.class);
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.main_listview, "field 'smoothListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutiGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.titleview = null;
    target.righttext = null;
    target.navigationbar = null;
    target.leftlayout = null;
    target.smoothListView = null;
  }
}
