/*
 * Connects BrandFragment to its inflated layout. The constructor looks up each view by resource
 * ID, casts it into the fragment's fields, and attaches click listeners that all forward to the
 * fragment's single selecttab handler, which has to tell the views apart by the clicked view it
 * receives. References to the seven clickable views are kept here so that unbind can later detach
 * their listeners and clear the fragment's fields. Binding happens once per layout, and unbind may
 * be called only once per binding.
 */
package com.hh.csipsimple.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.FilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is also how a second unbind is
   * detected.
   */
  private BrandFragment target;

  /**
   * Each of these view fields exists only so unbind can remove that view's click listener; none of
   * them is handed to the fragment.
   */
  private View taobaotabView;

  private View jingdongtabView;

  private View alltextlayoutView;

  private View numtextlayoutView;

  private View onlyquanlayoutView;

  private View serchView;

  private View compressView;

  /**
   * Must run on the UI thread with a root view that contains every listed ID; a missing or wrongly
   * typed view makes the lookup throw, and the description string names the field or method in
   * that error.
   */
  @UiThread
  public BrandFragment_ViewBinding(final BrandFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.brand_taobao_tab, "field 'taobaotab' and method 'selecttab'");
    target.taobaotab = Utils.castView(view, R.id.brand_taobao_tab, "field 'taobaotab'", TextView.class);
    taobaotabView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a fast double tap calls selecttab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecttab(p0);
      }
    });
    // Views bound without a listener, such as this filter view, need no reference here because
    // unbind only has to null the fragment field.
    target.filterview = Utils.findRequiredViewAsType(source, R.id.fragment_brand_serche_filterview, "field 'filterview'", FilterView.class);
    view = Utils.findRequiredView(source, R.id.brand_jingdong_tab, "field 'jingdongtab' and method 'selecttab'");
    target.jingdongtab = Utils.castView(view, R.id.brand_jingdong_tab, "field 'jingdongtab'", TextView.class);
    jingdongtabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecttab(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.brand_list, "field 'listview'", RecyclerView.class);
    target.alltext = Utils.findRequiredViewAsType(source, R.id.fragment_brand_all_text, "field 'alltext'", TextView.class);
    target.numtext = Utils.findRequiredViewAsType(source, R.id.fragment_brand_num_text, "field 'numtext'", TextView.class);
    target.onlyquan = Utils.findRequiredViewAsType(source, R.id.fragment_brand_quan_only_text, "field 'onlyquan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_brand_all, "field 'alltextlayout' and method 'selecttab'");
    target.alltextlayout = Utils.castView(view, R.id.fragment_brand_all, "field 'alltextlayout'", RelativeLayout.class);
    alltextlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecttab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_brand_num, "field 'numtextlayout' and method 'selecttab'");
    target.numtextlayout = Utils.castView(view, R.id.fragment_brand_num, "field 'numtextlayout'", RelativeLayout.class);
    numtextlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecttab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_brand_quan_only, "field 'onlyquanlayout' and method 'selecttab'");
    target.onlyquanlayout = Utils.castView(view, R.id.fragment_brand_quan_only, "field 'onlyquanlayout'", RelativeLayout.class);
    onlyquanlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecttab(p0);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_brand_refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.compresstext = Utils.findRequiredViewAsType(source, R.id.fragment_brand_compress_text, "field 'compresstext'", TextView.class);
    // The search and compress views are bound for clicks only, so the fragment gets no field for
    // them and this class holds the sole reference.
    view = Utils.findRequiredView(source, R.id.fragment_brand_serche, "method 'selecttab'");
    serchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecttab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_brand_compress, "method 'selecttab'");
    compressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecttab(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails fast instead
    // of calling through view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields means the fragment no longer holds the view hierarchy once it is
    // unbound.
    target.taobaotab = null;
    target.filterview = null;
    target.jingdongtab = null;
    target.listview = null;
    target.alltext = null;
    target.numtext = null;
    target.onlyquan = null;
    target.alltextlayout = null;
    target.numtextlayout = null;
    target.onlyquanlayout = null;
    target.refreshlayout = null;
    target.compresstext = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer reach the fragment.
    taobaotabView.setOnClickListener(null);
    taobaotabView = null;
    jingdongtabView.setOnClickListener(null);
    jingdongtabView = null;
    alltextlayoutView.setOnClickListener(null);
    alltextlayoutView = null;
    numtextlayoutView.setOnClickListener(null);
    numtextlayoutView = null;
    onlyquanlayoutView.setOnClickListener(null);
    onlyquanlayoutView = null;
    serchView.setOnClickListener(null);
    serchView = null;
    compressView.setOnClickListener(null);
    compressView = null;
  }
}
