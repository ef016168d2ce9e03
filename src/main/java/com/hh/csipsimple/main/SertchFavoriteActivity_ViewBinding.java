/*
 * Binds the favorite search screen's text box, refresh layout and list into the activity's fields,
 * and routes taps on the search and back buttons to its sertch and backbtn methods. Lookups and
 * listeners are set up once in the constructor. unbind clears both and may be called only once.
 */
package com.hh.csipsimple.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SertchFavoriteActivity_ViewBinding implements Unbinder {
  private SertchFavoriteActivity target;

  private View view2131298329;

  private View view2131298372;

  @UiThread
  public SertchFavoriteActivity_ViewBinding(SertchFavoriteActivity target) {
    // The window's decor view serves as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SertchFavoriteActivity_ViewBinding(final SertchFavoriteActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw immediately when an id is missing or its view has an unexpected type.
    target.mendiantxt = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'mendiantxt'", ClearEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerlist = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_canel, "method 'sertch'");
    // Both clickable views are kept in fields so unbind can remove their listeners.
    view2131298329 = view;
    // Debounced so that a quick double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sertch();
      }
    });
    view = Utils.findRequiredView(source, R.id.sertch_back_btn, "method 'backbtn'");
    view2131298372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SertchFavoriteActivity target = this.target;
    // A binding that is already cleared cannot be cleared again; this throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding.
    target.mendiantxt = null;
    target.refreshLayout = null;
    target.recyclerlist = null;

    view2131298329.setOnClickListener(null);
    view2131298329 = null;
    view2131298372.setOnClickListener(null);
    view2131298372 = null;
  }
}
