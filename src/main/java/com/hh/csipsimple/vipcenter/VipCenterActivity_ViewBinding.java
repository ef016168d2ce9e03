/*
 * Binds views from a vip-center layout to fields of a VipCenterActivity and wires their clicks to
 * its methods. The constructor looks up each id under a root view, casts it, stores it on the
 * target, and attaches a click listener that calls back into the target. References to the views
 * that received listeners are kept here so that unbind can detach them. unbind is one-shot: it
 * nulls every bound field, removes every listener, and throws if called again.
 */
package com.hh.csipsimple.vipcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null here means the bindings are already
     * cleared.
     */
    private VipCenterActivity target;

    /**
     * Kept only so unbind can remove listeners; for the left, pay and invite-to views this is the
     * sole reference, since the target has no field for them.
     */
    private View enterNowLayoutView;
    private View serviceView;
    private View askView;
    private View inviteView;
    private View leftView;
    private View payView;
    private View inviteToView;

    @UiThread
    public VipCenterActivity_ViewBinding(VipCenterActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's whole
        // window can be found, but only once its content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not the given class; the quoted
        // description names the field in that error.
        target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
        target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
        target.lastdate = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_lastdate, "field 'lastdate'", TextView.class);
        target.quanyi = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_quanyi, "field 'quanyi'", TextView.class);
        target.will = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_will, "field 'will'", TextView.class);
        target.enternow = Utils.findRequiredViewAsType(source, R.id.enter_now, "field 'enternow'", TextView.class);
        target.tips1 = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_pay_enter_tips1, "field 'tips1'", TextView.class);
        // This view serves both a field and a click handler, so it is found once, then cast for
        // the field, and the uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.enter_now_layout, "field 'nowlayout' and method 'callservice'");
        target.nowlayout = Utils.castView(view, R.id.enter_now_layout, "field 'nowlayout'", RelativeLayout.class);
        enterNowLayoutView = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap does not run the
        // handler twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The anonymous listener captures the final target, so while attached it keeps the
                // activity reachable from this view.
                target.callservice();
            }
        });
        target.maneger = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_maneger, "field 'maneger'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_code, "field 'code'", TextView.class);
        target.zige = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_zige, "field 'zige'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_vip_center_service, "field 'service' and method 'service'");
        target.service = Utils.castView(view, R.id.activity_vip_center_service, "field 'service'", TextView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.service();
            }
        });
        target.shouyi = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_pay_shouyi, "field 'shouyi'", TextView.class);
        target.paycard = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_pay_card, "field 'paycard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.acitivty_vip_ask, "field 'asktext' and method 'btn'");
        target.asktext = Utils.castView(view, R.id.acitivty_vip_ask, "field 'asktext'", TextView.class);
        askView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both the ask and invite views call the same btn method with the clicked view,
                // leaving it to tell the two apart; the other handlers take no argument.
                target.btn(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.acitivty_vip_invite, "field 'invitetext' and method 'btn'");
        target.invitetext = Utils.castView(view, R.id.acitivty_vip_invite, "field 'invitetext'", TextView.class);
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btn(clicked);
            }
        });
        target.total = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_total, "field 'total'", TextView.class);
        target.overdata = Utils.findRequiredViewAsType(source, R.id.acitivity_vip_center_overdata, "field 'overdata'", RelativeLayout.class);
        target.entertips = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_enter_tips, "field 'entertips'", TextView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.devide = Utils.findRequiredView(source, R.id.devide, "field 'devide'");
        target.tips2 = Utils.findRequiredViewAsType(source, R.id.activity_vip_center_pay_enter_tips2, "field 'tips2'", TextView.class);
        // Only a click is bound here; the target gets no field for this view.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'left'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.left();
            }
        });
        view = Utils.findRequiredView(source, R.id.acitivity_vip_center_pay, "method 'pay'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.pay();
            }
        });
        view = Utils.findRequiredView(source, R.id.acitivty_vip_invite_to, "method 'inviteto'");
        inviteToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.inviteto();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared before any other work, so a second
        // unbind call hits the null check and throws instead of clearing twice.
        VipCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field on the activity is null, so code in the activity that
        // runs after unbind must not touch them.
        target.titletext = null;
        target.righttext = null;
        target.lastdate = null;
        target.quanyi = null;
        target.will = null;
        target.enternow = null;
        target.tips1 = null;
        target.nowlayout = null;
        target.maneger = null;
        target.code = null;
        target.zige = null;
        target.service = null;
        target.shouyi = null;
        target.paycard = null;
        target.asktext = null;
        target.invitetext = null;
        target.total = null;
        target.overdata = null;
        target.entertips = null;
        target.devide = null;
        target.tips2 = null;

        // Removing the listeners breaks the link from each view to the captured activity; each
        // saved reference is then nulled so this binding holds no views either.
        enterNowLayoutView.setOnClickListener(null);
        enterNowLayoutView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        askView.setOnClickListener(null);
        askView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        payView.setOnClickListener(null);
        payView = null;
        inviteToView.setOnClickListener(null);
        inviteToView = null;
    }
}
