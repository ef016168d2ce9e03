/*
 * Loads a paged list of amount-log records and shows them under the title set in initView.
 * initData turns off refresh, enables load-more and requests the first page. Each non-empty
 * response is parsed into an EarnIncomeBean; then currentPage moves forward, the records are
 * appended to mList and the whole list goes to the adapter. onLoadMore repeats the request for the
 * current page and hides the loading footer after a fixed delay.
 */
package com.hh.csipsimple.distribution.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.distribution.Bean.EarnIncomeBean;
import com.hh.csipsimple.distribution.adapter.presentrecordAdapter;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PresentrecordActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.recoderList)
    SmoothListView recoderList;
    @BindView(R.id.title_main_id_no_data)
    TextView nodatatext;
    private presentrecordAdapter mAdapter;
    private Context mContext;
    /**
     * The next page to request. It starts at 1 and moves forward only after a non-empty page, so
     * an empty or failed response asks for the same page again on the next load-more.
     */
    private int currentPage = 1;
    private int limit = 10;
    /**
     * Collects every page loaded so far; setUpView always hands the adapter this full list.
     */
    private List<EarnIncomeBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentrecord);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    @Override
    protected void initView() {
        // tvTitle and ivRight are inherited from BaseActivity and are used right after its
        // initView runs.
        super.initView();
        tvTitle.setText("提现明细");
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        recoderList.setRefreshEnable(false);
        recoderList.setLoadMoreEnable(true);
        recoderList.setSmoothListViewListener(this);
        mAdapter = new presentrecordAdapter(this);
        // Rows are display-only, because clicks are disabled on the adapter.
        mAdapter.setClickEnable(false);
        recoderList.setAdapter(mAdapter);
        getRecoderData();
    }

    private void getRecoderData() {
        // Only currentPage changes between calls, so successive load-more requests differ only in
        // the page number, which is sent as a string.
        UrlHandle.getAmonutLog(0, mContext, "10", "", 0L, 0L, currentPage + "", String.valueOf(limit), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // An empty JSON array ends paging. The toast then shows on every later load-more,
                // and the footer text is set only if no record was ever loaded.
                if (result.equals("[]")) {
                    if (currentPage == 1) {

                    }
                    ToastHelper.showToast("已经没有更多数据了！");
                    if (mList.size() == 0) {
                        recoderList.setFooterView("当前没有相关数据");
                        nodatatext.setVisibility(View.GONE);
                    }
                } else {
                    nodatatext.setVisibility(View.GONE);
                    EarnIncomeBean modelList = (EarnIncomeBean) DataFactory.getInstanceByJson(EarnIncomeBean.class, result);
                    // Moves forward only once parsing has produced a bean; after page 1 loads, the
                    // next load-more asks for page 2.
                    currentPage++;
                    mList.addAll(modelList.getData());
                    setUpView();
                }
            }

            @Override
            public void onFailed(String result) {

            }
        }, 1);
    }

    private void setUpView() {
        // Skips the update if a response arrives before initData has created the adapter.
        if (mAdapter != null) {
            mAdapter.setData(mList);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The footer is stopped by a 2000 ms timer rather than in the callback, so it disappears
        // after two seconds whether or not the request has finished.
        getRecoderData();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recoderList.stopLoadMore();
            }
        }, 2000);
    }
}
