/*
 * Stand-in for Alibaba Baichuan's com.alibaba.baichuan.trade.biz.context.AlibcPayResult (shop
 * service not served by any registry).
 */
package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

public class AlibcPayResult {

    public List<String> paySuccessOrders;
}
