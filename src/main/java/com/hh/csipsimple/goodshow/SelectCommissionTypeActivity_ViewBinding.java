/*
 * Connects SelectCommissionTypeActivity's fields and click handlers to the views under a layout
 * root, and disconnects them again. The constructor finds each required view by id and casts it to
 * the field's type. It attaches debounced listeners that call selectCommission or back. unbind
 * clears the activity's fields and then removes the listeners from the stored views.
 */
package com.hh.csipsimple.goodshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class SelectCommissionTypeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, so a second unbind throws.
   */
  private SelectCommissionTypeActivity target;

  private View view2131296537;

  private View view2131296536;

  private View view2131297598;

  @UiThread
  public SelectCommissionTypeActivity_ViewBinding(SelectCommissionTypeActivity target) {
    // Searches the whole window through its decor view, so any view in the activity's layout can
    // be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCommissionTypeActivity_ViewBinding(final SelectCommissionTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and names
    // the field in the error.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.rightimg = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'rightimg'", ImageView.class);
    // Both commission options route to selectCommission, which picks the branch by view id.
    view = Utils.findRequiredView(source, R.id.activity_select_commission_type_cash, "field 'typecash' and method 'selectCommission'");
    target.typecash = Utils.castView(view, R.id.activity_select_commission_type_cash, "field 'typecash'", TextView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCommission(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_select_commission_type_huabei, "field 'typehuabei' and method 'selectCommission'");
    target.typehuabei = Utils.castView(view, R.id.activity_select_commission_type_huabei, "field 'typehuabei'", TextView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCommission(p0);
      }
    });
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    // The back view has no activity field; it is stored here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCommissionTypeActivity target = this.target;
    // Guards against a second unbind call after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.rightimg = null;
    target.typecash = null;
    target.typehuabei = null;
    target.righttext = null;

    // Detaching the listeners drops the anonymous listeners that hold a reference to the activity.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
  }
}
