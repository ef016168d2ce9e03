/*
 * Shows the result screen after a recharge, exchange or card payment. initData reads a PayInfoBean
 * from the intent extra under PAY_RESULT_INFO and fills the order views according to its product
 * type. It also reads an optional ActivityItemBean that decides whether a scratch-card promotion
 * is offered. Tapping the scratch prompt hides it, shows the GuaGuaKaView and sends a request
 * whose parsed reply is kept in loftitem. The scratch-complete callback and the ShowQRcodeEvent
 * handler both read that stored reply, while clicks on the navigation views reach onClick and the
 * rule text opens the rule screen with the same item.
 */
package com.hh.csipsimple.charge.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.activity.QrCodeForPayActivity;
import com.hh.csipsimple.bean.ActivityItemBean;
import com.hh.csipsimple.bean.GetLoftBean;
import com.hh.csipsimple.bean.PayInfoBean;
import com.hh.csipsimple.nearby.NeadByActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.QRCodeUtil;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.CouponView;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.GuaGuaKaView;
import com.hh.csipsimple.view.WebRomoteActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class PayFinishActivity extends BaseActivity {

    @BindView(R.id.pay_to_near)     RelativeLayout  pay_to_near;
    @BindView(R.id.pay_to_qr)       RelativeLayout  pay_to_qr;
    @BindView(R.id.pay_result_info)  TextView        pay_result_info;
    @BindView(R.id.pay_result_remark)TextView    pay_result_remark;
    @BindView(R.id.pay_order_id)     TextView        pay_order_id;
    @BindView(R.id.pay_order_time)   TextView        pay_order_time;
    @BindView(R.id.pay_order_type)   TextView        pay_order_type;
    @BindView(R.id.pay_account)      TextView        pay_account;
    @BindView(R.id.pay_order_info)   TextView        pay_order_info;
    @BindView(R.id.pay_order_ammount)TextView        pay_order_ammount;
    @BindView(R.id.pay_order_give)   TextView        pay_order_give;
    @BindView(R.id.pay_reslut_find_btn)   ImageView       pay_reslut_find_btn;
    @BindView(R.id.pay_close_btn)    Button          pay_close_btn;
    @BindView(R.id.pay_type_view)    LinearLayout    pay_type_view;
    @BindView(R.id.pay_ammount_view) LinearLayout    pay_ammount_view;
    @BindView(R.id.activity_pay_guaguaka)GuaGuaKaView guaguakaview;
    @BindView(R.id.scrollView)  ScrollView scrollView;
    @BindView(R.id.click_me_togua)
    TextView guabtn;
    @BindView(R.id.guaguaka_layout)
    CouponView guaguakalayout;
    @BindView(R.id.activity_pay_finish_gua_layout)
    RelativeLayout  gualayout;
    @BindView(R.id.activity_pay_finish_tip)
    TextView  tips;
    @BindView(R.id.activity_pay_finish_who)
    TextView  who;
    /**
     * Payment result passed in by the caller under PAY_RESULT_INFO; initData reads it on every
     * path without a null check, so the extra must be present.
     */
    private PayInfoBean   bean;
    /**
     * Parsed reply of the scratch request; it stays null until that request succeeds, and both the
     * reward dialog and the QR event read it.
     */
    private GetLoftBean   loftitem;

    /**
     * Promotion item from the "item" extra; it may be null, and then the scratch section stays
     * hidden.
     */
    private ActivityItemBean item;

    /**
     * Intent extra key under which callers put the PayInfoBean.
     */
    public static final String PAY_RESULT_INFO = "payinfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_finish);
        ButterKnife.bind(this);
        initView();
        initData();
        // While a finger is on the scratch view the ScrollView is told not to intercept, so
        // vertical moves scratch instead of scrolling; on ACTION_UP interception is allowed again.
        // Returning false still lets the scratch view handle the event itself.
        guaguakaview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP)//如果手指离开屏幕则取消禁止父布局拦截事件
                    scrollView.requestDisallowInterceptTouchEvent(false);
                else
                    scrollView.requestDisallowInterceptTouchEvent(true);//通知父控件不要拦截事件
                return false;
            }
        });
        // The prompt swaps its covering layout for the scratch surface and starts the draw request
        // at the same moment, so the request runs while the user scratches.
        guabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gualayout.setVisibility(View.GONE);
                guaguakaview.setVisibility(View.VISIBLE);
                guajiang();

            }
        });
        // notEnough does nothing; only a finished scratch reacts, opening the reward dialog with
        // whatever loftitem holds at that point.
        guaguakaview.setOnGuaGuaComplemeteListener(new GuaGuaKaView.setOnGuaGuaComplemeteListener() {
            @Override
            public void notEnough(String result) {

            }

            @Override
            public void complemete(String result) {
                DialogFactory.getRewordDia(PayFinishActivity.this,loftitem);
            }
        });
    }

    /**
     * Sends the item's shop id, card number, password and rule id, plus the app-wide longitude and
     * latitude; item and its rules must be non-null. On success the JSON becomes a GetLoftBean
     * stored in loftitem; on failure loftitem keeps its previous value.
     */
    private void guajiang() {
        UrlHandle.StarttoGua(this, item.getActiveRules().getShopId(), item.getCardnum(), item.getCardpwd(), item.getActiveRules().getId(), CsipApp.longitude, CsipApp.latitude, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String json) throws JSONException {
                Log.d("sss", "onSuccess: ");
                loftitem= (GetLoftBean) DataFactory.getInstanceByJson(GetLoftBean.class,json);

            }

            @Override
            public void onFailed(int ret, String msg) {
                Log.d("sss", "onSuccess: ");
            }
        });
    }

    /**
     * Runs on the main thread when a ShowQRcodeEvent is posted. It builds a payload with type 3
     * and the winning exchange code, renders that as a QR bitmap, and shows a dialog with the
     * code, the bitmap and the receiving store's name. loftitem must already hold a winning record
     * and a receive store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.ShowQRcodeEvent event){
        Bitmap bm = diaplayForBarCode(" tenZhaoZSTApp:{\"type\":\"3\",\"exchangeCode\":\""+loftitem.getData().getWinningRecord().getExchangeCode()+"\"}");
        DialogFactory.getQRCodedDia(this, ""+loftitem.getData().getWinningRecord().getExchangeCode(),bm,loftitem.getData().getReceiveStore().getStoreName());
    }

    /**
     * Hides both toolbar icons set up by BaseActivity, so the screen's own buttons are the only
     * way out.
     */
    @Override
    protected void initView() {
        super.initView();
        ivRight.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
    }
    /**
     * Returns the QR bitmap for the given text, or null when encoding throws WriterException.
     */
    private Bitmap diaplayForBarCode(String result) {
        Bitmap bitmap = null;
        try {
            QRCodeUtil.CreateOneDCode(result);
            // 生成二维码
            bitmap = QRCodeUtil.createQRImage(this,result, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
    @Override
    protected void initData() {
        super.initData();
        item = (ActivityItemBean) getIntent().getSerializableExtra("item");
        // The scratch card section and the rule link appear only when the item carries rules with
        // a shop. Otherwise both stay hidden, and guajiang is not reachable from the UI.
        // A traffic exchange (TelDataActivity) starts this screen without an item.
        if(item!=null&&item.getActiveRules()!=null&& item.getActiveRules().getShop()!=null){
            guaguakalayout.setVisibility(View.VISIBLE);
            pay_result_remark.setVisibility(View.VISIBLE);
            // Fills the promotion prompt with the rule's remark and the organizing shop's name.
            tips.setText("本次充值\n有机会赢得"+item.getActiveRules().getRemark());
            who.setText("本活动由"+item.getActiveRules().getShop().getShopName()+"举办");
        }else{
            guaguakalayout.setVisibility(View.GONE);
            pay_result_remark.setVisibility(View.GONE);
        }
        bean = getIntent().getParcelableExtra(PAY_RESULT_INFO);
        // Product types 0, 1 and 2 are paid purchases, so the payment-method and amount rows show;
        // any other type hides both rows.
        if(bean.getProductType().equals("0") || bean.getProductType().equals("1") || bean.getProductType().equals("2")){
            pay_order_type.setVisibility(View.VISIBLE);
            // Only types 0 and 1 set a payment-method label; any other value leaves the view's
            // existing text.
            switch (bean.getType()){
                case 0:
                    pay_order_type.setText("支付宝支付");
                    break;
                case 1:
                    pay_order_type.setText("微信支付");
                    break;
            }
            pay_order_ammount.setText(bean.getValue());
        }else {
            pay_ammount_view.setVisibility(View.GONE);
            pay_type_view.setVisibility(View.GONE);
        }
        // productType must be a decimal string, since Integer.valueOf throws NumberFormatException
        // otherwise. Values outside 0 to 4 match no case, so only the order id and time below get
        // filled.
        int type = Integer.valueOf(bean.getProductType());
        switch (type){
            case 0:
                tvTitle.setText("流量直充");
                // Example: getData() "500" is put into the pay_result_cz format and "M流量" is
                // appended.
                pay_result_info.setText(String.format(getResources().getString(R.string.pay_result_cz),bean.getData())+"M流量");
                if(bean.getReceivePhone()!=null){
                    pay_account.setVisibility(View.VISIBLE);
                    pay_account.setText(String.format(getResources().getString(R.string.pay_account_cz_info),bean.getReceivePhone()));
                }else{
                    pay_account.setVisibility(View.GONE);
                }
                // The gift line shows only when givedata is non-null; otherwise its layout
                // visibility stays as declared.
                if(bean.getGivedata()!=null){
                    pay_order_give.setText(String.format(getResources().getString(R.string.pay_give),bean.getGivedata()));
                    pay_order_give.setVisibility(View.VISIBLE);
                }
                pay_order_info.setText("助商通"+bean.getData()+"M流量套餐");
                // Overwrites the amount set above with a currency suffix; value "30" shows as
                // "30元".
                pay_order_ammount.setText(bean.getValue()+"元");
                // Only this case hides the history button; the other types keep it.
                pay_reslut_find_btn.setVisibility(View.GONE);
                break;
            case 1:
                tvTitle.setText("话呗充值");
                pay_result_info.setText(String.format(getResources().getString(R.string.pay_result_cz),bean.getReValue())+"元话呗");
                pay_order_info.setText("助商通"+bean.getReValue()+"元话呗套餐");
                pay_order_ammount.setText(bean.getValue()+"元");
                pay_account.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("流量包充值");
                pay_result_info.setText(String.format(getResources().getString(R.string.pay_result_cz),bean.getData())+"M流量包");
                pay_account.setVisibility(View.GONE);
                pay_order_ammount.setText(bean.getValue()+"元");
                pay_order_info.setText("助商通"+bean.getData()+"M流量包套餐");
                break;
            // Type 3 already had its amount and payment rows hidden above, so no amount is set
            // here. The account line appends the phone to the raw pay_result_dh text instead of
            // formatting it.
            case 3:
                tvTitle.setText("流量兑换");
                pay_result_info.setText(String.format(getResources().getString(R.string.pay_result_dh),bean.getData())+"M流量");
                pay_order_info.setText("助商通"+bean.getData()+"M兑换流量包套餐");
                if(bean.getReceivePhone()!=null){
                    pay_account.setVisibility(View.VISIBLE);
                    pay_account.setText(getResources().getString(R.string.pay_result_dh)+bean.getReceivePhone());
                }else{
                    pay_account.setVisibility(View.GONE);
                }
                if(bean.getGivedata()!=null){
                    pay_order_give.setText(String.format(getResources().getString(R.string.pay_give),bean.getGivedata()));
                    pay_order_give.setVisibility(View.VISIBLE);
                }
                break;
            // Type 4 also had its amount row hidden above and sets no amount.
            case 4:
                tvTitle.setText("话呗充值");
                pay_result_info.setText(String.format(getResources().getString(R.string.pay_result_cz),bean.getReValue())+"元话呗");
                pay_account.setVisibility(View.GONE);
                pay_order_info.setText("助商通"+bean.getReValue()+"元充值卡");
                break;
        }
        pay_order_id.setText(bean.getOrderNum());
        pay_order_time.setText(bean.getOrdertime());
        // The activity itself receives these four clicks in onClick.
        pay_to_qr.setOnClickListener(this);
        pay_to_near.setOnClickListener(this);
        pay_reslut_find_btn.setOnClickListener(this);
        pay_close_btn.setOnClickListener(this);
    }

    /**
     * Dispatches by view id after BaseActivity has handled the click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.pay_reslut_find_btn:
                //跳转到webview
                Intent rechargeInent = new Intent(PayFinishActivity.this, WebRomoteActivity.class);
                // The URL joins the stored "wapslit" base, the callfee path and the stored token,
                // and asks for page 1 with 20 records; a missing preference becomes an empty
                // string. This branch does not finish, so back returns here.
                String url = CsipSharedPreferences.getString("wapslit", "") + "/callfee/?" + "token=" + CsipSharedPreferences.getString("token", "") + "&pageNum=1&limit=20";
                rechargeInent.putExtra("weburl", url);
                startActivity(rechargeInent);
                break;
            case R.id.pay_to_qr:
                // Passes 1 under PAY_TYPE_COUPON to the QR pay screen.
                startActivity(new Intent(this,QrCodeForPayActivity.class)
                        .putExtra(QrCodeForPayActivity.PAY_TYPE_COUPON,1));
                // Each of the other three destinations finishes this screen so it is not left on
                // the back stack.
                finish();
                break;
            case R.id.pay_to_near:
                startActivity(new Intent(this,NeadByActivity.class));
                finish();
                break;
            case R.id.pay_close_btn:
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reached through the click binding on the rule text. That text is visible only when item has
     * rules with a shop, so a non-null item is passed on.
     */
    @OnClick(R.id.pay_result_remark)
    public void activityrule() {
        startActivity(new Intent(this,ActivityRuleActivity.class)
                .putExtra("item",item));
    }
}
