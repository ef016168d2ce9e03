/*
 * Runs a product search screen. A search starts from typed text, from a tapped history chip, or
 * from a "name" intent extra. Each keyword is saved per user through greenDAO, and results are
 * fetched page by page through TbkUrlHandle into a two-column staggered grid that grows on
 * load-more. Every request reads the shared fields goodsKey, condition, page, istaobao and
 * isHasCoupon. A new search first clears resultList and sets page to 1, and page then advances
 * only when a non-empty page arrives. The history chips and the stored rows are kept in step by
 * hand: every add or delete touches both historyList and the DAO.
 */
package com.hh.csipsimple.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.GoodsKeyBean;
import com.hh.csipsimple.db.GoodsKeyBeanDao;
import com.hh.csipsimple.main.Adapter.GoodsAdapter;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.Smooth.FilterView;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;
import com.hh.csipsimple.main.model.FilterData;
import com.hh.csipsimple.main.model.FilterEntity;
import com.hh.csipsimple.main.util.ModelUtil;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.tbk.utils.TbkUrlHandle;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.ui.base.WrapRecyclerView;
import com.hh.csipsimple.ui.base.adapter.CommonRecyclerAdapter;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.ui.base.flowlayout.FlowLayoutManager;
import com.hh.csipsimple.ui.base.flowlayout.SpaceItemDecoration;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.view.ClearEditText;
import com.hh.csipsimple.view.LoadingDialog;
import com.hh.csipsimple.view.SwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

/**
 * Of the SmoothListView listener methods, only onLoadMore does work; the on-screen load-more comes
 * from the SmartRefreshLayout listener set in initData, which makes the same request.
 */
