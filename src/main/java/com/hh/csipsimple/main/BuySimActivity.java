/*
 * Shows a screen of three offers, each opening a fixed web page through ToolUtils, plus a back
 * button that closes the screen. ButterKnife binds the views in onCreate before initView uses
 * them.
 */
package com.hh.csipsimple.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.ToolUtils;

public class BuySimActivity extends BaseActivity { @BindView(R.id.tvTitle) TextView tvTitle;

@BindView(R.id.ivRight_view) LinearLayout rightview;

@Override
protected void initView(){
    // The right-hand title area is set to GONE, so it takes no space in the layout.
    tvTitle.setText("免费领取流量卡");
    rightview.setVisibility(View.GONE);
}

@OnClick(R.id.ivLeft) public void ivleft(){

    finish();
}

/**
 * One handler serves all three entries; the clicked view's id picks the page, and the three
 * addresses differ only in their goodsid value (1, 2 and 7).
 */
@OnClick({R.id.activity_buy_sim_1, R.id.activity_buy_sim_2, R.id.activity_buy_sim_3})
public void buy(View view){
    switch (view.getId()){

        case R.id.activity_buy_sim_1:
            // intent is declared in the first case and reused by the later ones, because all cases
            // share one switch scope.
            Intent intent =
                    ToolUtils.getOpenWebview(this,
                            "https://10010.chipshare.net/goods/index/index?saler=YOUR_SALER_ID&goodsid=1&tdsourcetag=s_pctim_aiomsg");
            startActivity(intent);
            break;

        case R.id.activity_buy_sim_2:
            intent = ToolUtils.getOpenWebview(this,
                            "https://10010.chipshare.net/goods/index/index?saler=YOUR_SALER_ID&goodsid=2&tdsourcetag=s_pctim_aiomsg");
            startActivity(intent);
            break;
        case R.id.activity_buy_sim_3:
            intent =
                    ToolUtils.getOpenWebview(this,
                            "https://10010.chipshare.net/goods/index/index?saler=YOUR_SALER_ID&goodsid=7&tdsourcetag=s_pctim_aiomsg");
            startActivity(intent);
            break;
    }
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_sim);
        // bind must follow setContentView, since it looks views up in the set layout; initView
        // comes after bind because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }
}
