/*
 * Wires the personal-data screen's views into NewPersonalDataActivity fields and routes ten
 * clickable views to its handler methods, then undoes all of it in unbind. The constructor looks
 * up each view by id under a root view and stores it on the target. For each click target it also
 * keeps the view in a private field, so unbind can later detach that listener. Every lookup is
 * required, so the layout must already be set and contain all these ids before construction, or it
 * throws. After unbind the instance is spent, and a second call throws.
 */
package com.hh.csipsimple.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewPersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private NewPersonalDataActivity target;

  /**
   * Each of these view fields holds one view that received a click listener, kept only so unbind
   * can remove that listener again.
   */
  private View view7f0902c7;

  private View view7f0901cc;

  private View view7f09021a;

  private View view7f0903c9;

  private View view7f090332;

  private View view7f0900ba;

  private View view7f0900c3;

  private View view7f0900c8;

  private View view7f0902a1;

  private View view7f090375;

  @UiThread
  public NewPersonalDataActivity_ViewBinding(NewPersonalDataActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's content are found;
    // the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPersonalDataActivity_ViewBinding(final NewPersonalDataActivity target, View source) {
    this.target = target;

    // Field lookups come first; each call throws if the id is absent or the view is not of the
    // given class, and the quoted text names the field in that error.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.cashsize = Utils.findRequiredViewAsType(source, R.id.cash_size, "field 'cashsize'", TextView.class);
    target.weinxintext = Utils.findRequiredViewAsType(source, R.id.activity_advance_bindweixin_text, "field 'weinxintext'", TextView.class);
    target.bindphonetext = Utils.findRequiredViewAsType(source, R.id.activity_advance_bindphone_text, "field 'bindphonetext'", TextView.class);
    // baseview is fetched as a plain View, so no type check is made for it.
    target.baseview = Utils.findRequiredView(source, R.id.acticity_advance_set_base, "field 'baseview'");
    // One local is reused for each click target: it is looked up, remembered in its private field,
    // then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.data_userinfo_view, "method 'touserinfo'");
    view7f0902c7 = view;
    // Debouncing listener, so a quick burst of taps runs the handler once; the anonymous class
    // captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touserinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'ivleft'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivleft();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_login_out, "method 'logout'");
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_modify_pwd_layout, "method 'modifypwd'");
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifypwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_sys_set, "method 'tosysset'");
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosysset();
      }
    });
    // The three bind targets share one handler and pass the tapped view, so bind can tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.activity_advance_bindphone, "method 'bind'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_advance_bindweixin, "method 'bind'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_advance_bindzhifubao, "method 'bind'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind(p0);
      }
    });
    // Cache clearing and the address entry follow the same pattern with handlers that take no
    // argument.
    view = Utils.findRequiredView(source, R.id.to_clear_cache, "method 'clearcache'");
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearcache();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_address_text, "method 'tomyaddress'");
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomyaddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the null check and the clearing act on the same
    // reference.
    NewPersonalDataActivity target = this.target;
    // Null here means unbind already ran; calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references from the activity so it keeps no views of a torn-down layout.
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
    target.tvTitle = null;
    target.rightview = null;
    target.cashsize = null;
    target.weinxintext = null;
    target.bindphonetext = null;
    target.baseview = null;

    // Removing each listener releases the captured target, and the field is then nulled so the
    // binding holds no views either.
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
  }
}
