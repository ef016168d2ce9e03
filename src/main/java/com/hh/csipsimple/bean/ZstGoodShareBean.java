/*
 * Pairs a goodsId string with a miniUri string through plain getters and setters; both stay null
 * until set.
 */
package com.hh.csipsimple.bean;

public class ZstGoodShareBean {

    private String goodsId;
    private String miniUri;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMiniUri() {
        return miniUri;
    }

    public void setMiniUri(String miniUri) {
        this.miniUri = miniUri;
    }
}
