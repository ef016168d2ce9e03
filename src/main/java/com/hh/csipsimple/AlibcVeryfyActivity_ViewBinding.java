/*
 * Assigns AlibcVeryfyActivity's webview field from the view with id activity_albc_veryfy_view and
 * nulls it on unbind. A second unbind throws because the target is cleared on the first call.
 */
package com.hh.csipsimple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlibcVeryfyActivity_ViewBinding implements Unbinder {
  private AlibcVeryfyActivity target;

  @UiThread
  public AlibcVeryfyActivity_ViewBinding(AlibcVeryfyActivity target) {
    // With no root given, the activity's decor view is used, so the whole window is searched for
    // the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlibcVeryfyActivity_ViewBinding(AlibcVeryfyActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.activity_albc_veryfy_view, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlibcVeryfyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
