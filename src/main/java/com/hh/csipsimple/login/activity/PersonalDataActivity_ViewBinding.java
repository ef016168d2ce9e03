/*
 * Binds a PersonalDataActivity to the views of its layout and later releases them. A constructor
 * looks up each view by resource id under a root view and stores it in the matching activity
 * field. unbind clears those same fields and the held activity, so it must follow construction and
 * can run only once.
 */
package com.hh.csipsimple.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and reset to null by unbind; a null value is how unbind
   * detects a second call.
   */
  private PersonalDataActivity target;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
    this.target = target;

    target.dataHealImg = Utils.findRequiredViewAsType(source, R.id.data_heal_img, "field 'dataHealImg'", CircleImageView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", RelativeLayout.class);
    target.dataNameInfo = Utils.findRequiredViewAsType(source, R.id.data_name_info, "field 'dataNameInfo'", TextView.class);
    target.dataNameView = Utils.findRequiredViewAsType(source, R.id.data_name_view, "field 'dataNameView'", RelativeLayout.class);
    target.dataGenderInfo = Utils.findRequiredViewAsType(source, R.id.data_gender_info, "field 'dataGenderInfo'", TextView.class);
    target.dataGenderView = Utils.findRequiredViewAsType(source, R.id.data_gender_view, "field 'dataGenderView'", RelativeLayout.class);
    target.dataAreaInfo = Utils.findRequiredViewAsType(source, R.id.data_area_info, "field 'dataAreaInfo'", TextView.class);
    target.dataAreaView = Utils.findRequiredViewAsType(source, R.id.data_area_view, "field 'dataAreaView'", RelativeLayout.class);
    target.dataBirthdayInfo = Utils.findRequiredViewAsType(source, R.id.data_birthday_info, "field 'dataBirthdayInfo'", TextView.class);
    target.dataBirthdayView = Utils.findRequiredViewAsType(source, R.id.data_birthday_view, "field 'dataBirthdayView'", RelativeLayout.class);
    target.dataRealNameInfo = Utils.findRequiredViewAsType(source, R.id.data_real_name_info, "field 'dataRealNameInfo'", TextView.class);
    target.dataRealnameView = Utils.findRequiredViewAsType(source, R.id.data_realname_view, "field 'dataRealnameView'", RelativeLayout.class);
    target.dataSignatureInfo = Utils.findRequiredViewAsType(source, R.id.data_signature_info, "field 'dataSignatureInfo'", TextView.class);
    target.dataSignView = Utils.findRequiredViewAsType(source, R.id.data_sign_view, "field 'dataSignView'", RelativeLayout.class);
    // The back button, title and right-hand action belong to the shared header; ivRightBtn is
    // bound as a TextView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.ivRightBtn = Utils.findRequiredViewAsType(source, R.id.ivRightBtn, "field 'ivRightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before nulling the views, so a second call
    // finds null and throws.
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected with the window; the activity must not touch
    // them after unbind.
    target.dataHealImg = null;
    target.avatarView = null;
    target.dataNameInfo = null;
    target.dataNameView = null;
    target.dataGenderInfo = null;
    target.dataGenderView = null;
    target.dataAreaInfo = null;
    target.dataAreaView = null;
    target.dataBirthdayInfo = null;
    target.dataBirthdayView = null;
    target.dataRealNameInfo = null;
    target.dataRealnameView = null;
    target.dataSignatureInfo = null;
    target.dataSignView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightBtn = null;
  }
}
