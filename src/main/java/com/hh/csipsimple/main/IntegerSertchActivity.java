/*
 * Lists a brand's goods page by page in a RecyclerView, with pull-to-refresh, load-more, a one- or
 * two-column switch and three sort buttons. initView reads the brand from the launching intent and
 * builds the adapter. getgood then requests the current page with the current sort field and
 * direction and appends the result. Every sort change and every refresh goes through refresh,
 * which bumps requestSeq, empties the list and restarts at page 1, so replies to requests sent
 * before that point are discarded. The column mode is kept both in the layout manager's span count
 * and in the type stamped on each row.
 */
package com.hh.csipsimple.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.BannerAndBrandBean;
import com.hh.csipsimple.bean.BrandBean;
import com.hh.csipsimple.bean.IntegerGoodBean;
import com.hh.csipsimple.main.Adapter.IntegerSertchAdapter;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class IntegerSertchActivity extends BaseActivity {
    @BindView(R.id.result_view)
    RecyclerView resultview;
    @BindView(R.id.no_data_view)
    LinearLayout nodata;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.price_img)
    ImageView priceimg;
    @BindView(R.id.volume_img)
    ImageView volumeimg;
    @BindView(R.id.discount_img)
    ImageView discountimg;

    private BrandBean.DataBean item;
    private BannerAndBrandBean.BrandListBean item2;
    private ArrayList<IntegerGoodBean.DataBean> goodslist;
    private IntegerSertchAdapter adapter;
    /**
     * Sort field code sent with each request. sort() sets it to 1, 5 or 4 depending on the button,
     * and the initial 5 is the same value volume_sort sets.
     */
    private int sort = 5;
    private int type = 0;
    private String sortby = "desc";
    /**
     * Last sort button tapped (1 price, 2 volume, 3 discount). A repeat tap on the same button
     * flips sortby; a tap on another button resets it to asc.
     */
    private int selecttab=1;
    /**
     * Next page to request, starting at 1; it is advanced only by a non-empty reply.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Generation counter for list requests. Each getgood captures it, and refresh increments it,
     * so older replies see a mismatch and are ignored.
     */
    private int requestSeq = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integer_sertch);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        // initView must run before initData, since getgood reads the brand extras and appends to
        // the adapter created there.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Load-more leaves requestSeq alone, so it continues the current generation from the
        // current page.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                getgood();

            }
        });
    }

    /**
     * Bumping requestSeq before clearing means an in-flight reply for the old order cannot append
     * onto the emptied list; page is reset before the new request is built.
     */
    public void refresh() {
        requestSeq++;
        adapter.setNewData(null);
        page = 1;
        getgood();
    }

    @Override
    protected void initData() {
        getgood();
    }

    @OnClick(R.id.switch_style)
    public void switchstyle() {    //切换样式
        // A span count of 1 means single-column. The branch flips to the other mode, restamps
        // every loaded row with the matching type and redraws, while the type field makes rows
        // fetched later match as well.
        if (((StaggeredGridLayoutManager) resultview.getLayoutManager()).getSpanCount() == 1) {
            type = 1;
            ((StaggeredGridLayoutManager) resultview.getLayoutManager()).setSpanCount(2);
            for (IntegerGoodBean.DataBean datum : adapter.getData()) {
                datum.setType(1);
            }
            adapter.notifyDataSetChanged();
        } else {
            type = 0;
            ((StaggeredGridLayoutManager) resultview.getLayoutManager()).setSpanCount(1);
            for (IntegerGoodBean.DataBean datum : adapter.getData()) {
                datum.setType(0);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        // Either extra may carry the brand. item is preferred, and when it is null item2 must be
        // present, because its name and id are used without a check.
        item = (BrandBean.DataBean) getIntent().getSerializableExtra("title");
        item2 = (BannerAndBrandBean.BrandListBean) getIntent().getSerializableExtra("title2");
        rightview.setVisibility(View.GONE);
        titleview.setText(item == null ? item2.getBrandName() : item.getBrandName());
        nodata.setVisibility(View.GONE);
        resultview.setVisibility(View.VISIBLE);
        // Starts as one vertical column (orientation 1 is StaggeredGridLayoutManager.VERTICAL),
        // matching the initial type 0.
        resultview.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        goodslist = new ArrayList<>();
        adapter = new IntegerSertchAdapter(goodslist);
        resultview.setAdapter(adapter);
    }

    @OnClick(R.id.ivLeft)
    public void backbtn() {
        finish();
    }

    private void getgood() {
        final int seq = requestSeq;
        // The brand id comes from item's goods brand id or, when item is null, from item2's id;
        // sort and sortby carry whatever sort() last chose.
        UrlHandle.getIntegerGoodList(1, page, limit, "", item == null ? item2.getId() : item.getGoodsBrandId(), sort, sortby, "", new StringMsgParser() {
            @Override
            public void onSuccess(String content) throws JSONException {
                // The reply belongs to a request made before the last refresh. Dropping it keeps
                // stale pages out of the new list and leaves the indicators to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                Log.d("ss", "onSuccess: "+content);
                IntegerGoodBean item = (IntegerGoodBean) DataFactory.getInstanceByJson(IntegerGoodBean.class, content);
                ArrayList<IntegerGoodBean.DataBean> list = new ArrayList<>();
                // Each row gets the type current on arrival, so rows match the column mode even if
                // it was switched while the request was pending.
                for (IntegerGoodBean.DataBean datum : item.getData()) {
                    datum.setType(type);
                    list.add(datum);
                }
                adapter.addData(list);
                // An empty page leaves page unchanged, so the next load-more asks for it again.
                // Example: pages 1 and 2 returned rows, so page is 3; page 3 returns none, and
                // page stays 3.
                if (item.getData().size() > 0) {
                    page++;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                // The placeholder appears only when nothing at all is loaded, not when a later
                // page comes back empty.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) resultview.getParent());
                }
            }

            @Override
            public void onFailed(String error) {
                // A stale failure is ignored the same way; a current one still ends both
                // indicators.
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) resultview.getParent());
                }
            }
        });
    }

    /**
     * Trace from the start state (selecttab 1, sortby desc). Tapping price finds the same tab and
     * flips to asc, and a second tap gives desc. Tapping volume then sets sort 5, resets sortby to
     * asc and sets selecttab 2. The icons of the two untapped buttons are reset each time.
     */
    @OnClick({R.id.price_sort, R.id.volume_sort,R.id.dicount_sort})
    public void sort(View view){
        switch (view.getId()){
            case R.id.price_sort:
                volumeimg.setImageResource(R.mipmap.inter_des);
                discountimg.setImageResource(R.mipmap.inter_des);
                sort = 1;
                if(selecttab==1){
                    if(sortby.equals("asc")){
                        priceimg.setImageResource(R.mipmap.inter_desc);
                        sortby = "desc";
                    }else {
                        priceimg.setImageResource(R.mipmap.inter_asc);
                        sortby = "asc";
                    }

                }else {
                    priceimg.setImageResource(R.mipmap.inter_asc);
                    sortby = "asc";
                }
                selecttab = 1;
                break;
            case R.id.volume_sort:
                priceimg.setImageResource(R.mipmap.inter_des);
                discountimg.setImageResource(R.mipmap.inter_des);
                sort = 5;
                if(selecttab==2){
                    if(sortby.equals("asc")){
                        volumeimg.setImageResource(R.mipmap.inter_desc);
                        sortby = "desc";
                    }else {
                        volumeimg.setImageResource(R.mipmap.inter_asc);
                        sortby = "asc";

                    }

                }else {
                    volumeimg.setImageResource(R.mipmap.inter_asc);
                    sortby = "asc";
                }
                selecttab = 2;
                break;
            case R.id.dicount_sort:
                priceimg.setImageResource(R.mipmap.inter_des);
                volumeimg.setImageResource(R.mipmap.inter_des);
                sort = 4;
                if(selecttab==3){
                    if(sortby.equals("asc")){
                        discountimg.setImageResource(R.mipmap.inter_desc);
                        sortby = "desc";
                    }else {
                        discountimg.setImageResource(R.mipmap.inter_asc);
                        sortby = "asc";
                    }

                }else {
                    discountimg.setImageResource(R.mipmap.inter_asc);
                    sortby = "asc";
                }
                selecttab = 3;
                break;
        }
        // Every tap, including a repeat on the same button, restarts the list from page 1 in the
        // new order.
        refresh();
    }


}
