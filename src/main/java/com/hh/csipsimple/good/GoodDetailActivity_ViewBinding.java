/*
 * Connects GoodDetailActivity's fields to the views of its layout and routes taps on seven views
 * to its handler methods, then reverses that in unbind(). The constructor looks up each required
 * view under a root view. It stores most of them on the activity and keeps the clickable ones in
 * private fields of this object. unbind() clears the activity fields, detaches each listener and
 * forgets those views. Two handlers, buynow and sharelayout, are each shared by two views and take
 * no argument, so the activity cannot tell which view of the pair was tapped.
 */
package com.hh.csipsimple.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.TopBannerView;
import com.tencent.smtt.sdk.WebView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null here means the bindings were already
   * cleared.
   */
  private GoodDetailActivity target;

  /**
   * Clickable views, remembered only so unbind() can remove their listeners.
   */
  private View view2131298652;

  private View view2131296754;

  private View view2131298398;

  private View view2131298659;

  private View view2131296435;

  private View view2131296427;

  private View view2131296426;

  /**
   * Searches the whole window from its decor view. The content view must already be set, or the
   * first required lookup throws.
   */
  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view that is not the requested class, throws
   * IllegalStateException with the quoted field or method text. Bindings made before that point
   * are left in place.
   */
  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    target.backprice = Utils.findRequiredViewAsType(source, R.id.back_price, "field 'backprice'", TextView.class);
    // to_buy_now and buy_now_2 both call buynow(). The two stored fields differ in type: this one
    // is a TextView and the next is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.to_buy_now, "field 'buynow' and method 'buynow'");
    target.buynow = Utils.castView(view, R.id.to_buy_now, "field 'buynow'", TextView.class);
    view2131298652 = view;
    // The library's debouncing listener forwards the tap. p0 is dropped because buynow takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buynow();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now_2, "field 'buynow2' and method 'buynow'");
    target.buynow2 = Utils.castView(view, R.id.buy_now_2, "field 'buynow2'", RelativeLayout.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buynow();
      }
    });
    target.couponimg = Utils.findRequiredViewAsType(source, R.id.coupon_img, "field 'couponimg'", ImageView.class);
    target.detailimglist = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_img, "field 'detailimglist'", TopBannerView.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_titile, "field 'titletext'", TextView.class);
    target.finalprice = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_price, "field 'finalprice'", TextView.class);
    target.taobaoprice = Utils.findRequiredViewAsType(source, R.id.taobao_price, "field 'taobaoprice'", TextView.class);
    target.sailernum = Utils.findRequiredViewAsType(source, R.id.sailer_num, "field 'sailernum'", TextView.class);
    target.couponprice = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_counpon, "field 'couponprice'", TextView.class);
    target.outdata = Utils.findRequiredViewAsType(source, R.id.coupon_out_data, "field 'outdata'", TextView.class);
    target.niceselect = Utils.findRequiredViewAsType(source, R.id.activity_nice_select, "field 'niceselect'", RecyclerView.class);
    // totalnum and lastnum are stored as plain View with no cast, so the layout may use any view
    // class for them.
    target.totalnum = Utils.findRequiredView(source, R.id.coupon_total_num, "field 'totalnum'");
    target.lastnum = Utils.findRequiredView(source, R.id.coupon_last_num, "field 'lastnum'");
    target.detaillayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detaillayout'", RelativeLayout.class);
    target.lastnumtext = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_counpon_num, "field 'lastnumtext'", TextView.class);
    target.couplayout = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_counpon_layout, "field 'couplayout'", RelativeLayout.class);
    // share_layout is both stored and clickable. activity_good_detail_share, further down, calls
    // the same sharelayout() without being stored.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'sharelayout' and method 'sharelayout'");
    target.sharelayout = Utils.castView(view, R.id.share_layout, "field 'sharelayout'", RelativeLayout.class);
    view2131298398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharelayout();
      }
    });
    target.couponprice2 = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponprice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_favorite, "field 'tofavorite' and method 'tofavorite'");
    target.tofavorite = Utils.castView(view, R.id.to_favorite, "field 'tofavorite'", TextView.class);
    view2131298659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tofavorite();
      }
    });
    target.seedetail = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_text, "field 'seedetail'", TextView.class);
    target.detailimg = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_detail, "field 'detailimg'", ImageView.class);
    // The layout must hold the WebView class imported from com.tencent.smtt.sdk here, not
    // android.webkit.WebView, or the cast throws.
    target.detailpage = Utils.findRequiredViewAsType(source, R.id.detail_page, "field 'detailpage'", WebView.class);
    target.typeimg = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_type_img, "field 'typeimg'", ImageView.class);
    target.updatalayout = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_updata, "field 'updatalayout'", RelativeLayout.class);
    target.goodsinfopreincome = Utils.findRequiredViewAsType(source, R.id.item_goods_info_pre_income, "field 'goodsinfopreincome'", TextView.class);
    target.sharereward = Utils.findRequiredViewAsType(source, R.id.share_reward, "field 'sharereward'", TextView.class);
    target.updataincome = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_updata_income, "field 'updataincome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_good_detail_share, "method 'sharelayout'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharelayout();
      }
    });
    // seetetail is the activity's method name as spelled there. Renaming only one side breaks
    // compilation.
    view = Utils.findRequiredView(source, R.id.activity_good_detail_clickto_see_detail, "method 'seetetail'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seetetail();
      }
    });
    // Like the two listeners above it, this one is not paired with a field, so no activity field
    // refers to the back view.
    view = Utils.findRequiredView(source, R.id.activity_good_detail_back, "method 'back'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Call once, on the UI thread; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the check above rejects every later call.
    this.target = null;

    // After this block the activity holds no reference to any bound view, including the banner,
    // the list and the web view.
    target.backprice = null;
    target.buynow = null;
    target.buynow2 = null;
    target.couponimg = null;
    target.detailimglist = null;
    target.titletext = null;
    target.finalprice = null;
    target.taobaoprice = null;
    target.sailernum = null;
    target.couponprice = null;
    target.outdata = null;
    target.niceselect = null;
    target.totalnum = null;
    target.lastnum = null;
    target.detaillayout = null;
    target.lastnumtext = null;
    target.couplayout = null;
    target.sharelayout = null;
    target.couponprice2 = null;
    target.tofavorite = null;
    target.seedetail = null;
    target.detailimg = null;
    target.detailpage = null;
    target.typeimg = null;
    target.updatalayout = null;
    target.goodsinfopreincome = null;
    target.sharereward = null;
    target.updataincome = null;

    // Each listener is an anonymous class holding target. Detaching it removes that path from the
    // view back to the activity.
    view2131298652.setOnClickListener(null);
    view2131298652 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131298398.setOnClickListener(null);
    view2131298398 = null;
    view2131298659.setOnClickListener(null);
    view2131298659 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
