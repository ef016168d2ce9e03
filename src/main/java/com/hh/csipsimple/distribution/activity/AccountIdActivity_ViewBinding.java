/*
 * Looks up each of AccountIdActivity's bound views by resource id, assigns it to the matching
 * field, and sets every one of them back to null on unbind.
 */
package com.hh.csipsimple.distribution.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class AccountIdActivity_ViewBinding implements Unbinder {
  private AccountIdActivity target;

  @UiThread
  public AccountIdActivity_ViewBinding(AccountIdActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountIdActivity_ViewBinding(AccountIdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so the layout must contain all seven views.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.titleMainId = Utils.findRequiredViewAsType(source, R.id.title_main_id, "field 'titleMainId'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountIdActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.flHead = null;
    target.titleMainId = null;
    target.list = null;
    target.noDataView = null;
  }
}
