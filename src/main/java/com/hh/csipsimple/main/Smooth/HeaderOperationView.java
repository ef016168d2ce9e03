package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.R;
import com.hh.csipsimple.main.model.OperationEntity;
import com.hh.csipsimple.ui.base.WrapRecyclerView;
import com.hh.csipsimple.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home-page header of operation blocks: a two-column grid of promotion images, each opening its
 * link. fillView adds the (empty, hidden) header to the list's adapter; dealWiththeView fills it
 * when the blocks arrive. The grid is built here with the id HeaderOperationView_ViewBinding
 * looks up, then bound.
 */
public class HeaderOperationView {

    /** Set by the binding of this class or of IntegerOperationView (package main). */
    public WrapRecyclerView gvOperation;

    private final Activity mActivity;
    private View mRootView;
    private final List<OperationEntity> mList = new ArrayList<>();
    private final OperationAdapter mAdapter = new OperationAdapter();

    public HeaderOperationView(Activity activity) {
        mActivity = activity;
    }

    /**
     * Adds the operation header to the list, whose adapter must be a BaseQuickAdapter.
     */
    public void fillView(RecyclerView listView) {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        WrapRecyclerView grid = new WrapRecyclerView(mActivity);
        grid.setId(R.id.gv_operation);
        grid.setNestedScrollingEnabled(false);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, root);
        gvOperation.setLayoutManager(new GridLayoutManager(mActivity, 2));
        gvOperation.setAdapter(mAdapter);
        mRootView = root;
        mRootView.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
        ((BaseQuickAdapter) listView.getAdapter()).addHeaderView(root);
    }

    /**
     * Shows the given blocks; an empty list hides the header.
     */
    public void dealWiththeView(List<OperationEntity> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        if (mRootView != null) {
            mRootView.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private class OperationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int height = (int) (90 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            int margin = (int) (2 * parent.getResources().getDisplayMetrics().density);
            lp.setMargins(margin, margin, margin, margin);
            imageView.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final OperationEntity entity = mList.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(mActivity).load(entity.getImgUrl()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(entity.getTargetHref())) {
                        ToolUtils.toOpenForWebViewInward(mActivity, entity.getTargetHref(), null, 0);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
