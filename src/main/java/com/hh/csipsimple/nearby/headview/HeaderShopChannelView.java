/*
 * Builds the header for the nearby list. The header holds a horizontally scrolling two-row grid of
 * shop type channels and a row of page dots. getView inflates the header, binds its fields, fills
 * the grid and adds the header to the parent list's NearByAdapter. setIndecate needs indextips to
 * be bound, so it must be called after getView. From then on, scrolling the grid moves the
 * selected dot through setCurrentindex.
 */
package com.hh.csipsimple.nearby.headview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShopTypeBean;
import com.hh.csipsimple.main.Smooth.AbsHeaderView;
import com.hh.csipsimple.nearby.adapter.NearByAdapter;
import com.hh.csipsimple.nearby.adapter.NearByTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeaderShopChannelView extends AbsHeaderView<List<ShopTypeBean.DataBean>, RecyclerView> {
  @BindView(R.id.gv_channel)
  RecyclerView gvChannel;
  TextView   buinessTips;
  TextView   couponsTips;
  @BindView(R.id.index_tips)
  LinearLayout indextips;
  private boolean                   hasmsg    = false;
  private NearByTypeAdapter        adapter;
  private int                       indecate  = 0;
  /**
   * Dot views in creation order; index 0 is the dot shown as selected while the grid's start is
   * visible.
   */
  private ArrayList<View> textViews = new ArrayList<>();
  public HeaderShopChannelView(Activity activity) {
    super(activity);
  }
  /**
   * Last first-visible grid position seen; it starts at 0, so scrolling that keeps item 0 first
   * causes no redraw.
   */
  private int lastindex=0;

  public void setIndecate(int indecates) {
    // Creates one dot per count with only the first selected, for example 3 gives selected,
    // unselected, unselected.
    textViews.clear();
    this.indecate = indecates;
    //添加小圆点
    View view;
    for (int i = 0; i < indecates; i++){
      view=LayoutInflater.from(mActivity).inflate(R.layout.item_index_charld,indextips,false);
      if (i==0){
        view.setBackgroundResource(R.mipmap.index_select);
      }else {
        view.setBackgroundResource(R.mipmap.index_select_not);
      }
      textViews.add(view);
      indextips.addView(view);
    }
  }

  public NearByTypeAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(NearByTypeAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  protected void getView(List<ShopTypeBean.DataBean> data, RecyclerView parent) {
    // attachToRoot is false because the parent adapter adds the view as a header itself.
    View childView = mInflate.inflate(R.layout.header_shop_channel_layout, parent, false);
    ButterKnife.bind(this, childView);
    dealWithTheView(data);
    // The cast requires the parent RecyclerView's adapter to be a NearByAdapter, otherwise
    // ClassCastException.
    NearByAdapter parentAdapter = (NearByAdapter) parent.getAdapter();
    parentAdapter.addHeaderView(childView);
  }

  private void dealWithTheView(List<ShopTypeBean.DataBean> data) {
    // A fresh channel adapter is created on every getView, replacing any adapter passed to
    // setAdapter.
    adapter = new NearByTypeAdapter(R.layout.item_channel, data);
    adapter.setActivity(mActivity);
    // Two spans with HORIZONTAL orientation give two rows that scroll sideways.
    StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.HORIZONTAL);
    gvChannel.setLayoutManager(manager);
    adapter.bindToRecyclerView(gvChannel);
    gvChannel.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The array has one entry per span; entry 0, the first row's first visible item, drives
        // the dots.
        int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null);
        setCurrentindex(firstVisibleItemPositions[0]);
        Log.d("sssssssss", "onScrolled: "+firstVisibleItemPositions[0]);

      }
    });
  }

  // 首项可见时选中第一个小圆点,否则选中其余小圆点
  private void setCurrentindex(int indexofitem) {
    // Example: a scroll from 0 to 4 sets lastindex to 4, unselects dot 0 and selects every other
    // dot. A later scroll from 4 to 6 repaints the same state. A scroll back to 0 selects dot 0
    // again. Any position of 0 or less, including -1, counts as the start.
    if (lastindex==indexofitem) {

    }else {
      lastindex=indexofitem;
      if (indexofitem>0){
        for (int i=0;i<textViews.size();i++){
          if (i==0){
            textViews.get(i).setBackgroundResource(R.mipmap.index_select_not);
          }else {
            textViews.get(i).setBackgroundResource(R.mipmap.index_select);
          }
        }
      }else {
        for (int i=0;i<textViews.size();i++){
          if (i==0){
            textViews.get(i).setBackgroundResource(R.mipmap.index_select);
          }else {
            textViews.get(i).setBackgroundResource(R.mipmap.index_select_not);
          }
        }
      }
    }
  }

}
