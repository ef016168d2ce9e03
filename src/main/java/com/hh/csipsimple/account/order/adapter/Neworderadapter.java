/*
 * Binds each order item to one row of the order list. It fills the time, spec, order number,
 * count, shop name, image, goods name and price, then picks the status label and the two action
 * buttons from the delivery state. A tap does one of three things: posts an event carrying the
 * bound item to the default EventBus, opens a DialogFactory dialog on the stored activity, or
 * opens a logistics page in an in-app web view. After the state switch, a nonzero evaluation state
 * rewires the buttons, so that check must stay after the switch.
 */
package com.hh.csipsimple.account.order.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.Model.NewOrderBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.view.DialogFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Neworderadapter extends BaseQuickAdapter<NewOrderBean.DataBean, ViewHolder> {
    /**
     * Used by every DialogFactory call in convert. setActivity must run before any feedback or
     * rating button is tapped, because convert itself never checks or sets it.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * These constructors only pass through to BaseQuickAdapter. Whatever layout is used must
     * contain every view id that convert writes to.
     */
    public Neworderadapter(int layoutResId, @Nullable List<NewOrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    public Neworderadapter(@Nullable List<NewOrderBean.DataBean> data) {
        super(data);
    }

    public Neworderadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, final NewOrderBean.DataBean item) {
        // The creation time is formatted with the pattern shown, so a row reads like 2020-01-31
        // 08:05:09.
        helper.setText(R.id.order_time, DateUtil.getTimeString(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.item_my_order_type, "规格：" + item.getSpecParamsName());
        helper.setText(R.id.item_my_orde_num, "订单编号:" + item.getOrderNum());
        helper.setText(R.id.good_num, "X" + item.getGoodsCount());
        helper.setText(R.id.item_my_orde_shop_name, "所属店铺:" + item.getShopName());
        // States 0 to 6 each set the label and the buttons. Any other value takes the empty
        // default branch and changes neither the state label nor the buttons.
        switch (item.getDeliveryState()) {
            // A cancelled order sets the state label and hides both buttons.
            case 0:
                //已取消
                helper.setText(R.id.item_my_order_state, "已取消");
                helper.setGone(R.id.item_my_order_red_btn, false);
                helper.setGone(R.id.item_my_order_gray_btn, false);
                break;
            case 1:
                //待付款
                helper.setText(R.id.item_my_order_state, "待付款");
                helper.setText(R.id.item_my_order_red_btn, "立即付款");
                // Each listener is built anew on every bind and captures the final item. A tap
                // therefore acts on the order bound at that moment, and rebinding a reused row
                // replaces the old listener.
                helper.getView(R.id.item_my_order_red_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发送确认付款
                        EventBus.getDefault().post(new Event.OrderForPayEvent(item));
                    }
                });
                helper.setText(R.id.item_my_order_gray_btn, "删除订单");
                helper.getView(R.id.item_my_order_gray_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发送删除订单
                        EventBus.getDefault().post(new Event.DeleteItemEvent(item));
                    }
                });
                // Both buttons are shown only after their text and listeners are set. The red one
                // posts a pay event and the gray one posts a delete event.
                helper.setGone(R.id.item_my_order_red_btn, true);
                helper.setGone(R.id.item_my_order_gray_btn, true);
                break;
            case 2:
                //待发货
                helper.setText(R.id.item_my_order_state, "待发货");
                // Awaiting shipment offers only the red button, which opens the feedback dialog;
                // the gray button is hidden.
                helper.setText(R.id.item_my_order_red_btn, "申请退款");
                helper.setGone(R.id.item_my_order_gray_btn, false);
                helper.setGone(R.id.item_my_order_red_btn, true);
                helper.getView(R.id.item_my_order_red_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.getFeedBack(activity);
                    }
                });

                break;
            case 3:
                //待收货
                helper.setText(R.id.item_my_order_state, "待收货");
                helper.setText(R.id.item_my_order_red_btn, "确认收货");
                helper.setText(R.id.item_my_order_gray_btn, "查看物流");
                helper.setGone(R.id.item_my_order_red_btn, true);
                helper.getView(R.id.item_my_order_red_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确认收货
                        EventBus.getDefault().post(new Event.ConfirmItemEvent(item));
                    }
                });
                // The gray button opens the logistics page in a web view inside the app. It passes
                // the courier company code, the delivery number and the image URL as query
                // parameters, taken from the bound item.
                helper.getView(R.id.item_my_order_gray_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看物流
                        ToolUtils.toOpenForWebViewInward(mContext, "http://mall.example/wap/logistics/index.html?ShipperCode=" + item.getCouriercompanyCode() + "&LogisticCode=" + item.getDeliveryNO()+ "&imgUrl=" + item.getImgUrl(),null,0);
                    }
                });
                helper.setGone(R.id.item_my_order_gray_btn, true);
                break;
            case 4:
                //交易成功
                helper.setText(R.id.item_my_order_state, "交易成功");
                // Here the gray button gets the feedback dialog and the red one opens the rating
                // dialog.
                helper.setGone(R.id.item_my_order_gray_btn, true);
                helper.setText(R.id.item_my_order_red_btn, "立即评价");
                helper.setText(R.id.item_my_order_gray_btn, "申请退款");
                helper.getView(R.id.item_my_order_gray_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.getFeedBack(activity);
                    }
                });
                helper.setGone(R.id.item_my_order_red_btn, true);
                helper.getView(R.id.item_my_order_red_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //评论
                        DialogFactory.sendrated(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //发送评论
                                EventBus.getDefault().post(new Event.CommentEvent(item, ((EditText) v).getText().toString()));
                            }
                        });
                    }
                });
                break;

            // Wired the same way as state 4; only the status label differs.
            case 5:
                //交易完成
                helper.setText(R.id.item_my_order_state, "交易完成");
                helper.setGone(R.id.item_my_order_gray_btn, true);
                helper.setText(R.id.item_my_order_red_btn, "立即评价");
                helper.setText(R.id.item_my_order_gray_btn, "申请退款");
                helper.getView(R.id.item_my_order_gray_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.getFeedBack(activity);
                    }
                });

                helper.setGone(R.id.item_my_order_red_btn, true);
                helper.getView(R.id.item_my_order_red_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //评论
                        DialogFactory.sendrated(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //发送评论
                                EventBus.getDefault().post(new Event.CommentEvent(item, ((EditText) v).getText().toString()));
                            }
                        });
                    }
                });

                break;
            case 6:
                //申请退货
                helper.setText(R.id.item_my_order_state, "申请退货");
                // Only the gray button is hidden here, and the red button opens the feedback
                // dialog. This case does not set the red button's visibility itself.
                helper.setGone(R.id.item_my_order_gray_btn, false);
                helper.setText(R.id.item_my_order_red_btn, "联系客服");
                helper.getView(R.id.item_my_order_red_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.getFeedBack(activity);
                    }
                });
                break;
            default:
                break;
        }
        //如果已经评论
        if (item.getEvaluationState() != 0) {
            helper.setGone(R.id.item_my_order_red_btn, true);
            helper.setText(R.id.item_my_order_red_btn, "追加评价");
            helper.setVisible(R.id.item_my_order_gray_btn, false);
            helper.getView(R.id.item_my_order_red_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //追加评论
                    DialogFactory.sendrated(activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new Event.CommentEvent(item, ((EditText) v).getText().toString()));
                        }
                    });
                }
            });
        }
        //显示图片
        helper.setImageByUrl(mContext,R.id.item_my_order_img,item.getImgUrl());
        helper.setText(R.id.item_my_order_info,item.getGoodsName());
        // With no points used, only the payment is shown. Otherwise the points are appended: a
        // payment of 12.5 with 300 points reads ￥12.5+300.
        if (item.getUsedIntegralCount()==0){
            helper.setText(R.id.item_my_order_price,"￥"+item.getUsedThirdPayment());

        }else {
            helper.setText(R.id.item_my_order_price,"￥"+item.getUsedThirdPayment()+"+"+item.getUsedIntegralCount());

        }

    }
}
