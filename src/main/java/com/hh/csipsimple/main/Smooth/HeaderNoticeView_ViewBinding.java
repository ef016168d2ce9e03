/*
 * Binds HeaderNoticeView's marquee and more-button fields from a source view and clears both on
 * unbind.
 */
package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.MarqueeView;

public class HeaderNoticeView_ViewBinding implements Unbinder {
  private HeaderNoticeView target;

  @UiThread
  public HeaderNoticeView_ViewBinding(HeaderNoticeView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another class.
    target.text = Utils.findRequiredViewAsType(source, R.id.quee_text, "field 'text'", MarqueeView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.quee_more, "field 'more'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HeaderNoticeView target = this.target;
    // Unbind runs once; a repeat throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.more = null;
  }
}
