/*
 * Connects a fragment to its inflated layout with ButterKnife. The constructor looks up each
 * required view by id, casts it and stores it in the fragment's field. Clickable views also get a
 * debouncing listener that calls a fragment method such as seartch, tosvip, newback or back, and
 * this object keeps its own reference to each of them. unbind reverses all of this. It must run on
 * the UI thread after the constructor and only once, because a second call throws.
 */
package com.hh.csipsimple.nearby.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewNearByFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private NewNearByFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener even after the matching
   * fragment field has been cleared.
   */
  private View sertchtextView;

  private View titleLayoutView;

  private View searchShareView;

  private View newbackView;

  private View searchTxtView;

  private View sertchBackBtnView;

  private View searchViewView;

  private View searchViewSssView;

  @UiThread
  public NewNearByFragment_ViewBinding(final NewNearByFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_mendian_txt, "field 'sertchtext' and method 'seartch'");
    target.sertchtext = Utils.castView(view, R.id.img_mendian_txt, "field 'sertchtext'", TextView.class);
    sertchtextView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // seartch is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seartch();
      }
    });
    // Five views (sertchtext, title layout, search text, search_view and search_view_sss) all call
    // the same seartch method.
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titilelayout' and method 'seartch'");
    target.titilelayout = Utils.castView(view, R.id.title_layout, "field 'titilelayout'", LinearLayout.class);
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seartch();
      }
    });
    // These views have no click handler, so one call does the lookup and the cast and no extra
    // reference is kept.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.near_title = Utils.findRequiredViewAsType(source, R.id.nearby_city, "field 'near_title'", TextView.class);
    target.nearByLayout = Utils.findRequiredViewAsType(source, R.id.nearby_layout, "field 'nearByLayout'", LinearLayout.class);
    target.nearfilterview = Utils.findRequiredViewAsType(source, R.id.shop_tabView, "field 'nearfilterview'", CommHorizontalNavigationBar.class);
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.main_listview, "field 'smoothListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_share, "field 'searchshare' and method 'tosvip'");
    target.searchshare = Utils.castView(view, R.id.search_share, "field 'searchshare'", ImageView.class);
    searchShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosvip();
      }
    });
    view = Utils.findRequiredView(source, R.id.acitivity_nead_by_new_back, "field 'newback' and method 'newback'");
    target.newback = Utils.castView(view, R.id.acitivity_nead_by_new_back, "field 'newback'", ImageView.class);
    newbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newback();
      }
    });
    target.fabButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_txt, "field 'searchtedxt' and method 'seartch'");
    target.searchtedxt = Utils.castView(view, R.id.search_txt, "field 'searchtedxt'", TextView.class);
    searchTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seartch();
      }
    });
    // The back button only has a click handler and no fragment field, so this object's reference
    // is the only one kept.
    view = Utils.findRequiredView(source, R.id.sertch_back_btn, "method 'back'");
    sertchBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_view, "method 'seartch'");
    searchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seartch();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_view_sss, "method 'seartch'");
    searchViewSssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seartch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNearByFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a reentrant or repeated call hits the guard above.
    this.target = null;

    target.sertchtext = null;
    target.titilelayout = null;
    target.refreshLayout = null;
    target.near_title = null;
    target.nearByLayout = null;
    target.nearfilterview = null;
    target.smoothListView = null;
    target.searchshare = null;
    target.newback = null;
    target.fabButton = null;
    target.searchtedxt = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment through their
    // captured target.
    sertchtextView.setOnClickListener(null);
    sertchtextView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    searchShareView.setOnClickListener(null);
    searchShareView = null;
    newbackView.setOnClickListener(null);
    newbackView = null;
    searchTxtView.setOnClickListener(null);
    searchTxtView = null;
    sertchBackBtnView.setOnClickListener(null);
    sertchBackBtnView = null;
    searchViewView.setOnClickListener(null);
    searchViewView = null;
    searchViewSssView.setOnClickListener(null);
    searchViewSssView = null;
  }
}
