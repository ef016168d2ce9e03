package com.hh.csipsimple.view.tagBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class CommHorizontalNavigationBar extends HorizontalNavigationBar<Channel> {
    private boolean isearn = false;

    /**
     * 是否展示收益
     */
    public boolean isIsearn() {
        return isearn;
    }

    /**
     * 设置收益是否可展示
     */
    public void setIsearn(boolean isearn) {
        this.isearn = isearn;
    }

    public CommHorizontalNavigationBar(Context context) {
        super(context);
    }

    public CommHorizontalNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommHorizontalNavigationBar(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void renderingItemView(HorizontalNavigationItemView itemView, int position, int curTabIndex) {
        Channel item = this.getItem(position);
        itemView.setChannelTitle(item.getChannelName());
        itemView.setChecked(position == curTabIndex);
        if (isearn) {
            // Earnings tabs take half of the screen width each
            ViewGroup.LayoutParams params = itemView.getmChannelTitle().getLayoutParams();
            DisplayMetrics dm= getResources().getDisplayMetrics();
            int density=dm.widthPixels;
            params.width=density/2;
            itemView.getmChannelTitle().setLayoutParams(params);
        }
        if (item.getMsgnum() > 0) {
            itemView.getMsgview().setVisibility(View.VISIBLE);
            itemView.getMsgview().setText(item.getMsgnum() + "");
        } else {
            itemView.getMsgview().setVisibility(View.GONE);
        }
    }

    public void updataMsg(ArrayList<Channel> channeldatas) {
        for (Channel channel : channeldatas) {
            if (channel.getMsgnum() > 0) {
                HorizontalNavigationItemView childAt = getChannelItem(channeldatas.indexOf(channel));
                childAt.getMsgview().setVisibility(VISIBLE);
                childAt.getMsgview().setText(channel.getMsgnum() + "");
            } else {
                HorizontalNavigationItemView childAt = getChannelItem(channeldatas.indexOf(channel));
                childAt.getMsgview().setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
