/*
 * Wires a MyTeamActivity to its layout for ButterKnife. The constructors look up eleven views by
 * id, cast each to the expected widget class and store it in the activity's fields. They then
 * attach debounced click listeners so that taps on four views call the activity's back, seartch,
 * shaixuan and bindup methods. Each of those four views is also kept in a private field so that
 * unbind can later detach its listener. unbind may run only once; afterwards every bound field on
 * the activity is null.
 */
package com.hh.csipsimple.distribution.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and the guard in unbind uses
   * that null to reject a second call.
   */
  private MyTeamActivity target;

  /**
   * These four fields hold the views wired to back, seartch, shaixuan and bindup, in that order,
   * only so that unbind can remove their listeners.
   */
  private View view2131755287;

  private View view2131755641;

  private View view2131756697;

  private View view2131755626;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups below will throw.
   */
  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.teamList = Utils.findRequiredViewAsType(source, R.id.teamList, "field 'teamList'", SmoothListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivrighttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'ivrighttext'", TextView.class);
    target.rightlayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightlayout'", LinearLayout.class);
    target.teammeber = Utils.findRequiredViewAsType(source, R.id.acitivity_my_team_member, "field 'teammeber'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.my_team_manage_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.teamrefee = Utils.findRequiredViewAsType(source, R.id.activity_my_team_refee, "field 'teamrefee'", RelativeLayout.class);
    target.extendsMembersTxt = Utils.findRequiredViewAsType(source, R.id.extends_members_txt, "field 'extendsMembersTxt'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.my_team_manage_icon, "field 'icon'", RCImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.my_team_manage_nick_name, "field 'nickname'", TextView.class);
    // One local is reused for each click target, so its value is copied into a field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131755287 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step is posted
    // back on the main thread, so a fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'seartch'");
    view2131755641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seartch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shaixuan, "method 'shaixuan'");
    view2131756697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // shaixuan and bindup receive the clicked view, while back and seartch take no argument.
        target.shaixuan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acitivity_my_team_tuijian_text_bind_up, "method 'bindup'");
    view2131755626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindup(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // A repeated unbind fails fast instead of touching an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.teamList = null;
    target.tvTitle = null;
    target.ivrighttext = null;
    target.rightlayout = null;
    target.teammeber = null;
    target.name = null;
    target.time = null;
    target.teamrefee = null;
    target.extendsMembersTxt = null;
    target.icon = null;
    target.nickname = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755641.setOnClickListener(null);
    view2131755641 = null;
    view2131756697.setOnClickListener(null);
    view2131756697 = null;
    view2131755626.setOnClickListener(null);
    view2131755626 = null;
  }
}
