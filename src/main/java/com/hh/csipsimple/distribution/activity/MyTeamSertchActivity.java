/*
 * Searches team members by a typed keyword and lists the matches, or shows a no-data panel when
 * nothing comes back. onCreate sets the layout and status bar, binds views with ButterKnife and
 * then runs initData, which creates the adapter. The search button triggers sertch, which checks
 * the input, clears teamBeanList and calls getSertchMembers. That request's callback parses the
 * JSON array into TeamBean objects, appends them to teamBeanList and gives the whole list to the
 * adapter. It also switches visibility between the list and the no-data view.
 */
package com.hh.csipsimple.distribution.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.distribution.Bean.TeamBean;
import com.hh.csipsimple.distribution.adapter.TeamAdapter;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MyTeamSertchActivity extends BaseActivity {
    /**
     * Created in initData, so it is null until onCreate reaches that step; the search callback
     * calls setData on it.
     */
    TeamAdapter mAdapter;

    @BindView(R.id.teamList)
    SmoothListView teamList;
    @BindView(R.id.img_mendian_txt)
    ClearEditText mendiantxt;
    /**
     * Holds the results shown by the adapter; sertch empties it before each request so that
     * results do not pile up across queries.
     */
    List<TeamBean> teamBeanList = new ArrayList<>();
    @BindView(R.id.no_data_view)
    LinearLayout nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_sertch);
        // Activity.getColor(int) exists only from API 23, hence the version check; older devices
        // get a black status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);    //状态栏白色背景
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        // Binding must come before initData, which dereferences teamList straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Both refresh and load-more are off, because each search is a single request with no
        // paging.
        teamList.setRefreshEnable(false);
        teamList.setLoadMoreEnable(false);
        // The item click callback is empty, so tapping a result does nothing on this screen.
        mAdapter = new TeamAdapter(this, new TeamAdapter.onItemClickListen() {
            @Override
            public void onItemClick(String imaccoundId) {
            }
        });
        teamList.setAdapter(mAdapter);
    }

    @OnClick(R.id.search_canel)
    public void sertch() {  //搜索
        // Empty input only shows a toast; no search request is sent.
        if (mendiantxt.getText().toString().length() == 0) {
            ToastUtil.show(this, "没有输入内容");
            return;
        }
        teamBeanList.clear();
        getSertchMembers();
    }

    private void getSertchMembers() {
        UrlHandle.getSertchMembers(this, mendiantxt.getText().toString(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // An empty JSON array means there are no matches. The no-data panel appears only
                // when nothing has been collected yet, which holds for a fresh search because
                // sertch clears the list first.
                if (result.equals("[]")) {
                    ToastHelper.showToast("没有更多数据了");
                    if (teamBeanList.size() == 0) {
                        teamList.setFooterView("当前没有相关数据");
                        teamList.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    teamList.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                    // Parses the response as a JSON array of TeamBean objects, then passes the
                    // full accumulated list, not just this batch, to the adapter.
                    List<TeamBean> data = DataFactory.jsonToArrayList(result, TeamBean.class);
                    TeamBean teamBean = data.get(data.size() - 1);
                    teamBeanList.addAll(data);
                    mAdapter.setData(teamBeanList);
                }

            }

            @Override
            public void onFailed(String result) {
                teamList.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick(R.id.sertch_back_btn)
    public void back() {
        finish();
    }

}
