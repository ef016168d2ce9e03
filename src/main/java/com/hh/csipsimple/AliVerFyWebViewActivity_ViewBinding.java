/*
 * Fills AliVerFyWebViewActivity's errorlayout and righttext fields and attaches click handlers
 * that call its backbtn and refresh methods. The clickable views are kept in fields so that unbind
 * can detach their listeners. unbind nulls the target first, so calling it a second time throws
 * IllegalStateException.
 */
package com.hh.csipsimple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AliVerFyWebViewActivity_ViewBinding implements Unbinder {
  private AliVerFyWebViewActivity target;

  private View backBtnView;

  private View refreshBtnView;

  @UiThread
  public AliVerFyWebViewActivity_ViewBinding(AliVerFyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliVerFyWebViewActivity_ViewBinding(final AliVerFyWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.errorlayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorlayout'", RelativeLayout.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    // Throws if the id is missing from the layout; the "method 'backbtn'" text is used only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.back_btn_btn, "method 'backbtn'");
    backBtnView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls backbtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_btn_btn, "method 'refresh'");
    refreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliVerFyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.errorlayout = null;
    target.righttext = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
  }
}
