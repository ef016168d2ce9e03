/*
 * Connects ShopCenterActivity's annotated view fields and click methods to views in its layout,
 * and undoes this on unbind. The one-argument constructor searches under the window's decor view,
 * and the two-argument one does the lookups, naming the field or method concerned if a view is
 * missing. unbind clears target first, so a second call throws.
 */
package com.hh.csipsimple.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopCenterActivity_ViewBinding implements Unbinder {
  private ShopCenterActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the shop-info view.
   */
  private View view2131755820;

  /**
   * Kept so unbind can remove the click listener it set on the back-arrow view.
   */
  private View view2131755287;

  @UiThread
  public ShopCenterActivity_ViewBinding(ShopCenterActivity target) {
    // The activity's content view must already be set, because the views are searched for under
    // its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCenterActivity_ViewBinding(final ShopCenterActivity target, View source) {
    this.target = target;

    View view;
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.activity_shop_center_ratingbar, "field 'ratingbar'", RatingBar.class);
    target.shoplist = Utils.findRequiredViewAsType(source, R.id.activity_shop_center_list, "field 'shoplist'", RecyclerView.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopname'", TextView.class);
    target.logimg = Utils.findRequiredViewAsType(source, R.id.activity_shop_center_logo, "field 'logimg'", CircleImageView.class);
    target.infotext = Utils.findRequiredViewAsType(source, R.id.activity_shop_center_info, "field 'infotext'", TextView.class);
    target.refreshlayhout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshlayhout'", SmartRefreshLayout.class);
    target.shopnum = Utils.findRequiredViewAsType(source, R.id.activity_shop_center_shopnum, "field 'shopnum'", TextView.class);
    target.newcount = Utils.findRequiredViewAsType(source, R.id.activity_shop_new_count, "field 'newcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_shop_info, "method 'toshop'");
    view2131755820 = view;
    // The debouncing listener ignores clicks that arrive in quick succession before forwarding to
    // the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'left'");
    view2131755287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCenterActivity target = this.target;
    // A second unbind throws instead of silently acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbar = null;
    target.shoplist = null;
    target.titletext = null;
    target.righttext = null;
    target.shopname = null;
    target.logimg = null;
    target.infotext = null;
    target.refreshlayhout = null;
    target.shopnum = null;
    target.newcount = null;

    // Removing the listeners drops their references to the activity.
    view2131755820.setOnClickListener(null);
    view2131755820 = null;
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
  }
}
