/*
 * Connects SmartSertchActivity to its views: it assigns setchtext and routes clicks on
 * to_sertch_btn and smart_layout to setchgood and stop. Both clicked views are kept so that unbind
 * can detach their listeners and drop every reference.
 */
package com.hh.csipsimple.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class SmartSertchActivity_ViewBinding implements Unbinder {
  private SmartSertchActivity target;

  private View view2131755851;

  private View view2131755849;

  @UiThread
  public SmartSertchActivity_ViewBinding(SmartSertchActivity target) {
    // Searches the whole window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartSertchActivity_ViewBinding(final SmartSertchActivity target, View source) {
    this.target = target;

    View view;
    target.setchtext = Utils.findRequiredViewAsType(source, R.id.setch_text, "field 'setchtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_sertch_btn, "method 'setchgood'");
    view2131755851 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap starts
    // goodsActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setchgood();
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_layout, "method 'stop'");
    view2131755849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartSertchActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setchtext = null;

    view2131755851.setOnClickListener(null);
    view2131755851 = null;
    view2131755849.setOnClickListener(null);
    view2131755849 = null;
  }
}
