package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getui.push.GeTuiService;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.PastMerchantBean;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.shop.activity.PastmerChantActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class HeaderHistoryView extends AbsHeaderView<Object, RecyclerView>{
    @BindView(R.id.to_not_read_layout)
    RelativeLayout notread;
    @BindView(R.id.not_read_count)
    TextView notreadcounttext;
    @BindView(R.id.not_read_count_new)
    TextView notreadcountnew;
    @BindView(R.id.not_read_count_new_text)
    TextView notreadtips;
    Activity mContext;

    private final int REQUEST_SERVICE_CODE = 115;

    public HeaderHistoryView(Activity context) {
        super(context);
        mContext = context;
    }
    private void initMsg(){
        notreadcounttext
                .setText("共计商家" + CsipSharedPreferences.getInt("HISTORY_SHOP",0) + "家");
    }
    @Override
    protected void getView(Object o, RecyclerView mRecyclerView) {
        View view = mInflate.inflate(R.layout.header_history_layout, mRecyclerView, false);
        ButterKnife.bind(this, view);

        notread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPastmerchantListView();

            }
        });
        initMsg();

        HeaderGoodViewAdapter adapter = (HeaderGoodViewAdapter) mRecyclerView.getAdapter();
        adapter.addHeaderView(view);
    }
    public void updatanotread(int counts){
        if (counts==0){
            notreadtips.setText("查看历史商家");
            notreadcountnew.setVisibility(View.INVISIBLE);
        }else {
            notreadtips.setText("未读消息");
            notreadcountnew.setText(counts+"");
            notreadcountnew.setVisibility(View.VISIBLE);
        }
    }
    public void UpdateShopMessageCount() {
        updatanotread(GeTuiService.getInstance().getBuinessUnreadCount());
    }
    /**
     * event 总线
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.BPushMsgEvent event) {
        UpdateShopMessageCount();

    }

    public void getPastmerchantListView(){
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
            UrlHandle.getShopsList(mContext, 1, 200, new StringMsgParser() {
                @Override
                public void onSuccess(String actionResult) throws JSONException {
                    ArrayList<PastMerchantBean> shopinfo = new ArrayList<>();
                    if (!actionResult.equals("[]")) {
                        shopinfo = DataFactory.jsonToArrayList(actionResult,
                                PastMerchantBean.class);
                    }
                    Intent intent=new Intent(mContext, PastmerChantActivity.class);
                    intent.putParcelableArrayListExtra("shopinfo",shopinfo);

                    mContext.startActivity(intent);
                }
                @Override
                public void onFailed(String msg) {
                    ToastUtil.show(mContext, msg);
                }
            });
        }else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    public interface onItemTagListener{
        void onItemTag(int item);
    }
}
