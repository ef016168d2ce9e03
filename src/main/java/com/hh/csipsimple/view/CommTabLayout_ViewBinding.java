/*
 * Wires the child views of a CommTabLayout into its fields and clears them again. The constructor
 * looks up each view by resource id in the source view and casts it to the field's type through
 * ButterKnife's Utils, so a missing or wrongly typed view fails at binding time rather than later.
 * unbind may be called once after construction: it nulls every field set here and drops the
 * target, and a second call throws.
 */
package com.hh.csipsimple.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.hh.csipsimple.R;

public class CommTabLayout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private CommTabLayout target;

  @UiThread
  public CommTabLayout_ViewBinding(CommTabLayout target) {
    // Passes the target as its own source, which compiles only because CommTabLayout is a View;
    // the lookups then search the target's own view tree.
    this(target, target);
  }

  @UiThread
  public CommTabLayout_ViewBinding(CommTabLayout target, View source) {
    this.target = target;

    // The description argument names the field so a failed lookup reports which binding broke;
    // adding a view field means adding a line here and a matching null in unbind.
    target.ivTabIcon = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon, "field 'ivTabIcon'", ImageView.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.tab1View = Utils.findRequiredViewAsType(source, R.id.tab1_view, "field 'tab1View'", LinearLayout.class);
    target.rtvMsgTab1 = Utils.findRequiredViewAsType(source, R.id.rtv_msg_tab1, "field 'rtvMsgTab1'", MsgView.class);
    target.ivTab2Icon = Utils.findRequiredViewAsType(source, R.id.iv_tab2_icon, "field 'ivTab2Icon'", ImageView.class);
    target.tvTab2Title = Utils.findRequiredViewAsType(source, R.id.tv_tab2_title, "field 'tvTab2Title'", TextView.class);
    target.tab2View = Utils.findRequiredViewAsType(source, R.id.tab2_view, "field 'tab2View'", LinearLayout.class);
    target.rtvMsgTab2 = Utils.findRequiredViewAsType(source, R.id.rtv_msg_tab2, "field 'rtvMsgTab2'", MsgView.class);
    // The middle tab binds only an image and a caption, with no container or message badge, unlike
    // tabs 1 to 4.
    target.tabMiddleImg = Utils.findRequiredViewAsType(source, R.id.tab_middle_img, "field 'tabMiddleImg'", ImageView.class);
    target.tabMiddleTxt = Utils.findRequiredViewAsType(source, R.id.tab_middle_txt, "field 'tabMiddleTxt'", TextView.class);
    target.ivTab3Icon = Utils.findRequiredViewAsType(source, R.id.iv_tab3_icon, "field 'ivTab3Icon'", ImageView.class);
    target.tvTab3Title = Utils.findRequiredViewAsType(source, R.id.tv_tab3_title, "field 'tvTab3Title'", TextView.class);
    target.tab3View = Utils.findRequiredViewAsType(source, R.id.tab3_view, "field 'tab3View'", LinearLayout.class);
    target.rtvMsgTab3 = Utils.findRequiredViewAsType(source, R.id.rtv_msg_tab3, "field 'rtvMsgTab3'", MsgView.class);
    target.ivTab4Icon = Utils.findRequiredViewAsType(source, R.id.iv_tab4_icon, "field 'ivTab4Icon'", ImageView.class);
    target.tvTab4Title = Utils.findRequiredViewAsType(source, R.id.tv_tab4_title, "field 'tvTab4Title'", TextView.class);
    target.tab4View = Utils.findRequiredViewAsType(source, R.id.tab4_view, "field 'tab4View'", LinearLayout.class);
    target.rtvMsgTab4 = Utils.findRequiredViewAsType(source, R.id.rtv_msg_tab4, "field 'rtvMsgTab4'", MsgView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.idContentPage = Utils.findRequiredViewAsType(source, R.id.id_content_page, "field 'idContentPage'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommTabLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before nulling the fields so a later call hits the check above instead of repeating
    // the work.
    this.target = null;

    // Dropping the references lets the views be collected once the layout goes away; any use of
    // these fields after unbind sees null.
    target.ivTabIcon = null;
    target.tvTabTitle = null;
    target.tab1View = null;
    target.rtvMsgTab1 = null;
    target.ivTab2Icon = null;
    target.tvTab2Title = null;
    target.tab2View = null;
    target.rtvMsgTab2 = null;
    target.tabMiddleImg = null;
    target.tabMiddleTxt = null;
    target.ivTab3Icon = null;
    target.tvTab3Title = null;
    target.tab3View = null;
    target.rtvMsgTab3 = null;
    target.ivTab4Icon = null;
    target.tvTab4Title = null;
    target.tab4View = null;
    target.rtvMsgTab4 = null;
    target.llBottom = null;
    target.idContentPage = null;
  }
}
