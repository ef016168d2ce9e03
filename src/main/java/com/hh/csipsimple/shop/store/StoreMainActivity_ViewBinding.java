/*
 * Binds StoreMainActivity's annotated fields and click handlers to views in its layout. It uses
 * ButterKnife lookups that throw with a message naming the field or method when a view is missing
 * or has the wrong type. The back button calls backbtn, and both search_canel and search_view call
 * seartch. unbind nulls the fields, detaches the three listeners and may run only once.
 */
package com.hh.csipsimple.shop.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.hh.csipsimple.R;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;

public class StoreMainActivity_ViewBinding implements Unbinder {
  private StoreMainActivity target;

  /**
   * Each view with a click listener is kept in a field like this one so unbind can remove that
   * listener.
   */
  private View view2131298372;

  private View view2131298329;

  private View view2131298347;

  @UiThread
  public StoreMainActivity_ViewBinding(StoreMainActivity target) {
    // Searches from the window's decor view, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMainActivity_ViewBinding(final StoreMainActivity target, View source) {
    this.target = target;

    View view;
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.real_tabView, "field 'navigationbar'", CommHorizontalNavigationBar.class);
    target.storeicon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'storeicon'", RCImageView.class);
    target.storebg = Utils.findRequiredViewAsType(source, R.id.store_bg_icon, "field 'storebg'", ImageView.class);
    target.storename = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storename'", TextView.class);
    target.watchnum = Utils.findRequiredViewAsType(source, R.id.watch_num, "field 'watchnum'", TextView.class);
    target.iffollow = Utils.findRequiredViewAsType(source, R.id.if_follow, "field 'iffollow'", TextView.class);
    target.sertchtext = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'sertchtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sertch_back_btn, "method 'backbtn'");
    view2131298372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    // Two separate views share one handler, and each keeps its own stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.search_canel, "method 'seartch'");
    view2131298329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seartch();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_view, "method 'seartch'");
    view2131298347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seartch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMainActivity target = this.target;
    // The cleared target acts as the guard, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.storeicon = null;
    target.storebg = null;
    target.storename = null;
    target.watchnum = null;
    target.iffollow = null;
    target.sertchtext = null;

    // The listeners capture target, so detaching them stops the views from holding onto the
    // activity.
    view2131298372.setOnClickListener(null);
    view2131298372 = null;
    view2131298329.setOnClickListener(null);
    view2131298329 = null;
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
  }
}
