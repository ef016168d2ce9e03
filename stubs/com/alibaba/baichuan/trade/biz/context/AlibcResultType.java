/*
 * Stand-in for Alibaba Baichuan's com.alibaba.baichuan.trade.biz.context.AlibcResultType (shop
 * service not served by any registry).
 */
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART, TYPEPAY
}
