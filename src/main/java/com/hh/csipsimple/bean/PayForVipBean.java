/*
 * Holds a package price as a double and a pay-way name as a string, with plain accessors and no
 * validation.
 */
package com.hh.csipsimple.bean;

public class PayForVipBean {

    private double packagePrice;
    private String payWay;

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
