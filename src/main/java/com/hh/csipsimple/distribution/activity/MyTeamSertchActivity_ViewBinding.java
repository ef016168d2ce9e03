/*
 * Binds MyTeamSertchActivity's search field, result list and no-data panel by id. It attaches
 * debounced click listeners so that the search button calls sertch and the back button calls back.
 * The two clickable views are kept in fields only so that unbind can remove their listeners.
 * unbind then nulls every bound field and refuses a second call.
 */
package com.hh.csipsimple.distribution.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;
import com.hh.csipsimple.view.ClearEditText;

public class MyTeamSertchActivity_ViewBinding implements Unbinder {
  private MyTeamSertchActivity target;

  private View view2131756688;

  private View view2131756689;

  /**
   * Searches from the decor view, so setContentView must already have run; MyTeamSertchActivity
   * sets its layout before calling ButterKnife.bind.
   */
  @UiThread
  public MyTeamSertchActivity_ViewBinding(MyTeamSertchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamSertchActivity_ViewBinding(final MyTeamSertchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not the requested
    // class.
    target.mendiantxt = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'mendiantxt'", ClearEditText.class);
    target.teamList = Utils.findRequiredViewAsType(source, R.id.teamList, "field 'teamList'", SmoothListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_canel, "method 'sertch'");
    view2131756688 = view;
    // Clicks that arrive before the debounce re-enable step runs are dropped, so a double tap
    // starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sertch();
      }
    });
    view = Utils.findRequiredView(source, R.id.sertch_back_btn, "method 'back'");
    view2131756689 = view;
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
    MyTeamSertchActivity target = this.target;
    // A second unbind throws rather than acting on an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mendiantxt = null;
    target.teamList = null;
    target.nodata = null;

    // Detaches the listeners so the views no longer reference the activity through them.
    view2131756688.setOnClickListener(null);
    view2131756688 = null;
    view2131756689.setOnClickListener(null);
    view2131756689 = null;
  }
}
