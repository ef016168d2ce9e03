/*
 * Connects a GoodShowActivity to the widgets under a root view and later releases them. The
 * constructor looks up each required id, casts the view to the field's declared type and stores it
 * on the activity. For clickable views it attaches a debouncing listener that calls the matching
 * activity method, and it keeps that view in a private field. unbind() then clears every activity
 * field and detaches each listener through those private fields. unbind must run at most once
 * after construction, and a second call throws.
 */
package com.hh.csipsimple.goodshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.tencent.smtt.sdk.WebView;

import jp.wasabeef.richeditor.RichEditor;

public class GoodShowActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields get filled; unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private GoodShowActivity target;

    /**
     * Each view field below has a click listener attached in the constructor and is kept only so
     * unbind can detach that listener again.
     */
    private View view7f090224;
    private View view7f0902be;
    private View view7f0902bf;
    private View view7f0901ac;
    private View view7f0901ad;
    private View view7f0901ae;
    private View view7f090141;
    private View view7f090142;
    private View view7f090143;
    private View view7f090229;
    private View view7f09022a;

    @UiThread
    public GoodShowActivity_ViewBinding(GoodShowActivity target) {
        // The search root is the window's decor view, so setContentView must already have run;
        // otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodShowActivity_ViewBinding(final GoodShowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted description goes into that
        // error message; castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.activity_good_show_send, "field 'sendtext' and method 'sendshow'");
        target.sendtext = Utils.castView(view, R.id.activity_good_show_send, "field 'sendtext'", TextView.class);
        view7f090224 = view;
        // Each debouncing listener drops clicks that arrive in quick succession, so a double tap
        // on send reaches sendshow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendshow();
            }
        });
        // sendrule is typed as the WebView imported at the top, not the platform WebView, so the
        // layout must declare that class.
        target.sendrule = Utils.findRequiredViewAsType(source, R.id.activity_good_show_send_rule, "field 'sendrule'", WebView.class);
        target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
        target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
        target.rightimg = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'rightimg'", ImageView.class);
        target.imglist = Utils.findRequiredViewAsType(source, R.id.activity_good_imglist, "field 'imglist'", RecyclerView.class);
        target.goodshowtitle = Utils.findRequiredViewAsType(source, R.id.acitivty_good_show_title, "field 'goodshowtitle'", EditText.class);
        target.currentcity = Utils.findRequiredViewAsType(source, R.id.acitivty_good_show_currentcity, "field 'currentcity'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.acitivty_good_show_remark, "field 'remark'", RichEditor.class);
        // The type row is both stored as typetext and made clickable, so it can show text and also
        // open the type choice through getgoodshowtype.
        view = Utils.findRequiredView(source, R.id.activity_good_show_type, "field 'typetext' and method 'getgoodshowtype'");
        target.typetext = Utils.castView(view, R.id.activity_good_show_type, "field 'typetext'", TextView.class);
        view7f0902be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getgoodshowtype();
            }
        });
        target.wxaccount = Utils.findRequiredViewAsType(source, R.id.activity_good_wxaccount, "field 'wxaccount'", EditText.class);
        target.phonenum = Utils.findRequiredViewAsType(source, R.id.activity_good_phonenum, "field 'phonenum'", EditText.class);
        target.shownotice = Utils.findRequiredViewAsType(source, R.id.acitivty_good_show_notice, "field 'shownotice'", TextView.class);
        // The commission row is bound as a RelativeLayout; a different layout class for this id
        // would make castView throw.
        view = Utils.findRequiredView(source, R.id.to_set_commission, "field 'setcommissionlayout' and method 'tosetCommision'");
        target.setcommissionlayout = Utils.castView(view, R.id.to_set_commission, "field 'setcommissionlayout'", RelativeLayout.class);
        view7f0902bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tosetCommision();
            }
        });
        target.setcommissionlayouttitle = Utils.findRequiredViewAsType(source, R.id.to_set_commission_titile, "field 'setcommissionlayouttitle'", LinearLayout.class);
        target.commissiontext = Utils.findRequiredViewAsType(source, R.id.to_set_commission_text, "field 'commissiontext'", TextView.class);
        target.commissiongo = Utils.findRequiredViewAsType(source, R.id.to_set_commission_go, "field 'commissiongo'", TextView.class);
        // All three image-slot layouts and all three delete icons route to selectordelect with the
        // clicked view, which is the only way that method can tell the six sources apart.
        view = Utils.findRequiredView(source, R.id.show_img1_layout, "method 'selectordelect'");
        view7f0901ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectordelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_img2_layout, "method 'selectordelect'");
        view7f0901ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectordelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_img3_layout, "method 'selectordelect'");
        view7f0901ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectordelect(p0);
            }
        });
        // The delectimg views are bound twice: here as click targets and again below as elements
        // of mustdelete, and both refer to the same view instance.
        view = Utils.findRequiredView(source, R.id.delectimg, "method 'selectordelect'");
        view7f090141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectordelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delectimg2, "method 'selectordelect'");
        view7f090142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectordelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delectimg3, "method 'selectordelect'");
        view7f090143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectordelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_loc, "method 'selectloc'");
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectloc();
            }
        });
        // ivLeft is only a click target and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'left'");
        view7f09022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left();
            }
        });
        // Both arrays keep slot order, so index 0 holds show_img1 and delectimg, and index 2 holds
        // show_img3 and delectimg3.
        target.mustArrimgs = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.show_img1, "field 'mustArrimgs'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.show_img2, "field 'mustArrimgs'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.show_img3, "field 'mustArrimgs'", ImageView.class));
        target.mustdelete = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.delectimg, "field 'mustdelete'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.delectimg2, "field 'mustdelete'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.delectimg3, "field 'mustdelete'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodShowActivity target = this.target;
        // A second call finds target already null and throws instead of silently repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any call that follows, even one after a failure
        // below, still sees the binding as cleared.
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so the views can be
        // released along with the layout.
        target.sendtext = null;
        target.sendrule = null;
        target.titleview = null;
        target.righttext = null;
        target.rightimg = null;
        target.imglist = null;
        target.goodshowtitle = null;
        target.currentcity = null;
        target.remark = null;
        target.typetext = null;
        target.wxaccount = null;
        target.phonenum = null;
        target.shownotice = null;
        target.setcommissionlayout = null;
        target.setcommissionlayouttitle = null;
        target.commissiontext = null;
        target.commissiongo = null;
        target.mustArrimgs = null;
        target.mustdelete = null;

        // The listeners capture target, so detaching them stops these views from keeping the
        // activity reachable.
        view7f090224.setOnClickListener(null);
        view7f090224 = null;
        view7f0902be.setOnClickListener(null);
        view7f0902be = null;
        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f0901ad.setOnClickListener(null);
        view7f0901ad = null;
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f090141.setOnClickListener(null);
        view7f090141 = null;
        view7f090142.setOnClickListener(null);
        view7f090142 = null;
        view7f090143.setOnClickListener(null);
        view7f090143 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
    }
}
