/*
 * Connects GoodShowLocActivity's fields and click handlers to the views under a layout root, and
 * disconnects them again. The constructor finds each required view by id and casts it to the
 * field's type. It attaches a DebouncingOnClickListener to each clickable view, which forwards to
 * setTab, back or chooseloc. The clickable views are also kept in private fields so that unbind
 * can remove their listeners after clearing the activity's fields.
 */
package com.hh.csipsimple.goodshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.tencent.smtt.sdk.WebView;

public class GoodShowLocActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which marks the binding as cleared.
   */
  private GoodShowLocActivity target;

  private View view2131297598;

  private View view2131297754;

  private View view2131297755;

  private View view2131297752;

  private View view2131296829;

  @UiThread
  public GoodShowLocActivity_ViewBinding(GoodShowLocActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodShowLocActivity_ViewBinding(final GoodShowLocActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted description names the field in that error.
    target.cityname = Utils.findRequiredViewAsType(source, R.id.activity_city_name, "field 'cityname'", TextView.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.rightimg = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'rightimg'", ImageView.class);
    target.currentchoose = Utils.findRequiredViewAsType(source, R.id.current_choose, "field 'currentchoose'", TextView.class);
    // All three scope tabs share the single handler setTab, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.loc_city, "field 'loccity' and method 'setTab'");
    target.loccity = Utils.castView(view, R.id.loc_city, "field 'loccity'", RelativeLayout.class);
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loc_city_big, "field 'loccitybig' and method 'setTab'");
    target.loccitybig = Utils.castView(view, R.id.loc_city_big, "field 'loccitybig'", RelativeLayout.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loc_all, "field 'loccityall' and method 'setTab'");
    target.loccityall = Utils.castView(view, R.id.loc_all, "field 'loccityall'", RelativeLayout.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTab(p0);
      }
    });
    target.cityprice = Utils.findRequiredViewAsType(source, R.id.loc_city_price, "field 'cityprice'", TextView.class);
    target.cityswitch = Utils.findRequiredViewAsType(source, R.id.loc_city_switch, "field 'cityswitch'", TextView.class);
    target.citybigprice = Utils.findRequiredViewAsType(source, R.id.loc_city_big_price, "field 'citybigprice'", TextView.class);
    target.citybigswitch = Utils.findRequiredViewAsType(source, R.id.loc_city_big_switch, "field 'citybigswitch'", TextView.class);
    target.cityallprice = Utils.findRequiredViewAsType(source, R.id.loc_all_price, "field 'cityallprice'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.choose_loc_rule, "field 'rule'", WebView.class);
    // The back and confirm views have no activity field; only the private view fields keep them,
    // so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_loc_ok, "method 'chooseloc'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseloc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodShowLocActivity target = this.target;
    // A second call to unbind throws instead of trying to clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityname = null;
    target.titletext = null;
    target.righttext = null;
    target.rightimg = null;
    target.currentchoose = null;
    target.loccity = null;
    target.loccitybig = null;
    target.loccityall = null;
    target.cityprice = null;
    target.cityswitch = null;
    target.citybigprice = null;
    target.citybigswitch = null;
    target.cityallprice = null;
    target.rule = null;

    // Removing the listeners drops the anonymous listeners that hold a reference to the activity,
    // so the views no longer keep it reachable.
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
  }
}
