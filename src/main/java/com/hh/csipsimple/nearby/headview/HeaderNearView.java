/*
 * Adds a city title row as a header of a ListView and forwards taps on that row to an optional
 * listener. getView inflates the row, binds near_title and nearByLayout through ButterKnife, shows
 * the given text and attaches the header. setNearByCodeName later updates the same text once that
 * binding has happened.
 */
package com.hh.csipsimple.nearby.headview;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.AbsHeaderView;

public class HeaderNearView extends AbsHeaderView<String, ListView> {
    @BindView(R.id.nearby_city)
    TextView near_title;
    @BindView(R.id.nearby_layout)
    LinearLayout nearByLayout;
    /**
     * Left null until setOnItemClickListen is called; the click handler checks for null, so taps
     * before then do nothing.
     */
    onItemClickListen mListen;

    public HeaderNearView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(String data, ListView listView) {
        View mView = mInflate.inflate(R.layout.item_nearby_title, listView, false);
        ButterKnife.bind(this, mView);
        near_title.setText(data);
        listView.addHeaderView(mView);
        nearByLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListen != null) {
                    mListen.onItemClick();
                }
            }
        });
    }

    public interface onItemClickListen {
        public void onItemClick();
    }

    public void setNearByCodeName(String cityName) {
        if (near_title != null) {
            near_title.setText(cityName);
        }
    }

    public void setOnItemClickListen(onItemClickListen listen) {
        this.mListen = listen;
    }
}
