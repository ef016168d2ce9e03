/*
 * Looks up a fixed set of child views by resource id under a root view and stores them in fields
 * of the order screen activity, then attaches click handlers that route the back control and the
 * goods row to the activity's own methods. Construction does all binding at once on the UI thread,
 * and unbind reverses it by nulling every bound field and detaching both listeners. The binder
 * must be constructed before unbind, and unbind works only once.
 */
package com.hh.csipsimple.account.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.hh.csipsimple.R;

public class MyOrderVeryfyActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private MyOrderVeryfyActivity target;

    /**
     * Views with listeners are kept here so unbind can detach them without looking them up again.
     */
    private View ivLeftView;
    private View goodLayoutView;

    @UiThread
    public MyOrderVeryfyActivity_ViewBinding(MyOrderVeryfyActivity target) {
        // The window's decor view serves as the search root, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderVeryfyActivity_ViewBinding(final MyOrderVeryfyActivity target, View source) {
        this.target = target;

        // The required lookups throw if the id is absent or the view is not of the given class;
        // the quoted description names the field in that error.
        target.goodimg = Utils.findRequiredViewAsType(source, R.id.good_id, "field 'goodimg'", RCImageView.class);
        target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
        target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
        target.goodtitile = Utils.findRequiredViewAsType(source, R.id.good_titile, "field 'goodtitile'", TextView.class);
        target.orderinfo = Utils.findRequiredViewAsType(source, R.id.activity_my_order_info, "field 'orderinfo'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.pricenormal = Utils.findRequiredViewAsType(source, R.id.price_normal, "field 'pricenormal'", TextView.class);
        target.ordertype = Utils.findRequiredViewAsType(source, R.id.item_my_order_type, "field 'ordertype'", TextView.class);
        target.writeoffcodeid = Utils.findRequiredViewAsType(source, R.id.writeoffcode_id, "field 'writeoffcodeid'", TextView.class);
        target.qrmg = Utils.findRequiredViewAsType(source, R.id.acitivty_my_order_qr_img, "field 'qrmg'", ImageView.class);
        target.beusedtips = Utils.findRequiredViewAsType(source, R.id.activity_be_used_tips, "field 'beusedtips'", ImageView.class);
        // Bound as a plain View, so no type check or cast is applied.
        target.beusedbg = Utils.findRequiredView(source, R.id.activity_be_used_bg, "field 'beusedbg'");
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_name_text, "field 'shopname'", TextView.class);
        target.shopaddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopaddress'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.telphone = Utils.findRequiredViewAsType(source, R.id.activity_my_order_telphone, "field 'telphone'", ImageView.class);
        target.ordernum = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'ordernum'", TextView.class);
        target.buyerphone = Utils.findRequiredViewAsType(source, R.id.buyer_phone, "field 'buyerphone'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.goodnum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodnum'", TextView.class);
        target.totalprice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'totalprice'", TextView.class);
        target.paymoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'paymoney'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backbtn'");
        ivLeftView = view;
        // The debouncing listener ignores a second click that arrives before its reset runs on the
        // main thread, so rapid taps call backbtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Uses the final constructor parameter, not this.target, so the call still reaches
                // the activity while the listener stays attached.
                target.backbtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.good_layout, "method 'togooddetail'");
        goodLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.togooddetail();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation so the fields and listeners
     * are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be cleared first and the fields below still
        // reached.
        MyOrderVeryfyActivity target = this.target;
        // A second unbind finds the target already null and fails here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing each view reference lets the view tree be collected even if the activity
        // object outlives its layout.
        target.goodimg = null;
        target.titleview = null;
        target.rightview = null;
        target.goodtitile = null;
        target.orderinfo = null;
        target.price = null;
        target.pricenormal = null;
        target.ordertype = null;
        target.writeoffcodeid = null;
        target.qrmg = null;
        target.beusedtips = null;
        target.beusedbg = null;
        target.shopname = null;
        target.shopaddress = null;
        target.distance = null;
        target.telphone = null;
        target.ordernum = null;
        target.buyerphone = null;
        target.time = null;
        target.goodnum = null;
        target.totalprice = null;
        target.paymoney = null;

        // The anonymous listeners hold the activity, so they are removed to break the link from
        // the views back to it.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        goodLayoutView.setOnClickListener(null);
        goodLayoutView = null;
    }
}
