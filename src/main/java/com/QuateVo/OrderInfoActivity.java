/*
 * Shows a scanned order's details and lets the user pick one of three payment methods before
 * paying. initView binds the views and paints the default selection, then initData reads the order
 * from the launching intent and fills in the text fields. onClick and UpdateForSelectPay share the
 * payType field: 0 opens the alipayqr scheme, 1 opens the weixin scheme and 2 means cash. Both
 * wallet launches use one request code, so returning from either app brings up the
 * exit-confirmation dialog. Every exit path starts MainActivity and finishes this screen.
 */
package com.QuateVo;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.OrderInfoBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.view.DialogFactory;

import java.util.List;

public class OrderInfoActivity extends BaseActivity {

    LinearLayout pay_wx,pay_cash,pay_aliplay;
    ImageView pay_wx_img,pay_cash_img,pay_zfb_img;
    TextView pay_order_name,pay_order_id,pay_order_time,pay_amount_text,pay_type_text;
    TextView pay_dec_amount,pay_charge;
    Button btnCharge;
    TextView pay_remark_text;
    OrderInfoBean orderInfoBean;

    /**
     * Selected payment method, using the codes handled in onClick. It starts at 0 so that the
     * highlight painted by initView matches what initData resets it to.
     */
    private int payType = 0;
    /**
     * Filled from the SacanType intent extra. A value of 1 picks the point description text; any
     * other value picks the card description, including the default 0 when the extra is absent.
     */
    private int qrScanType = 0;

    /**
     * Both wallet launches share this code, so onActivityResult can recognise a return from either
     * app.
     */
    private final int REQUEST_PAY_RETURN_CODE = 0x90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("支付订单");
        ivRight.setVisibility(View.GONE);
        pay_aliplay = (LinearLayout) findViewById(R.id.pay_aliplay);
        pay_wx = (LinearLayout)findViewById(R.id.pay_wx);
        pay_cash = (LinearLayout)findViewById(R.id.pay_cash);

        pay_wx_img = (ImageView)findViewById(R.id.pay_wx_img);
        pay_cash_img = (ImageView)findViewById(R.id.pay_cash_img);
        pay_zfb_img = (ImageView)findViewById(R.id.pay_zfb_img);

        pay_order_name = (TextView) findViewById(R.id.pay_order_name);
        pay_order_id = (TextView) findViewById(R.id.pay_order_id);
        pay_order_time = (TextView) findViewById(R.id.pay_order_time);
        pay_amount_text = (TextView) findViewById(R.id.pay_amount_text);
        pay_type_text = (TextView) findViewById(R.id.pay_type_text);
        pay_dec_amount = (TextView) findViewById(R.id.pay_dec_amount);
        pay_charge = (TextView) findViewById(R.id.pay_charge);

        btnCharge = (Button) findViewById(R.id.btnCharge);
        // The button, the three method rows and the back arrow all route to this activity's
        // onClick, which dispatches by view id.
        btnCharge.setOnClickListener(this);

        pay_remark_text = (TextView) findViewById(R.id.pay_remark_text);

