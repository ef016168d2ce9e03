/*
 * Stand-in for Alibaba Baichuan's com.alibaba.baichuan.android.trade.page.AlibcBasePage (shop
 * service not served by any registry): a trade page to open.
 */
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
