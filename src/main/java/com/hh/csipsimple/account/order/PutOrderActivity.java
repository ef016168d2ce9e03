/*
 * Lets the user submit an order number to the server, and opens the Alibc trade SDK's order-list
 * page. onCreate binds the views with ButterKnife, creates the prompt dialog and then runs
 * initView and initData; the later steps use fields the earlier ones set. Both buttons send their
 * clicks to this activity's onClick, which picks the action by view id.
 */
package com.hh.csipsimple.account.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.hh.csipsimple.Callback.TbAlibcTradeCallBack;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClearEditText;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;

public class PutOrderActivity extends BaseActivity {

    @BindView(R.id.order_input)
    ClearEditText orderInput;
    @BindView(R.id.put_order_btn)
    Button putOrderBtn;
    @BindView(R.id.to_tb_btn)
    ImageView toTbBtn;


    PromptDialog promptDialog;
    private AlibcShowParams alibcShowParams;//页面打开方式，默认，H5，Native
    private Map<String, String> exParams;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_order);
        ButterKnife.bind(this);
        // Created before initData wires the buttons, so a submit that succeeds always has a dialog
        // to show its result in.
        promptDialog = new PromptDialog(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("挂单");
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        toTbBtn.setOnClickListener(this);
        putOrderBtn.setOnClickListener(this);
        // Alibc pages open natively rather than as H5; this object is reused on every click of
        // to_tb_btn.
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the prompt so it does not outlive the activity's window.
        promptDialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.to_tb_btn:
                // Opens the Alibc order-list page with this activity's show parameters;
                // TbAlibcTradeCallBack receives the outcome.
                AlibcBasePage alibcBasePage  = new AlibcMyOrdersPage(0, true);
                AlibcTrade.show(this, alibcBasePage, alibcShowParams, null, exParams, new TbAlibcTradeCallBack());
                break;
            case R.id.put_order_btn:
                String orderNum = orderInput.getText().toString();
                // Only truly empty input is rejected; the text is not trimmed, so input made of
                // spaces is still sent.
                if (TextUtils.isEmpty(orderNum)) {
                    ToastHelper.showToast("亲，请输入订单号！");
                } else {
                    // On success, a success prompt is shown and the input is cleared so the same
                    // number is not sent twice by accident. A failed request shows nothing.
                    UrlHandle.putAliapayorderNums(this, orderNum, 1, new StringMsgParser() {

                        @Override
                        public void onSuccess(String result) throws JSONException {
                            promptDialog.showSuccess("订单挂单成功");
                            orderInput.setText("");
                        }

                        @Override
                        public void onFailed(String result) {
                        }
                    });
                }
                break;
        }
    }
}
