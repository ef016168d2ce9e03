/*
 * Receives trade results from the Alibaba Baichuan SDK and turns a completed payment into an
 * EventBus event that carries the paid order ids.
 */
package com.hh.csipsimple.Callback;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.hh.csipsimple.Event.Event;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TbAlibcTradeCallBack implements AlibcTradeCallback {

    /**
     * resultType is dereferenced directly through equals, so it must not be null when this is
     * called.
     */
    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        // 交易成功回调，resultType的值为AlibcResultType.TYPECART，说明商品已加购；resultType的值为AlibcResultType.TYPEPAY，说明商品已经付款成功
        if (alibcTradeResult.resultType.equals(AlibcResultType.TYPECART)) {
            // 加购不做处理
        } else if (alibcTradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
            // 支付成功后处理代码
            List<String> order = alibcTradeResult.payResult.paySuccessOrders;
            // Only the pay result type reaches this post; cart results and failures post nothing.
            EventBus.getDefault().post(new Event.AlibcTradeOrderEvent(order));
        }
    }

    /**
     * The code and message are ignored.
     */
    @Override
    public void onFailure(int code, String msg) {
    }
}
