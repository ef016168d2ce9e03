/*
 * Connects a MyFragment to its inflated layout. The constructor looks up each view by resource id
 * under the source root, stores the typed views in the fragment's fields, and attaches click
 * listeners that forward to fragment methods. Views that get listeners are also held in this
 * object's own fields so unbind can detach them later. The constructor must run before the
 * fragment touches any bound field. unbind may run only once; afterwards the fragment's view
 * fields are null and those views no longer call into the fragment.
 */
package com.hh.csipsimple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which makes a second unbind call throw
   * instead of clearing twice.
   */
  private MyFragment target;

  /**
   * Each of these nine holds a view that received a click listener, kept so unbind can remove that
   * listener. Only the view in commisionView is also stored on the fragment, as myCommision.
   */
  private View commisionView;
  private View coinLayoutView;
  private View forBackLayoutView;
  private View forSayLayoutView;
  private View forReceivedLayoutView;
  private View forSendLayoutView;
  private View forPayLayoutView;
  private View drawHistoryListView;
  private View vipOpenBtnView;

  /**
   * Construction must happen on the main thread, since it reads views and sets their listeners.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a lookup and a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error. A layout change that removes
    // or retypes a view therefore fails here, not later as a null.
    target.tanhao = Utils.findRequiredViewAsType(source, R.id.tanhao, "field 'tanhao'", ImageView.class);
    target.perfactText = Utils.findRequiredViewAsType(source, R.id.perfact_text, "field 'perfactText'", TextView.class);
    target.perfactBtn = Utils.findRequiredViewAsType(source, R.id.perfact_btn, "field 'perfactBtn'", TextView.class);
    target.perfectView = Utils.findRequiredViewAsType(source, R.id.perfect_view, "field 'perfectView'", RelativeLayout.class);
    target.myBind = Utils.findRequiredViewAsType(source, R.id.my_bind, "field 'myBind'", TextView.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", CircleImageView.class);
    target.userLogin = Utils.findRequiredViewAsType(source, R.id.user_login, "field 'userLogin'", LinearLayout.class);
    target.myNick = Utils.findRequiredViewAsType(source, R.id.my_nick, "field 'myNick'", TextView.class);
    target.myId = Utils.findRequiredViewAsType(source, R.id.my_id, "field 'myId'", TextView.class);
    target.myIdView = Utils.findRequiredViewAsType(source, R.id.my_id_view, "field 'myIdView'", LinearLayout.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    target.myPhoneView = Utils.findRequiredViewAsType(source, R.id.my_phone_view, "field 'myPhoneView'", LinearLayout.class);
    target.userinfoview = Utils.findRequiredViewAsType(source, R.id.userinfoview, "field 'userinfoview'", LinearLayout.class);
    target.myConfig = Utils.findRequiredViewAsType(source, R.id.my_config, "field 'myConfig'", RelativeLayout.class);
    target.mySpread = Utils.findRequiredViewAsType(source, R.id.my_spread, "field 'mySpread'", LinearLayout.class);
    target.myAccount = Utils.findRequiredViewAsType(source, R.id.my_account, "field 'myAccount'", RelativeLayout.class);
    target.myAgentCenter = Utils.findRequiredViewAsType(source, R.id.my_agent_center, "field 'myAgentCenter'", RelativeLayout.class);
    target.myJoinShop = Utils.findRequiredViewAsType(source, R.id.my_join_shop, "field 'myJoinShop'", RelativeLayout.class);
    target.myJoinZst = Utils.findRequiredViewAsType(source, R.id.my_join_zst, "field 'myJoinZst'", RelativeLayout.class);
    target.myAboutUs = Utils.findRequiredViewAsType(source, R.id.my_about_us, "field 'myAboutUs'", RelativeLayout.class);
    target.myChangePwd = Utils.findRequiredViewAsType(source, R.id.my_change_pwd, "field 'myChangePwd'", RelativeLayout.class);
    target.myAdvaceConfig = Utils.findRequiredViewAsType(source, R.id.my_advace_config, "field 'myAdvaceConfig'", RelativeLayout.class);
    target.myLoginOut = Utils.findRequiredViewAsType(source, R.id.my_login_out, "field 'myLoginOut'", RelativeLayout.class);
    target.forpayhint = Utils.findRequiredViewAsType(source, R.id.frament_for_pay_hint, "field 'forpayhint'", MsgView.class);
    target.forsendhint = Utils.findRequiredViewAsType(source, R.id.frament_for_send_hint, "field 'forsendhint'", MsgView.class);
    target.receivedhint = Utils.findRequiredViewAsType(source, R.id.frament_for_received_hint, "field 'receivedhint'", MsgView.class);
    target.myServiceCenter = Utils.findRequiredViewAsType(source, R.id.my_service_center, "field 'myServiceCenter'", RelativeLayout.class);
    target.myEarnings = Utils.findRequiredViewAsType(source, R.id.my_earnings, "field 'myEarnings'", LinearLayout.class);
    target.myTeam = Utils.findRequiredViewAsType(source, R.id.my_team, "field 'myTeam'", LinearLayout.class);
    target.myCash = Utils.findRequiredViewAsType(source, R.id.my_cash, "field 'myCash'", LinearLayout.class);
    // my_commision is both a field and a click target. It is looked up once as a plain View, cast
    // separately into myCommision, and the same object is kept in commisionView for unbind.
    view = Utils.findRequiredView(source, R.id.my_commision, "field 'myCommision' and method 'cash'");
    target.myCommision = Utils.castView(view, R.id.my_commision, "field 'myCommision'", TextView.class);
    commisionView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable step
    // is posted back to the main thread, so a fast double tap calls cash only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cash();
      }
    });
    target.myChargeBalance = Utils.findRequiredViewAsType(source, R.id.my_charge_balance, "field 'myChargeBalance'", TextView.class);
    target.cointext = Utils.findRequiredViewAsType(source, R.id.fragment_coin_text_view, "field 'cointext'", TextView.class);
    target.myOrder = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'myOrder'", RelativeLayout.class);
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'myLayout'", FrameLayout.class);
    target.todaynew = Utils.findRequiredViewAsType(source, R.id.today_new, "field 'todaynew'", TextView.class);
    target.preincome = Utils.findRequiredViewAsType(source, R.id.pre_income, "field 'preincome'", TextView.class);
    target.gain = Utils.findRequiredViewAsType(source, R.id.gain, "field 'gain'", TextView.class);
    target.lasttime = Utils.findRequiredViewAsType(source, R.id.fragment_my_last_time, "field 'lasttime'", TextView.class);
    target.timelayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_last_time_layout, "field 'timelayout'", RelativeLayout.class);
    // totalview and lasttimeview are bound as plain View with no cast, so any view type under
    // these ids is accepted.
    target.totalview = Utils.findRequiredView(source, R.id.fragment_my_last_time_total, "field 'totalview'");
    target.lasttimeview = Utils.findRequiredView(source, R.id.fragment_my_last_time_last, "field 'lasttimeview'");
    // The quoted text names only the method, since fragment_coin_layout has no fragment field;
    // coinLayoutView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.fragment_coin_layout, "method 'coinlayouy'");
    coinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coinlayouy();
      }
    });
    // The five order layouts (back, say, received, send, pay) all call tomydingdan with the
    // clicked view. That method must tell them apart from the view it receives, for example by its
    // id. The other handlers take no argument.
    view = Utils.findRequiredView(source, R.id.frament_for_back_layout, "method 'tomydingdan'");
    forBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomydingdan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_for_say_layout, "method 'tomydingdan'");
    forSayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomydingdan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_for_received_layout, "method 'tomydingdan'");
    forReceivedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomydingdan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_for_send_layout, "method 'tomydingdan'");
    forSendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomydingdan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_for_pay_layout, "method 'tomydingdan'");
    forPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomydingdan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_draw_history_list, "method 'historylist'");
    drawHistoryListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historylist();
      }
    });
    // Each anonymous listener captures the final target parameter, which is why unbind has to
    // remove every listener and not only null the fragment's fields.
    view = Utils.findRequiredView(source, R.id.my_vip_open_btn, "method 'openvip'");
    vipOpenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openvip();
      }
    });
  }

  /**
   * Any subclass that overrides unbind must call this method, so that every field and listener
   * still gets cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field. The rest of the method can still clear
    // the fragment, while any later unbind call hits the null check.
    MyFragment target = this.target;
    // A second unbind throws IllegalStateException rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be released once the fragment's
    // view is gone. Any later use of one of these fields then fails as a null.
    target.tanhao = null;
    target.perfactText = null;
    target.perfactBtn = null;
    target.perfectView = null;
    target.myBind = null;
    target.myAvatar = null;
    target.userLogin = null;
    target.myNick = null;
    target.myId = null;
    target.myIdView = null;
    target.myPhone = null;
    target.myPhoneView = null;
    target.userinfoview = null;
    target.myConfig = null;
    target.mySpread = null;
    target.myAccount = null;
    target.myAgentCenter = null;
    target.myJoinShop = null;
    target.myJoinZst = null;
    target.myAboutUs = null;
    target.myChangePwd = null;
    target.myAdvaceConfig = null;
    target.myLoginOut = null;
    target.forpayhint = null;
    target.forsendhint = null;
    target.receivedhint = null;
    target.myServiceCenter = null;
    target.myEarnings = null;
    target.myTeam = null;
    target.myCash = null;
    target.myCommision = null;
    target.myChargeBalance = null;
    target.cointext = null;
    target.myOrder = null;
    target.myLayout = null;
    target.todaynew = null;
    target.preincome = null;
    target.gain = null;
    target.lasttime = null;
    target.timelayout = null;
    target.totalview = null;
    target.lasttimeview = null;

    // Removing the listeners drops each view's reference to the fragment, and the views themselves
    // are then forgotten by this object. These fields were all set in the constructor, so none is
    // null here on the first unbind.
    commisionView.setOnClickListener(null);
    commisionView = null;
    coinLayoutView.setOnClickListener(null);
    coinLayoutView = null;
    forBackLayoutView.setOnClickListener(null);
    forBackLayoutView = null;
    forSayLayoutView.setOnClickListener(null);
    forSayLayoutView = null;
    forReceivedLayoutView.setOnClickListener(null);
    forReceivedLayoutView = null;
    forSendLayoutView.setOnClickListener(null);
    forSendLayoutView = null;
    forPayLayoutView.setOnClickListener(null);
    forPayLayoutView = null;
    drawHistoryListView.setOnClickListener(null);
    drawHistoryListView = null;
    vipOpenBtnView.setOnClickListener(null);
    vipOpenBtnView = null;
  }
}
