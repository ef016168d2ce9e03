/*
 * Builds a RecyclerView header that holds a horizontal tab bar and passes each tab selection to
 * one optional listener. getView inflates the layout, binds the bar through ButterKnife, sets it
 * up in doWithView, then adds the view as a header on the list's adapter. That adapter must be a
 * HeaderGoodViewAdapter or the cast fails. The tabs start as the single default entry from
 * ModelUtil.getTabCategoryItem(null), and setData can replace them later.
 */
package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.util.ModelUtil;
import com.hh.csipsimple.view.tagBar.Channel;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;
import com.hh.csipsimple.view.tagBar.HorizontalNavigationBar;

import java.util.ArrayList;

public class HeaderTabView extends AbsHeaderView<Object, RecyclerView> {
    @BindView(R.id.fake_tabView)
     CommHorizontalNavigationBar fakeTabView;

    onItemTagListener mListener;

    Context mContext;

    public HeaderTabView(Activity context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void getView(Object o, RecyclerView view) {
        View mView = mInflate.inflate(R.layout.header_tab_layout, view, false);
        // Binding must come before doWithView, because fakeTabView is null until ButterKnife fills
        // it.
        ButterKnife.bind(this, mView);
        doWithView();
        ((HeaderGoodViewAdapter) view.getAdapter()).addHeaderView(mView);

    }

    private void doWithView() {
        fakeTabView.setChannelSplit(true);
        // With null input the bar gets only the one default "综合" tab.
        setData(ModelUtil.getTabCategoryItem(null));

        fakeTabView.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int index) {
                // The listener is optional, so selections made before setOnItemTagListener is
                // called are dropped.
                if (mListener != null){
                    mListener.onItemTag(index);
                }
            }
        });
        // Selects the first tab only after the select listener is attached.
        fakeTabView.setCurrentChannelItem(0);

    }

    public void setCurrentItemTab(int current_index){
        // Before getView has bound the header, fakeTabView is null and the call is ignored.
        if (fakeTabView!=null) {
            fakeTabView.setCurrentChannelItem(current_index);
        }
    }

    /**
     * There is no null guard here, so this works only after getView has run.
     */
    public void setTabView(int visable){
        fakeTabView.setVisibility(visable);
    }

    public void setOnItemTagListener(onItemTagListener listener){
            mListener = listener;
    }
    public interface onItemTagListener{
        void onItemTag(int Item);
    }

    public void setData(ArrayList<Channel> channels) {
        fakeTabView.setItems(channels);
    }
}
