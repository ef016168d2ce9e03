/*
 * Lets the user attach a task, made of a completion count and a reward per completion, to a shown
 * item, or end the task that item already has. onCreate reads the "type" extra to choose cash or
 * points mode and the matching layout, then initView loads the rule page, reads the item beans
 * from the intent, and switches to end mode when the detail bean reports a running task. The
 * create button validates the input. In cash mode it then asks for a payment method and waits for
 * a payment-success event that calls setcommission, while in points mode it calls setcommission
 * directly. The hascommission flag, flipped by the server replies, decides whether setcommission
 * creates or ends the task, and two text watchers keep the total-cost line current.
 */
package com.hh.csipsimple.goodshow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GoodShowBean;
import com.hh.csipsimple.bean.GoodShowDetailBean;
import com.hh.csipsimple.bean.GoodShowTaskBean;
import com.hh.csipsimple.charge.activity.AliPayAvtivity;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 设置任务界面
 */

public class SetCommissionActivity extends BaseActivity {
    /**
     * The same button is labelled for creating or for ending the task, matching hascommission.
     */
    @BindView(R.id.create_commmision)
    TextView commision;
    @BindView(R.id.acitivity_set_commission_money)
    EditText commissionmoney;
    /**
     * setcommission takes the show id from item when it is present and otherwise from detailbean,
     * so at least one of the "item" and "detailitem" extras must be supplied.
     */
    private GoodShowBean item;
    @BindView(R.id.acitivity_set_commission_last_money)
    TextView lastmoney;
    @BindView(R.id.ivRight)
    ImageView rightimg;
    @BindView(R.id.commmision_rule)
    WebView rule;
    @BindView(R.id.ivRight_small)
    ImageView smallimg;
    @BindView(R.id.activity_set_commission_times)
    EditText times;
    @BindView(R.id.activity_set_commission_tips)
    TextView tips;
    @BindView(R.id.tvTitle)
    TextView titletext;
    /**
     * True while a task exists for the show; setcommission uses it to choose between the create
     * call and the end call.
     */
    private boolean hascommission = false;
    private GoodShowDetailBean detailbean = null;
    /**
     * Cash mode holds only when the "type" extra is exactly 2; a missing extra defaults to -1 and
     * gives points mode.
     */
    private boolean iscash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is fixed before setContentView because the two layouts differ, and the bound
        // views and validation rules depend on it.
        iscash = getIntent().getIntExtra("type", -1) == 2;
        if (iscash) {
            setContentView(R.layout.activity_set_money_commission);
        } else {
            setContentView(R.layout.activity_set_commission);
        }
        ButterKnife.bind(this);
        initView();
        initlistener();
    }

    /**
     * Both payment-success overloads rerun setcommission, which checks the fields again and, with
     * hascommission still false, creates the task that was just paid for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaysuccess(Event.PayMessionSuccessEvent event) {
        setcommission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaysuccess(Event.PaySuccessEvent event) {
        setcommission();
    }

    @OnClick(R.id.create_commmision)
    public void commission() {
        // Empty fields are caught first so the parse test below only has to deal with malformed
        // numbers.
        if (times.getText().length() == 0) {
            ToastUtil.show(this, "次数不能为空");
            return;
        }
        if (commissionmoney.getText().length() == 0) {
            ToastUtil.show(this, "任务奖金不能为空");
            return;
        }
        try {
            // These parses only test the format and their results are discarded; the values are
            // parsed again wherever they are used.
            Integer.parseInt(times.getText().toString());
            Double.parseDouble(commissionmoney.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "请输入正确的次数和奖金");
            return;
        }
        // In cash mode the count must be at least 10 and the reward at least 0.1, so "9" times or
        // "0.05" is rejected before any payment starts.
        if (iscash) {
            if (Integer.parseInt(times.getText().toString()) < 10) {
                ToastUtil.show(this, "次数不能小于10");
                return;
            } else if (Double.parseDouble(commissionmoney.getText().toString()) < 0.1) {
                ToastUtil.show(this, "单次任务奖金不能小于0.1");
                return;
            }

        }

        if (iscash) {
            // The choice is matched on the label text taken from the same array, so the switch
            // cases must stay identical to these strings.
            final String[] strings = new String[]{"支付宝", "微信"};
            DialogFactory.getListDialog(this, "选择支付方式", strings, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (strings[position]) {
                        case "支付宝":
                            //支付宝支付
                            AliPayAvtivity.newInstance().payforUser(Integer.parseInt(times.getText().toString()) * Float.parseFloat(commissionmoney.getText().toString()), 1, SetCommissionActivity.this, true);
                            break;
                        case "微信":
                            //微信支付
                            AliPayAvtivity.newInstance().payforUser(Integer.parseInt(times.getText().toString()) * Float.parseFloat(commissionmoney.getText().toString()), 2, SetCommissionActivity.this, true);
                            break;
                    }
                }
            }).show();
        } else {
            setcommission();
        }
    }

    /**
     * Creates the task when none exists and ends it otherwise. It is reached directly in points
     * mode and through the payment events in cash mode.
     */
    private void setcommission() {
        if (!hascommission) {
            if (times.getText().length() == 0) {
                ToastUtil.show(this, "次数不能为空");
                return;
            }
            if (commissionmoney.getText().length() == 0) {
                ToastUtil.show(this, "任务奖金不能为空");
                return;
            }
            // Points mode has its own limits of at least 10 completions and at least 1 per
            // completion. Cash mode skips this block because commission already applied the 0.1
            // limit before payment.
            if (!iscash) {
                if (Integer.parseInt(times.getText().toString()) < 10) {
                    ToastUtil.show(this, "次数不能小于10");
                    return;
                } else if (Double.parseDouble(commissionmoney.getText().toString()) < 1) {
                    ToastUtil.show(this, "单次任务奖金不能小于1");
                    return;
                }

            }
            // The reward is sent as the raw field text, while the count is parsed to an int;
            // iscash tells the server which currency the task uses.
            UrlHandle.createGoodShowMission(new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    ToastUtil.show(SetCommissionActivity.this, "设置任务成功");
                    commision.setText("结束任务");
                    lastmoney.setVisibility(View.GONE);
                    // On success the flag flips, SetMessageOK is broadcast and the result is set
                    // to -1 (RESULT_OK) before the screen closes.
                    hascommission = true;
                    tips.setText("完成任务每人可领取" + commissionmoney.getText().toString() + (iscash ? "元" : "话呗"));
                    tips.setVisibility(View.VISIBLE);
                    setResult(-1);
                    EventBus.getDefault().post(new Event.SetMessageOK());
                    finish();
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtil.show(SetCommissionActivity.this, msg);
                }
            }, item != null ? item.getData().getShow().getId() : detailbean.getData().getShow().getId(), Integer.parseInt(times.getText().toString()), commissionmoney.getText().toString(), iscash);
        } else {
            // Ending keeps the screen open and returns the button and balance line to create mode.
            UrlHandle.endGoodShowMission(new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    ToastUtil.show(SetCommissionActivity.this, "结束任务成功");
                    commision.setText("设置任务");
                    lastmoney.setVisibility(View.VISIBLE);
                    hascommission = false;
                    tips.setText("完成任务没人可领取" + commissionmoney.getText().toString() + "话呗");
                    tips.setVisibility(View.GONE);
                    setResult(-1);
                }

                @Override
                public void onFailed(String msg) {

                }
            }, item != null ? item.getData().getShow().getId() : detailbean.getData().getShow().getId());
        }
    }

    /**
     * Installs watchers on both inputs so the total-cost line follows every edit.
     */
    private void initlistener() {
        times.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A total is shown only when both fields have text, for example 20 times and 0.5
                // gives "共需10.0". A parse failure or an empty field falls back to the stored
                // "remain_money" balance, which defaults to "0.00" and is hidden in cash mode.
                if (editable.length() > 0 && commissionmoney.getText().length() > 0) {
                    try {
                        lastmoney.setText("共需" + (Integer.parseInt(editable.toString()) * Float.parseFloat(commissionmoney.getText().toString())) + (iscash ? "元" : "话呗"));
                    } catch (NumberFormatException e) {
                        lastmoney.setVisibility(iscash ? View.GONE : View.VISIBLE);
                        lastmoney.setText("话呗余额" + CsipSharedPreferences.getString("remain_money", "0.00"));
                    }
                } else {
                    lastmoney.setVisibility(iscash ? View.GONE : View.VISIBLE);
                    lastmoney.setText("话呗余额" + CsipSharedPreferences.getString("remain_money", "0.00"));

                }
            }
        });
        commissionmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && times.getText().length() > 0) {
                    try {
                        // Same logic as the count watcher, with the operands swapped, so editing
                        // either field refreshes the same line.
                        lastmoney.setText("共需" + (Float.parseFloat(editable.toString()) * Integer.parseInt(times.getText().toString())) + (iscash ? "元" : "话呗"));
                    } catch (NumberFormatException e) {
                        lastmoney.setVisibility(iscash ? View.GONE : View.VISIBLE);
                        lastmoney.setText("话呗余额" + CsipSharedPreferences.getString("remain_money", "0.00"));
                    }
                } else {
                    lastmoney.setVisibility(iscash ? View.GONE : View.VISIBLE);
                    lastmoney.setText("话呗余额" + CsipSharedPreferences.getString("remain_money", "0.00"));
                }
            }
        });

    }

    @Override
    protected void initView() {
        // The rule page is built from the server base URL and loaded into the embedded WebView.
        rule.loadUrl(ProfileDo.getInstance().getServer_URL2() + "/zst-wap/proShowRules/setTaskRules.html");

        WebSettings webSettings = rule.getSettings();
        //启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //支持js脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        //设置WebView是否使用手势缩放功能
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        //设置webview是否从网络读图像解析 默认是true
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置默认的字符编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //允许网络图像访问
        webSettings.setBlockNetworkImage(false);
        //设置js允许自动打开窗口 默认的false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //禁用数据库
        webSettings.setDatabaseEnabled(false);
        webSettings.setLoadWithOverviewMode(true);   //网页默认自适应屏幕

        //不保存表单数据
        webSettings.setSaveFormData(false);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Low density maps to CLOSE and medium to MEDIUM; high and every other density keep the
        // FAR default.
        final int densityDpi = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.FAR;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }

        webSettings.setDefaultZoom(zoomDensity);
        // Only points mode shows the balance line on entry, because cash tasks are paid
        // externally.
        if (iscash) {
            lastmoney.setVisibility(View.GONE);
        } else {
            lastmoney.setVisibility(View.VISIBLE);
            lastmoney.setText("话呗余额" + CsipSharedPreferences.getString("remain_money", "0.00"));
        }
        // The extras are read here rather than in onCreate, and setcommission and initTask depend
        // on them.
        item = (GoodShowBean) getIntent().getSerializableExtra("item");
        detailbean = (GoodShowDetailBean) getIntent().getSerializableExtra("detailitem");
        titletext.setText("设置任务");
        rightimg.setVisibility(View.GONE);
        smallimg.setVisibility(View.VISIBLE);
        smallimg.setImageResource(R.mipmap.goodshow_question_white);
        smallimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = ToolUtils.getOpenWebview(SetCommissionActivity.this, ProfileDo.getInstance().getServer_URL2() + "/zst-wap/proShowRules/aboutProShow.html", false);
                startActivity(intent);
            }
        });
        // A detail bean whose getIsTaskExit() is 1 puts the screen into end mode and fetches the
        // current task values.
        if (detailbean != null && detailbean.getData().getIsTaskExit() == 1) {
            hascommission = true;
            commision.setText("结束任务");
            lastmoney.setVisibility(View.GONE);
            initTask();
        }
    }

    /**
     * Fetches the running task and fills in the reward tip, the count taken from getAvailableNum()
     * and the per-completion reward. A failed request leaves the fields empty.
     */
    private void initTask() {

        UrlHandle.getGoodShowTask(detailbean.getData().getShow().getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                GoodShowTaskBean bean = DataFactory.getInstanceByJson(GoodShowTaskBean.class, result);
                tips.setText("完成任务每人可领取" + bean.getData().getSingleMoney()+ (iscash ? "元" : "话呗"));
                times.setText("" + bean.getData().getAvailableNum());
                commissionmoney.setText(bean.getData().getSingleMoney() + "");
                tips.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    /**
     * The back arrow closes the screen without setting a result.
     */
    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }
}
