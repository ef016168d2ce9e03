/*
 * Connects NewMyFragment to the views of an already inflated layout and routes their clicks into
 * the fragment. The constructor looks up each view inside source and writes the typed ones into
 * the fragment's fields. For each clickable view it keeps its own reference and installs a
 * debouncing listener that calls back into the fragment; most of these clicks go to the one
 * clicktojump handler, which is handed the tapped view. unbind reverses all of this: it clears the
 * fragment's fields, detaches every listener it installed and drops its own references. It may run
 * only once per binding.
 */
package com.hh.csipsimple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.hh.csipsimple.view.TopBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and every clickable view it wired, so that unbind can find and detach exactly
 * those listeners; the typed views themselves live in the fragment's own fields.
 */
public class NewMyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone, which
   * is how unbind detects a second call.
   */
  private NewMyFragment target;

  /**
   * Each view field here keeps one clickable view whose listener must be removed in unbind. For
   * views bound only to a method, such as my_commision and to_set_btn, this is the only reference
   * kept anywhere.
   */
  private View view2131297955;

  private View view2131297663;

  private View view2131297665;

  private View view2131298388;

  private View view2131297906;

  private View view2131298672;

  private View view2131297238;

  private View view2131297298;

  private View view2131297893;

  private View view2131297230;

  private View view2131297935;

  private View view2131297252;

  private View view2131297918;

  private View view2131297296;

  private View view2131297301;

  private View view2131297302;

  private View view2131297299;

  private View view2131297295;

  private View view2131297297;

  private View view2131297300;

  private View view2131297282;

  private View view2131297291;

  private View view2131297288;

  private View view2131297294;

  private View view2131297285;

  private View view2131297934;

  private View view2131297897;

  private View view2131297221;

  private View view2131297909;

  private View view2131297945;

  private View view2131297939;

  private View view2131297930;

  /**
   * Runs on the main thread, as the annotation requires, because it reads views and sets
   * listeners. source must be the root of the fragment's inflated layout. Every lookup is
   * required, so an absent id or a view of the wrong class makes the constructor throw part way,
   * after the earlier fields have already been set.
   */
  @UiThread
  public NewMyFragment_ViewBinding(final NewMyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so one lookup can feed both the fragment
    // field and the listener.
    View view;
    // The quoted text only labels the failure message; it names the fragment field being filled,
    // so a missing id points straight at it.
    target.cointext = Utils.findRequiredViewAsType(source, R.id.fragment_coin_text_view, "field 'cointext'", TextView.class);
    target.topbannerview = Utils.findRequiredViewAsType(source, R.id.top_banner_view, "field 'topbannerview'", TopBannerView.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", CircleImageView.class);
    target.myNick = Utils.findRequiredViewAsType(source, R.id.my_nick, "field 'myNick'", TextView.class);
    target.myId = Utils.findRequiredViewAsType(source, R.id.my_id, "field 'myId'", TextView.class);
    target.mynewbg = Utils.findRequiredViewAsType(source, R.id.fragment_my_new_bg, "field 'mynewbg'", ImageView.class);
    target.timelayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_last_time_layout, "field 'timelayout'", RelativeLayout.class);
    target.lasttime = Utils.findRequiredViewAsType(source, R.id.fragment_my_last_time, "field 'lasttime'", TextView.class);
    // totalview and lasttimeview are fetched as plain View, so any view class under these ids is
    // accepted, unlike the typed lookups around them.
    target.totalview = Utils.findRequiredView(source, R.id.fragment_my_last_time_total, "field 'totalview'");
    target.lasttimeview = Utils.findRequiredView(source, R.id.fragment_my_last_time_last, "field 'lasttimeview'");
    // A view that is both a field and a click target is found once, then cast for the field, then
    // stored for unbind. The description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.my_vip_open_btn, "field 'openbtn' and method 'openvip'");
    target.openbtn = Utils.castView(view, R.id.my_vip_open_btn, "field 'openbtn'", ImageView.class);
    view2131297955 = view;
    // Clicks on any of these debouncing listeners that arrive before the main thread re-enables
    // them are dropped, so a quick double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // openvip takes no argument, so the tapped view is not passed on.
        target.openvip();
      }
    });
    target.isvipicon = Utils.findRequiredViewAsType(source, R.id.fragment_my_new_isvip, "field 'isvipicon'", ImageView.class);
    target.phonenumb = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phonenumb'", TextView.class);
    target.phonedevide = Utils.findRequiredView(source, R.id.phone_number_devide, "field 'phonedevide'");
    target.todaynew = Utils.findRequiredViewAsType(source, R.id.today_new, "field 'todaynew'", TextView.class);
    target.viptotalinvite = Utils.findRequiredViewAsType(source, R.id.total_invite, "field 'viptotalinvite'", TextView.class);
    target.preincome = Utils.findRequiredViewAsType(source, R.id.pre_income, "field 'preincome'", TextView.class);
    // The three hint badges must be MsgView; any other class under these ids makes the lookup
    // throw.
    target.forpayhint = Utils.findRequiredViewAsType(source, R.id.frament_for_pay_hint, "field 'forpayhint'", MsgView.class);
    target.forsendhint = Utils.findRequiredViewAsType(source, R.id.frament_for_send_hint, "field 'forsendhint'", MsgView.class);
    target.receivedhint = Utils.findRequiredViewAsType(source, R.id.frament_for_received_hint, "field 'receivedhint'", MsgView.class);
    target.gain = Utils.findRequiredViewAsType(source, R.id.gain, "field 'gain'", TextView.class);
    target.centerlayout = Utils.findRequiredViewAsType(source, R.id.service_center_layout, "field 'centerlayout'", RelativeLayout.class);
    target.todayincome = Utils.findRequiredViewAsType(source, R.id.today_income, "field 'todayincome'", TextView.class);
    // lastmonthover, unover and servicetotalvip both display text and take clicks. All three go to
    // clicktojump with the tapped view, so that method alone must tell them apart.
    view = Utils.findRequiredView(source, R.id.last_month, "field 'lastmonthover' and method 'clicktojump'");
    target.lastmonthover = Utils.castView(view, R.id.last_month, "field 'lastmonthover'", TextView.class);
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, the same object stored in view2131297663 and
        // lastmonthover.
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_month_un_over, "field 'unover' and method 'clicktojump'");
    target.unover = Utils.castView(view, R.id.last_month_un_over, "field 'unover'", TextView.class);
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    target.todaymeb = Utils.findRequiredViewAsType(source, R.id.today_service_new, "field 'todaymeb'", TextView.class);
    target.todayserviceshop = Utils.findRequiredViewAsType(source, R.id.today_service_income, "field 'todayserviceshop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_total, "field 'servicetotalvip' and method 'clicktojump'");
    target.servicetotalvip = Utils.castView(view, R.id.service_total, "field 'servicetotalvip'", TextView.class);
    view2131298388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    target.totalshop = Utils.findRequiredViewAsType(source, R.id.total_shop, "field 'totalshop'", TextView.class);
    // From here on the views are bound to a method only. They get no fragment field, and the
    // binding's own field is the sole reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.my_commision, "method 'cash'");
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cash();
      }
    });
    // tosetbtn, like cash and openvip, takes no argument and so cannot see which view fired.
    view = Utils.findRequiredView(source, R.id.to_set_btn, "method 'tosetbtn'");
    view2131298672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosetbtn();
      }
    });
    // vipcenter, like clicktojump, receives the tapped view.
    view = Utils.findRequiredView(source, R.id.fragment_my_info_vip_center, "method 'vipcenter'");
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipcenter(p0);
      }
    });
    // Every remaining entry funnels into clicktojump(p0). Because that method receives only the
    // view, any new entry added here is distinguished there by the view it gets.
    view = Utils.findRequiredView(source, R.id.frament_to_normal_invite_shop, "method 'clicktojump'");
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bill, "method 'clicktojump'");
    view2131297893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_cut, "method 'clicktojump'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_draw_record, "method 'clicktojump'");
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_new_today_new_store, "method 'clicktojump'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_income_today, "method 'clicktojump'");
    view2131297918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_to_aboutus_page, "method 'clicktojump'");
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_to_version_page, "method 'clicktojump'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_to_video_page, "method 'clicktojump'");
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_to_normal_question_page, "method 'clicktojump'");
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_service_phone_page, "method 'clicktojump'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_to_addqq_page, "method 'clicktojump'");
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_to_qq_service_page, "method 'clicktojump'");
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    // The back, say, received, send and pay layouts share the same handler. The pay, send and
    // received layouts have matching hint badges bound above, but it is the layouts that take the
    // click, not the badges.
    view = Utils.findRequiredView(source, R.id.frament_for_back_layout, "method 'clicktojump'");
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_for_say_layout, "method 'clicktojump'");
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_for_received_layout, "method 'clicktojump'");
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_for_send_layout, "method 'clicktojump'");
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_for_pay_layout, "method 'clicktojump'");
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_draw_my_favorite, "method 'clicktojump'");
    view2131297934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_card_page, "method 'clicktojump'");
    view2131297897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_coin_layout, "method 'clicktojump'");
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_earnings, "method 'clicktojump'");
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_team, "method 'clicktojump'");
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_new, "method 'clicktojump'");
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
    // This is the last binding, and its field is also the last one cleared in unbind. The two
    // sequences must stay in step so that every listener set here is removed there.
    view = Utils.findRequiredView(source, R.id.my_service_cash, "method 'clicktojump'");
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojump(p0);
      }
    });
  }

  /**
   * Callers that override this must call through, as CallSuper requires. Afterwards the fragment's
   * view fields are null, so code that reads them must not run after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is cleared, so the rest of the method can still
    // reach the fragment.
    NewMyFragment target = this.target;
    // A second call finds target already null and throws. For example, unbind(); unbind(); fails
    // on the second call instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means the binding no longer holds the fragment even if a later step
    // throws.
    this.target = null;

    // Only the fields the constructor assigned are nulled. This drops the fragment's references to
    // the old views, so it does not keep that view tree alive.
    target.cointext = null;
    target.topbannerview = null;
    target.myAvatar = null;
    target.myNick = null;
    target.myId = null;
    target.mynewbg = null;
    target.timelayout = null;
    target.lasttime = null;
    target.totalview = null;
    target.lasttimeview = null;
    target.openbtn = null;
    target.isvipicon = null;
    target.phonenumb = null;
    target.phonedevide = null;
    target.todaynew = null;
    target.viptotalinvite = null;
    target.preincome = null;
    target.forpayhint = null;
    target.forsendhint = null;
    target.receivedhint = null;
    target.gain = null;
    target.centerlayout = null;
    target.todayincome = null;
    target.lastmonthover = null;
    target.unover = null;
    target.todaymeb = null;
    target.todayserviceshop = null;
    target.servicetotalvip = null;
    target.totalshop = null;

    // Each listener is an anonymous class that captured the final target. Removing it breaks the
    // path from a surviving view back to the fragment, and nulling the field then drops the
    // binding's own reference.
    view2131297955.setOnClickListener(null);
    view2131297955 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131298388.setOnClickListener(null);
    view2131298388 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131298672.setOnClickListener(null);
    view2131298672 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297918.setOnClickListener(null);
    view2131297918 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
    view2131297897.setOnClickListener(null);
    view2131297897 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
  }
}
