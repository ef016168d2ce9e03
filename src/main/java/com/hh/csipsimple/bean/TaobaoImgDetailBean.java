package com.hh.csipsimple.bean;

/**
 * Address of the picture-and-text detail page of a Taobao good.
 */
public class TaobaoImgDetailBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
