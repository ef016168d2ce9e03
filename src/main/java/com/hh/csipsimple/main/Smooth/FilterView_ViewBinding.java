/*
 * Wires a FilterView's view fields to the children of an inflated layout, and later clears them.
 * The constructor looks up each id under the source view and assigns the result to the matching
 * field on the target. unbind nulls every one of those fields. Each binding object serves one
 * target, and unbind may run only once, after which the object holds no target.
 */
package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class FilterView_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  private FilterView target;

  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    // FilterView is itself the root to search, so its own subtree supplies every bound child.
    this(target, target);
  }

  @UiThread
  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the found view is not of the given
    // class; the quoted field name only labels that error.
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.ivCategoryArrow = Utils.findRequiredViewAsType(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'", ImageView.class);
    target.tvSortTitle = Utils.findRequiredViewAsType(source, R.id.tv_sort_title, "field 'tvSortTitle'", TextView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'", ImageView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    // The mask background is bound as a plain View, so no class check is made for it.
    target.viewMaskBg = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    // Field names need not match ids: gridView comes from lv_left_grid_view and switchview from
    // ll_switch_view.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.lv_left_grid_view, "field 'gridView'", FixedGridView.class);
    target.switchview = Utils.findRequiredViewAsType(source, R.id.ll_switch_view, "field 'switchview'", LinearLayout.class);
    target.switchtext = Utils.findRequiredViewAsType(source, R.id.ll_switch_view_title, "field 'switchtext'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FilterView target = this.target;
    // A second unbind fails here because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind is caught by the check above.
    this.target = null;

    target.tvCategoryTitle = null;
    target.ivCategoryArrow = null;
    target.tvSortTitle = null;
    target.ivSortArrow = null;
    target.tvFilterTitle = null;
    target.ivFilterArrow = null;
    target.llCategory = null;
    target.llSort = null;
    target.llFilter = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;
    target.gridView = null;
    target.switchview = null;
    target.switchtext = null;
  }
}
