/*
 * Fills MyAccountActivity's annotated view fields by finding each view by id under a source view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * the source, so the activity's content view must already be set when it is built. Each lookup is
 * required: if an id is missing or the view has the wrong class, an exception is thrown naming the
 * field. unbind nulls every field and then the target, so a second call fails fast.
 */
package com.hh.csipsimple.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // The decor view is the window root, so every id in the content layout can be found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error thrown when the id is absent or the view
    // cannot be cast to the given class.
    target.accountViewPhone = Utils.<TextView>findRequiredViewAsType(source, R.id.account_view_phone, "field 'accountViewPhone'", TextView.class);
    target.accountidNick = Utils.<TextView>findRequiredViewAsType(source, R.id.accountid_nick, "field 'accountidNick'", TextView.class);
    target.accountViewNick = Utils.<TextView>findRequiredViewAsType(source, R.id.account_view_nick, "field 'accountViewNick'", TextView.class);
    target.profilePhoto = Utils.<ImageView>findRequiredViewAsType(source, R.id.profile_photo, "field 'profilePhoto'", ImageView.class);
    target.totalAmountImg = Utils.<ImageView>findRequiredViewAsType(source, R.id.total_amount_img, "field 'totalAmountImg'", ImageView.class);
    target.totalAmountTxt = Utils.<TextView>findRequiredViewAsType(source, R.id.total_amount_txt, "field 'totalAmountTxt'", TextView.class);
    target.accountTxtTotal = Utils.<TextView>findRequiredViewAsType(source, R.id.account_txt_total, "field 'accountTxtTotal'", TextView.class);
    target.accountViewTotal = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.account_view_total, "field 'accountViewTotal'", RelativeLayout.class);
    target.dataHealImg = Utils.<ImageView>findRequiredViewAsType(source, R.id.data_heal_img, "field 'dataHealImg'", ImageView.class);
    target.dataHealTxt = Utils.<TextView>findRequiredViewAsType(source, R.id.data_heal_txt, "field 'dataHealTxt'", TextView.class);
    target.accountTxtData = Utils.<TextView>findRequiredViewAsType(source, R.id.account_txt_data, "field 'accountTxtData'", TextView.class);
    target.accountViewData = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.account_view_data, "field 'accountViewData'", RelativeLayout.class);
    target.cardHealImg = Utils.<ImageView>findRequiredViewAsType(source, R.id.card_heal_img, "field 'cardHealImg'", ImageView.class);
    target.cardHealTxt = Utils.<TextView>findRequiredViewAsType(source, R.id.card_heal_txt, "field 'cardHealTxt'", TextView.class);
    target.accountTxtCard = Utils.<TextView>findRequiredViewAsType(source, R.id.account_txt_card, "field 'accountTxtCard'", TextView.class);
    target.accountViewCard = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.account_view_card, "field 'accountViewCard'", RelativeLayout.class);
    target.accountTxtPackage = Utils.<TextView>findRequiredViewAsType(source, R.id.account_txt_package, "field 'accountTxtPackage'", TextView.class);
    target.accountViewPackage = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.account_view_package, "field 'accountViewPackage'", RelativeLayout.class);
    target.accountTxtExpiry = Utils.<TextView>findRequiredViewAsType(source, R.id.account_txt_expiry, "field 'accountTxtExpiry'", TextView.class);
    target.accountViewExpiry = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.account_view_expiry, "field 'accountViewExpiry'", RelativeLayout.class);
    target.accountTxtCharge = Utils.<TextView>findRequiredViewAsType(source, R.id.account_txt_charge, "field 'accountTxtCharge'", TextView.class);
    target.accountViewRechargeQuery = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.account_view_recharge_query, "field 'accountViewRechargeQuery'", RelativeLayout.class);
    target.accountTxtPay = Utils.<TextView>findRequiredViewAsType(source, R.id.account_txt_pay, "field 'accountTxtPay'", TextView.class);
    target.accountViewPayQuery = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.account_view_pay_query, "field 'accountViewPayQuery'", RelativeLayout.class);
    target.moreScrollview = Utils.<ScrollView>findRequiredViewAsType(source, R.id.more_scrollview, "field 'moreScrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references stops the activity from holding its views after unbind; any later
    // use of a field in the activity would then throw NullPointerException.
    target.accountViewPhone = null;
    target.accountidNick = null;
    target.accountViewNick = null;
    target.profilePhoto = null;
    target.totalAmountImg = null;
    target.totalAmountTxt = null;
    target.accountTxtTotal = null;
    target.accountViewTotal = null;
    target.dataHealImg = null;
    target.dataHealTxt = null;
    target.accountTxtData = null;
    target.accountViewData = null;
    target.cardHealImg = null;
    target.cardHealTxt = null;
    target.accountTxtCard = null;
    target.accountViewCard = null;
    target.accountTxtPackage = null;
    target.accountViewPackage = null;
    target.accountTxtExpiry = null;
    target.accountViewExpiry = null;
    target.accountTxtCharge = null;
    target.accountViewRechargeQuery = null;
    target.accountTxtPay = null;
    target.accountViewPayQuery = null;
    target.moreScrollview = null;

    // Clearing the target last is what makes the guard above fire on the next call.
    this.target = null;
  }
}
