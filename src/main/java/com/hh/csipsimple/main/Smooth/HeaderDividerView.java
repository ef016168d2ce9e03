/*
 * Adds a divider row as a header of a RecyclerView; the String argument is not used.
 */
package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;

public class HeaderDividerView extends AbsHeaderView<String, RecyclerView> {

    public HeaderDividerView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(String msg, RecyclerView listView) {
        View inflate = mInflate.inflate(R.layout.header_divider_layout, listView, false);
        // The adapter must be a HeaderGoodViewAdapter already set on the list, or the cast fails.
        HeaderGoodViewAdapter adapter = (HeaderGoodViewAdapter) listView.getAdapter();
        adapter.addHeaderView(inflate);

    }
}
