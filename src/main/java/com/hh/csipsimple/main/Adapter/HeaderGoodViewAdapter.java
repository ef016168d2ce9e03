/*
 * Binds goods rows in a RecyclerView adapter through GoodsItem and routes their clicks. Goods with
 * no platform, outside istaotejia mode, are posted as a JumpToJD event on the default EventBus;
 * every other item opens a web view on the goods page with a login flag. replaceDatas swaps the
 * whole data set and reports the change with range notifications.
 */
package com.hh.csipsimple.main.Adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.WebUntils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeaderGoodViewAdapter extends BaseQuickAdapter<TbkShopItemBean, ViewHolder> {

    /**
     * Passed to GoodsItem on every bind and also read on click; rows that are already bound keep
     * their old look until they are bound again.
     */
    private boolean istaotejia=false;

    private String seartchtype = "1";

    public HeaderGoodViewAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void replaceDatas(List<TbkShopItemBean> data) {
        // The size is read before clear, because afterwards it would be 0 and the removal range
        // would be empty.
        int index=mData.size();
        mData.clear();
        // Both notifications start at position 1, so adapter position 0 is never reported as
        // changed.
        notifyItemRangeRemoved(1,index);
        mData.addAll(data);
        notifyItemRangeInserted(1, data.size());
    }

    private AlibcShowParams alibcShowParams;
    private AlibcTaokeParams taokeParams;

    private void initAliTrade() {
        taokeParams = new AlibcTaokeParams();
        taokeParams.adzoneid = "YOUR_ADZONE_ID";
        taokeParams.setUnionId(ProfileDo.getInstance().getPhone());
        taokeParams.setPid("YOUR_PID");
        taokeParams.extraParams = new HashMap<String, String>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);
    }

    public void setSeartchtype(String seartchtype) {
        this.seartchtype = seartchtype;
    }

    public boolean isIstaotejia() {
        return istaotejia;
    }

    public void setIstaotejia(boolean istaotejia) {
        this.istaotejia = istaotejia;
    }

    @Override
    protected void convert(ViewHolder holder, final TbkShopItemBean item) {
        if(!TextUtils.isEmpty(item.getPict_url())){
            holder.setImageByUrl(mContext,R.id.goods_img, item.getPict_url());
        }else{
            holder.setImageResource(R.id.goods_img,R.mipmap.goods_no_img);
        }
        GoodsItem.setGoodsItem(mContext,holder,item,istaotejia);
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getPlatform()==null&&!istaotejia){
                    EventBus.getDefault().post(new Event.JumpToJD(item.getCoupon_click_url(),item.getNum_iid()));
                }else {
                    String TBKUrl = WebUntils.getTaoBkURL();
                    String goodsUrl = TBKUrl + "?g=m&m=item&a=index&id=" + item.getNum_iid();
                    // Example: id 123 with a stored token gives
                    // ...?g=m&m=item&a=index&id=123&isLogin=1; a null or empty token gives
                    // isLogin=0.
                    if(!TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
                        goodsUrl=goodsUrl + "&isLogin=1";
                    }else{
                        goodsUrl=goodsUrl + "&isLogin=0";
                    }
                    Intent webIt = ToolUtils.getOpenWebview(mContext, goodsUrl);
                    webIt.putExtra("detailUrl",item.getItem_url());
                    mContext.startActivity(webIt);
                }
            }
        });
    }
}
