/*
 * ButterKnife binding for ContactDetailActivity. The constructor looks up each of the 15 annotated
 * views by id inside a source view and assigns them straight to the activity's package-visible
 * fields. unbind clears the stored target and then nulls every field, so each binding instance can
 * be unbound once. ButterKnife.bind(this) in the activity's onCreate creates this object, after
 * setContentView has inflated the layout.
 */
package com.hh.csipsimple.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactDetailActivity_ViewBinding implements Unbinder {
  private ContactDetailActivity target;

  @UiThread
  public ContactDetailActivity_ViewBinding(ContactDetailActivity target) {
    // Using the window's decor view as the source lets every id in the inflated content view
    // resolve. That only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetailActivity_ViewBinding(ContactDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name goes into that error message, so a layout change that drops one of these
    // ids fails during onCreate.
    target.detailsBg = Utils.findRequiredViewAsType(source, R.id.details_bg, "field 'detailsBg'", ImageView.class);
    target.detailsAvator = Utils.findRequiredViewAsType(source, R.id.details_avator, "field 'detailsAvator'", CircleImageView.class);
    target.detailsGender = Utils.findRequiredViewAsType(source, R.id.details_gender, "field 'detailsGender'", ImageView.class);
    target.detailsId = Utils.findRequiredViewAsType(source, R.id.details_id, "field 'detailsId'", TextView.class);
    target.detailsMarkTxt = Utils.findRequiredViewAsType(source, R.id.details_mark_txt, "field 'detailsMarkTxt'", TextView.class);
    target.detailsMarkView = Utils.findRequiredViewAsType(source, R.id.details_mark_view, "field 'detailsMarkView'", RelativeLayout.class);
    target.detailsPhoneNumber = Utils.findRequiredViewAsType(source, R.id.details_phoneNumber, "field 'detailsPhoneNumber'", TextView.class);
    target.detailsPhoneView = Utils.findRequiredViewAsType(source, R.id.details_phone_view, "field 'detailsPhoneView'", RelativeLayout.class);
    target.detailsArea = Utils.findRequiredViewAsType(source, R.id.details_area, "field 'detailsArea'", TextView.class);
    target.detailsAreaView = Utils.findRequiredViewAsType(source, R.id.details_area_view, "field 'detailsAreaView'", RelativeLayout.class);
    target.detailsSignure = Utils.findRequiredViewAsType(source, R.id.details_signure, "field 'detailsSignure'", TextView.class);
    target.detailsSignureTxt = Utils.findRequiredViewAsType(source, R.id.details_signure_txt, "field 'detailsSignureTxt'", TextView.class);
    target.detailsSignureView = Utils.findRequiredViewAsType(source, R.id.details_signure_view, "field 'detailsSignureView'", RelativeLayout.class);
    target.detailsMainView = Utils.findRequiredViewAsType(source, R.id.details_main_view, "field 'detailsMainView'", LinearLayout.class);
    target.detailsNick = Utils.findRequiredViewAsType(source, R.id.details_nick, "field 'detailsNick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailActivity target = this.target;
    // A second unbind finds target already null and throws, instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding stops referencing the activity even
    // though the fields are cleared through the local copy.
    this.target = null;

    // Nulling the fields releases the activity's hold on the view hierarchy. Any later access to
    // these fields in the activity would then throw NullPointerException.
    target.detailsBg = null;
    target.detailsAvator = null;
    target.detailsGender = null;
    target.detailsId = null;
    target.detailsMarkTxt = null;
    target.detailsMarkView = null;
    target.detailsPhoneNumber = null;
    target.detailsPhoneView = null;
    target.detailsArea = null;
    target.detailsAreaView = null;
    target.detailsSignure = null;
    target.detailsSignureTxt = null;
    target.detailsSignureView = null;
    target.detailsMainView = null;
    target.detailsNick = null;
  }
}
