package com.hh.csipsimple.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.GoodsKeyBean;
import com.hh.csipsimple.db.GoodsKeyBeanDao;
import com.hh.csipsimple.main.Adapter.MultiGoodNewAdapter;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.ui.base.adapter.CommonRecyclerAdapter;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

/**
 * Goods search of one platform (extra "sertchname": 淘宝, 京东, 话呗购, 拼多多, 天猫) or, with
 * "isshopseartch", of one shop's goods ("shopId", starting keyword "name"). Keywords are kept in
 * the user's search history (GoodsKeyBean), newest first.
 */
public class GoodsActivity extends BaseActivity {

    private ClearEditText sertchEdit;
    private LinearLayout keyView;
    private TextView clearAllHistory;
    private RecyclerView historyView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView resultView;
    private LinearLayout noDataView;

    private GoodsKeyBeanDao mDao;
    private List<String> historyList = new ArrayList<>();
    private MultiGoodNewAdapter adapter;
    private int platform;
    private boolean isShopSertch;
    private String shopId;
    private String keyword = "";
    private int page = 1;
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_sertch);
        mDao = CsipApp.getDaoSession().getGoodsKeyBeanDao();
        initView();
        initData();
    }

    @Override
    protected void initView() {
        sertchEdit = (ClearEditText) findViewById(R.id.img_mendian_txt);
        keyView = (LinearLayout) findViewById(R.id.key_view);
        clearAllHistory = (TextView) findViewById(R.id.clear_all_history);
        historyView = (RecyclerView) findViewById(R.id.history_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.fragment_main_list_refreshlayout);
        resultView = (RecyclerView) findViewById(R.id.result_view);
        noDataView = (LinearLayout) findViewById(R.id.no_data_view);
        findViewById(R.id.back_btn).setOnClickListener(this);
        clearAllHistory.setOnClickListener(this);

        isShopSertch = getIntent().getBooleanExtra("isshopseartch", false);
        shopId = getIntent().getStringExtra("shopId");
        String sertchName = getIntent().getStringExtra("sertchname");
        platform = platformOf(sertchName);
        sertchEdit.setHint(isShopSertch ? "搜索店铺商品" : "搜索" + (sertchName == null ? "" : sertchName) + "商品");
        sertchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        sertchEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);

        historyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        resultView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MultiGoodNewAdapter(new ArrayList<TbkShopItemBean>());
        adapter.setIstaotejia(platform == 1 || platform == 5);
        resultView.setAdapter(adapter);
        showResult(false);
    }

    /**
     * 淘宝 1, 京东 2, 话呗购 3, 拼多多 4, 天猫 5 (as MutiGoodActivity numbers them); anything else
     * searches Taobao.
     */
    static int platformOf(String sertchName) {
        if ("京东".equals(sertchName)) {
            return 2;
        } else if ("话呗购".equals(sertchName)) {
            return 3;
        } else if ("拼多多".equals(sertchName)) {
            return 4;
        } else if ("天猫".equals(sertchName)) {
            return 5;
        }
        return 1;
    }

    @Override
    protected void initData() {
        QueryBuilder<GoodsKeyBean> qb = mDao.queryBuilder();
        qb.where(GoodsKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()))
                .orderDesc(GoodsKeyBeanDao.Properties.Creattime);
        for (GoodsKeyBean bean : qb.list()) {
            historyList.add(bean.getKey());
        }
        setHistoryView();

        sertchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String text = sertchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastHelper.showToast("请输入搜索的内容");
                    } else {
                        startSertch(text);
                    }
                    return true;
                }
                return false;
            }
        });
        sertchEdit.setOnTextChange(new ClearEditText.onTextChange() {
            @Override
            public void doClearText() {
                showResult(false);
            }

            @Override
            public void doViewText() {
            }
        });
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getGoods();
            }
        });

        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            sertchEdit.setText(name);
            startSertch(name.trim());
        }
    }

    /**
     * Keeps the keyword in the history (one row per user and keyword, the newest on top) and shows
     * its first page.
     */
    private void startSertch(String text) {
        String userId = ProfileDo.getInstance().getUserId();
        GoodsKeyBean bean = mDao.queryBuilder()
                .where(GoodsKeyBeanDao.Properties.UserId.eq(userId), GoodsKeyBeanDao.Properties.Key.eq(text))
                .unique();
        if (bean != null) {
            mDao.delete(bean);
        }
        mDao.insert(new GoodsKeyBean(null, text, System.currentTimeMillis(), userId));
        historyList.remove(text);
        historyList.add(0, text);
        setHistoryView();

        keyword = text;
        page = 1;
        adapter.setNewData(new ArrayList<TbkShopItemBean>());
        showResult(true);
        getGoods();
    }

    private void getGoods() {
        StringMsgParser parser = new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                List<TbkShopItemBean> list = DataFactory.jsonToArrayList(result, TbkShopItemBean.class);
                for (TbkShopItemBean item : list) {
                    item.setType(1);
                }
                adapter.addData(list);
                if (list.size() > 0) {
                    page++;
                } else if (adapter.getData().size() > 0) {
                    ToastHelper.showToast("没有更多的数据了!");
                }
                noDataView.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onFailed(String msg) {
                refreshLayout.finishLoadmore();
            }
        };
        if (isShopSertch) {
            UrlHandle.getshopIntegerGoodList(shopId, page, limit, 5, "desc", keyword, parser);
        } else if (platform == 3) {
            UrlHandle.getIntegerGoodList2(1, page, limit, "", -1, 5, "desc", keyword, parser);
        } else {
            UrlHandle.goodSertch(String.valueOf(platform), "", page, limit, true, keyword, parser);
        }
    }

    private void showResult(boolean show) {
        keyView.setVisibility(show ? View.GONE : View.VISIBLE);
        refreshLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(View.GONE);
    }

    private void setHistoryView() {
        historyView.setAdapter(new CommonRecyclerAdapter<String>(this, historyList, R.layout.flow_item) {
            @Override
            public void convert(ViewHolder holder, final String item) {
                holder.setText(R.id.flow_text, item);
                holder.setViewVisibility(R.id.flow_cancel, View.GONE);
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sertchEdit.setText(item);
                        startSertch(item);
                    }
                });
            }
        });
        clearAllHistory.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.clear_all_history:
                mDao.deleteInTx(mDao.queryBuilder()
                        .where(GoodsKeyBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId())).list());
                historyList.clear();
                setHistoryView();
                break;
            default:
                super.onClick(v);
        }
    }
}
