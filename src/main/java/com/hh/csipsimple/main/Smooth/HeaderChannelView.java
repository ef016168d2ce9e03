package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Adapter.BaseListAdapter;
import com.hh.csipsimple.main.model.ChannelEntity;
import com.hh.csipsimple.main.util.ModelUtil;

import java.util.List;

/**
 * Header grid of channel entries (icon and title, four per row). The merchant-centre and
 * coupons entries carry a red count badge set through the tips methods. A tap reports the entry
 * to OnChannelOnItemListen. The grid is built here with the id HeaderChannelView_ViewBinding
 * looks up, then bound.
 */
public class HeaderChannelView extends AbsHeaderView<List<ChannelEntity>, RecyclerView> {

    public interface OnChannelOnItemListen {
        void onItemClick(ChannelEntity item);
    }

    FixedGridView gvChannel;

    private final ChannelAdapter adapter;
    private OnChannelOnItemListen listen;
    private String buinessTips = "";
    private boolean buinessTipsVisible = false;
    private String couponsTips = "";
    private boolean couponsTipsVisible = false;

    public HeaderChannelView(Activity activity) {
        super(activity);
        adapter = new ChannelAdapter(activity);
    }

    @Override
    protected void getView(List<ChannelEntity> list, RecyclerView listView) {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FixedGridView grid = new FixedGridView(mActivity);
        grid.setId(R.id.gv_channel);
        int pad = dp(8);
        grid.setPadding(0, pad, 0, pad);
        grid.setVerticalSpacing(pad);
        grid.setNumColumns(4);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, root);

        adapter.clearAll();
        adapter.addALL(list);
        gvChannel.setAdapter(adapter);
        gvChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listen != null) {
                    listen.onItemClick(adapter.getItem(position));
                }
            }
        });
        ((BaseQuickAdapter) listView.getAdapter()).addHeaderView(root);
    }

    public BaseListAdapter<ChannelEntity> getAdapter() {
        return adapter;
    }

    /**
     * Needs getView to have run, since the grid is created there.
     */
    public void setNumColumns(int numColumns) {
        gvChannel.setNumColumns(numColumns);
    }

    public void setOnChannelOnItemListen(OnChannelOnItemListen listen) {
        this.listen = listen;
    }

    public void setBuinessTips(String tips) {
        buinessTips = tips;
        adapter.notifyDataSetChanged();
    }

    public void setBuinessTipsViable(boolean visible) {
        buinessTipsVisible = visible;
        adapter.notifyDataSetChanged();
    }

    public void setCouponsTips(String tips) {
        couponsTips = tips;
        adapter.notifyDataSetChanged();
    }

    public void setCouponsTipsViable(boolean visible) {
        couponsTipsVisible = visible;
        adapter.notifyDataSetChanged();
    }

    private int dp(int dp) {
        return (int) (dp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ChannelAdapter extends BaseListAdapter<ChannelEntity> {

        ChannelAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViews views;
            if (convertView == null) {
                views = new ItemViews(mContext);
                convertView = views.root;
                convertView.setTag(views);
            } else {
                views = (ItemViews) convertView.getTag();
            }
            ChannelEntity item = getItem(position);
            int iconSize = item.isIssmall() ? dp(28) : dp(40);
            ViewGroup.LayoutParams lp = views.icon.getLayoutParams();
            lp.width = iconSize;
            lp.height = iconSize;
            views.icon.setLayoutParams(lp);
            if (item.isNetimg()) {
                Glide.with(mContext).load(item.getImg_url()).into(views.icon);
            } else if (item.getImage_id() != 0) {
                views.icon.setImageResource(item.getImage_id());
            } else {
                views.icon.setImageDrawable(null);
            }
            views.title.setText(item.getTitle());
            if (item.getTag() == ModelUtil.ITEM_BUINESS && buinessTipsVisible) {
                views.tips.setText(buinessTips);
                views.tips.setVisibility(View.VISIBLE);
            } else if (item.getTag() == ModelUtil.ITEM_COUPONS && couponsTipsVisible) {
                views.tips.setText(couponsTips);
                views.tips.setVisibility(View.VISIBLE);
            } else {
                views.tips.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    private class ItemViews {
        final LinearLayout root;
        final ImageView icon;
        final TextView tips;
        final TextView title;

        ItemViews(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            FrameLayout iconBox = new FrameLayout(context);
            icon = new ImageView(context);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER);
            iconParams.setMargins(dp(6), dp(4), dp(6), 0);
            iconBox.addView(icon, iconParams);
            tips = new TextView(context);
            tips.setTextColor(Color.WHITE);
            tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            tips.setGravity(Gravity.CENTER);
            tips.setMinWidth(dp(14));
            tips.setPadding(dp(3), 0, dp(3), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(0xFFE53935);
            badge.setCornerRadius(dp(7));
            tips.setBackground(badge);
            iconBox.addView(tips, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(14),
                    Gravity.TOP | Gravity.END));
            tips.setVisibility(View.GONE);
            root.addView(iconBox);
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTextColor(0xFF222222);
            title.setSingleLine();
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(4);
            root.addView(title, titleParams);
        }
    }
}
