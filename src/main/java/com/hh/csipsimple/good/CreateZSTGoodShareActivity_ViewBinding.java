/*
 * Wires the views of a CreateZSTGoodShareActivity layout to that activity's fields and click
 * handlers, then undoes that wiring. The constructor looks up each view under a root view and must
 * run after the activity's content view exists. Clickable views get a listener that forwards to an
 * activity method, and they are also kept in this object's private fields. unbind() may be called
 * at most once: it nulls the activity's bound fields, detaches each listener it set and drops the
 * kept views, so this object no longer ties the views to the activity.
 */
package com.hh.csipsimple.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class CreateZSTGoodShareActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private CreateZSTGoodShareActivity target;

  /**
   * Views that received click listeners, kept only so unbind() can detach those listeners again.
   * Each is non-null from construction until unbind().
   */
  private View view2131296422;

  private View view2131297598;

  private View view2131296423;

  private View view2131298313;

  private View view2131298927;

  private View view2131298399;

  private View view2131297454;

  private View view2131297456;

  private View view2131297458;

  private View view2131297460;

  /**
   * Uses the window's decor view as the search root, so every view in the window can be found.
   * Call this after setContentView, otherwise the required lookups below throw.
   */
  @UiThread
  public CreateZSTGoodShareActivity_ViewBinding(CreateZSTGoodShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup is required: a missing id, or a view of the wrong
   * class, throws IllegalStateException quoting the field or method text given. Fields and
   * listeners set before the failing lookup stay in place.
   */
  @UiThread
  public CreateZSTGoodShareActivity_ViewBinding(final CreateZSTGoodShareActivity target,
      View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_titile, "field 'titletext'", TextView.class);
    target.typeimg = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_type_img, "field 'typeimg'", ImageView.class);
    target.finalprice = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_price, "field 'finalprice'", TextView.class);
    target.taobaoprice = Utils.findRequiredViewAsType(source, R.id.taobao_price, "field 'taobaoprice'", TextView.class);
    target.sharecontent = Utils.findRequiredViewAsType(source, R.id.activity_create_good_share_content, "field 'sharecontent'", TextView.class);
    // This view is both stored in contentimg and made clickable. It is fetched once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_create_good_share_content_img, "field 'contentimg' and method 'selectimg'");
    target.contentimg = Utils.castView(view, R.id.activity_create_good_share_content_img, "field 'contentimg'", ImageView.class);
    view2131296422 = view;
    // The library's debouncing listener forwards the tap to selectimg with the tapped view. That
    // lets selectimg tell this view apart from the four img layouts below, which call the same
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimg(p0);
      }
    });
    target.goodsinfopreincome = Utils.findRequiredViewAsType(source, R.id.item_goods_info_pre_income, "field 'goodsinfopreincome'", TextView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.imgslayout = Utils.findRequiredViewAsType(source, R.id.other_imgs_layout, "field 'imgslayout'", LinearLayout.class);
    target.vipown = Utils.findRequiredViewAsType(source, R.id.create_zst_good_share_img_vip_own, "field 'vipown'", ImageView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.details_remark, "field 'remark'", TextView.class);
    target.huabeicost = Utils.findRequiredViewAsType(source, R.id.activity_create_zst_good_share_huabei, "field 'huabeicost'", TextView.class);
    // Only a listener is needed here, so the view is not stored on the activity; back() takes no
    // argument.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Four views share dowhat: copy text, save image and the two share targets. dowhat receives
    // the tapped view as p0, so it must branch on that view, for example on its id.
    view = Utils.findRequiredView(source, R.id.activity_create_good_share_copy_text, "method 'dowhat'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dowhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveimg, "method 'dowhat'");
    view2131298313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dowhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_friends, "method 'dowhat'");
    view2131298927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dowhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pengyouquann, "method 'dowhat'");
    view2131298399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dowhat(p0);
      }
    });
    // The four img layouts share selectimg with contentimg, so five views call that method.
    view = Utils.findRequiredView(source, R.id.img1_layout, "method 'selectimg'");
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_layout, "method 'selectimg'");
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3_layout, "method 'selectimg'");
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4_layout, "method 'selectimg'");
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimg(p0);
      }
    });
    // Array order follows the argument order: otherimgs[0] is img1 through otherimgs[3] is img4,
    // four entries in all.
    target.otherimgs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.img1, "field 'otherimgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img2, "field 'otherimgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img3, "field 'otherimgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img4, "field 'otherimgs'", ImageView.class));
    // selecttags holds five views, from select_0 at index 0 to select_4 at index 4, one more entry
    // than otherimgs.
    target.selecttags = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.select_0, "field 'selecttags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.select_1, "field 'selecttags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.select_2, "field 'selecttags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.select_3, "field 'selecttags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.select_4, "field 'selecttags'", ImageView.class));
  }

  /**
   * Call once, on the UI thread, when the activity's views are being torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateZSTGoodShareActivity target = this.target;
    // target is cleared right after this check, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity; afterwards it keeps no reference to the bound views.
    target.titletext = null;
    target.typeimg = null;
    target.finalprice = null;
    target.taobaoprice = null;
    target.sharecontent = null;
    target.contentimg = null;
    target.goodsinfopreincome = null;
    target.titleview = null;
    target.righttext = null;
    target.imgslayout = null;
    target.vipown = null;
    target.remark = null;
    target.huabeicost = null;
    target.otherimgs = null;
    target.selecttags = null;

    // Each anonymous listener captures target, so removing it stops the view from reaching the
    // activity through this binding.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131298313.setOnClickListener(null);
    view2131298313 = null;
    view2131298927.setOnClickListener(null);
    view2131298927 = null;
    view2131298399.setOnClickListener(null);
    view2131298399 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
  }
}
