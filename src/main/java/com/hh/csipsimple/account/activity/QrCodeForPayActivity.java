/*
 * Shows a payment bar code and QR code fetched from the server, and polls until that code has been
 * used for an order; it then opens the order details and closes. getQrBarcode requests the code
 * string. Its reply reaches the handler as UPDATE_CODE_FOR_CREAT, which draws both images. For the
 * first code only, it also starts the 60-second refresh runnable and the 2-second status poll.
 * Each UPDATE_CODE_FOR_ACK message asks GetPayForScanState (mode 1) or GetPayForScanCouponsState
 * (mode 2) about the current barCode, and a reply without an order schedules the next poll.
 * onPause clears isSacanState and cancels the refresh; onResume re-arms the refresh and any mode 1
 * poll parked while paused.
 */
package com.hh.csipsimple.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.QuateVo.OrderInfoActivity;
import com.QuateVo.Utils.CouponHttp;
import com.google.zxing.WriterException;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.bean.CardDetailBean;
import com.hh.csipsimple.bean.OrderInfoBean;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.QRCodeUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.WaittingDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 付款界面引导界面
 */
public class QrCodeForPayActivity extends Activity implements View.OnClickListener {

    /**
     * Intent extra key for the scan mode; onCreate reads it with a default of 1.
     */
    public static String PAY_TYPE_COUPON = "pay_type_coupon";//用于判断当前界面是优惠券还是统一的邦卡
    /**
     * Intent extra key for the parcelable CardDetailBean, read only in mode 2, where getQrBarcode
     * needs its coupon number.
     */
    public static String PAY_COUPON_DETAILS = "pay_coupon_details";

    private ImageView oneCodeImg, qr_code_img;//条形码
    private TextView oneCodeText;//条形码对应的数字
    private RelativeLayout pay_back_view;//返回按钮
    private TextView order_explain;
    private int dpWidth;//屏幕宽度
    /**
     * Chooses which status request the poll uses and whether a coupon number goes with the code
     * request; any other value still draws codes but never polls.
     */
    private int scanType = 1;//1. 代表从先享点进入  2. 代表从优惠券进入
    private CardDetailBean cardDetailBean;

    /**
     * Latest code string from the server; both images and every status poll use it, so a refresh
     * moves the poll to the new code.
     */
    private String barCode;//存放条形码的绑定

    /**
     * Cleared in onPause and onDestroy; the refresh runnable and the mode 1 poll replies read it
     * to decide whether to reschedule.
     */
    private boolean isSacanState = true;//控制handler的发送消息
    /**
     * Set once the first code arrives; it keeps the refresh and poll from starting twice, and it
     * gates the mode 2 status request.
     */
    private boolean isCreatBarCode = false;
    /**
     * Set when a mode 1 status reply came while paused and did not schedule the next poll.
     */
    private boolean isAckParked = false;
    /**
     * Screen-dim wake lock taken in onResume and released in onPause, so each acquire has one
     * matching release.
     */
    PowerManager.WakeLock mWakeLock;
    /**
     * The svip panel of QrCodeForPayActivity_ViewBinding.
     */
    RelativeLayout sviplayout;


    /**
     * Refresh period in milliseconds, shared by the runnable and the refresh button.
     */
    private int TIME = 60000;//60秒刷新一次二维码
    private final int UPDATE_CODE_FOR_CREAT = 81;//生成条形码和二维码
    private final int UPDATE_CODE_FOR_ACK = 82;//更新
    private final int UPDATE_CODE_FOR_QR = 83;//更新二维码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_qr_code_for_pay);
        ButterKnife.bind(this);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        dpWidth = metric.widthPixels;

