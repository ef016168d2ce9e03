/*
 * Shows the details of one order. onCreate reads the serialized order passed under the "item"
 * extra, initView sets up the title bar, and initData requests the full detail by that order's
 * number and fills every view from the reply. The parsed reply is kept in item, which the
 * service-phone and comment handlers share. Both handlers return early while item is still null,
 * so clicks before the request succeeds do nothing. A successful comment posts a refresh event on
 * EventBus for other subscribers.
 */
package com.hh.csipsimple.account.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.Model.NewOrderBean;
import com.hh.csipsimple.bean.NewOrderHeXiaoBean;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.QRCodeUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class MyOrderInfoActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.item_my_order_img)
    ImageView goodimg;
    @BindView(R.id.item_my_order_info)
    TextView goodtitile;
    @BindView(R.id.activity_order_detail_state)
    TextView detailstate;
    @BindView(R.id.activty_order_detail_name)
    TextView reciviername;
    @BindView(R.id.activty_order_detail_phone)
    TextView detailphone;
    @BindView(R.id.activty_order_detail_address)
    TextView detailaddress;
    @BindView(R.id.good_num)
    TextView goodnum;
    @BindView(R.id.item_my_order_price)
    TextView itemprice;
    @BindView(R.id.activity_my_order_orderno)
    TextView orderno;
    @BindView(R.id.activity_my_order_buyno)
    TextView orderbuyno;
    @BindView(R.id.activity_my_order_time)
    TextView createtime;
    @BindView(R.id.activity_my_order_pay_time)
    TextView paytime;
    @BindView(R.id.activity_my_order_ask_time)
    TextView asktime;
    @BindView(R.id.item_my_order_good_shop_name)
    TextView shopname;

    /**
     * Order passed in by the caller; only its order number is used, as the key for the detail
     * request.
     */
    private NewOrderBean.DataBean orderitem;
    /**
     * Parsed detail reply. It stays null until initData's request succeeds, and the click handlers
     * read the phone, ids and state from it.
     */
    private NewOrderHeXiaoBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_info);
        ButterKnife.bind(this);
        // The extra must be present, because initData calls getOrderNum on this value straight
        // away; a missing extra ends in a NullPointerException.
        orderitem = (NewOrderBean.DataBean) getIntent().getSerializableExtra("item");
        initView();
        initData();
    }

    @Override
    protected void initView() {
        // The shared title bar's right-hand view has no use on this screen, so it is hidden.
        rightview.setVisibility(View.GONE);
        titleview.setText("订单详情");

    }

    @OnClick(R.id.ivLeft)
    public void backbtn() {
        finish();
    }

    @OnClick(R.id.service_phone)
    public void servicephone() {
        if (item == null) {
            return;
        }
        // The contact phone comes from the fetched detail, not from the order passed in.
        DialogFactory.getFeedBack(this, item.getData().getContactPhone());
    }

    @OnClick(R.id.item_my_order_red_btn)
    public void pingjia() {
        if (item == null) {
            return;
        }
        // The cast of arg0 assumes the dialog hands its listener the EditText itself. A blank
        // entry only shows a toast and sends nothing.
        DialogFactory.sendrated(this, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                EditText text = (EditText) arg0;
                String content = text.getText().toString();
                if (content != null && !content.isEmpty()) {
                    // Sends the goods id, the text, the online order id, the detail id, the
                    // current evaluation state and the goods item number, all taken from the
                    // fetched detail.
                    UrlHandle.sendComment(MyOrderInfoActivity.this, item.getData().getGoodsId(), content,
                            item.getData().getOnlineorderId(), item.getData().getId(), item.getData()
                                    .getEvaluationState(), item.getData().getGoodsItemNO(), new StringMsgorIdParser() {
                                @Override
                                public void onSuccess(String result) throws JSONException {
                                    Log.d("sss", "onSuccess: ");
                                    // Tells other subscribers that message data changed so they
                                    // can reload.
                                    EventBus.getDefault().post(new Event.onRereshMsgEvent());
                                    ToastUtil.show(MyOrderInfoActivity.this, "评论成功！");
                                }

                                @Override
                                public void onFailed(int status, String responseString) {

                                }
                            });
                } else {
                    ToastUtil.show(MyOrderInfoActivity.this, "评论不能为空！");
                }
            }
        });
    }


    @Override
    protected void initData() {
        String goodsnum=orderitem.getOrderNum();
        UrlHandle.getgooddetail(goodsnum, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: "+result);
                item = (NewOrderHeXiaoBean) DataFactory.getInstanceByJson(NewOrderHeXiaoBean.class, result);
                Glide.with(MyOrderInfoActivity.this).load(item.getData().getImgUrl()).into(goodimg);
                goodtitile.setText(item.getData().getGoodsName());
                // A delivery state of 4 gets the first label; every other value gets the second.
                detailstate.setText(item.getData().getDeliveryState()==4?"交易成功":"交易完成");
                reciviername.setText("收件人:"+item.getData().getReceiverName());
                detailphone.setText(item.getData().getReceiverPhone());
                detailaddress.setText("收货地址："+item.getData().getReceiverAddress());
                orderbuyno.setText("交易编号：" +item.getData().getUnifyOrderNum());
                // Each timestamp uses the same pattern; these three lines differ only in which
                // field they read.
                createtime.setText("创建时间:" + DateUtil.getTimeString(item.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                paytime.setText("付款时间:" + DateUtil.getTimeString(item.getData().getPayDateTime(), "yyyy-MM-dd HH:mm:ss"));
                asktime.setText("发货时间:" + DateUtil.getTimeString(item.getData().getDeliveryDateTime(), "yyyy-MM-dd HH:mm:ss"));
                orderno.setText("订单编号：" + item.getData().getOrderNum());
                QRCodeUtil.createQRImage(MyOrderInfoActivity.this, item.getData().getWriteOffCode(),null);
                shopname.setText("所属店铺："+item.getData().getShopName());
                goodnum.setText("X"+item.getData().getGoodsCount());
                // Joins cash and points into one string. For example, a total of 12.5 with 100
                // points used shows as "￥12.5+100话呗".
                itemprice.setText("￥"+item.getData().getOrderTotalPrice()+"+"+item.getData().getUsedIntegralCount()+"话呗");

            }

            @Override
            public void onFailed(String responseString) {

            }
        });

    }
}
