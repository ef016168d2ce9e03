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

public class CreateGoodShareActivity_ViewBinding implements Unbinder {
  private CreateGoodShareActivity target;
  private View activityCreateGoodShareContentImgView;
  private View nameView;
  private View saveimgView;
  private View sharePengyouquannView;
  private View activityCreateGoodShareCopyTextView;
  private View weixinFriendsView;
  private View img1LayoutView;
  private View img2LayoutView;
  private View img3LayoutView;
  private View img4LayoutView;

  @UiThread
  public CreateGoodShareActivity_ViewBinding(CreateGoodShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGoodShareActivity_ViewBinding(final CreateGoodShareActivity target, View source) {
    this.target = target;

    View view;
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_create_good_share_content_img, "field 'contentimg' and method 'selectimg'");
    target.contentimg = Utils.castView(view, R.id.activity_create_good_share_content_img, "field 'contentimg'", ImageView.class);
    activityCreateGoodShareContentImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimg(p0);
      }
    });
    target.imgslayout = Utils.findRequiredViewAsType(source, R.id.other_imgs_layout, "field 'imgslayout'", LinearLayout.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.sharecontent = Utils.findRequiredViewAsType(source, R.id.activity_create_good_share_content, "field 'sharecontent'", TextView.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_titile, "field 'titletext'", TextView.class);
    target.typeimg = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_type_img, "field 'typeimg'", ImageView.class);
    target.goodsinfopreincome = Utils.findRequiredViewAsType(source, R.id.item_goods_info_pre_income, "field 'goodsinfopreincome'", TextView.class);
    target.finalprice = Utils.findRequiredViewAsType(source, R.id.activity_good_detail_price, "field 'finalprice'", TextView.class);
    target.taobaoprice = Utils.findRequiredViewAsType(source, R.id.taobao_price, "field 'taobaoprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name, "method 'back'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveimg, "method 'dowhat'");
    saveimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dowhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pengyouquann, "method 'dowhat'");
    sharePengyouquannView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dowhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_create_good_share_copy_text, "method 'dowhat'");
    activityCreateGoodShareCopyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dowhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_friends, "method 'dowhat'");
    weixinFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dowhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_layout, "method 'selectimg'");
    img1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_layout, "method 'selectimg'");
    img2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3_layout, "method 'selectimg'");
    img3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4_layout, "method 'selectimg'");
    img4LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimg(p0);
      }
    });
    target.otherimgs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.img1, "field 'otherimgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img2, "field 'otherimgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img3, "field 'otherimgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img4, "field 'otherimgs'", ImageView.class));
    target.selecttags = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.select_0, "field 'selecttags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.select_1, "field 'selecttags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.select_2, "field 'selecttags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.select_3, "field 'selecttags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.select_4, "field 'selecttags'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGoodShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.contentimg = null;
    target.imgslayout = null;
    target.righttext = null;
    target.sharecontent = null;
    target.titletext = null;
    target.typeimg = null;
    target.goodsinfopreincome = null;
    target.finalprice = null;
    target.taobaoprice = null;
    target.otherimgs = null;
    target.selecttags = null;

    activityCreateGoodShareContentImgView.setOnClickListener(null);
    activityCreateGoodShareContentImgView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    saveimgView.setOnClickListener(null);
    saveimgView = null;
    sharePengyouquannView.setOnClickListener(null);
    sharePengyouquannView = null;
    activityCreateGoodShareCopyTextView.setOnClickListener(null);
    activityCreateGoodShareCopyTextView = null;
    weixinFriendsView.setOnClickListener(null);
    weixinFriendsView = null;
    img1LayoutView.setOnClickListener(null);
    img1LayoutView = null;
    img2LayoutView.setOnClickListener(null);
    img2LayoutView = null;
    img3LayoutView.setOnClickListener(null);
    img3LayoutView = null;
    img4LayoutView.setOnClickListener(null);
    img4LayoutView = null;
  }
}
