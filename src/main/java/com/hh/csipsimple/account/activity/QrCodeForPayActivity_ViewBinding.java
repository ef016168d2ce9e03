/*
 * Binds one RelativeLayout field of QrCodeForPayActivity and sends clicks on three views (pay_1,
 * svip and svip_share) to its click(View) method. unbind nulls the field and removes all three
 * listeners, and it throws if called a second time.
 */
package com.hh.csipsimple.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class QrCodeForPayActivity_ViewBinding implements Unbinder {
  private QrCodeForPayActivity target;

  private View view2131296527;

  private View view2131296528;

  private View view2131296529;

  @UiThread
  public QrCodeForPayActivity_ViewBinding(QrCodeForPayActivity target) {
    // Uses the decor view as the search root, so the content view must be set first. Each lookup
    // throws if its view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeForPayActivity_ViewBinding(final QrCodeForPayActivity target, View source) {
    this.target = target;

    View view;
    target.sviplayout = Utils.findRequiredViewAsType(source, R.id.activity_qrr_code_svip_layout, "field 'sviplayout'", RelativeLayout.class);
    // All three views call the same click method with the clicked view, so the activity must tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.activity_qr_code_for_pay_1, "method 'click'");
    view2131296527 = view;
    // The debouncing listener ignores taps that arrive before the previous tap's dispatch has
    // finished, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_qr_code_for_pay_svip, "method 'click'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_qr_code_for_pay_svip_share, "method 'click'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeForPayActivity target = this.target;
    // Clearing target first means any later unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sviplayout = null;

    // Each stored view has its listener removed before its field is cleared, so the view no longer
    // holds a listener that references the activity.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
