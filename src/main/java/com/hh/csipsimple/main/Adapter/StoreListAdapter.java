/*
 * Binds store rows through StoreItem and passes each row click, with its bean, to the listener
 * given at construction.
 */
package com.hh.csipsimple.main.Adapter;

import android.content.Context;
import android.view.View;

import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.ui.base.adapter.CommonRecyclerAdapter;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends CommonRecyclerAdapter<StoreDetailBean> {

    private List<Float> rateList=new ArrayList<>();
    private int index;
    private Context mContext;
    onItemClickListen listen;
    public StoreListAdapter(Context context, List<StoreDetailBean> datas, int layoutId,onItemClickListen _listen) {
        super(context, datas, layoutId);
        mContext=context;
        listen=_listen;
    }


    @Override
    public void convert(ViewHolder holder, final StoreDetailBean item) {
        StoreItem.setStoreItem(mContext, holder, item);
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; clicks are then ignored.
                if(listen!=null){
                    listen.onItemClick(item);
                }
            }
        });
    }
    /**
     * Callback that receives the bound StoreDetailBean of the clicked row.
     */
    public interface onItemClickListen{
        void onItemClick(StoreDetailBean item);
    }
}
