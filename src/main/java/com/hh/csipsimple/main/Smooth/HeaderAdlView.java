package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;

public class HeaderAdlView extends AbsHeaderView<String, RecyclerView> {

    public HeaderAdlView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(String s, RecyclerView mRecyclerView) {
        View view = mInflate.inflate(R.layout.header_channel_layout, mRecyclerView, false);
        ButterKnife.bind(this, view);
        dealWithTheView(s);

        HeaderGoodViewAdapter adapter = (HeaderGoodViewAdapter) mRecyclerView.getAdapter();
        adapter.addHeaderView(view);
    }

    /**
     * 操作view
     */
    private void dealWithTheView(String s){
    }
}