        PowerManager pm=(PowerManager)getSystemService(Context.POWER_SERVICE);
        mWakeLock= pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,"My Tag");
        scanType = getIntent().getIntExtra(PAY_TYPE_COUPON, 1);
        if(scanType == 2){//说明是从优惠券插页进来的
            // Only mode 2 reads the card details; in mode 1 cardDetailBean stays null, and
            // getQrBarcode only dereferences it for type 2.
            cardDetailBean = getIntent().getParcelableExtra(PAY_COUPON_DETAILS);
        }
        // Views must be found before initData, because the code reply writes into them.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWakeLock.acquire();
        isSacanState = true;
        // The refresh is only re-armed once a code exists; before that, the first
        // UPDATE_CODE_FOR_CREAT starts it. Removing first keeps a single refresh pending.
        if (isCreatBarCode) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, TIME);
        }
        // A mode 1 poll reply that arrived while paused set this flag instead of rescheduling;
        // resuming restarts the 2-second poll once and clears the flag.
        if (isAckParked) {
            isAckParked = false;
            handler.sendEmptyMessageDelayed(UPDATE_CODE_FOR_ACK, 2000);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        isSacanState = false;
        // Cancels the pending refresh. onResume, the refresh button and the handler's first code
        // re-arm it.
        handler.removeCallbacks(runnable);
        mWakeLock.release();
    }

    protected void initView() {
        oneCodeImg = (ImageView) findViewById(R.id.one_code_img);
        qr_code_img = (ImageView) findViewById(R.id.qr_code_img);
        oneCodeText = (TextView) findViewById(R.id.one_code_number);
        pay_back_view = (RelativeLayout) findViewById(R.id.pay_back_view);
        order_explain = (TextView) findViewById(R.id.order_explain);
        LinearLayout refresh_qr_btn = (LinearLayout) findViewById(R.id.refresh_qr_btn);
        refresh_qr_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches a fresh code now and restarts the timer, so the next automatic refresh
                // comes a full 60 seconds after this click.
                getQrBarcode(scanType);
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, TIME);
            }
        });
        order_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QrCodeForPayActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(WebViewActivity.WEB_TITLE, "话呗抵扣使用说明");
                bundle.putString(WebViewActivity.WEB_URL,"http://www.pay-guide.example/zst-wap/qrcodeguide/use.html");
                bundle.putBoolean(WebViewActivity.WEB_TYPE,true);
                bundle.putBoolean(WebViewActivity.WEB_SHARE, true);
                intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
                startActivity(intent);
            }
        });
        pay_back_view.setOnClickListener(this);

    }


    protected void initData() {
        // The dialog is closed by the handler when the code arrives, or by the failure callback.
        WaittingDialog.loadDialog(this, "生成二维码...");
        getQrBarcode(scanType);//获取二维码绑定的字段
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_back_view:
                EventBus.getDefault().post(new Event.conpousInfoEvent());
                EventBus.getDefault().post(new Event.conpousUseredEvent());
                onBackPressed();
                break;
        }
    }

    /**
     * Click of the binding's pay-code entries: the ordinary pay code hides the svip panel, the
     * svip entries show it.
     */
    public void click(View view) {
        sviplayout.setVisibility(view.getId() == R.id.activity_qr_code_for_pay_1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With both flags false, a poll message still queued ends the loop: mode 2 sends no
        // request, and a mode 1 reply parks instead of rescheduling.
        isCreatBarCode = false;
        isSacanState = false;
    }

    private void diaplayForBarCode(String barCode) {//生成条形码和二维码
        try {
            // Both images encode the same string; the QR code also gets the app icon as its logo
            // bitmap.
            Bitmap bitmap = QRCodeUtil.CreateOneDCode(barCode);
            oneCodeImg.setImageBitmap(bitmap);
            oneCodeText.setText(intertToString(barCode));

            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
            Bitmap qrbitmap = QRCodeUtil.createQRImage(this, barCode, logoBitmap);
            qr_code_img.setImageBitmap(qrbitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }


    /**
     * Appends a space after every fourth character, e.g. "1234567890" becomes "1234 5678 90"; a
     * length that is a multiple of four also ends with a space.
     */
    private String intertToString(String sourt) {
        char[] str = new char[sourt.length()];
        sourt.getChars(0, sourt.length(), str, 0);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (char c : str) {
            sb.append(c);
            i++;
            if (i % 4 == 0) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }


    /**
     * Polls the coupon payment status. A call made while no code is drawn reschedules only while
     * isSacanState is set. The replies do not check isSacanState, so the loop keeps running after
     * pause until the activity is finished.
     */
    private void GetPayForScanCouponsState(String barcode) {
        if (isCreatBarCode) {
            CouponHttp.getPayResultState(this, barcode, new StringMsgParser() {
                @Override
                public void onSuccess(String msg) throws JSONException {
                    OrderInfoBean orderInfoBean = (OrderInfoBean) DataFactory.getInstanceByJson(OrderInfoBean.class, msg);
                    // A non-null order number means the code was paid; the order page replaces
                    // this screen.
                    if (orderInfoBean.getOrderNum() != null) {
                        // The deduction shown on the order page is total minus amount due, e.g. 50
                        // and 42.5 give 7.5; Double.valueOf throws on a null or non-numeric
                        // amount.
                        double money = Double.valueOf(orderInfoBean.getTotalMoney()) - Double.valueOf(orderInfoBean.getShouldPayMoney());
                        orderInfoBean.setIntegralConvertCash(String.valueOf(money));
                        Intent intent = new Intent(QrCodeForPayActivity.this, OrderInfoActivity.class);
                        intent.putExtra("SacanType", scanType);
                        intent.putExtra("orderInfo", orderInfoBean);
                        QrCodeForPayActivity.this.startActivity(intent);
                        QrCodeForPayActivity.this.finish();//获取到订单后关闭
                    } else {
                        handler.sendEmptyMessageDelayed(UPDATE_CODE_FOR_ACK, 2000);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    handler.sendEmptyMessageDelayed(UPDATE_CODE_FOR_ACK, 2000);
                }
            });
        } else if (isSacanState) {
            handler.sendEmptyMessageDelayed(UPDATE_CODE_FOR_ACK, 2000);
        }
    }

    /**
     * Mode 1 status poll: an order opens the order page and finishes; otherwise the next poll is
     * scheduled two seconds later while visible, or parked in isAckParked for onResume.
     */
    private void GetPayForScanState(String barcode) {
        UrlHandle.getPayResultState(this, barcode, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                OrderInfoBean orderInfoBean = (OrderInfoBean) DataFactory.getInstanceByJson(OrderInfoBean.class, msg);
                if (orderInfoBean.getOrderNum() != null) {
                    Intent intent = new Intent(QrCodeForPayActivity.this, OrderInfoActivity.class);
                    intent.putExtra("SacanType", scanType);
                    intent.putExtra("orderInfo", orderInfoBean);
                    QrCodeForPayActivity.this.startActivity(intent);
                    QrCodeForPayActivity.this.finish();//获取到订单后关闭
                } else {
                    if (isSacanState) {
                        handler.sendEmptyMessageDelayed(UPDATE_CODE_FOR_ACK, 2000);
                    } else {
                        isAckParked = true;
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isSacanState) {
                    handler.sendEmptyMessageDelayed(UPDATE_CODE_FOR_ACK, 2000);
                } else {
                    isAckParked = true;
                }
            }
        });
    }

    private void getQrBarcode(int type) {//获取当前二维码绑定的内容
        // couponNum stays null in mode 1; in mode 2 the card's coupon number is sent with the
        // request.
        String couponNum = null;
        if (type == 2) {
            couponNum = cardDetailBean.getCouponNum();
        }
        UrlHandle.getQrForBarcode(this, couponNum, type, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                // The reply is routed through the handler, so drawing and timer set-up run on the
                // handler's thread in order with the poll messages.
                Message message = new Message();
                message.what = UPDATE_CODE_FOR_CREAT;
                message.obj = msg;
                handler.sendMessage(message);
            }

            @Override
            public void onFailed(String msg) {
                // Closing the dialog is posted to the handler's thread; no retry is scheduled, so
                // the user must press refresh or wait for the timer.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        WaittingDialog.closeDialog();
                    }
                });
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity; all timers and code updates run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_CODE_FOR_CREAT:
                    WaittingDialog.closeDialog();
                    barCode = (String) msg.obj;
                    // Later refreshes only redraw, because the runnable reschedules itself and the
                    // poll loop reschedules from its own replies.
                    if (!isCreatBarCode) {//防止多次调用发射，start只进行一次
                        handler.postDelayed(runnable, TIME);
                        handler.sendEmptyMessageDelayed(UPDATE_CODE_FOR_ACK, 2000);//在二秒后才去检查当前二维码绑定是否被赞助
                    }
                    isCreatBarCode = true;
                    diaplayForBarCode(barCode);
                    break;
                case UPDATE_CODE_FOR_ACK:
                    if (scanType == 1) {
                        GetPayForScanState(barCode);
                    } else if (scanType == 2) {
                        GetPayForScanCouponsState(barCode);
                    }
                    break;
                case UPDATE_CODE_FOR_QR:
                    getQrBarcode(scanType);
                    break;
            }
        }
    };

    /**
     * Reschedules itself before fetching, so refreshes keep a fixed 60-second period. Once
     * isSacanState is false it neither fetches nor reschedules, and only onResume or the refresh
     * button restarts it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isSacanState) {
                handler.postDelayed(this, TIME);// 间隔固定时间运行
                getQrBarcode(scanType);
            }
        }
    };

}
