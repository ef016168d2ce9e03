/*
 * Shows a two-column product list fetched page by page from TbkUrlHandle.getTbkShopItem, filtered
 * by a category key and a sort condition, with two tabs switching the source flag istaobao.
 * getGoodsList sends the request, and its success callback parses the JSON and posts a
 * refreshBrandGoodsListEvent on EventBus. The fragment's own main-thread subscriber then replaces
 * or appends adapter data depending on isupdata. Category tabs, the two popups and the FilterView
 * all change categorykey or the condition buffer and then call onRefreh, which resets currentPage
 * to 1 before requesting. Views must be bound and the fragment registered on EventBus before any
 * request, because every response and category update arrives as an event.
 */
package com.hh.csipsimple.brand;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ConditionBean;
import com.hh.csipsimple.brand.adapter.PopAlltypeAdapter;
import com.hh.csipsimple.brand.adapter.PopChooseConditionAdapter;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.Smooth.FilterView;
import com.hh.csipsimple.main.goodsActivity;
import com.hh.csipsimple.main.model.FilterData;
import com.hh.csipsimple.main.model.FilterEntity;
import com.hh.csipsimple.main.util.ModelUtil;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.tbk.utils.TbkUrlHandle;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.view.LoadingDialog;
import com.hh.csipsimple.view.tagBar.Channel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Holds the paging, source and filter state that is shared between the click handlers, the popup
 * and FilterView callbacks, and the EventBus subscribers.
 */
