package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.widget.MsgView;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.bean.ShopCenterListBean;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.model.ChannelEntity;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import org.json.JSONException;

public class HeaderHorizoinView extends AbsHeaderView<String, RecyclerView> {

    @BindView(R.id.counpon_msg_text)
    MsgView msgtext;
    private OnHorizoinOnItemListen onHorizoinOnItemListen;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    private View view;
    public HeaderHorizoinView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(String s, RecyclerView mRecyclerView) {
        view = mInflate.inflate(R.layout.item_horizoin_view, mRecyclerView, false);
        ButterKnife.bind(this, view);
        HeaderGoodViewAdapter adapter = (HeaderGoodViewAdapter) mRecyclerView.getAdapter();
        adapter.addHeaderView(view);
    }

    public void initMsg(int counts){
        if (counts==0){
            msgtext.setVisibility(View.INVISIBLE);
        }else {
            msgtext.setText(counts+"");
            msgtext.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.item_horizoin_view_good_show,R.id.item_horizoin_view_free_tran,R.id.item_horizoin_view_share_gain
    ,R.id.item_horizoin_view_get_mession,R.id.item_horizoin_view_vip_center})
        public void choosetab(View view){
        switch (view.getId()){
            case R.id.item_horizoin_view_free_tran:{
                if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                    Intent intent=ToolUtils.getOpenWebview(mActivity, ProfileDo.getInstance().getServer_URL2() + "/zst-wap/travelCard/index.html#/");;
                    Bundle bundle=intent.getBundleExtra(WebViewActivity.WEB_ELEMENT);
                    bundle.putString(WebViewActivity.WEB_TITLE,"免费旅游");
                    bundle.putBoolean(WebViewActivity.WEB_TYPE,false);
                    mActivity.startActivity(intent.putExtra(WebViewActivity.WEB_ELEMENT,bundle));
                } else {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            }
            case R.id.item_horizoin_view_good_show:{
                if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                    Intent intent=ToolUtils.getOpenWebview(mActivity,
                            CsipSharedPreferences.getString("GOODS_SHOW_URL",""));
                    Bundle bundle=intent.getBundleExtra(WebViewActivity.WEB_ELEMENT);
                    bundle.putString(WebViewActivity.WEB_TITLE,"产品秀");
                    bundle.putBoolean(WebViewActivity.WEB_TYPE,false);
                    mActivity.startActivity(intent.putExtra(WebViewActivity.WEB_ELEMENT,bundle));
                } else {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            }
            case R.id.item_horizoin_view_share_gain:{
                onHorizoinOnItemListen.onItemClick(null);
                break;
            }
            case R.id.item_horizoin_view_get_mession:{
                Intent intent=ToolUtils.getOpenWebview(mActivity,
                        ProfileDo.getInstance().getServer_URL2() + "/zst-wap/proshow/index.html#/allTaskShow");
                Bundle bundle=intent.getBundleExtra(WebViewActivity.WEB_ELEMENT);
                bundle.putString(WebViewActivity.WEB_TITLE,"领任务");
                bundle.putBoolean(WebViewActivity.WEB_TYPE,false);
                mActivity.startActivity(intent.putExtra(WebViewActivity.WEB_ELEMENT,bundle));
                break;
            }
            case R.id.item_horizoin_view_vip_center:{
                if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                    UrlHandle.inviteShopList(1, 20, CsipApp.longitude, CsipApp.latitude, new StringMsgParser() {
                        @Override
                        public void onSuccess(String actionResult) throws JSONException {
                            ShopCenterListBean item = (ShopCenterListBean) DataFactory.getInstanceByJson(ShopCenterListBean.class, actionResult);
                            Intent intent=ToolUtils.getOpenWebview(mActivity, ProfileDo.getInstance().getServer_URL2() + "/zst-wap/vipRecharge/index.html#/");
                            Bundle bundle=intent.getBundleExtra(WebViewActivity.WEB_ELEMENT);
                            bundle.putString(WebViewActivity.WEB_TITLE,"VIP中心");
                            bundle.putBoolean(WebViewActivity.WEB_TYPE,true);
                            intent.putExtra(WebViewActivity.WEB_ELEMENT,bundle);
                            intent.putExtra("item",item);
                            mActivity.startActivity(intent);
                        }
                        @Override
                        public void onFailed(String msg) {
                        }
                    });
                } else {
                    ToastUtil.show(mActivity,"请先登录");
                }
                break;
            }
        }
    }

    public OnHorizoinOnItemListen getOnHorizoinOnItemListen() {
        return onHorizoinOnItemListen;
    }

    public void setOnHorizoinOnItemListen(
            OnHorizoinOnItemListen onHorizoinOnItemListen) {
        this.onHorizoinOnItemListen = onHorizoinOnItemListen;
    }

    public interface OnHorizoinOnItemListen {
        void onItemClick(ChannelEntity entity);
    }
}
