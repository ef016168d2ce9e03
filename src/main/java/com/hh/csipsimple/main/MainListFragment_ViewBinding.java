/*
 * Wires MainListFragment's view fields and two click handlers to a layout, then undoes the wiring.
 * The constructor resolves every id under the source view with a required lookup, so a missing id
 * or wrong type fails while binding rather than on first use. Both title buttons send their clicks
 * to the fragment's viewclick. Those two buttons are kept in fields so that unbind can detach
 * their listeners and clear every field.
 */
package com.hh.csipsimple.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.hh.csipsimple.R;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainListFragment_ViewBinding implements Unbinder {
  private MainListFragment target;

  /**
   * Holds the title_jingdong button so unbind can detach its listener.
   */
  private View view2131756984;

  /**
   * Holds the title_taobao button for the same reason.
   */
  private View view2131756983;

  @UiThread
  public MainListFragment_ViewBinding(final MainListFragment target, View source) {
    this.target = target;

    // Reused for each click-bound view before it is stored in its own field.
    View view;
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.main_listview, "field 'smoothListView'", RecyclerView.class);
    target.realTabView = Utils.findRequiredViewAsType(source, R.id.real_tabView, "field 'realTabView'", CommHorizontalNavigationBar.class);
    // Lookups without a class argument give a plain View, so no type is checked.
    target.main_bar = Utils.findRequiredView(source, R.id.main_bar, "field 'main_bar'");
    target.expend_bar = Utils.findRequiredView(source, R.id.expend_bar, "field 'expend_bar'");
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", RelativeLayout.class);
    target.img_mendian_txt = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'img_mendian_txt'", TextView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.title_search = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'title_search'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.main_scan = Utils.findRequiredViewAsType(source, R.id.main_scan, "field 'main_scan'", ImageView.class);
    target.systemMsgText = Utils.findRequiredViewAsType(source, R.id.system_msg_text, "field 'systemMsgText'", MsgView.class);
    target.vExpandMask = Utils.findRequiredView(source, R.id.v_expand_mask, "field 'vExpandMask'");
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.vCollapseMask = Utils.findRequiredView(source, R.id.v_collapse_mask, "field 'vCollapseMask'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.systemMsgBg = Utils.findRequiredViewAsType(source, R.id.system_msg_bg, "field 'systemMsgBg'", ImageView.class);
    target.systemMsgView = Utils.findRequiredViewAsType(source, R.id.system_msg_view, "field 'systemMsgView'", RelativeLayout.class);
    target.fabButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabButton'", ImageButton.class);
    // The description string appears only in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.title_jingdong, "method 'viewclick'");
    view2131756984 = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a fast double tap reaches viewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, and the view passed in tells them apart.
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_taobao, "method 'viewclick'");
    view2131756983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainListFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected once the fragment's layout is gone.
    target.refreshlayout = null;
    target.smoothListView = null;
    target.realTabView = null;
    target.main_bar = null;
    target.expend_bar = null;
    target.search_view = null;
    target.img_mendian_txt = null;
    target.iv_call = null;
    target.iv_scan = null;
    target.title_search = null;
    target.iv_more = null;
    target.main_scan = null;
    target.systemMsgText = null;
    target.vExpandMask = null;
    target.ivFilter = null;
    target.vCollapseMask = null;
    target.ivSearch = null;
    target.systemMsgBg = null;
    target.systemMsgView = null;
    target.fabButton = null;

    // The listeners hold the fragment, so they are removed before the button references are
    // dropped.
    view2131756984.setOnClickListener(null);
    view2131756984 = null;
    view2131756983.setOnClickListener(null);
    view2131756983 = null;
  }
}
