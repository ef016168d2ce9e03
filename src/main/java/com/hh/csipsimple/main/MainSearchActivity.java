/*
 * Store search screen: it shows hot keywords fetched from the server and the current user's saved
 * search history as tag lists, runs a nearby-store query when a keyword is submitted or tapped,
 * and switches between the keyword panel, a result list and an empty-result panel. History is kept
 * both in historyList and in the SearchKeyBean table, filtered by the user id from ProfileDo, and
 * every history change rebuilds the history adapter through setHistoryView. onCreate must assign
 * the DAO before initView, which reads stored history, and must run initView before initData,
 * which attaches listeners to the views initView finds. A one-shot location update writes
 * coordinates into CsipApp, and each search and each result tap read them from there.
 */
package com.hh.csipsimple.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.db.SearchKeyBean;
import com.hh.csipsimple.db.SearchKeyBeanDao;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.main.Adapter.StoreListAdapter;
import com.hh.csipsimple.shop.ShopUtils;
import com.hh.csipsimple.ui.base.BaseStyleActivity;
import com.hh.csipsimple.ui.base.WrapRecyclerView;
import com.hh.csipsimple.ui.base.adapter.CommonRecyclerAdapter;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.ui.base.flowlayout.FlowLayoutManager;
import com.hh.csipsimple.ui.base.flowlayout.SpaceItemDecoration;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClearEditText;
import com.hh.csipsimple.view.LoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

public class MainSearchActivity extends BaseStyleActivity {

    /**
     * 取消按钮
     */
    TextView search_canel;
    /**
     * 顶部输入框
     */
    ClearEditText input_edit;
    /**
     * 热门标签
     */
    WrapRecyclerView hot_View;
    /**
     * 历史搜索
     */
    WrapRecyclerView history_View;
    /**
     * 搜索结果
     */
    WrapRecyclerView result_view;

    /**
     * 清空历史
     */
    TextView clear_item;
    /**
     * 清空所有
     */
    TextView clear_all_history;
    /**
     * 热门搜索和历史记录
     */
    LinearLayout key_view;
    /**
     * 无数据背景
     */
    LinearLayout no_data_view;

    /**
     * 热门搜索适配器
     */
    KeyAdapter hotAdapter;
    /**
     * 历史搜索适配器
     */
    KeyAdapter hostoryAdapter;
    /**
     * 商户搜索适配器
     */
    StoreListAdapter storeAdapter;
    /**
     * 热门搜索集合
     */
    private List<String> hotList = new ArrayList<>();
    /**
     * 历史搜索集合
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * 标记是否是编辑模式
     */
    private boolean isEditRecoed = false;
    /**
     * 搜索结果集合
     */
    private List<StoreDetailBean> resultList = new ArrayList<>();
    /**
     * 数据库操作
     */
    SearchKeyBeanDao mDao;
    /**
     * 标签点击监听
     */
    onItemClickListen mListen;

