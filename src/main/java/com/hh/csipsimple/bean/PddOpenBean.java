package com.hh.csipsimple.bean;

/**
 * What opens a Pinduoduo coupon page in its app.
 */
public class PddOpenBean {
    private String goodsId;
    private String pid;
    private String url;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
