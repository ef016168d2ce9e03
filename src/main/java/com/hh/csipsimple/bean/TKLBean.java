package com.hh.csipsimple.bean;

/**
 * A Taobao share command (tao kou ling).
 */
public class TKLBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
