/*
 * Binds PopTimeFragment's two date labels and wires all four of its clickable views to clickView,
 * then undoes both in unbind. ButterKnife.bind in onCreateView creates it, and onDestroyView
 * releases it.
 */
package com.hh.csipsimple.distribution.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class PopTimeFragment_ViewBinding implements Unbinder {
  private PopTimeFragment target;

  /**
   * Kept so unbind can remove each click listener.
   */
  private View view2131756217;

  private View view2131756218;

  private View view2131756219;

  private View view2131756220;

  @UiThread
  public PopTimeFragment_ViewBinding(final PopTimeFragment target, View source) {
    this.target = target;

    View view;
    // The start and end labels are fields and click targets at once, so each is found once, cast
    // to TextView and given a listener.
    view = Utils.findRequiredView(source, R.id.fragment_pop_time_starttime, "field 'starttime' and method 'clickView'");
    target.starttime = Utils.castView(view, R.id.fragment_pop_time_starttime, "field 'starttime'", TextView.class);
    view2131756217 = view;
    // Debounced so that a rapid double tap does not open the date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_time_endtime, "field 'endtime' and method 'clickView'");
    target.endtime = Utils.castView(view, R.id.fragment_pop_time_endtime, "field 'endtime'", TextView.class);
    view2131756218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Reset and OK are only click targets, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_pop_time_resettime, "method 'clickView'");
    view2131756219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_time_ok, "method 'clickView'");
    view2131756220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared first; nulling the fields and listeners stops
   * the views from keeping the fragment alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    PopTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starttime = null;
    target.endtime = null;

    view2131756217.setOnClickListener(null);
    view2131756217 = null;
    view2131756218.setOnClickListener(null);
    view2131756218 = null;
    view2131756219.setOnClickListener(null);
    view2131756219 = null;
    view2131756220.setOnClickListener(null);
    view2131756220 = null;
  }
}
