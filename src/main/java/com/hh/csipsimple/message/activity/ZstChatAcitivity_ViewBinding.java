/*
 * Connects a ZstChatAcitivity to two tab views in its layout. Each view is looked up, cast to
 * TextView and stored in a target field, then given a click listener that forwards to the target's
 * selecttab method. The binding keeps its own references to both views so that unbind can detach
 * their listeners.
 */
package com.hh.csipsimple.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class ZstChatAcitivity_ViewBinding implements Unbinder {
  private ZstChatAcitivity target;

  private View view1687;

  private View view1688;

  @UiThread
  public ZstChatAcitivity_ViewBinding(ZstChatAcitivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZstChatAcitivity_ViewBinding(final ZstChatAcitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without this tab fails here at
    // bind time.
    view = Utils.findRequiredView(source, R.id.brand_taobao_tab, "field 'systemtext' and method 'selecttab'");
    target.systemtext = Utils.castView(view, R.id.brand_taobao_tab, "field 'systemtext'", TextView.class);
    view1687 = view;
    // Both tabs route to the same selecttab, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selecttab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_jingdong_tab, "field 'shoptext' and method 'selecttab'");
    target.shoptext = Utils.castView(view, R.id.brand_jingdong_tab, "field 'shoptext'", TextView.class);
    view1688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selecttab(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZstChatAcitivity target = this.target;
    // A second unbind throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemtext = null;
    target.shoptext = null;

    view1687.setOnClickListener(null);
    view1687 = null;
    view1688.setOnClickListener(null);
    view1688 = null;
  }
}
