/*
 * Binds each UpLoadBean to a cell of a photo-upload grid. A default placeholder item shows a fixed
 * "select" image with the delete mark hidden, and a tap posts a SelectPhoto event. A real item
 * shows the delete mark and loads its picture by URL or by URI, and a tap posts a DelectPhoto
 * event carrying that item. Taps are broadcast on the default EventBus rather than handled here.
 * The isedit and isdia flags take effect when a cell is next bound.
 */
package com.hh.csipsimple.goodshow.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.UpLoadBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传照片 的适配器
 */
public class SelectImgadapter extends BaseQuickAdapter<UpLoadBean,ViewHolder> {
    public SelectImgadapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectImgadapter(int layoutResId, @Nullable List<UpLoadBean> data) {
        super(layoutResId, data);
    }

    public SelectImgadapter(@Nullable List<UpLoadBean> data) {
        super(data);
    }
    /**
     * When true, every cell is shown read-only; it is applied after the default/real branch so it
     * overrides whatever that branch set.
     */
    private boolean isdia=false;
    /**
     * When true, a real item with a non-empty remote URL is loaded from that URL instead of its
     * local URI.
     */
    private boolean isedit=false;

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;

    public boolean isIsdia() {
        return isdia;
    }

    public void setIsdia(boolean isdia) {
        this.isdia = isdia;
    }

    @Override
    protected void convert(ViewHolder holder, UpLoadBean item) {
        if(item.isIsdefault()){
            holder.setVisible(R.id.delectimg,false);
            holder.setImageResource(R.id.item_upload_img,R.mipmap.select_img_not_select);
            holder.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new Event.SelectPhoto());
                }
            });
        } else{
            holder.setVisible(R.id.delectimg,true);
            // The URL is used only in edit mode with a non-null, non-empty URL; for example, edit
            // mode with an empty imgurl still falls back to getImg().
            if (isedit&&item.getImgurl()!=null&&!item.getImgurl().isEmpty()){
                holder.setImageByUrl(mContext,R.id.item_upload_img,item.getImgurl());
            }else{
                holder.setImageByUri(mContext,R.id.item_upload_img, item.getImg());
            }

            holder.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new Event.DelectPhoto(item));
                }
            });
        }
        // This runs last on purpose: it hides the delete mark and replaces the click listener set
        // above with one that does nothing, so taps are ignored for both placeholder and real
        // items.
        if(isdia){
            holder.setVisible(R.id.delectimg,false);
            holder.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }
}
