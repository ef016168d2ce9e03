/*
 * Binds WebViewActivity to its title-bar icon, text and error layout, and wires the back and
 * refresh buttons to backbtn and refresh through debouncing listeners. The one-argument
 * constructor searches the window's decor view, so it works only after the content view is set.
 * unbind clears the three fields and both listeners, and throws if it is called twice.
 */
package com.hh.csipsimple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view2131296673;

  private View view2131298246;

  /**
   * Delegates to the two-argument form, using the decor view, which contains everything placed by
   * setContentView.
   */
  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.rightquest = Utils.findRequiredViewAsType(source, R.id.ivRight_quest, "field 'rightquest'", ImageView.class);
    target.errorlayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorlayout'", RelativeLayout.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    // The back and refresh buttons have no fields on the activity. These two binding fields are
    // the only references used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.back_btn_btn, "method 'backbtn'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_btn_btn, "method 'refresh'");
    view2131298246 = view;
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
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightquest = null;
    target.errorlayout = null;
    target.righttext = null;

    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
  }
}
