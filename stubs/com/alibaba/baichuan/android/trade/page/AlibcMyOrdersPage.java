/*
 * Stand-in for Alibaba Baichuan's com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage (shop
 * service not served by any registry): the user's Taobao order list.
 */
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {

    private final int status;
    private final boolean allOrder;

    public AlibcMyOrdersPage(int status, boolean allOrder) {
        this.status = status;
        this.allOrder = allOrder;
    }
}