    /**
     * Set while a nearby-store request is in flight; getSearchStore ignores new searches until
     * onSuccess or onFailed clears it, so a second Enter or tag tap during loading is dropped
     * rather than queued.
     */
    private  boolean isSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        setTheme(R.style.BlueTranslucentTheme);
        // Inflated after setTheme so the layout uses BlueTranslucentTheme; every findViewById in
        // initView depends on this call.
        setContentView(R.layout.activity_main_search);
        // Status bar tinting is applied only on API 23 and above; older devices keep the theme's
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getResources().getColor(R.color.title_blue_bg), false);
        }
        // Must be assigned before initView, which queries stored history through it.
        mDao = CsipApp.getDaoSession().getSearchKeyBeanDao();

        // Starts location updates; onLocationChanged stores the first result in CsipApp and then
        // stops the updates.
        startGps();
        initView();
        initData();
    }


    @Override
    protected void initView() {
        super.initView();
        search_canel = (TextView) findViewById(R.id.search_canel);
        search_canel.setOnClickListener(this);
        clear_item = (TextView) findViewById(R.id.clear_item);
        clear_item.setOnClickListener(this);
        input_edit = (ClearEditText) findViewById(R.id.img_mendian_txt);
        // Shows a search action on the soft keyboard; the key press itself is handled by the
        // editor listener set in initData.
        input_edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input_edit.setInputType(InputType.TYPE_CLASS_TEXT);

        hot_View = (WrapRecyclerView) findViewById(R.id.hot_view);
        history_View = (WrapRecyclerView) findViewById(R.id.history_view);

        // Each tag list gets its own FlowLayoutManager, since a layout manager can be attached to
        // only one RecyclerView, plus a 5 dp gap between tags.
        FlowLayoutManager f1 = new FlowLayoutManager();
        hot_View.addItemDecoration(new SpaceItemDecoration(dp2px(5)));
        hot_View.setLayoutManager(f1);
        FlowLayoutManager f2 = new FlowLayoutManager();
        history_View.addItemDecoration(new SpaceItemDecoration(dp2px(5)));
        history_View.setLayoutManager(f2);

        result_view = (WrapRecyclerView) findViewById(R.id.result_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        result_view.setLayoutManager(layoutManager);
        // Initial state: keyword panel visible, result list and empty panel hidden; getSearchStore
        // and doClearText switch between these three.
        result_view.setVisibility(View.GONE);

        key_view = (LinearLayout) findViewById(R.id.key_view);
        key_view.setVisibility(View.VISIBLE);
        no_data_view = (LinearLayout) findViewById(R.id.no_data_view);
        no_data_view.setVisibility(View.GONE);

        clear_all_history = (TextView) findViewById(R.id.clear_all_history);
        clear_all_history.setVisibility(View.GONE);
        clear_all_history.setOnClickListener(this);

        // Loads this user's stored keywords with no ordering requested, so they appear in the
        // order the query returns; setHistoryView runs only when at least one row exists, which
        // leaves clear_all_history hidden otherwise.
        QueryBuilder<SearchKeyBean> qb = mDao.queryBuilder();
        qb.where(SearchKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        if (qb.list().size() > 0) {
            for (SearchKeyBean bean : qb.list()) {
                historyList.add(bean.getKey());
            }
            setHistoryView(false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        input_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only IME_ACTION_SEARCH, IME_ACTION_SEND or an Enter key event starts a search; returning true
                // consumes the event, while an empty box shows a toast and falls through to return
                // false.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_SEND) || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String result = input_edit.getText().toString();
                    if (TextUtils.isEmpty(result)) {
                        ToastHelper.showToast("请输入搜索内容");
                    } else {
                        // The search runs first and the keyword is recorded afterwards; the
                        // history update still happens when getSearchStore skipped the request
                        // because one was already running.
                        getSearchStore(result);
                        // The two where calls are combined with AND, so the lookup matches this
                        // user's row for exactly this keyword; unique() returns null when there is
                        // none.
                        QueryBuilder<SearchKeyBean> qb = mDao.queryBuilder();
                        qb.where(SearchKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
                        SearchKeyBean bean = qb.where(SearchKeyBeanDao.Properties.Key.eq(result)).unique();
                        if (bean == null) {
                            bean = new SearchKeyBean();
                        }else{
                            // An existing row is deleted and inserted again so its creattime
                            // becomes now; searching "coffee" a second time leaves one row with
                            // the newer time.
                            mDao.delete(bean);
                        }
                        bean.setKey(result);
                        bean.setUserId(ProfileDo.getInstance().getUserId());
                        bean.setCreattime(System.currentTimeMillis());
                        mDao.insert(bean);
                        // The in-memory list is prepended only for a new keyword; a repeated
                        // keyword keeps its current position, so the shown order can differ from
                        // the stored times.
                        if (!historyList.contains(bean.getKey())) {
                            historyList.add(0, bean.getKey());
                            setHistoryView(false);
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Hot keywords are requested once per screen; a literal "[]" response or a failure leaves
        // the hot tag list without an adapter.
        UrlHandle.getHotWord(this, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                if (!result.equals("[]")) {
                    // Replaces hotList with a new list instead of filling the existing one, which
                    // is why setHotView builds a fresh adapter over it.
                    hotList = DataFactory.jsonToListString(result);
                    setHotView();
                }
            }

            @Override
            public void onFailed(String result) {

            }
        });
        //点击清空
        input_edit.setOnTextChange(new ClearEditText.onTextChange() {
            @Override
            public void doViewText() {
            }

            @Override
            public void doClearText() {
                // Clearing the box discards the results and returns to the keyword panel, also
                // hiding the empty-result panel.
                resultList.clear();
                result_view.setVisibility(View.GONE);
                key_view.setVisibility(View.VISIBLE);
                no_data_view.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that can still be showing if the activity is destroyed
        // mid-search.
        LoadingDialog.closeDialog();
    }

    /**
     * 根据关键字获取搜索结果
     *
     * @param key
     */
    private void getSearchStore(String key) {

        if(!isSearch){
            LoadingDialog.creatDialog(MainSearchActivity.this, Z_TYPE.CIRCLE_CLOCK, getResources().getColor(R.color.title_blue_bg), "正在搜索中...", false);

            // CsipApp coordinates are converted with gaoDeToBaidu before the request; if no
            // location update has arrived yet, whatever values CsipApp currently holds are sent.
            GpsLocation location = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);
            // Set after the dialog is shown and just before the request starts; both callbacks
            // clear it.
            isSearch=true;
            UrlHandle.getNearByList(MainSearchActivity.this, CsipApp.areaCode, location.getLongitude(), location.getLatitude(), 1, 100, null, null, null, null, null, key, "0", new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    LoadingDialog.closeDialog();
                    isSearch=false;
                    // An exact "[]" body means no stores: the keyword panel and result list are
                    // hidden and the empty panel is shown, while resultList keeps the previous
                    // results.
                    if (result.equals("[]")) {
                        key_view.setVisibility(View.GONE);
                        result_view.setVisibility(View.GONE);
                        no_data_view.setVisibility(View.VISIBLE);
                    } else {
                        no_data_view.setVisibility(View.GONE);
                        // resultList is replaced by the parsed list, and setResultView then builds
                        // a new adapter over that new object.
                        resultList.clear();
                        resultList = DataFactory.jsonToArrayList(result, StoreDetailBean.class);
                        key_view.setVisibility(View.GONE);
                        result_view.setVisibility(View.VISIBLE);
                        setResultView();
                    }
                }

                @Override
                public void onFailed(String result) {
                    LoadingDialog.closeDialog();
                    // On failure only the dialog and the flag are reset; the panels stay as they
                    // were.
                    isSearch=false;
                }
            });
        }

    }

    /**
     * 设置热门标签
     */
    private void setHotView() {
        hotAdapter = new KeyAdapter(this, hotList, R.layout.flow_item, false);
        hot_View.setAdapter(hotAdapter);
        hotAdapter.setOnItemListen(new onItemClickListen() {
            @Override
            public void onItemClick(String item) {
                // A hot tag tap fills the box and searches directly, bypassing the editor
                // listener, so the keyword is not added to history.
                input_edit.setText(item);
                getSearchStore(item);// 通过搜索key 查询商户信息， 请求网络
            }
        });
    }

    /**
     * 设置历史搜索
     */
    private void setHistoryView(boolean isedit) {
        // The adapter is rebuilt on every call, with isedit deciding whether delete marks show;
        // this is how edit mode is toggled and how removals are redrawn.
        hostoryAdapter = new KeyAdapter(this, historyList, R.layout.flow_item, isedit);
        history_View.setAdapter(hostoryAdapter);
        if (historyList.size() > 0) {
            clear_all_history.setVisibility(View.VISIBLE);
        } else {
            clear_all_history.setVisibility(View.GONE);
        }
        hostoryAdapter.setOnItemListen(new onItemClickListen() {
            @Override
            public void onItemClick(String item) {
                // In edit mode a tap removes the tag from memory and from this user's stored rows,
                // then redraws still in edit mode; clear_all_history is hidden once the list is
                // empty.
                if (hostoryAdapter.getIsEditMode()) {
                    historyList.remove(item);        // 编辑模式下删除历史搜索中的某一项
                    QueryBuilder<SearchKeyBean> qb = mDao.queryBuilder();
                    qb.where(SearchKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
                    SearchKeyBean bean = qb.where(SearchKeyBeanDao.Properties.Key.eq(item)).unique();        // 数据库中删除数据
                    if (bean != null) {
                        mDao.delete(bean);
                    }
                    setHistoryView(true);
                } else {                                    // 搜索历史点击某一项进行搜索
                    input_edit.setText(item);              // 输入框文字
                    getSearchStore(item);
                }
            }
        });
    }

    /**
     * 设置搜索结果
     */
    private void setResultView() {
        // Each result tap recomputes the converted location from CsipApp at tap time and passes it
        // with the store's URL to ShopUtils.toStoreDetails.
        storeAdapter = new StoreListAdapter(this, resultList, R.layout.item_shop_info, new StoreListAdapter.onItemClickListen() {
            @Override
            public void onItemClick(StoreDetailBean item) {
                GpsLocation location = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);
                ShopUtils.toStoreDetails(MainSearchActivity.this, item.getStoreUrl(), location);
            }
        });
        result_view.setAdapter(storeAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_canel:
                finish();
                break;
            case R.id.clear_item:
                // hostoryAdapter stays null until history has been shown once, so the edit toggle
                // does nothing before then; otherwise the list is rebuilt in the opposite mode.
                if (hostoryAdapter != null) {
                    if (hostoryAdapter.getIsEditMode()) {
                        setHistoryView(false);
                    } else {
                        setHistoryView(true);
                    }
                }
                break;
            case R.id.clear_all_history:
                // Clears memory, deletes every stored keyword of the current user row by row, then
                // redraws an empty list in normal mode.
                historyList.clear();
                QueryBuilder<SearchKeyBean> qb = mDao.queryBuilder();
                qb.where(SearchKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
                if (qb.list().size() > 0) {
                    for (SearchKeyBean bean : qb.list()) {
                        mDao.delete(bean);
                    }
                }
                setHistoryView(false);
                clear_all_history.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(float dpValue) {
        // Scales by display density and truncates toward zero: 5 dp gives 10 px at density 2.0 and
        // 7 px at density 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Callback that both KeyAdapter instances call with the tapped keyword text.
     */
    public interface onItemClickListen {
        void onItemClick(String item);
    }

    /**
     * Tag adapter for the hot and history lists; isEdit only controls each item's flow_cancel
     * visibility, and taps are forwarded to this adapter's own listener.
     */
    public class KeyAdapter extends CommonRecyclerAdapter<String> {

        boolean isEdit = false;

        onItemClickListen listen;

        public KeyAdapter(Context context, List<String> datas, int layoutId, boolean _isEdit) {
            super(context, datas, layoutId);
            isEdit = _isEdit;
        }

        @Override
        public void convert(ViewHolder holder, String item) {
            holder.setText(R.id.flow_text, item);
            // Delete marks show only in edit mode, so the same flow_item layout serves both modes.
            if (isEdit) {
                holder.setViewVisibility(R.id.flow_cancel, View.VISIBLE);
            } else {
                holder.setViewVisibility(R.id.flow_cancel, View.GONE);
            }
            holder.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing while no listener has been set.
                    if (listen != null) {
                        listen.onItemClick(item);
                    }
                }
            });
        }

        /**
         * Writes this adapter's own listener, so each tag list handles only its own taps.
         */
        public void setOnItemListen(onItemClickListen _listen) {
            listen = _listen;
        }

        /**
         * 设置编辑模式
         *
         * @param _isEditMode
         */
        public void setIsEditMode(boolean _isEditMode) {
            // Changes the mode in place and redraws every row; the activity instead switches mode
            // by rebuilding the adapter.
            isEdit = _isEditMode;
            notifyDataSetChanged();
        }

        public boolean getIsEditMode() {
            return isEdit;
        }


    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        super.onLocationChanged(amapLocation);
        // A null or failed update leaves the stored coordinates unchanged; stopGps runs either way,
        // so only the first callback is used.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            CsipApp.latitude = amapLocation.getLatitude();
            CsipApp.longitude = amapLocation.getLongitude();
            CsipApp.cityCode = amapLocation.getAdCode();
        }
        stopGps();
    }

}
