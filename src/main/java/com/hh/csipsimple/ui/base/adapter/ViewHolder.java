package com.hh.csipsimple.ui.base.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder shared by the list adapters (BaseListAdapter rows keep it as the view tag), the
 * CommonRecyclerAdapter and the BaseQuickAdapter subclasses. Views are looked up by id through
 * BaseViewHolder.getView, which caches them.
 */
public class ViewHolder extends BaseViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * Loads a network image into the ImageView with the given id.
     */
    public ViewHolder setImageByUrl(Context context, int viewId, String url) {
        ImageView imageView = getView(viewId);
        Glide.with(context).load(url).into(imageView);
        return this;
    }

    /**
     * Loads a local content or file Uri into the ImageView with the given id.
     */
    public ViewHolder setImageByUri(Context context, int viewId, Uri uri) {
        ImageView imageView = getView(viewId);
        Glide.with(context).load(uri).into(imageView);
        return this;
    }

    /**
     * Sets the click listener of the whole row; a later call replaces the earlier listener.
     */
    public ViewHolder setOnIntemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
