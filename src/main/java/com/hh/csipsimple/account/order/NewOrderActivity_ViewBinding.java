/*
 * Wires NewOrderActivity's annotated fields and click handlers to its layout. The constructor
 * finds each view by id, assigns the fields and installs click listeners that forward to the
 * activity's switchview and back methods. unbind clears the fields and detaches both listeners,
 * which is why the two clicked views are kept in fields of their own.
 */
package com.hh.csipsimple.account.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  private View switchviewView;

  private View backView;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the switchview field and its click handler.
    view = Utils.findRequiredView(source, R.id.ivRight_switchview, "field 'switchview' and method 'switchview'");
    target.switchview = Utils.castView(view, R.id.ivRight_switchview, "field 'switchview'", TextView.class);
    switchviewView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchview(p0);
      }
    });
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.contentview = Utils.findRequiredViewAsType(source, R.id.activity_new_order_content, "field 'contentview'", FrameLayout.class);
    // ivLeft has no field on the activity; it is found only so its click can be forwarded to back.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchview = null;
    target.righttext = null;
    target.titileview = null;
    target.contentview = null;

    // Removing the listeners stops these views from keeping the cleared activity reachable through
    // the callbacks.
    switchviewView.setOnClickListener(null);
    switchviewView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
