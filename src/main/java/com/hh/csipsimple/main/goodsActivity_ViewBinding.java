/*
 * Connects goodsActivity to its layout: it assigns the refresh layout, the search bar, the history
 * and result panels, the two source tabs with their divider views, the filter view and the coupon
 * switch row, and wires the click handlers. Both tabs call clicktab with the tapped view, and the
 * back button calls backtn. The three clicked views are kept in fields so unbind can remove their
 * listeners; unbind then clears every field on the target and refuses to run twice.
 */
package com.hh.csipsimple.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.FilterView;
import com.hh.csipsimple.ui.base.WrapRecyclerView;
import com.hh.csipsimple.view.ClearEditText;
import com.hh.csipsimple.view.SwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class goodsActivity_ViewBinding implements Unbinder {
  private goodsActivity target;

  private View view2131756678;

  private View view2131756680;

  private View view2131756689;

  @UiThread
  public goodsActivity_ViewBinding(goodsActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public goodsActivity_ViewBinding(final goodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type, so layout ids and field types must stay in step.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.searchCanel = Utils.findRequiredViewAsType(source, R.id.search_canel, "field 'searchCanel'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.imgMendianTxt = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'imgMendianTxt'", ClearEditText.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.clearItem = Utils.findRequiredViewAsType(source, R.id.clear_item, "field 'clearItem'", TextView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", WrapRecyclerView.class);
    target.clearAllHistory = Utils.findRequiredViewAsType(source, R.id.clear_all_history, "field 'clearAllHistory'", TextView.class);
    target.keyView = Utils.findRequiredViewAsType(source, R.id.key_view, "field 'keyView'", LinearLayout.class);
    // resultView is typed as a plain RecyclerView here while history_view is a WrapRecyclerView,
    // so the field in goodsActivity must accept RecyclerView.
    target.resultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    // The taobao tab is both a field and a click source: the same view is cast into taobaotab and
    // also kept in view2131756678 for unbind.
    view = Utils.findRequiredView(source, R.id.activity_goods_taobao_tab, "field 'taobaotab' and method 'clicktab'");
    target.taobaotab = Utils.castView(view, R.id.activity_goods_taobao_tab, "field 'taobaotab'", TextView.class);
    view2131756678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, the only thing that tells this call apart from the
        // jingdong tab's.
        target.clicktab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goods_jingdong_tab, "field 'jingdongtab' and method 'clicktab'");
    target.jingdongtab = Utils.castView(view, R.id.activity_goods_jingdong_tab, "field 'jingdongtab'", TextView.class);
    view2131756680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktab(p0);
      }
    });
    // The divider views are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.jingdongdivide = Utils.findRequiredView(source, R.id.activity_goods_jingdong_tab_divide, "field 'jingdongdivide'");
    target.taobaodivide = Utils.findRequiredView(source, R.id.activity_goods_taobao_tab_divide, "field 'taobaodivide'");
    target.filterView = Utils.findRequiredViewAsType(source, R.id.activity_goods_filter, "field 'filterView'", FilterView.class);
    target.goodstab = Utils.findRequiredViewAsType(source, R.id.activity_goods_tab, "field 'goodstab'", LinearLayout.class);
    target.quanswtich = Utils.findRequiredViewAsType(source, R.id.activity_goods_show_quan_switch, "field 'quanswtich'", SwitchView.class);
    target.showquanlayout = Utils.findRequiredViewAsType(source, R.id.activity_goods_show_quan, "field 'showquanlayout'", RelativeLayout.class);
    // The back button has no field on the target; it is held only here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.sertch_back_btn, "method 'backtn'");
    view2131756689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    goodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a failure part-way through still blocks a repeat
    // unbind.
    this.target = null;

    target.refreshlayout = null;
    target.searchCanel = null;
    target.ivSearch = null;
    target.imgMendianTxt = null;
    target.searchView = null;
    target.titleLayout = null;
    target.clearItem = null;
    target.historyView = null;
    target.clearAllHistory = null;
    target.keyView = null;
    target.resultView = null;
    target.noDataView = null;
    target.taobaotab = null;
    target.jingdongtab = null;
    target.jingdongdivide = null;
    target.taobaodivide = null;
    target.filterView = null;
    target.goodstab = null;
    target.quanswtich = null;
    target.showquanlayout = null;

    // Listeners are removed from the views themselves so those views no longer hold the old target
    // after unbinding.
    view2131756678.setOnClickListener(null);
    view2131756678 = null;
    view2131756680.setOnClickListener(null);
    view2131756680 = null;
    view2131756689.setOnClickListener(null);
    view2131756689 = null;
  }
}
