/*
 * Backs a list of goods rows. setData replaces the contents and, outside search mode, either
 * switches to one full-height placeholder row or pads short lists with blank beans; getView then
 * draws each row through GoodsItem. A click on a real row opens a web view on the goods page built
 * from the item id, while blank rows ignore clicks. The isNoData and mHeight fields set by setData
 * decide how getView inflates every row until the next setData call.
 */
package com.hh.csipsimple.main.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.WebUntils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsAdapter extends BaseListAdapter<TbkShopItemBean> {
    /**
     * Minimum row count for a non-search list; setData pads shorter lists up to this count.
     */
    public static final int ONE_SCREEN_COUNT = 8;
    public static final int ONE_REQUEST_COUNT = 10;

    /**
     * Set only by the three-argument constructor; when true, setData neither pads the list nor
     * enters no-data mode.
     */
    private boolean isSearch = false;
    private Activity activity;
    /**
     * Set by setData from a lone no-data bean; while true every row uses the no-data layout with
     * mHeight, in pixels, as its height.
     */
    private boolean isNoData;
    private int mHeight;

    public GoodsAdapter(Activity context, List<TbkShopItemBean> list) {
        super(context, list);
        activity = context;
        // Only this constructor fills taokeParams and alibcShowParams; the other two constructors
        // leave them null.
        initAliTrade();
    }

    public GoodsAdapter(Context context) {
        super(context);
    }

    public GoodsAdapter(Activity context, List<TbkShopItemBean> list, boolean _isSearch) {
        super(context, list);
        activity = context;
        isSearch = _isSearch;
    }

    private void initAliTrade() {
        taokeParams = new AlibcTaokeParams();
        taokeParams.adzoneid = "YOUR_ADZONE_ID";
        taokeParams.setUnionId(ProfileDo.getInstance().getPhone());
        taokeParams.setPid("YOUR_PID");
        taokeParams.extraParams = new HashMap<String, String>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        alibcShowParams = new AlibcShowParams(OpenType.H5, false);
    }

    public void setData(List<TbkShopItemBean> list) {
        // The list is replaced, not merged, so clearAll has to run before addALL.
        clearAll();
        addALL(list);
        if (!isSearch) {
            // Reset on every call so that an earlier placeholder state does not persist once real
            // data arrives.
            isNoData=false;
            // A single bean flagged noData stands for an empty result: the whole list becomes one
            // placeholder row sized by that bean's height.
            if (list.size() == 1 && list.get(0).isNoData()) {
                isNoData=list.get(0).isNoData();
                mHeight=list.get(0).getHeight();
            } else {
                if (list.size() < ONE_SCREEN_COUNT) {
                    // Example: 5 items give createEmptyList(3), so the list holds 8 rows and
                    // GoodsItem draws the last 3 blank.
                    addALL(createEmptyList(ONE_SCREEN_COUNT - list.size()));
                }
            }
        }
        notifyDataSetChanged();
    }

    private AlibcShowParams alibcShowParams;
    private AlibcTaokeParams taokeParams;
    private Map<String, String> exParams;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(isNoData){
            // The recycled view is ignored here, and a fresh placeholder is inflated on each call.
            convertView = mInflater.inflate(R.layout.item_no_data_layout, null);
            AbsListView.LayoutParams params=new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mHeight);
            RelativeLayout rootView= ButterKnife.findById(convertView,R.id.rl_root_view);
            rootView.setLayoutParams(params);
        }else{
            ViewHolder holder;
            // Only a non-null LinearLayout is trusted to carry a ViewHolder tag; any other view is
            // replaced by a newly inflated item_goods_info with a new holder.
            if (convertView == null || !(convertView instanceof LinearLayout)) {
                convertView = mInflater.inflate(R.layout.item_goods_info, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            final TbkShopItemBean entity = getItem(position);
            GoodsItem.setGoodsItem(mContext, holder, entity, false);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Padding beans from createEmptyList carry noData and must not open a page.
                    if (entity.isNoData()) {
                        return;
                    }
                    String TBKUrl = WebUntils.getTaoBkURL();
                    String goodsUrl = TBKUrl + "?g=m&m=item&a=index&id=" + entity.getNum_iid();
                    Intent webIt = ToolUtils.getOpenWebview(mContext, goodsUrl);
                    webIt.putExtra("detailUrl", entity.getItem_url());
                    mContext.startActivity(webIt);
                }
            });
        }

        return convertView;
    }

    /**
     * Returns an empty list for size zero or below, so a caller may pass a shortfall that is not
     * positive.
     */
    public List<TbkShopItemBean> createEmptyList(int size) {
        List<TbkShopItemBean> emptyList = new ArrayList<>();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                TbkShopItemBean bean = new TbkShopItemBean();
                bean.setNoData(true);
                emptyList.add(bean);
            }
        }
        return emptyList;
    }
}
