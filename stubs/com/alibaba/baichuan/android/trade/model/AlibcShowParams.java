/*
 * Stand-in for Alibaba Baichuan's com.alibaba.baichuan.android.trade.model.AlibcShowParams (shop
 * service not served by any registry): how a trade page would be opened.
 */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {

    private OpenType openType;
    private boolean proxyWebview;
    private String backUrl;
    private String clientType;
    private AlibcFailModeType nativeOpenFailedMode;

    public AlibcShowParams(OpenType openType) {
        this.openType = openType;
    }

    public AlibcShowParams(OpenType openType, boolean proxyWebview) {
        this.openType = openType;
        this.proxyWebview = proxyWebview;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setNativeOpenFailedMode(AlibcFailModeType nativeOpenFailedMode) {
        this.nativeOpenFailedMode = nativeOpenFailedMode;
    }
}
