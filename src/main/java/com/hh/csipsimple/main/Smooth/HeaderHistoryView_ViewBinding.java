package com.hh.csipsimple.main.Smooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class HeaderHistoryView_ViewBinding implements Unbinder {
  private HeaderHistoryView target;

  @UiThread
  public HeaderHistoryView_ViewBinding(HeaderHistoryView target, View source) {
    this.target = target;

    target.notread = Utils.findRequiredViewAsType(source, R.id.to_not_read_layout, "field 'notread'", RelativeLayout.class);
    target.notreadcounttext = Utils.findRequiredViewAsType(source, R.id.not_read_count, "field 'notreadcounttext'", TextView.class);
    target.notreadcountnew = Utils.findRequiredViewAsType(source, R.id.not_read_count_new, "field 'notreadcountnew'", TextView.class);
    target.notreadtips = Utils.findRequiredViewAsType(source, R.id.not_read_count_new_text, "field 'notreadtips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notread = null;
    target.notreadcounttext = null;
    target.notreadcountnew = null;
    target.notreadtips = null;
  }
}
