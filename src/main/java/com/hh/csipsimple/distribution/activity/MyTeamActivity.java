/*
 * Shows the user's team: a panel with the user's referrer and member counts, and a paged list of
 * team members. Paging is keyed by modifytime instead of a page number. "0" means start over, and
 * after each page it becomes the modifytime of the last member received, which the next request
 * sends. The popup type filter, pull-to-refresh and the first load all reset modifytime to "0" and
 * clear teamBeanList before fetching. Referrer details arrive separately as a GetMyteamBean event
 * and are applied only while modifytime is still "0".
 */
package com.hh.csipsimple.distribution.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gcssloop.widget.RCImageView;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.MyteamBean;
import com.hh.csipsimple.distribution.Bean.TeamBean;
import com.hh.csipsimple.distribution.adapter.TeamAdapter;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MyTeamActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {


    @BindView(R.id.teamList)
    SmoothListView teamList;
    Context mContext;
    TeamAdapter mAdapter;
    List<TeamBean> teamBeanList = new ArrayList<>();
    @BindView(R.id.acitivity_my_team_member)
    TextView teammeber;
    @BindView(R.id.activity_my_team_refee)
    RelativeLayout teamrefee;
    @BindView(R.id.my_team_manage_icon)
    RCImageView icon;
    @BindView(R.id.my_team_manage_nick_name)
    TextView nickname;
    @BindView(R.id.my_team_manage_name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    /**
     * Set once a referrer has been shown, so a later event without one no longer hides the
     * referrer panel.
     */
    private boolean hastuiguang = false;
    private PopupWindow pop;
    @BindView(R.id.right_layout)
    LinearLayout rightlayout;
    @BindView(R.id.ivRight_text)
    TextView ivrighttext;
    /**
     * Member role filter, starting at 3; when 3 is picked in the popup, the request is sent with
     * no role argument.
     */
    private int type = 3;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.extends_members_txt)
    TextView extendsMembersTxt;
    /**
     * Member count read from the extends_mumbers preference for the title line.
     */
    int currentMembers = 0;


    /**
     * Paging cursor: "0" for the first page, otherwise the last loaded member's modify time.
     */
    private String modifytime = "0";

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        mContext = this;
        // Context.getColor(int) needs API 23, so older versions get a black status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);

        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的团队");
        ivrighttext.setVisibility(View.GONE);
        rightlayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.my_team_search)
    public void seartch() {
        startActivity(new Intent(this, MyTeamSertchActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseTypeEvent event) {
        Log.d("", "onUserEvent: ");
        type = event.getType();
        // pop must already exist, created by shaixuan, because it is dismissed without a null
        // check.
        pop.dismiss();
        modifytime = "0";
        teamBeanList.clear();
        // Type 3 leaves the varargs array empty; any other type is sent as its string form.
        if (type == 3) {
            updateNumbers(modifytime);
        } else {
            updateNumbers(modifytime, type + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.GetMyteamBean event) {
        // Referrer details are applied only before the cursor has moved past the first page.
        if (modifytime.equals("0")) {
            MyteamBean bean = event.getBean();
            // With no referrer, the panel is hidden unless one was shown earlier; returning here
            // also skips the member count text.
            if (bean.getMyReferee() == null || bean.getMyReferee().getUsername() == null) {
                if (!hastuiguang)
                    teamrefee.setVisibility(View.GONE);
                return;
            }
            hastuiguang = true;
            teamrefee.setVisibility(View.VISIBLE);
            // Absolute http paths load as given, and other paths get the extends_imgdomain
            // preference as a prefix. Paths containing ".gif" load as animated GIFs with source
            // caching; all others are center-cropped.
            if (bean.getMyReferee().getIco().startsWith("http")) {
                if (bean.getMyReferee().getIco().indexOf(".gif") != -1)
                    Glide.with(mContext).load(bean.getMyReferee().getIco())
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(icon);
                else
                    Glide.with(mContext).load(bean.getMyReferee().getIco())
                            .centerCrop()
                            .into(icon);
            } else {
                if (bean.getMyReferee().getIco().indexOf(".gif") != -1)
                    Glide.with(mContext).load(CsipSharedPreferences.getString("extends_imgdomain", "") + bean.getMyReferee().getIco())
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(icon);
                else
                    Glide.with(mContext).load(CsipSharedPreferences.getString("extends_imgdomain", "") + bean.getMyReferee().getIco())
                            .centerCrop()
                            .into(icon);
            }
            time.setText("推荐时间" + DateUtil.getTimeString(bean.getMyReferee().getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
            nickname.setText("昵称：" + bean.getMyReferee().getNick());
            name.setText("我的推荐人：" + bean.getMyReferee().getUsername());
            teammeber.setText("VIP会员" + bean.getMemberNum() + "人/普通会员" + bean.getCommonNum() + "人");
        }

    }

    @OnClick(R.id.right_layout)
    public void shaixuan(View v) {
        // The popup is inflated on the first click and reused afterwards; each later click toggles
        // it.
        if (pop == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_my_team, null);
            View tranview = view.findViewById(R.id.pop_my_earning_transview);
            tranview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                }
            });
            pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击空白关闭popwindow
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (pop.isShowing()) {
            pop.dismiss();
        } else {
            // Shown below the clicked view, 20 pixels lower.
            pop.showAsDropDown(v, 0, 20);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        updateTitle();
        teamList.setRefreshEnable(true);
        teamList.setLoadMoreEnable(true);
        teamList.setSmoothListViewListener(this);
        mAdapter = new TeamAdapter(this, new TeamAdapter.onItemClickListen() {
            @Override
            public void onItemClick(String imaccoundId) {
            }
        });
        teamList.setAdapter(mAdapter);
        // First request, with modifytime "0" and the type sent as a role string.
        updateNumbers(modifytime, type + "");

    }

    /**
     * Formats the stored member count into the expends_mumbers string resource for the title.
     */
    public void updateTitle(){
        currentMembers = CsipSharedPreferences.getInt("extends_mumbers", 0);
        String titleNumber=String.format(mContext.getString(R.string.expends_mumbers), String.valueOf(currentMembers));
        extendsMembersTxt.setText(titleNumber);
    }
    /**
     * Fetches the members after the given cursor, passing the userRole varargs straight through. A
     * "[]" reply means no more data and shows the empty footer only when nothing is loaded; any
     * other reply is appended to teamBeanList.
     */
    public void updateNumbers(String time, String... userRole) {
        UrlHandle.getTeamMembers(this, time, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                if (result.equals("[]")) {
                    ToastHelper.showToast("没有更多数据了");
                    if (teamBeanList.size() == 0) {
                        mAdapter.setData(teamBeanList);
                        teamList.setFooterView("当前没有相关数据");
                    }
                } else {
                    List<TeamBean> list = DataFactory.jsonToArrayList(result, TeamBean.class);
                    // The last member's modifytime becomes the next cursor: if a page ends with
                    // modifytime T, the next onLoadMore sends T.
                    TeamBean bean = (TeamBean) list.get(list.size() - 1);
                    // The title count is reloaded only on the first page.
                    if(modifytime.equals("0"))
                        updateTitle();
                    modifytime = bean.getModifytime();
                    teamBeanList.addAll(list);
                    mAdapter.setData(teamBeanList);
                }
            }

            @Override
            public void onFailed(String result) {

            }
        }, userRole);
    }

    @Override
    public void onRefresh() {
        // Restarts paging from "0" with an empty list; the refresh spinner stops after a fixed two
        // seconds.
        modifytime = "0";
        teamBeanList.clear();
        updateNumbers(modifytime, type + "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                teamList.stopRefresh();
                teamList.setRefreshTime("刚刚");
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Sends the current cursor and always passes the type as a role string, 3 included.
        updateNumbers(modifytime, type + "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                teamList.stopLoadMore();
            }
        }, 2000);

    }

    @OnClick(R.id.activity_my_team_usner)
    public void bindup(View v) {
        DialogFactory.getBindUppeople(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second button of the dialog opens ChangeRefereeActivity.
                startActivity(new Intent(MyTeamActivity.this, ChangeRefereeActivity.class));
            }
        });
    }
}