public class BrandFragment extends Fragment {
    @BindView(R.id.brand_taobao_tab)
    TextView taobaotab;
    @BindView(R.id.brand_jingdong_tab)
    TextView jingdongtab;
    @BindView(R.id.fragment_brand_refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Decides which source the request targets and which sort ids addConditions and the FilterView
     * sort list use; it starts on the first tab.
     */
    private boolean istaobao=true;
    /**
     * One-based page number, sent as a string; onRefreh and updateGoodList set it to 1, and it
     * grows by one after each response whose body is not "[]".
     */
    private int currentPage=1;
    /**
     * Page size sent with every request as a string.
     */
    private int pageLimit=20;
    private String lastclicktab="";
    PopAlltypeAdapter adapter;
    PopChooseConditionAdapter adapter1;
    /**
     * Backing list of pop1's sort options; initcompress replaces it, and the source-switch cases
     * clear and refill the same instance that adapter1 holds.
     */
    private  ArrayList<ConditionBean> arrayList=new ArrayList<>();;
    @BindView(R.id.fragment_brand_num_text)
    TextView numtext;
    @BindView(R.id.fragment_brand_compress_text)
    TextView compresstext;
    @BindView(R.id.fragment_brand_all_text)
    TextView alltext;
    @BindView(R.id.fragment_brand_all)
    RelativeLayout alltextlayout;
    @BindView(R.id.fragment_brand_quan_only)
    RelativeLayout onlyquanlayout;
    @BindView(R.id.fragment_brand_num)
    RelativeLayout numtextlayout;
    @BindView(R.id.fragment_brand_quan_only_text)
    TextView onlyquan;
  @BindView(R.id.brand_list)
    RecyclerView listview;
    Unbinder unbinder;
    /**
     * Holds at most one sort id, because every writer calls setLength(0) before append; an empty
     * buffer is the "综合" default and is sent as an empty condition.
     */
    StringBuffer condition=new StringBuffer();
    private HeaderGoodViewAdapter adpter;
    private boolean hasquan=true;
    /**
     * Last non-zero FilterView position clicked; it lets the category tab (position 0) keep
     * position 2's highlight after a sales sort.
     */
    private int lastpostion=0;
    /**
     * Set before a fresh load so that the next refreshBrandGoodsListEvent replaces the list
     * instead of appending; the subscriber clears it when it consumes that event.
     */
    private boolean isupdata=false;
    private int tabPosition = -1;
    private String categorykey="";//每个分类
    /**
     * Starts from ModelUtil.getCategoryTab, and is replaced by the server list when
     * getTabCategoryDataEvent arrives, with entry 0 overwritten by the "全部" channel.
     */
    private ArrayList<Channel> categoryList=new ArrayList<>();

    /**
     * Neither parameter is stored; the fragment gets an empty arguments bundle.
     */
    public static BrandFragment newInstance(String param1, String param2) {
        BrandFragment fragment = new BrandFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

    }


    /**
     * Selects category index from categoryList, which must be in range or ArrayList.get throws. It
     * resets to page 1 and marks the result as a replacement, then requests without a condition,
     * so an empty sort is sent whatever the condition buffer holds.
     */
    public void updateGoodList(int index) {
        this.tabPosition = index;
        currentPage=1;
        isupdata=true;
        categorykey=categoryList.get(index).getChannelName();
        // The dialog is closed in both onSuccess and onFailed of getGoodsList.
        LoadingDialog.creatDialog(getActivity(), Z_TYPE.ROTATE_CIRCLE, getResources().getColor(R.color.title_blue_bg), "正在加载中", false);
        getGoodsList(categorykey);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept across view recreation; on reuse it is detached from its old
        // parent and bound again so it can be returned. EventBus registration and initialisation
        // happen only on the first inflation, so the fragment registers at most once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_brand, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);

            // initView needs the ButterKnife-bound views, and initData starts a request whose
            // reply comes back as an EventBus event, so both run after bind and register.
            initView();
            initData();
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }
    /**
     * Created lazily on the first tap of their tab and kept for reuse; they stay null until then.
     */
    private PopupWindow pop,pop1;
  /**
   * Builds the category popup from categoryList as it is at that moment; later changes to
   * categoryList reach its adapter when new category data arrives. On the first show it is offset by the
   * anchor's window x minus 100; later shows use a fixed offset of 100.
   */
  public   void initallpop(View view){
      final View popupView =getActivity(). getLayoutInflater().inflate(R.layout.popup_brand_chosetype, null);
      pop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      pop.setOutsideTouchable(true);
      // 设置背景图片
      pop.setBackgroundDrawable(new BitmapDrawable());
      // 设置点击menu以外其他地方以及返回键退出
      pop.setOutsideTouchable(true);//点击外部可以关闭popwindow
    RecyclerView popup_itemlist=  popupView.findViewById(R.id.popup_brand_chosetype_list);
      // Categories are laid out four per row.
      popup_itemlist. setLayoutManager(new GridLayoutManager(getActivity(),4));
      adapter = new PopAlltypeAdapter(R.layout.item_popup_brand_chosetype, categoryList);
      // Tapping the area below the list dismisses the popup.
      View devide=popupView.findViewById(R.id.popup_brand_chosetype_list_view);
      devide.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              pop.dismiss();
          }
      });
      popup_itemlist.setAdapter(adapter);
      int[]  loc = new int[2];
      view.getLocationInWindow(loc);
      pop.showAsDropDown(view,loc[0]-100,0);
      // Focusability is set after the first show, so on PopupWindow it takes effect from the next
      // time the popup is shown.
      pop.setFocusable(true);
      pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
              // Whatever closed the popup, dismissal restores the down-arrow icon on the category
              // text.
              setLeftimg(alltext,R.mipmap.btn_low_all_red);
          }
      });

  }


    /**
     * Sort options differ by source: the taobao condition ids use price and tk_total_sales, and
     * the other source uses numeric ids such as 1_asc. The list is built when pop1 is first
     * created and refilled on each source switch.
     */
    public void initcompress(View view){

        final View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_brand_chosetype, null);
        pop1 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         pop1.setOutsideTouchable(true);
        pop1.setBackgroundDrawable(new BitmapDrawable());
        pop1.setOutsideTouchable(true);//点击外部可以关闭popwindow
        RecyclerView popup_itemlist=  popupView.findViewById(R.id.popup_brand_chosetype_list);
        // Sort options form a single vertical column.
        popup_itemlist. setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh list is created here, and addConditions fills it for the current istaobao.
        arrayList=new ArrayList<>();
        addConditions();
        adapter1 = new PopChooseConditionAdapter(R.layout.item_popup_brand_chose_condition, arrayList);
        popup_itemlist.setAdapter(adapter1);

        View devide=popupView.findViewById(R.id.popup_brand_chosetype_list_view);
        devide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop1.dismiss();
            }
        });

        int[]  loc = new int[2];
        view.getLocationInWindow(loc);
        pop1.showAsDropDown(view,loc[0]-100,0);
        pop1.setFocusable(true);

        pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal restores the down-arrow icon on the sort text.
                setLeftimg(compresstext,R.mipmap.btn_low_all_red);
            }
        });
    }

    private void BackgroudAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Window alpha ranges from 0.0 (transparent) to 1.0 (opaque).
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);

    }
    private void initData() {
        // Placeholder tabs are used until the server list arrives through getTabCategoryDataEvent.
        categoryList= ModelUtil.getCategoryTab();
        ModelUtil.getTabCategoryData(getActivity(),istaobao);
        // The first load uses an empty categorykey and, since no condition argument is passed, an
        // empty sort.
        getGoodsList(categorykey);


    }
