/*
 * Adds a row of five tab views as a header of a RecyclerView whose adapter must be a
 * HeaderGoodViewAdapter; any other adapter makes the cast in getView throw ClassCastException. The
 * binding class routes each tab click to clicktab. clicktab opens MutiGoodActivity with an integer
 * "platform" extra, chosen by the tapped tab's id. A touch listener on the title row returns
 * false, so touches there are not consumed.
 */
package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.MutiGoodActivity;

public class HeaderTopNewView extends AbsHeaderView<String, RecyclerView> {
    @BindView(R.id.item_title_new_huabei)
    TextView huabei;
    @BindView(R.id.item_title_new_taobao)
    TextView taobao;
    @BindView(R.id.item_title_new_tianmao)
    TextView tianmao;
    @BindView(R.id.item_title_new_jingdong)
    TextView jingdong;
    @BindView(R.id.item_title_new_pinduoduo)
    TextView pinduoduo;
    /**
     * Filled by ButterKnife in getView; the getter returns null before that.
     */
    @BindView(R.id.title_layout1)
    LinearLayout titlelayuout;

    public HeaderTopNewView(Activity activity) {
        super(activity);
    }


    public LinearLayout getTitlelayuout() {
        return titlelayuout;
    }

    public void setTitlelayuout(LinearLayout titlelayuout) {
        this.titlelayuout = titlelayuout;
    }

    @Override
    protected void getView(String data, RecyclerView rv) {
        View headerView = mInflate.inflate(R.layout.item_title_new, rv, false);
        ButterKnife.bind(this, headerView);
        // Returning false leaves every event unconsumed, so normal touch handling of the row and
        // its children goes on.
        titlelayuout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ((HeaderGoodViewAdapter) rv.getAdapter()).addHeaderView(headerView);
    }

    /**
     * One handler covers all five tab ids, and the switch picks the platform code for each.
     */
    @OnClick({R.id.item_title_new_huabei, R.id.item_title_new_taobao, R.id.item_title_new_tianmao, R.id.item_title_new_jingdong, R.id.item_title_new_pinduoduo})
    public void clicktab(View view) {
        // Codes follow the table below; for example, tapping the tianmao tab sends platform 5. Any
        // other id starts nothing.
        switch (view.getId()) {
            // platform: 1.淘宝  2.京东  3.花呗  4.拼多多  5.天猫
            case R.id.item_title_new_huabei:
                mActivity.startActivity(new Intent(mActivity, MutiGoodActivity.class).putExtra("platform", 3));
                break;
            case R.id.item_title_new_taobao:
                mActivity.startActivity(new Intent(mActivity, MutiGoodActivity.class).putExtra("platform", 1));
                break;
            case R.id.item_title_new_tianmao:
                mActivity.startActivity(new Intent(mActivity, MutiGoodActivity.class).putExtra("platform", 5));
                break;
            case R.id.item_title_new_jingdong:
                mActivity.startActivity(new Intent(mActivity, MutiGoodActivity.class).putExtra("platform", 2));
                break;
            case R.id.item_title_new_pinduoduo:
                mActivity.startActivity(new Intent(mActivity, MutiGoodActivity.class).putExtra("platform", 4));
                break;
        }
    }
}
