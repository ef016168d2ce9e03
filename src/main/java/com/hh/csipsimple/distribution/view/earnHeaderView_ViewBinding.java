/*
 * Binds earnHeaderView's fourteen annotated fields and its showpop click to the inflated earnings
 * header. The constructor finds each required view and casts it to the field's type. It attaches a
 * debounced listener that calls target.showpop with the earn_time_type_pop view. unbind nulls
 * those fields and removes the listener, and a second call throws.
 */
package com.hh.csipsimple.distribution.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;

import me.grantland.widget.AutofitTextView;

public class earnHeaderView_ViewBinding implements Unbinder {
  private earnHeaderView target;

  /**
   * The click view is kept only so that unbind can remove its listener.
   */
  private View earnTimeTypePopView;

  @UiThread
  public earnHeaderView_ViewBinding(final earnHeaderView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing from source or has
    // another type, so the inflated header must contain all fourteen ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.earningValue = Utils.findRequiredViewAsType(source, R.id.earning_value, "field 'earningValue'", TextView.class);
    target.earningValueView = Utils.findRequiredViewAsType(source, R.id.earning_value_view, "field 'earningValueView'", LinearLayout.class);
    target.earningTongjiView = Utils.findRequiredViewAsType(source, R.id.earning_tongji_view, "field 'earningTongjiView'", LinearLayout.class);
    target.earnCurrentValue = Utils.findRequiredViewAsType(source, R.id.earn_current_value, "field 'earnCurrentValue'", TextView.class);
    target.earnLastValue = Utils.findRequiredViewAsType(source, R.id.earn_last_value, "field 'earnLastValue'", TextView.class);
    target.earnHistoryValue = Utils.findRequiredViewAsType(source, R.id.earn_history_value, "field 'earnHistoryValue'", AutofitTextView.class);
    target.tabview = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabview'", CommHorizontalNavigationBar.class);
    target.timeview = Utils.findRequiredViewAsType(source, R.id.earn_head_view_time, "field 'timeview'", TextView.class);
    target.earninfo = Utils.findRequiredViewAsType(source, R.id.earn_head_view_earn_info, "field 'earninfo'", TextView.class);
    target.timehead = Utils.findRequiredViewAsType(source, R.id.earn_head_view_time_head, "field 'timehead'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", RelativeLayout.class);
    target.earnRelar = Utils.findRequiredViewAsType(source, R.id.earn_relar, "field 'earnRelar'", ImageView.class);
    // earn_time_type_pop has no field on the header, so the click binding alone holds a reference
    // to it.
    view = Utils.findRequiredView(source, R.id.earn_time_type_pop, "method 'showpop'");
    earnTimeTypePopView = view;
    // The debounce ignores repeat clicks until the main thread re-enables it, so a double tap
    // doesn't open and then close the popup at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showpop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes any second unbind fail at the check instead of clearing fields
    // that may be bound again.
    earnHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.earningValue = null;
    target.earningValueView = null;
    target.earningTongjiView = null;
    target.earnCurrentValue = null;
    target.earnLastValue = null;
    target.earnHistoryValue = null;
    target.tabview = null;
    target.timeview = null;
    target.earninfo = null;
    target.timehead = null;
    target.back = null;
    target.historyView = null;
    target.earnRelar = null;

    // Removing the listener drops the anonymous object that captures the header, so the view no
    // longer keeps it reachable.
    earnTimeTypePopView.setOnClickListener(null);
    earnTimeTypePopView = null;
  }
}