public class goodsActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {
    /**
     * Source flag, true at start. It is sent with every request and passed to the result adapter,
     * and it decides which set of sort values onUserEvent installs.
     */
    private boolean istaobao = true;
    @BindView(R.id.activity_goods_show_quan_switch)
    SwitchView quanswtich;
    @BindView(R.id.history_view)
    WrapRecyclerView historyView;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.img_mendian_txt)
    ClearEditText imgMendianTxt;
    @BindView(R.id.activity_goods_filter)
    FilterView filterView;
    @BindView(R.id.search_view)
    RelativeLayout searchView;
    @BindView(R.id.search_canel)
    TextView searchCanel;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.clear_item)
    TextView clearItem;
    @BindView(R.id.clear_all_history)
    TextView clearAllHistory;
    @BindView(R.id.key_view)
    LinearLayout keyView;
    @BindView(R.id.result_view)
    RecyclerView resultView;
    @BindView(R.id.activity_goods_show_quan)
    RelativeLayout showquanlayout;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.activity_goods_tab)
    LinearLayout goodstab;
    @BindView(R.id.activity_goods_taobao_tab)
    TextView taobaotab;
    @BindView(R.id.activity_goods_taobao_tab_divide)
    View taobaodivide;
    @BindView(R.id.activity_goods_jingdong_tab)
    TextView jingdongtab;
    @BindView(R.id.activity_goods_jingdong_tab_divide)
    View jingdongdivide;
    /**
     * Holds the sort entries that filterView shows. onUserEvent swaps its list for a different set
     * when the source flag changes.
     */
    private FilterData filterData;
    /**
     * The current sort value sent as the request condition. Every change calls setLength(0) before
     * append, so it holds one value at a time, e.g. "price_asc".
     */
    StringBuffer condition = new StringBuffer();
    /**
     * The next page to request, counted from 1. It is reset to 1 for each new search and advanced
     * in onSuccess only after a non-empty page.
     */
    int page = 1;
    /**
     * Page size, sent as text with every request.
     */
    int litmit = 10;
    /**
     * The key actually sent: spaces removed and, on API 19 and below, URL-encoded. The raw text,
     * not this value, is what goes into history.
     */
    private String goodsKey;
    private GoodsAdapter mAdapter;
    GoodsKeyBeanDao mDao;
    KeyAdapter hostoryAdapter;
    /**
     * Set by KeyAdapter.setOnItemListen. Each setHistoryView call builds a new adapter and a new
     * listener, and the latest listener replaces the earlier one here.
     */
    onItemClickListen mListen;
    /**
     * The last filter-tab position other than 0. Clicking position 0 never overwrites it.
     */
    private int lastpostion = 0;
    /**
     * Mirrors the coupon switch and starts true to match setOpened(true). It is sent as the first
     * request argument.
     */
    private boolean isHasCoupon = true;
    private HeaderGoodViewAdapter adapter;

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        getSearchGoods(goodsKey, condition.toString());
    }


    public interface onItemClickListen {
        void onItemClick(String item);
    }

    /**
     * In-memory list of the current user's saved keywords, with new keys inserted at index 0.
     * KeyAdapter renders this same list object.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Results gathered across pages. Load-more appends to it, and each new search clears it.
     */
    private List<TbkShopItemBean> resultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.BlueTranslucentTheme);
        setContentView(R.layout.activity_goods);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getResources().getColor(R.color.title_blue_bg), false);
        }
        // Binding must follow setContentView, and initView and initData both use the bound views,
        // so the order of these three calls matters.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @Override
    protected void initView() {
        super.initView();
        // Starts on so the UI agrees with isHasCoupon = true.
        quanswtich.setOpened(true);

        quanswtich.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                isHasCoupon = true;
                filterView.getLlSort().setVisibility(View.VISIBLE);
                // Any toggle reruns the search from page 1 with the new coupon flag.
                onRefreh();
            }

            @Override
            public void toggleToOff(View view) {
                isHasCoupon = false;
                // Turning coupons off hides the sort row only when istaobao is false; with it true
                // the row stays visible.
                if (!istaobao)
                    filterView.getLlSort().setVisibility(View.GONE);
                onRefreh();
            }
        });
        imgMendianTxt.setHint(getResources().getString(R.string.search_goods_hint));
        filterView.getSwitchview().setVisibility(View.VISIBLE);
        filterView.getLlCategory().setVisibility(View.GONE);
        filterView.setifhideivFilterArrow(true);
        List<FilterEntity> sortslist = new ArrayList<FilterEntity>();
        // Each entry pairs a label with the value sent as the condition. The first has an empty
        // value, so the request gets an empty sort.
        sortslist.add(new FilterEntity("综合", ""));
        sortslist.add(new FilterEntity("价格最低", "price_asc"));
        sortslist.add(new FilterEntity("价格最高", "price_des"));
        sortslist.add(new FilterEntity("热度最低", "tk_total_sales_asc"));
        sortslist.add(new FilterEntity("热度最高", "tk_total_sales_des"));
        filterData = new FilterData();
        filterData.setSorts(sortslist);
        filterView.setFilterData(this, filterData);
        filterView.setTvSortTitle("综合");
        filterView.setTvFilterTitle("销量");
        // Position 2 is a one-tap sort and never opens the drop-down, while the other positions
        // open it. Trace: tap 2, the condition becomes "total_sales_des" and lastpostion becomes
        // 2; tap 0, the drop-down shows, the position-2 label is painted blue again, and
        // lastpostion stays 2.
        filterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                TextView selection = filterView.getViewByposition(position);
                if (position == 2) {
                    if (filterView.isShowing()) {
                        filterView.hide();
                    }
                } else {
                    filterView.show(position);
                }
                // A label is coloured by whether the drop-down ended up showing. Position 2 is
                // then forced to blue below whatever this picks.
                if (!filterView.isShowing()) {
                    selection.setTextColor(getResources().getColor(R.color.grey_word));

                } else {
                    selection.setTextColor(getResources().getColor(R.color.title_blue_bg));
                }
                if (position == 2) {
                    selection.setTextColor(getResources().getColor(R.color.title_blue_bg));
                    condition.setLength(0);
                    condition.append("total_sales_des");
                    onRefreh();
                }
                // Keeps the position-2 label highlighted when the user opens the sort drop-down at
                // position 0 right after using it.
                if (lastpostion == 2) {
                    if (position == 0) {
                        filterView.getViewByposition(lastpostion).setTextColor(getResources().getColor(R.color.title_blue_bg));
                    }
                }
                if (position != 0)
                    lastpostion = position;

            }
        });
        // A picked sort entry updates the title and replaces the condition with the entry's value,
        // then reloads from page 1.
        filterView.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                filterView.setTvSortTitle(entity.getKey());
                condition.setLength(0);
                condition.append(entity.getValue());
                onRefreh();
            }
        });
        // Makes the keyboard show a search key, which is handled in onEditorAction.
        imgMendianTxt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        imgMendianTxt.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // A 5 dp gap between chips, turned into pixels for the screen density.
        historyView.addItemDecoration(new SpaceItemDecoration(dp2px(5)));
        historyView.setLayoutManager(flowLayoutManager);
        searchCanel.setOnClickListener(this);
        clearItem.setOnClickListener(this);
        // Hidden until setHistoryView finds at least one saved key.
        clearAllHistory.setVisibility(View.GONE);
        clearAllHistory.setOnClickListener(this);
        noDataView.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        super.initData();
        // Two columns, scrolling vertically, so cells of different heights pack without aligned
        // rows.
        resultView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HeaderGoodViewAdapter(R.layout.item_goods_info, new ArrayList<>());
        adapter.setIstaotejia(true);
        resultView.setAdapter(adapter);
        mDao = CsipApp.getDaoSession().getGoodsKeyBeanDao();
        // Clearing the text puts the screen back in history mode. It hides the filters, shows the
        // chips, clears results and resets page to 1, so the next search starts fresh.
        imgMendianTxt.setOnTextChange(new ClearEditText.onTextChange() {
            @Override
            public void doClearText() {
                showquanlayout.setVisibility(View.GONE);
                filterView.setVisibility(View.GONE);
                goodstab.setVisibility(View.GONE);
                keyView.setVisibility(View.VISIBLE);
                resultView.setVisibility(View.GONE);
                page = 1;
                resultList.clear();
                setTopPostion();
                setResultView();
                noDataView.setVisibility(View.GONE);
            }

            @Override
            public void doViewText() {
            }
        });
        imgMendianTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        noDataView.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
        imgMendianTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the search action, the send action, or a hardware Enter. keyEvent is
                // null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String result = imgMendianTxt.getText().toString();
                    if (TextUtils.isEmpty(result)) {
                        ToastHelper.showLongToast("请输入搜索的内容");

                    } else {
                        showquanlayout.setVisibility(View.VISIBLE);
                        filterView.setVisibility(View.VISIBLE);
                        goodstab.setVisibility(View.INVISIBLE);
                        // E.g. "red shoes" becomes "redshoes". Only on API 19 and below is it then
                        // percent-encoded as UTF-8; other levels send it as is.
                        goodsKey = result.replace(" ", "");
                        if (Build.VERSION.SDK_INT <= 19){
                            try {
                                goodsKey = URLEncoder.encode(goodsKey,"utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        resultList.clear();
                        adapter.setNewData(null);
                        LoadingDialog.creatDialog(goodsActivity.this, Z_TYPE.CIRCLE_CLOCK, getResources().getColor(R.color.title_blue_bg), "正在搜索中...", false);
                        // History rows are scoped to the current user id, so different users on
                        // one device keep separate lists.
                        QueryBuilder<GoodsKeyBean> qb = mDao.queryBuilder();
                        qb.where(GoodsKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
                        try {
                            // The second where adds to the first (user AND key). unique() gives
                            // null when no row matches; if it throws instead, the catch below
                            // skips the rest, including the request.
                            GoodsKeyBean keybean = qb.where(GoodsKeyBeanDao.Properties.Key.eq(result)).unique();
                            if (keybean == null) {
                                // A matching row is deleted and the same bean inserted again, so
                                // the row ends up with the new creattime.
                                keybean = new GoodsKeyBean();
                            } else {
                                // 如果历史有，就删除，更新数据进去
                                mDao.delete(keybean);
                            }
                            keybean.setKey(result);
                            keybean.setUserId(ProfileDo.getInstance().getUserId());
                            keybean.setCreattime(System.currentTimeMillis());
                            mDao.insert(keybean);
                            // If the key is already listed, its chip keeps its place; only the
                            // stored row gets the new time.
                            if (!historyList.contains(keybean.getKey())) {
                                historyList.add(0, keybean.getKey());
                                setHistoryView(false);
                            }
                            setTopPostion();
                            page = 1;
                            // page is reset to 1 just before the request, so the first page is
                            // fetched whatever earlier load-more left behind.
                            getSearchGoods(goodsKey, condition.toString());
                        } catch (Exception e) {

                        }

                    }
                }
                return false;
            }
        });
        // Fills the chips from storage at start-up, in the order the query returns, since no
        // ordering is set.
        QueryBuilder<GoodsKeyBean> qb = CsipApp.getDaoSession().getGoodsKeyBeanDao().queryBuilder();
        qb.where(GoodsKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        if (qb.list().size() > 0) {
            for (GoodsKeyBean keyBean : qb.list()) {
                historyList.add(keyBean.getKey());
            }
            setHistoryView(false);
        }
        // Pull-to-refresh is turned off; the layout is used only for load-more at the bottom.
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getSearchGoods(goodsKey, condition.toString());
            }
        });
        // An incoming "name" extra runs a search at once, sorted lowest price first.
        goodsKey = getIntent().getStringExtra("name");
        if (goodsKey != null && !goodsKey.isEmpty()) {
            filterView.setTvSortTitle("价格最低");
            // condition is still empty on this fresh screen, so append alone leaves exactly
            // "price_asc".
            condition.append("price_asc");
            imgMendianTxt.setText(goodsKey);
            showquanlayout.setVisibility(View.VISIBLE);
            filterView.setVisibility(View.VISIBLE);
            goodstab.setVisibility(View.INVISIBLE);
            goodsKey = goodsKey.replace(" ", "");
            if (Build.VERSION.SDK_INT <= 19){
                try {
                    goodsKey = URLEncoder.encode(goodsKey,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            resultList.clear();
            adapter.setNewData(null);
            LoadingDialog.creatDialog(goodsActivity.this, Z_TYPE.CIRCLE_CLOCK, getResources().getColor(R.color.title_blue_bg), "正在搜索中...", false);
            qb = mDao.queryBuilder();
            qb.where(GoodsKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
            try {
                // Here the lookup and the stored key both use the name extra as passed, not
                // goodsKey, which by this point has had spaces removed and, on old API levels,
                // been URL-encoded.
                GoodsKeyBean keybean = qb.where(GoodsKeyBeanDao.Properties.Key.eq(getIntent().getStringExtra("name"))).unique();
                if (keybean == null) {
                    keybean = new GoodsKeyBean();
                } else {
                    // 如果历史有，就删除，更新数据进去
                    mDao.delete(keybean);
                }
                keybean.setKey(getIntent().getStringExtra("name"));
                keybean.setUserId(ProfileDo.getInstance().getUserId());
                keybean.setCreattime(System.currentTimeMillis());
                mDao.insert(keybean);
                if (!historyList.contains(keybean.getKey())) {
                    historyList.add(0, keybean.getKey());
                    setHistoryView(false);
                }
                setTopPostion();
                page = 1;
                // This start-up search passes the sort condition, as do the keyboard, search-button
                // and tapped searches.
                getSearchGoods(goodsKey, condition.toString());
            } catch (Exception e) {

            }
        }

    }

    /**
     * Full restart of the current search: results cleared, page 1, scroll to top, loading dialog,
     * then a request with the current key and sort.
     */
    public void onRefreh() {
        resultList.clear();
        adapter.setNewData(null);
        page = 1;
        setTopPostion();
        LoadingDialog.creatDialog(goodsActivity.this, Z_TYPE.CIRCLE_CLOCK, getResources().getColor(R.color.title_blue_bg), "正在搜索中...", false);
        getSearchGoods(goodsKey, condition.toString());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.switchTaoorJing event) {
        istaobao = event.isIstaobao();
        adapter.setIstaotejia(istaobao);
        page = 1;
        if (filterView.isShowing()) {
            filterView.hide();
        }
        ModelUtil.getTabCategoryData(this, istaobao);
        filterView.setTvSortTitle("综合");
        // With istaobao false, the filter title reads differently, is hidden but keeps its space,
        // and cannot be clicked.
        filterView.setTvFilterTitle(istaobao ? "销量" : "仅有券");
        filterView.getTvFilterTitle().setTextColor(istaobao ? getResources().getColor(R.color.grey_word) : getResources().getColor(R.color.title_blue_bg));
        filterView.getTvFilterTitle().setVisibility(istaobao ? View.VISIBLE : View.INVISIBLE);
        filterView.setllFilterCanclick(istaobao);
        // The sort resets to the default empty value, matching the "综合" title set above.
        condition.setLength(0);
        List<FilterEntity> sortslist = new ArrayList<FilterEntity>();
        if (istaobao) {
            filterView.getLlSort().setVisibility(View.VISIBLE);
            sortslist.add(new FilterEntity("综合", ""));
            sortslist.add(new FilterEntity("价格最低", "price_asc"));
            sortslist.add(new FilterEntity("价格最高", "price_des"));
            sortslist.add(new FilterEntity("热度最低", "tk_total_sales_asc"));
            sortslist.add(new FilterEntity("热度最高", "tk_total_sales_des"));
        } else {
            // For the other source, the sort row is shown only while the coupon switch is on, the
            // same rule as in toggleToOff.
            if (!isHasCoupon)
                filterView.getLlSort().setVisibility(View.GONE);
            else filterView.getLlSort().setVisibility(View.VISIBLE);
            sortslist = new ArrayList<FilterEntity>();
            sortslist.add(new FilterEntity("综合", ""));
            // This source takes its own sort values, such as "1_asc", instead of the price/sales
            // names used for the first.
            sortslist.add(new FilterEntity("价格最低", "1_asc"));
            sortslist.add(new FilterEntity("价格最高", "1_desc"));
            sortslist.add(new FilterEntity("券金额最少", "2_asc"));
            sortslist.add(new FilterEntity("券金额最多", "2_desc"));
        }
        // The new list replaces the sorts held by filterData, which was handed to filterView in
        // initView.
        filterData.setSorts(sortslist);
        onRefreh();

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The search button runs the same steps as the keyboard search action.
            case R.id.search_canel:
                String result = imgMendianTxt.getText().toString();
                if (TextUtils.isEmpty(result)) {
                    ToastHelper.showLongToast("请输入搜索的内容");

                } else {
                    showquanlayout.setVisibility(View.VISIBLE);
                    filterView.setVisibility(View.VISIBLE);
                    goodstab.setVisibility(View.INVISIBLE);
                    goodsKey = result.replace(" ", "");
                    if (Build.VERSION.SDK_INT <= 19){
                        try {
                            goodsKey = URLEncoder.encode(goodsKey,"utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    resultList.clear();
                    adapter.setNewData(null);
                    LoadingDialog.creatDialog(goodsActivity.this, Z_TYPE.CIRCLE_CLOCK, getResources().getColor(R.color.title_blue_bg), "正在搜索中...", false);
                    QueryBuilder<GoodsKeyBean> qb = mDao.queryBuilder();
                    qb.where(GoodsKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
                    try {
                        GoodsKeyBean keybean = qb.where(GoodsKeyBeanDao.Properties.Key.eq(result)).unique();
                        if (keybean == null) {
                            keybean = new GoodsKeyBean();
                        } else {
                            // 如果历史有，就删除，更新数据进去
                            mDao.delete(keybean);
                        }
                        keybean.setKey(result);
                        keybean.setUserId(ProfileDo.getInstance().getUserId());
                        keybean.setCreattime(System.currentTimeMillis());
                        mDao.insert(keybean);
                        if (!historyList.contains(keybean.getKey())) {
                            historyList.add(0, keybean.getKey());
                            setHistoryView(false);
                        }
                        setTopPostion();
                        page = 1;
                        getSearchGoods(goodsKey, condition.toString());
                    } catch (Exception e) {

                    }

                }
                break;
            case R.id.clear_item:
                // Edit mode is toggled by rebuilding the adapter through setHistoryView, not by
                // changing the existing adapter's flag.
                if (hostoryAdapter != null) {
                    if (hostoryAdapter.getIsEditMode()) {
                        setHistoryView(false);
                    } else {
                        setHistoryView(true);
                    }

                }
                break;

            // Clears the chips and deletes every stored row for the current user, one row at a
            // time.
            case R.id.clear_all_history:
                historyList.clear();
                QueryBuilder<GoodsKeyBean> qb = mDao.queryBuilder();
                qb.where(GoodsKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
                if (qb.list().size() > 0) {
                    for (GoodsKeyBean keyBean : qb.list()) {
                        mDao.delete(keyBean);
                    }
                }
                setHistoryView(false);
                clearAllHistory.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only the first vararg is read; with none given, an empty sort is sent.
     */
    private void getSearchGoods(String key, String... condition) {
        String cond = "";
        if (condition != null && condition.length > 0) {
            cond = condition[0];
        }
        // The request carries the coupon flag, the sort, the source flag, the page and the page
        // size as text, five empty strings, and the key behind a fixed "sertch__" prefix.
        TbkUrlHandle.getDefaultTbkShopItem(isHasCoupon, cond, istaobao, String.valueOf(page), String.valueOf(litmit), "", "", "", "", "", "sertch__" + key,
                new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        LoadingDialog.closeDialog();
                        refreshlayout.finishLoadmore();
                        resultView.setVisibility(View.VISIBLE);
                        // A literal "[]" body means the page was empty, and page is not advanced.
                        // If earlier pages are on screen they stay; only a first empty page shows
                        // the no-data view.
                        if (result.equals("[]")) {
                            if (resultList.size() == 0) {
                                keyView.setVisibility(View.GONE);
                                adapter.setEmptyView(R.mipmap.no_record_img);
                                noDataView.setVisibility(View.VISIBLE);
                                resultList.clear();
                            }
                            ToastHelper.showToast("没有更多的数据了!");
                        } else {
                            noDataView.setVisibility(View.GONE);
                            List<TbkShopItemBean> list = DataFactory.jsonToArrayList(result, TbkShopItemBean.class);
                            keyView.setVisibility(View.GONE);
                            // Append then re-send the whole list. page++ only here means 10 items
                            // on page 1 make the next load-more ask for page 2.
                            resultList.addAll(list);
                            setResultView();
                            page++;
                        }


                    }

                    @Override
                    public void onFailed(String result) {
                        // On failure with nothing shown, the no-data state appears. With results
                        // already shown, they are kept and only a toast appears. Both paths close
                        // the dialog and end the load-more.
                        if (resultList.size() == 0) {
                            LoadingDialog.closeDialog();
                            refreshlayout.finishLoadmore();
                            keyView.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                            resultList.clear();
                            ToastHelper.showToast("没有搜索到商品!");
                        } else {
                            LoadingDialog.closeDialog();
                            refreshlayout.finishLoadmore();
                            ToastHelper.showToast("没有更多的数据了!");
                        }

                    }
                });

    }

    private void setResultView() {
        // Passes the same resultList object each time, so the adapter always gets the full
        // gathered list, not just the newest page.
        adapter.setNewData(resultList);
    }


    private void setHistoryView(boolean isedit) {
        // A new adapter is built on each call, with the edit flag fixed at construction.
        hostoryAdapter = new KeyAdapter(this, historyList, R.layout.flow_item, isedit);
        historyView.setAdapter(hostoryAdapter);
        // The clear-all button's visibility follows whether any history remains.
        if (historyList.size() > 0)
            clearAllHistory.setVisibility(View.VISIBLE);
        else clearAllHistory.setVisibility(View.GONE);
        hostoryAdapter.setOnItemListen(new onItemClickListen() {
            @Override
            public void onItemClick(String item) {
                // In edit mode a tap deletes the key from the list and from storage, then redraws
                // with edit mode kept on.
                if (hostoryAdapter.getIsEditMode()) {
                    historyList.remove(item);
                    QueryBuilder<GoodsKeyBean> qb = mDao.queryBuilder();
                    qb.where(GoodsKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
                    GoodsKeyBean bean = qb.where(GoodsKeyBeanDao.Properties.Key.eq(item)).unique();
                    if (bean != null) {
                        mDao.delete(bean);
                    }
                    setHistoryView(true);
                } else {
                    // Outside edit mode a tap searches the key. Unlike the typed search, this path
                    // does not URL-encode the key, does not touch stored history, and leaves
                    // resultList as it is before the request.
                    imgMendianTxt.setText(item);
                    page = 1;
                    goodsKey = item;
                    goodsKey = goodsKey.replace(" ", "");
                    setTopPostion();
                    showquanlayout.setVisibility(View.VISIBLE);
                    filterView.setVisibility(View.VISIBLE);
                    goodstab.setVisibility(View.INVISIBLE);
                    LoadingDialog.creatDialog(goodsActivity.this, Z_TYPE.CIRCLE_CLOCK, getResources().getColor(R.color.title_blue_bg), "正在搜索中...", false);
                    getSearchGoods(goodsKey, condition.toString());
                }


            }
        });

    }


    /**
     * Renders each keyword as a chip. Clicks go to the outer mListen, so every chip of the latest
     * adapter reports to the latest listener.
     */
    public class KeyAdapter extends CommonRecyclerAdapter<String> {
        boolean isEdit = false;

        public KeyAdapter(Context context, List<String> datas, int layoutId, boolean _isEdit) {
            super(context, datas, layoutId);
            isEdit = _isEdit;
        }

        @Override
        public void convert(ViewHolder holder, String item) {
            holder.setText(R.id.flow_text, item);
            // The cancel mark shows only in edit mode, where a tap deletes instead of searching.
            if (isEdit) {
                holder.setViewVisibility(R.id.flow_cancel, View.VISIBLE);
            } else {
                holder.setViewVisibility(R.id.flow_cancel, View.GONE);
            }
            holder.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mListen is null until setOnItemListen has run; before that, taps do nothing.
                    if (mListen != null) {
                        mListen.onItemClick(item);
                    }
                }
            });

        }

        public void setOnItemListen(onItemClickListen _listen) {
            mListen = _listen;
        }

        public void setIsEditMode(boolean _isEditMode) {
            isEdit = _isEditMode;
            notifyDataSetChanged();
        }

        public boolean getIsEditMode() {
            return isEdit;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that a pending search may have left open when the screen goes
        // away.
        LoadingDialog.closeDialog();
    }

    private int dp2px(float value) {
        // Converts dp to pixels with the screen density, dropping the fraction: 5 dp at density
        // 2.0 gives 10, and at 1.5 gives 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void setTopPostion() {
        // The 500 ms delay means the scroll is worked out from the children laid out by then, not
        // at the moment of the call.
        resultView.postDelayed(new Runnable() {
            @Override
            public void run() {
                resultView.requestFocusFromTouch();
                smoothMoveToPosition(0);
            }
        }, 500);
    }


    @OnClick(R.id.back_btn)
    public void backtn() {
        finish();
    }

    public void smoothMoveToPosition(int position) {
        // Adapter positions of the first and last child now attached, i.e. the visible range.
        int firstItem = resultView.getChildLayoutPosition(resultView.getChildAt(0));
        int lastItem = resultView.getChildLayoutPosition(resultView.getChildAt(resultView.getChildCount() - 1));
        //然后区分情况
        if (position < firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            resultView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int movePosition = position - firstItem;
            // Converts the adapter position to a child index; the range check stops getChildAt
            // from going out of bounds.
            if (movePosition >= 0 && movePosition < resultView.getChildCount()) {
                int top = resultView.getChildAt(movePosition).getTop();
                // Scrolls by the child's top offset so that child's top lines up with the top of
                // the list.
                resultView.smoothScrollBy(0, top);
            }
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            resultView.smoothScrollToPosition(position);
        }
    }

    @OnClick({R.id.activity_goods_taobao_tab, R.id.activity_goods_jingdong_tab})
    public void clicktab(View view) {
        switch (view.getId()) {
            case R.id.activity_goods_taobao_tab:
                if (!istaobao) {
                    istaobao = true;
                    adapter.setIstaotejia(true);
                    settab();
                    page = 1;
                    if (!imgMendianTxt.getText().toString().isEmpty()) {
                        LoadingDialog.creatDialog(goodsActivity.this, Z_TYPE.CIRCLE_CLOCK, getResources().getColor(R.color.title_blue_bg), "正在搜索中...", false);
                        getSearchGoods(goodsKey);
                    }
                }
                break;
            case R.id.activity_goods_jingdong_tab:
                if (istaobao) {
                    istaobao = false;
                    adapter.setIstaotejia(false);
                    settab();
                    page = 1;
                    if (!imgMendianTxt.getText().toString().isEmpty()) {
                        LoadingDialog.creatDialog(goodsActivity.this, Z_TYPE.CIRCLE_CLOCK, getResources().getColor(R.color.title_blue_bg), "正在搜索中...", false);
                        getSearchGoods(goodsKey);
                    }
                }
                break;
        }
    }


    private void settab() {
        // The selected tab gets one fixed colour and its divider, and the other tab gets the
        // second colour and no divider.
        if (istaobao) {
            taobaotab.setTextColor(0xFFF7094D);
            taobaodivide.setVisibility(View.VISIBLE);
            jingdongdivide.setVisibility(View.GONE);
            jingdongtab.setTextColor(0xFF8D8E98);
        } else {
            taobaotab.setTextColor(0xFF8D8E98);
            jingdongdivide.setVisibility(View.VISIBLE);
            taobaodivide.setVisibility(View.GONE);
            jingdongtab.setTextColor(0xFFF7094D);
        }
        // Switching source drops the old results, so nothing from the previous source stays in the
        // grid.
        resultList.clear();
        adapter.setNewData(null);
    }

}
