/*
 * Connects LoginOtherActivity's annotated fields and click methods to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. Each required view is looked up by id and cast to its field type. Clickable views get
 * a DebouncingOnClickListener that calls the matching activity method and are kept in fields so
 * unbind can detach them. unbind may run only once per binding, since a second call finds target
 * null and throws IllegalStateException.
 */
package com.hh.csipsimple.login.activity;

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
import com.hh.csipsimple.view.ClearEditText;

public class LoginOtherActivity_ViewBinding implements Unbinder {
  private LoginOtherActivity target;

  /**
   * Each such view field holds one clickable view only so that unbind can remove its listener.
   */
  private View view2131297598;

  private View view2131298179;

  private View view2131296467;

  private View view2131296462;

  private View view2131297956;

  private View view2131298381;

  private View view2131296468;

  @UiThread
  public LoginOtherActivity_ViewBinding(LoginOtherActivity target) {
    // Binding against the decor view lets lookups reach every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOtherActivity_ViewBinding(final LoginOtherActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the layout lacks the id, naming both the field and the
    // method in the message.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'leftlayout' and method 'leftclick'");
    target.leftlayout = Utils.castView(view, R.id.ivLeft, "field 'leftlayout'", LinearLayout.class);
    view2131297598 = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftclick();
      }
    });
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.useridInput = Utils.findRequiredViewAsType(source, R.id.userid_input, "field 'useridInput'", ClearEditText.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.pwd_input, "field 'pwdInput'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_other, "field 'loginother' and method 'otherlogin'");
    target.loginother = Utils.castView(view, R.id.activity_login_other, "field 'loginother'", TextView.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherlogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_state, "field 'pwdState' and method 'pwdstate'");
    target.pwdState = Utils.castView(view, R.id.pwd_state, "field 'pwdState'", ImageView.class);
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdstate();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_new_agreement, "field 'newagreement' and method 'newagreement'");
    target.newagreement = Utils.castView(view, R.id.activity_login_new_agreement, "field 'newagreement'", TextView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newagreement();
      }
    });
    // The service list and privacy policy views both route to xieyi with the tapped view, which
    // then switches on its id.
    view = Utils.findRequiredView(source, R.id.service_list, "field 'servicelist' and method 'xieyi'");
    target.servicelist = Utils.castView(view, R.id.service_list, "field 'servicelist'", TextView.class);
    view2131298381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yinsizhengce, "field 'myyinsizhengce' and method 'xieyi'");
    target.myyinsizhengce = Utils.castView(view, R.id.my_yinsizhengce, "field 'myyinsizhengce'", TextView.class);
    view2131297956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi(p0);
      }
    });
    // The forgot-password link is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.activity_login_other_forgot, "method 'fogot'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fogot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOtherActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops them holding views after unbinding.
    target.leftlayout = null;
    target.rightview = null;
    target.titiletext = null;
    target.useridInput = null;
    target.pwdInput = null;
    target.loginother = null;
    target.pwdState = null;
    target.newagreement = null;
    target.servicelist = null;
    target.myyinsizhengce = null;

    // Listeners are detached so the stored views no longer reference the activity through their
    // callbacks.
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131298179.setOnClickListener(null);
    view2131298179 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131298381.setOnClickListener(null);
    view2131298381 = null;
    view2131297956.setOnClickListener(null);
    view2131297956 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
