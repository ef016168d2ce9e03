/*
 * Shows an order's write-off code as text and as a QR image, with goods, shop and payment details,
 * and polls the server until the code is marked used. onCreate reads the order number extra and
 * calls initData. initData fetches the detail into item, fills the views and, when the write-off
 * state is not 1, schedules runnable to repeat every TIME milliseconds. Each run calls
 * getupdatainfo, which queries the state by the detail's id. Once it reads 1, it sets ischanged,
 * reloads through initData to show the used overlay and posts PayBackSuccessEvent. ischanged is
 * the shared stop flag and is also set in onDestroy.
 */
package com.hh.csipsimple.account.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gcssloop.widget.RCImageView;
import com.gd.location.ShowLocationActivity;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.NewOrderHeXiaoBean;
import com.hh.csipsimple.bean.OrderStateBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.QRCodeUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class MyOrderVeryfyActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.acitivty_my_order_qr_img)
    ImageView qrmg;
    @BindView(R.id.good_id)
    RCImageView goodimg;
    @BindView(R.id.good_titile)
    TextView goodtitile;
    @BindView(R.id.item_my_order_type)
    TextView ordertype;
    @BindView(R.id.activity_my_order_info)
    TextView orderinfo;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_normal)
    TextView pricenormal;
    @BindView(R.id.writeoffcode_id)
    TextView writeoffcodeid;
    @BindView(R.id.shop_name_text)
    TextView shopname;
    @BindView(R.id.shop_address)
    TextView shopaddress;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.activity_my_order_telphone)
    ImageView telphone;
    @BindView(R.id.order_id)
    TextView ordernum;
    @BindView(R.id.buyer_phone)
    TextView buyerphone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.good_num)
    TextView goodnum;
    @BindView(R.id.order_total_price)
    TextView totalprice;
    @BindView(R.id.pay_money)
    TextView paymoney;
    @BindView(R.id.activity_be_used_bg)
    View beusedbg;
    @BindView(R.id.activity_be_used_tips)
    ImageView beusedtips;

    /**
     * Detail reply from initData. It is null until the first request succeeds, and getupdatainfo
     * reads its id, so polling may start only after it is set.
     */
    private NewOrderHeXiaoBean item;
    private String orderNum;

    private final int UPDATE_CODE_FOR_CREAT = 81;
    private final int UPDATE_CODE_FOR_ACK = 82;
    private final int UPDATE_CODE_FOR_QR = 83;
    /**
     * Only UPDATE_CODE_FOR_CREAT is acted on: it starts the poll after TIME unless the code is
     * already used. Any other code passes through untouched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_CODE_FOR_CREAT) {
                if (ischanged)
                    return;
                handler.postDelayed(runnable, TIME);
            }
        }
    };
    /**
     * Poll interval in milliseconds, also used as the first delay after the detail loads.
     */
    private int TIME = 2000;
    // Polls the write-off state until the code has been used or the screen is closed
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(!ischanged) {
                // Re-posting before the request keeps a steady 2000 ms cadence however long the
                // request takes. A run that finds ischanged set posts nothing, which ends the
                // loop.
                handler.postDelayed(this, TIME);
                getupdatainfo();
            }
        }
    };
    /**
     * Stop flag for polling. It becomes true once the code is seen as used or the screen is
     * destroyed, and initData resets it to false when the state is not 1.
     */
    private boolean ischanged=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_veryfy);
        ButterKnife.bind(this);
        orderNum = getIntent().getStringExtra("orderNum");
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends polling: a callback still pending runs once more but sees the flag, so it neither
        // re-posts nor queries.
        ischanged = true;
    }

    public void getupdatainfo() {

        // Queries by the detail's id, not the order number. Runs are not gated on replies, so one
        // request may still be in flight when the next is posted.
        UrlHandle.getgooddetailstate(item.getData().getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: " + result);
                OrderStateBean orderStateBean = (OrderStateBean) DataFactory.getInstanceByJson(OrderStateBean.class, result);
                // Only a state of 1 counts as used; any other value leaves polling running.
                if (orderStateBean.getData().getWriteOffState()==1) {
                    ischanged =true;
                    // The reload shows the used overlay. Because state 1 sets ischanged again
                    // there, no new poll is scheduled.
                    initData();
                    // Lets other screens react to the code having been used.
                    EventBus.getDefault().post(new Event.PayBackSuccessEvent());
                }
            }

            @Override
            public void onFailed(String responseString) {

            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void backbtn() {
        finish();
    }

    @Override
    protected void initData() {
        UrlHandle.getgooddetail(orderNum, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: " + result);
                item = (NewOrderHeXiaoBean) DataFactory.getInstanceByJson(NewOrderHeXiaoBean.class, result);
                Glide.with(MyOrderVeryfyActivity.this).load(item.getData().getImgUrl()).into(goodimg);
                goodtitile.setText(item.getData().getGoodsName());
                orderinfo.setText(item.getData().getGoodsRemark());
                price.setText("￥" + item.getData().getSinglePrice());
                pricenormal.setText("门市价￥" + item.getData().getOriginalPrice());
                ordertype.setText("规格：" + item.getData().getSpecParamsName());
                writeoffcodeid.setText("ID：" + item.getData().getWriteOffCode());
                // The QR image encodes the same write-off code that is shown as text above it.
                Bitmap bitmap =QRCodeUtil.createQRImage(MyOrderVeryfyActivity.this, item.getData().getWriteOffCode(),null);
                qrmg.setImageBitmap(bitmap);
                // State 1 shows the used overlay and stops polling; any other state hides the
                // overlay and lets polling start below.
                if (item.getData().getWriteOffState()==1){
                    ischanged = true;

                    beusedtips.setVisibility(View.VISIBLE);
                    beusedbg.setVisibility(View.VISIBLE);
                }
                else{
                    ischanged = false;
                    beusedtips.setVisibility(View.GONE);
                    beusedbg.setVisibility(View.GONE);
                }
                shopname.setText(item.getData().getShopName());
                shopaddress.setText(item.getData().getUnitAddress());
                distance.setText("距您" + item.getData().getDistance() + "km");
                // These listeners are attached on each load and read item when clicked, so they
                // always use the latest detail.
                distance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent twoAc = new Intent(MyOrderVeryfyActivity.this, ShowLocationActivity.class);
                        Bundle b = new Bundle();
                        b.putString("title", "商家导航");
                        b.putDouble("latitude", item.getData().getLatitude());
                        b.putDouble("longitude", item.getData().getLongitude());
                        b.putInt("coord", 1);
                        twoAc.putExtras(b);
                        startActivity(twoAc);
                    }
                });
                telphone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.getFeedBack(MyOrderVeryfyActivity.this, item.getData().getContactPhone());
                    }
                });
                ordernum.setText(item.getData().getOrderNum());
                buyerphone.setText(item.getData().getReceiverPhone());
                time.setText(DateUtil.getTimeString(item.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                goodnum.setText("X" + item.getData().getGoodsCount());
                // Strikes through the original price set above so it stands apart from the selling
                // price.
                pricenormal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The goods total and the amount paid come from two different fields and may
                // differ.
                totalprice.setText("订单总价：￥" + item.getData().getGoodsTotalPrice());
                paymoney.setText("实付金额：￥" + item.getData().getOrderTotalPrice());


                // Polling starts only while the code is unused.
                if (!ischanged){
                    handler.postDelayed(runnable, TIME);
                    handler.sendEmptyMessageDelayed(UPDATE_CODE_FOR_ACK, 2 * 1000);
                }
            }

            @Override
            public void onFailed(String responseString) {

            }
        });

    }

    @OnClick(R.id.good_id)
    public void togooddetail() {
        // Nothing to open until the detail has loaded.
        if (item == null) {
            return;
        }
        // The page address combines the configured server, the goods id and the stored user guid,
        // which defaults to empty when none is saved.
        startActivity(ToolUtils.getOpenWebview(MyOrderVeryfyActivity.this,
                ProfileDo.getInstance().getServer_URL2() +"/zst-wap/app-shop/index.html?id=" + item.getData().getGoodsId()
                        + "&userId=" + CsipSharedPreferences.getString("user_guid", "")));

    }

    @Override
    protected void initView() {
        // The title bar's right-hand view is unused on this screen.
        rightview.setVisibility(View.GONE);
        titleview.setText("核销码");
    }
}
