/*
 * Connects BuySimActivity's title and right-area fields to its layout, and routes clicks on the
 * back button and the three offer views to ivleft and buy. Each click view is kept in a field so
 * unbind can remove its listener. unbind also clears the activity's fields and throws if run a
 * second time.
 */
package com.hh.csipsimple.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class BuySimActivity_ViewBinding implements Unbinder {
  private BuySimActivity target;

  /**
   * Views holding listeners, stored only so unbind can reach them.
   */
  private View view7f0901cc;

  private View view7f090022;

  private View view7f090023;

  private View view7f090024;

  @UiThread
  public BuySimActivity_ViewBinding(BuySimActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySimActivity_ViewBinding(final BuySimActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'ivleft'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivleft();
      }
    });
    // All three offer views call buy with the tapped view, and buy switches on that view's id to
    // choose the page.
    view = Utils.findRequiredView(source, R.id.activity_buy_sim_1, "method 'buy'");
    view7f090022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_buy_sim_2, "method 'buy'");
    view7f090023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_buy_sim_3, "method 'buy'");
    view7f090024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySimActivity target = this.target;
    // A null target means the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightview = null;

    // Clearing listeners drops the reference to the activity that each anonymous listener
    // captured.
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f090022.setOnClickListener(null);
    view7f090022 = null;
    view7f090023.setOnClickListener(null);
    view7f090023 = null;
    view7f090024.setOnClickListener(null);
    view7f090024 = null;
  }
}
