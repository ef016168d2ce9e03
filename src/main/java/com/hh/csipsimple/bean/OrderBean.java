package com.hh.csipsimple.bean;

/**
 * One reported order. state 0 = reported but not yet matched to a real order.
 */
public class OrderBean {
    private int state;
    private String reportingTimeStr;
    private String orderNum;
    private String name;
    private String shopName;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReportingTimeStr() {
        return reportingTimeStr;
    }

    public void setReportingTimeStr(String reportingTimeStr) {
        this.reportingTimeStr = reportingTimeStr;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