/**
 * Kept across view recreation so that onCreateView can return the same tree.
 */
View rootView;
    /**
     * Handles a pick in the sort popup, so pop1 and adapter1 must already exist. The item is
     * matched by display text, its id becomes the condition, and the list reloads from page 1.
     * Example: picking "价格最高" on the first source leaves condition "price_des".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.BrandPopChooseConditionEvent event){
        for (ConditionBean channel :adapter1.getData()){
            if (channel.getCondition().equals(event.getItem().getCondition())){
                channel.setIsselected(true);
            }else{
                channel.setIsselected(false);
            }
        }
       condition.setLength(0);
        condition.append(event.getItem().getConditionid());
        adapter1.notifyDataSetChanged();
        compresstext.setText(event.getItem().getCondition());
        pop1.dismiss();
        onRefreh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.getTabCategoryDataEvent event){
        if (event.getList()!=null){
            categoryList= ModelUtil.getTabCategoryItem(event.getList());
            categoryList.set(0,new Channel("","全部"));
            ArrayList<FilterEntity> datalist = new ArrayList<>();
            for (Channel channel : categoryList) {
                FilterEntity item = new FilterEntity(channel.getChannelName(),channel.getId());
                datalist.add(item);
            }
            filterData.setCategory(datalist);
            if (adapter != null) adapter.setNewData(categoryList);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.BrandPopChooseTypeEvent event){
        for (Channel channel : adapter.getData()){
            if (channel.getChannelName().equals(event.getItem().getChannelName())){
                channel.setIsselsect(true);
            }
            else {
                channel.setIsselsect(false);
            }
        }
        adapter.notifyDataSetChanged();
        alltext.setText(event.getItem().getChannelName());
        pop.dismiss();
        categorykey=event.getItem().getChannelName();
        onRefreh();
    }
    /**
     * Created in initView and handed to filterview; the source switch later replaces its sort
     * list, and category events replace its category list.
     */
    private FilterData filterData;
    @BindView(R.id.fragment_brand_serche_filterview)
    FilterView filterview;
    /**
     * Wires pull-to-refresh, load-more, the goods list and the FilterView callbacks, and every
     * filter change ends in onRefreh.
     */
    private void initView() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRefreh();
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the current currentPage, which the last successful response
                // already advanced, and isupdata is false, so the results are appended.
                getGoodsList(categorykey, condition.toString());
            }
        });
        // Two columns, scrolling vertically.
        listview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adpter = new HeaderGoodViewAdapter(R.layout.item_goods_info, new ArrayList<>());
        adpter.setIstaotejia(true);
        listview.setAdapter(adpter);




        // FilterView has three slots: 0 opens categories, 1 opens sorts, and 2 is a one-tap sales
        // sort that never opens a dropdown.
        filterview.setifhideivFilterArrow(true);
        List<FilterEntity> sortslist = new ArrayList<>();
        sortslist.add(new FilterEntity("综合",""));
        sortslist.add(new FilterEntity("价格最低","price_asc"));
        sortslist.add(new FilterEntity("价格最高","price_des"));
        sortslist.add(new FilterEntity("热度最低","tk_total_sales_asc"));
        sortslist.add(new FilterEntity("热度最高","tk_total_sales_des"));
        filterData = new FilterData();
        filterData.setSorts( sortslist);
        filterview.setFilterData(getActivity(), filterData);
        filterview.setTvCategoryTitle("全部");
        filterview.setTvSortTitle("综合");
        filterview.setTvFilterTitle("销量");
        filterview.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                TextView selection = filterview.getViewByposition(position);
                // Position 2 only closes an open dropdown; positions 0 and 1 open their own
                // dropdown.
                if (position==2){
                    if (filterview.isShowing()) {
                        filterview.hide();
                    }

                }else {
                    filterview.show(position);
                }


                if( !filterview.isShowing()){  selection.setTextColor(getActivity().getResources().getColor(R.color.grey_word));
                }else{
                    selection.setTextColor(getActivity().getResources().getColor(R.color.title_blue_bg));
                }




               // Trace for position 2: the dropdown is now closed, so the text was just set grey
               // and is overridden to highlighted here; the condition becomes "total_sales_des"
               // and the list reloads.
               if (position==2){ selection.setTextColor(getActivity().getResources().getColor(R.color.title_blue_bg));
                       condition.setLength(0);
                       condition.append("total_sales_des");
                       onRefreh();
                   }
                // After a sales sort, opening categories re-highlights slot 2 so that the active
                // sales sort stays marked.
                if (lastpostion==2&&position==0){
                    filterview.getViewByposition(lastpostion).setTextColor(getActivity().getResources().getColor(R.color.title_blue_bg));
                }
                // Position 0 is never recorded, so lastpostion keeps the last sort-type slot.
                if (position!=0){
                    lastpostion=position;
                }

            }
        });
        filterview.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity entity) {

                // The entity key serves both as the title shown and as the category key sent to
                // the server.
                filterview.setTvCategoryTitle(entity.getKey());
                filterview.setTvCategoryTitle(entity.getKey());
                currentPage=1;
                categorykey=entity.getKey();
                onRefreh();
            }
        });
        filterview.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                filterview.setTvSortTitle(entity.getKey());
                condition.setLength(0);
                // The entity value is the sort id; the "综合" entry carries "", which clears the
                // sort.
                condition.append(entity.getValue());
                onRefreh();
            }
        });

    }

    /**
     * The order matters: the page is reset to 1 and isupdata is set before the request, so the
     * reply replaces the list. The adapter is emptied at once so stale items don't show while
     * loading.
     */
    public void onRefreh(){
        currentPage=1;
        isupdata=true;
        adpter.setNewData(null);
        LoadingDialog.creatDialog(getActivity(), Z_TYPE.ROTATE_CIRCLE, getResources().getColor(R.color.title_blue_bg), "正在加载中", false);
        getGoodsList(categorykey,condition.toString());

    }
    private boolean isLoadMore = false;
    /**
     * Paging state lives in currentPage: each successful non-empty response advances it by one, so
     * a load-more after page 1 asks for page 2. Only the first element of the varargs is used as
     * the sort condition; calls without it (initData) send an empty condition, not the
     * one held in the condition buffer.
     */
    private void getGoodsList(String title, String... condition) {
       String cond = "";
        if (condition != null && condition.length > 0) cond = condition[0];


        // The condition, source flag, page and size come first, the category key is passed as
        // title, and five positional string arguments are sent empty.
        TbkUrlHandle.getTbkShopItem(cond, istaobao, String.valueOf(currentPage), String.valueOf(pageLimit), "", "", "", "", "", title, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {

                //解析数据
                LogUtils.d("特惠商品=" + result);
                LoadingDialog.closeDialog();
                isLoadMore  = false;
                // A literal "[]" body means the server has no more items; the method returns
                // before currentPage++ so the next load-more asks for the same page again. On this
                // path the refresh layout is finished before returning.
                if (result.equals("[]")) {
                    ToastHelper.showToast("已经没有可加载的数据了！");
                    if (refreshlayout != null) {
                        refreshlayout.finishLoadmore();
                        refreshlayout.finishRefresh();
                    }
                    return;
                }
                if (currentPage==1){

                }

                // The page advances before parsing, so even an unparsable non-"[]" body moves on.
                // Example: a refresh requests page 1 and the counter becomes 2; the next load-more
                // requests 2 and leaves 3.
                currentPage++;

                List<TbkShopItemBean> list = DataFactory.jsonToArrayList(result, TbkShopItemBean.class);
                // The list is not applied here; the main-thread subscriber applies it and finishes
                // the refresh layout, which this path does not do itself.
                EventBus.getDefault().post(new Event.refreshBrandGoodsListEvent(list));

            }

            @Override
            public void onFailed(String result) {
                // On failure currentPage is unchanged, so a retry asks for the same page, and
                // isupdata stays set, so the next successful reply still replaces the list.
                isLoadMore  = false;
                LoadingDialog.closeDialog();
                if (refreshlayout != null) {
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefresh();
                }

            }
        }, true);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the ButterKnife binding is released here; rootView is kept and the EventBus
        // registration is released in onDestroy, which matches the reuse of rootView in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Balances the single register done on first inflation in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(  Event.refreshBrandGoodsListEvent event){
          if (isupdata){
              isupdata=false;
              adpter.replaceDatas(event.getResult());
          }else {
              adpter.addData(event.getResult());
          }
        if (refreshlayout != null) {
            refreshlayout.finishLoadmore();
            refreshlayout.finishRefresh();
        }
    }
    /**
     * Single ButterKnife click handler for the two source tabs, the search entry, the category,
     * sort and sales texts, and the coupon-only layout; that last id has no case, so tapping it
     * does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.brand_taobao_tab,R.id.brand_jingdong_tab,R.id.fragment_brand_serche,R.id.fragment_brand_all,
            R.id.fragment_brand_compress,R.id.fragment_brand_num,R.id.fragment_brand_quan_only})
    void  selecttab(View tab){
        switch (tab.getId()){
          // Switching source resets category, sort condition and titles, reloads the category tabs
          // for the new source, and refreshes from page 1. arrayList is cleared and refilled
          // with the options of the new source.
          case  R.id.brand_taobao_tab:
              if (filterview.isShowing()) {
                  filterview.hide();
              }
              categorykey="";
              istaobao=true;
              // The adapter is told which source it is rendering; the other source passes false.
              adpter.setIstaotejia(true);
              // The first source shows the sales text and hides the coupon-only layout.
              settabnum(tab.getId());
              taobaotab.setTextColor(Color.WHITE);
              jingdongtab.setTextColor(0xFFF7094D);
              taobaotab.setBackgroundResource(R.drawable.corner_juan);
              jingdongtab.setBackgroundResource(R.drawable.corner_juan_nor);
              ModelUtil.getTabCategoryData(getActivity(), istaobao);
              arrayList.clear();
              addConditions();
              compresstext.setText("综合");
              alltext.setText("全部");
              filterview.setTvCategoryTitle("全部");
              filterview.setTvSortTitle("综合");
              filterview.setTvFilterTitle("销量");
              filterview.getTvFilterTitle().setTextColor(getActivity().getResources().getColor(R.color.grey_word));
              // On the first source the FilterView's third slot is the clickable sales sort; the
              // other source replaces it with a highlighted, non-clickable "仅有券" label.
              filterview.setllFilterCanclick(true);
              condition.setLength(0);
              setLeftimg(compresstext,R.mipmap.btn_low_all);
              setLeftimg(alltext,R.mipmap.btn_low_all);
              compresstext.setTextColor(getActivity().getResources().getColor(R.color.title_main_bg));
              numtext.setTextColor(getActivity().getResources().getColor(R.color.title_main_bg));
              alltext.setTextColor(getActivity().getResources().getColor(R.color.title_main_bg));
              // These sort ids must match initView's list and addConditions for this source, since
              // all three feed the same condition buffer.
              List<FilterEntity> sortslist = new ArrayList<>();
              sortslist.add(new FilterEntity("综合",""));
              sortslist.add(new FilterEntity("价格最低","price_asc"));
              sortslist.add(new FilterEntity("价格最高","price_des"));
              sortslist.add(new FilterEntity("热度最低","tk_total_sales_asc"));
              sortslist.add(new FilterEntity("热度最高","tk_total_sales_des"));
              filterData.setSorts( sortslist);
              // adapter1 exists only after the sort popup was first opened; arrayList is the same
              // instance it already holds, refilled above.
              if (adapter1 != null)adapter1.setNewData(arrayList);
              onRefreh();

              break;
          case  R.id.brand_jingdong_tab:
              if (filterview.isShowing()) {
                  filterview.hide();
              }
              categorykey="";
              istaobao=false;
              arrayList.clear();
              addConditions();
              compresstext.setText("综合");
              alltext.setText("全部");
              condition.setLength(0);
              setLeftimg(compresstext,R.mipmap.btn_low_all);
              setLeftimg(alltext,R.mipmap.btn_low_all);

              filterview.setTvCategoryTitle("全部");
              filterview.setTvSortTitle("综合");
              // On this source the third FilterView slot is a fixed coupon-only label, so no sales
              // sort is offered.
              filterview.setTvFilterTitle("仅有券");
              filterview.getTvFilterTitle().setTextColor(getActivity().getResources().getColor(R.color.title_blue_bg));
              filterview.setllFilterCanclick(false);
              compresstext.setTextColor(getActivity().getResources().getColor(R.color.title_main_bg));
              numtext.setTextColor(getActivity().getResources().getColor(R.color.title_main_bg));
              // Ids for this source are numeric keys with a direction, matching addConditions'
              // first branch.
              List<FilterEntity> sortslist1 = new ArrayList<>();
              sortslist1.add(new FilterEntity("综合",""));
              sortslist1.add(new FilterEntity("价格最低","1_asc"));
              sortslist1.add(new FilterEntity("价格最高","1_desc"));
              sortslist1.add(new FilterEntity("券金额最少","2_asc"));
              sortslist1.add(new FilterEntity("券金额最多","2_desc"));

              filterData.setSorts( sortslist1);
              if (adapter1 != null)adapter1.setNewData(arrayList);
              adpter.setIstaotejia(false);
              settabnum(tab.getId());
              jingdongtab.setTextColor(Color.WHITE);
              taobaotab.setTextColor(0xFFF7094D);
              taobaotab.setBackgroundResource(R.drawable.corner_juan_pre);
              jingdongtab.setBackgroundResource(R.drawable.corner_juan_nor_pre);
              // New categories for this source arrive later through getTabCategoryDataEvent and
              // replace categoryList.
              ModelUtil.getTabCategoryData(getActivity(), istaobao);
              onRefreh();
              break;
          case  R.id.fragment_brand_serche:
              // Opens goodsActivity, the search screen.
              startActivity(new Intent(getActivity(),goodsActivity.class));
              break;
          case  R.id.fragment_brand_all:
              lastclicktab="全部";
              // The popup is created lazily on the first tap. Later taps toggle it, and its
              // contents follow the latest category data.
              if (pop==null) {
                  // The first show offsets from the tab's window x, as initallpop describes; later
                  // shows use a fixed offset of 100.
                  initallpop(tab);
                  alltext.setTextColor(getActivity().getResources().getColor(R.color.title_blue_bg));
                  setLeftimg(alltext,R.mipmap.btn_up_all_red);
              } else if (pop.isShowing()) {
                  pop.dismiss();

              } else {
                  pop.showAsDropDown(tab, 100, 0);

                  setLeftimg(alltext,R.mipmap.btn_up_all_red);
                  alltext.setTextColor(getActivity().getResources().getColor(R.color.title_blue_bg));
              }
              break;
          case  R.id.fragment_brand_compress:

              // First tap builds the sort popup for the current source; the sort text is
              // highlighted and the sales text is dimmed.
              if (pop1==null){
                  initcompress(tab);
                  compresstext.setTextColor(getActivity().getResources().getColor(R.color.title_blue_bg));
                  numtext.setTextColor(getActivity().getResources().getColor(R.color.title_main_bg));
                  setLeftimg(compresstext,R.mipmap.btn_up_all_red);
              } else if (pop1.isShowing()) {
                  pop1.dismiss();

              } else {
                  pop1.showAsDropDown(tab, 100, 0);
                  setLeftimg(compresstext,R.mipmap.btn_up_all_red);
                  compresstext.setTextColor(getActivity().getResources().getColor(R.color.title_blue_bg));
                  numtext.setTextColor(getActivity().getResources().getColor(R.color.title_main_bg));
              }
              break;
          // Sales sort: it acts only when the condition is not already "total_sales_des", so
          // repeated taps don't reload. Example: with "price_asc" active, the condition becomes
          // "total_sales_des", pop1 marks "综合" selected because the sales sort is not among its
          // entries, and the list reloads from page 1.
          case  R.id.fragment_brand_num:

              compresstext.setTextColor(getActivity().getResources().getColor(R.color.title_main_bg));
              numtext.setTextColor(getActivity().getResources().getColor(R.color.title_blue_bg));
              if (!condition.toString().equals("total_sales_des")){
                  lastclicktab="销量";
                  condition.setLength(0);
                  condition.append("total_sales_des");
                  compresstext.setText("综合");
                  if (adapter1!=null){
                      for (ConditionBean conditionBean: adapter1. getData()){
                          if (conditionBean.getCondition().equals("综合")){
                              conditionBean.setIsselected(true);
                          }else {
                              conditionBean.setIsselected(false);
                          }
                      }
                      adapter1.notifyDataSetChanged();
                  }
                  onRefreh();
              }
              break;
         }

    }

    /**
     * Appends five options for the current source without clearing, so callers start from an empty
     * or just-cleared arrayList. Each option pairs display text with the id that is written into
     * the condition buffer.
     */
    private void addConditions(){
        if (!istaobao){
            arrayList.add(new ConditionBean("综合",""));
            arrayList.add(new ConditionBean("价格最低","1_asc"));
            arrayList.add(new ConditionBean("价格最高","1_desc"));
            arrayList.add(new ConditionBean("券金额最少","2_asc"));
            arrayList.add(new ConditionBean("券金额最多","2_desc"));
        }else{
            arrayList.add(new ConditionBean("综合",""));
            arrayList.add(new ConditionBean("价格最低","price_asc"));
            arrayList.add(new ConditionBean("价格最高","price_des"));
            arrayList.add(new ConditionBean("热度最低","tk_total_sales_asc"));
            arrayList.add(new ConditionBean("热度最高","tk_total_sales_des"));
        }
    }

    /**
     * Replaces the drawable at index 2 (right) of the compound drawables and copies the old
     * drawable's bounds so the icon keeps its size; the view must be a TextView that already has a
     * right drawable.
     */
    private void setLeftimg(  View tab,int id){
        Rect bounds = ((TextView) tab).getCompoundDrawables()[2].getBounds();
        Drawable newimg = getActivity().getResources().getDrawable(id);
        newimg.setBounds(bounds);
        ((TextView) tab).setCompoundDrawables(null,  null, newimg, null);
    }

    /**
     * Ids other than the two source tabs leave both layouts unchanged.
     */
    private void settabnum(int id){
        switch (id){
          case   R.id.brand_taobao_tab:
              numtextlayout.setVisibility(View.VISIBLE);
              onlyquanlayout.setVisibility(View.GONE);
              break;
          case   R.id.brand_jingdong_tab:
              numtextlayout.setVisibility(View.GONE);
              onlyquanlayout.setVisibility(View.VISIBLE);
              break;
        }

    }
}