        //默认显示支付宝支付
        UpdateForSelectPay(payType);
    }

    @Override
    protected void initData() {
        super.initData();
        pay_wx.setOnClickListener(this);
        pay_aliplay.setOnClickListener(this);
        pay_cash.setOnClickListener(this);

        //获取扫描数据类型
        qrScanType = getIntent().getIntExtra("SacanType",0);

        //获取订单详情
        orderInfoBean = getIntent().getParcelableExtra("orderInfo");

        // Assumes the caller always supplies orderInfo. If that extra is missing, orderInfoBean is
        // null and the getter calls below throw.
        if(qrScanType==1){
            pay_type_text.setText(getResources().getString(R.string.pay_point_info));
        }else {
            pay_type_text.setText(getResources().getString(R.string.pay_card_info));
        }
        //商户简称
        pay_order_name.setText(orderInfoBean.getStoreName());
        //订单号
        pay_order_id.setText(orderInfoBean.getOrderNum());
        //订单时间
        String orderTime = DateUtil.getTimeString(Long.valueOf(orderInfoBean.getConsumeTime()),"yyyy-MM-dd HH:mm:ss");
        // The consume time goes through Long.valueOf, so it must hold a long value, and it is
        // formatted with the pattern yyyy-MM-dd HH:mm:ss.
        pay_order_time.setText(orderTime);
        //订单金额 ：￥
        String strTotal = String.format(getResources().getString(R.string.pay_view_total),ToolUtils.valueToegular(2,orderInfoBean.getTotalMoney()));
        // The total and the amount due share the pay_view_total format string, while the deduction
        // uses pay_view_total_fh.
        pay_amount_text.setText(strTotal);
        //抵扣金额
        String strDec = String.format(getResources().getString(R.string.pay_view_total_fh),ToolUtils.valueToegular(2,orderInfoBean.getIntegralConvertCash()));
        pay_dec_amount.setText(strDec);
        //支付金额合计
        String strCharge = String.format(getResources().getString(R.string.pay_view_total),ToolUtils.valueToegular(2,orderInfoBean.getShouldPayMoney()));
        // The amount due comes straight from ShouldPayMoney; it is not computed here as the total
        // minus the deduction.
        pay_charge.setText(strCharge);

        LinearLayout layout = (LinearLayout)findViewById(R.id.select_pay_view);

        //设置默认支付宝支付
        payType = 0 ;
        // Resets the state to option 0 and its button label, matching what initView already
        // painted.
        btnCharge.setText("确定支付");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so even a cancelled wallet session ends with the user being
        // asked whether to leave.
        if(requestCode==REQUEST_PAY_RETURN_CODE){
            ShowDialogForRetrunPay();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivLeft:{
                // The title-bar back arrow returns to MainActivity and closes this screen.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }break;

            case R.id.btnCharge:{
                // A payWay of 6 overrides the user's choice. For example, with payWay 6 and
                // payType 1 selected, payType becomes 2, so the button goes straight to
                // MainActivity instead of opening a wallet.
                if(orderInfoBean.getPayWay()==6)
                    payType = 2;                //支付方式为6时设置为现金支付
                if(payType==1){
                    if (isWeixinAvilible(this)){
                        Intent it = new Intent();
                        it.setData(Uri.parse("weixin://"));
                        startActivityForResult(it,REQUEST_PAY_RETURN_CODE);
                    }else {
                        ToastHelper.showToast("请先安装微信客户端!");
                    }
                }else if (payType==0){
                    // Same guard for the alipayqr launch, using the scheme check in
                    // checkAliPayInstalled.
                    if(checkAliPayInstalled(this)){
                        Intent it = new Intent();
                        it.setData(Uri.parse("alipayqr://platformapi/startapp?saId=20000056"));
                        startActivityForResult(it,REQUEST_PAY_RETURN_CODE);
                    }else {
                        ToastHelper.showToast("请先安装支付宝客户端!");
                    }

                }else if (payType==2){
                    // Cash needs no external app, so the button simply leaves the screen.
                    Intent intent = new Intent(this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }break;

            case R.id.pay_wx:{
                //微信支付
                payType = 1;
                // Tapping a method row only repaints the selection; payment starts only from
                // btnCharge.
                UpdateForSelectPay(payType);
            }break;

            case R.id.pay_aliplay:{
                //支付宝支付
                payType = 0;
                UpdateForSelectPay(payType);
            }break;

            case R.id.pay_cash:{
                //现金支付
                payType = 2;
                UpdateForSelectPay(payType);
            }break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens MainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return false;
    }

    /**
     * 更新选择的支付方式，视图刷新
     * @param type
     */
    private void UpdateForSelectPay(int type){
        // Exactly one of the three images gets the pressed icon. The remark is hidden for 0 and
        // shows method-specific text for 1 and 2, and cash changes the button label. A type
        // outside 0 to 2 leaves the views unchanged.
        switch (type){
            case 0:{
                //支付宝支付
                pay_wx_img.setImageResource(R.mipmap.pay_select_normal);
                pay_cash_img.setImageResource(R.mipmap.pay_select_normal);
                pay_zfb_img.setImageResource(R.mipmap.pay_select_press);
                pay_remark_text.setVisibility(View.GONE);
                btnCharge.setText("确定支付");
            }break;
            case 1:{
                //微信支付
                pay_wx_img.setImageResource(R.mipmap.pay_select_press);
                pay_cash_img.setImageResource(R.mipmap.pay_select_normal);
                pay_zfb_img.setImageResource(R.mipmap.pay_select_normal);
                pay_remark_text.setText(getResources().getString(R.string.pay_weixin_info));
                pay_remark_text.setVisibility(View.VISIBLE);
                btnCharge.setText("确定支付");
            }break;
            case 2:{
                //现金支付
                pay_wx_img.setImageResource(R.mipmap.pay_select_normal);
                pay_cash_img.setImageResource(R.mipmap.pay_select_press);
                pay_zfb_img.setImageResource(R.mipmap.pay_select_normal);
                pay_remark_text.setText(getResources().getString(R.string.pay_cash_info));
                pay_remark_text.setVisibility(View.VISIBLE);
                btnCharge.setText("确定关闭");
            }break;
        }

    }

    /**
     * 判断是否安装微信客户端
     * @param context
     * @return
     */
    private boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Walks every installed package and returns true on the first exact name match. A null
        // list or no match returns false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Resolves an intent instead of listing packages: any activity that handles the alipays
        // scheme counts as installed.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
    private void ShowDialogForCashPay(){
        // One-button reminder with a null negative label; its confirm action goes to MainActivity
        // and closes this screen.
        Dialog dialog = DialogFactory.getConfirmDialog2(this, "提醒", "请向收银员支付现金!", null, "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderInfoActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }
    private void ShowDialogForRetrunPay(){
        // Cancel keeps the user here, since its listener does nothing; confirm returns to
        // MainActivity and finishes this activity.
        Dialog dialog = DialogFactory.getConfirmDialog2(this, "提醒", "退出当前页面？", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderInfoActivity.this,MainActivity.class));
                finish();
            }
        });
        dialog.show();
    }
}
