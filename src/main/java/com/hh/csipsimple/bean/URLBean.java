package com.hh.csipsimple.bean;

/**
 * The Taobao relation id of the user.
 */
public class URLBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
