/*
 * Shows a merchant passed in the intent under "buinessinfo". Its logo, name, category, phone,
 * remark and store count fill four header views above a list of its stores. onCreate reads the
 * merchant and sets the page size before binding views. initView then builds the adapter and
 * headers, and initData fills the headers and requests the first page of stores. Each successful
 * page is appended to storeList, the adapter is refreshed and pageNum advances. The page size is
 * the merchant's store count, so one page can hold every store. Tapping the call row opens the
 * phone screen with the merchant's phone.
 */
package com.hh.csipsimple.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.MerchantDetailBean;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.main.Adapter.StoreListAdapter;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.ui.base.WrapRecyclerView;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MerchantDetailsActivity extends BaseActivity {

    @BindView(R.id.merchantlist)
    WrapRecyclerView merchantlist;
    private LinearLayoutManager manager;

    StoreListAdapter mAdapter;
    /**
     * The adapter is built on this same list, so appending to it and calling notifyDataSetChanged
     * is how new stores appear.
     */
    private List<StoreDetailBean> storeList = new ArrayList<>();

    TextView merchantName;
    ImageView marchantLogo;
    TextView merchantPhone;
    TextView merchantType;
    TextView merchantRemark;
    TextView merchantStores;
    MerchantDetailBean merchantDetailBean;
    LinearLayout merchantCallview;

    /**
     * The next page to request; it advances only after a non-empty page has been added.
     */
    private int pageNum = 1;
    /**
     * Page size, replaced in onCreate by the merchant's store count.
     */
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_details);

        merchantDetailBean = getIntent().getParcelableExtra("buinessinfo");
        try{
            // The store count is a string: "25" gives a page size of 25, while a non-numeric
            // count, a null count or a missing bean falls back to 10.
            limit =  Integer.valueOf(merchantDetailBean.getStoreCount());
        }catch(Exception e){
            limit = 10;
        }

        // Binding must follow setContentView, because it looks up merchantlist in the content
        // view, and initView uses merchantlist straight after.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("商家详情");
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        merchantlist.setLayoutManager(manager);

        mAdapter = new StoreListAdapter(this, storeList, R.layout.item_shop_info, new StoreListAdapter.onItemClickListen() {
            @Override
            public void onItemClick(StoreDetailBean item) {

            }
        });

        merchantlist.setAdapter(mAdapter);

        // Each header is inflated with no parent and passed to addHeaderView; its child views are
        // kept in fields so setUpView can fill them later.
        View headerLogoView = LayoutInflater.from(this).inflate(R.layout.item_merchant_logo, null);
        marchantLogo = headerLogoView.findViewById(R.id.mechant_logo);
        merchantName = headerLogoView.findViewById(R.id.mechant_name);
        merchantlist.addHeaderView(headerLogoView);

        View headerinfoView = LayoutInflater.from(this).inflate(R.layout.item_merchant_info, null);
        merchantType = headerinfoView.findViewById(R.id.merchant_type);
        merchantPhone = headerinfoView.findViewById(R.id.mertchant_phone);
        merchantCallview = headerinfoView.findViewById(R.id.merchant_call);
        // The activity itself handles the click, and onClick routes it by view id.
        merchantCallview.setOnClickListener(this);
        merchantlist.addHeaderView(headerinfoView);

        View headerRemarkView = LayoutInflater.from(this).inflate(R.layout.item_merchant_remark, null);
        merchantRemark = headerRemarkView.findViewById(R.id.mechant_store_info);
        merchantlist.addHeaderView(headerRemarkView);

        View headStoresView = LayoutInflater.from(this).inflate(R.layout.item_merchant_store, null);
        merchantStores = headStoresView.findViewById(R.id.mechant_store_count);
        merchantlist.addHeaderView(headStoresView);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.merchant_call:
                Intent it = new Intent(MerchantDetailsActivity.this, ActionPhoneActivity.class);
                it.putExtra("phonenumber", merchantDetailBean.getLegalPersonPhone());
                startActivityForResult(it, 421);
                break;
        }
    }



    @Override
    protected void initData() {
        super.initData();
        // setUpView must run after initView, because it writes into the header views created
        // there.
        setUpView();
        getStoreDetails();
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        merchantlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    public void getStoreDetails() {

        // The merchant's IM service number selects whose stores load, and pageNum and limit select
        // the page.
        UrlHandle.getStoreDetails(this,
                merchantDetailBean.getImServiceNum(),
                pageNum, limit, new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        // An empty JSON array means there are no more stores: a toast is shown and
                        // pageNum stays as it is.
                        if (result.equals("[]")) {
                            ToastHelper.showToast("已经没有更多加载了!");
                            return;
                        }
                        List<StoreDetailBean> list = DataFactory.jsonToArrayList(result, StoreDetailBean.class);

                        // A null parse result leaves the list and the page number unchanged.
                        if (list != null) {
                            storeList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            // Because the page number advances only here, the next call asks for
                            // the following page.
                            pageNum++;
                        }
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                });
    }


    /**
     * Each header field is set only when its value is non-null, so otherwise the layout's own text
     * stays; a missing bean leaves every header untouched.
     */
    private void setUpView() {
        if (merchantDetailBean != null) {
            // Glide loads the logo only for a non-empty URL.
            if (merchantDetailBean.getSupplierLogo() != null && !TextUtils.isEmpty(merchantDetailBean.getSupplierLogo())) {
                Glide.with(this)
                        .load(merchantDetailBean.getSupplierLogo())
                        .into(marchantLogo);
            }
            if (merchantDetailBean.getShopName() != null){
                merchantName.setText(merchantDetailBean.getShopName());
            }

            if (merchantDetailBean.getDeal_cate_match_row() != null){
                merchantType.setText(merchantDetailBean.getDeal_cate_match_row());
            }

            if (merchantDetailBean.getLegalPersonPhone() != null){
                merchantPhone.setText(merchantDetailBean.getLegalPersonPhone());
            }

            if (merchantDetailBean.getRemark() != null){
                merchantRemark.setText(merchantDetailBean.getRemark());
            }

            if (merchantDetailBean.getStoreCount() != null){
                // The count string is passed to String.format with the merchant_store_count
                // resource as the format; for example, a count of "3" fills its placeholder with
                // 3.
                String strStore = String.format(getResources().getString(R.string.merchant_store_count), merchantDetailBean.getStoreCount());
                merchantStores.setText(strStore);
            }
        }
    }
}
