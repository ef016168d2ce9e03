package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getui.push.GeTuiService;
import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.message.activity.ZstChatAcitivity;
import com.hh.csipsimple.utils.ToolUtils;

public class HeaderMsgView extends AbsHeaderView<Object, RecyclerView> {
    @BindView(R.id.to_not_read_layout)
    RelativeLayout notread;

    @BindView(R.id.not_read_count)
    TextView notreadcounttext;
    @BindView(R.id.not_read_count_tips)
    TextView notreadtips;


    Activity mContext;

    private final int REQUEST_SERVICE_CODE = 115;

    public HeaderMsgView(Activity context) {
        super(context);
        mContext = context;
    }

    public void initMsg() {
        int counts = GeTuiService.getInstance().getSystemUnreaderCount();
        if (counts==0){
            notreadcounttext.setVisibility(View.INVISIBLE);
            notreadtips.setText("查看消息");
        }else {
            notreadcounttext.setText(counts + "");
            notreadcounttext.setVisibility(View.VISIBLE);
            notreadtips.setText("未读消息");
        }

    }

    public TextView getNotreadcounttext() {
        return notreadcounttext;
    }

    @Override
    protected void getView(Object o, RecyclerView mRecyclerView) {
        View view = mInflate.inflate(R.layout.header_msg_layout, mRecyclerView, false);
        ButterKnife.bind(this, view);
        notread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ZstChatAcitivity.class);
                ToolUtils.viewJumpIntentMethod(mContext,intent,REQUEST_SERVICE_CODE);
                notreadtips.setText("查看消息");
                notreadcounttext.setVisibility(View.INVISIBLE);

            }
        });
        initMsg();
        HeaderGoodViewAdapter adapter = (HeaderGoodViewAdapter) mRecyclerView.getAdapter();
        adapter.addHeaderView(view);
    }

    public interface onItemTagListener{
        void onItemTag(int item);
    }
}
