/*
 * Holds the values of one payment: a store id, a total, an integral count, shouldPayMoney,
 * activeNum and payWay. It has plain accessors only, and nothing is computed from one field to
 * another.
 */
package com.hh.csipsimple.bean;

/**
 * 到店买单bean
 */

public class PayForZSTBean {
    private String storeId;
    private double totalMoney;
    /**
     * Declared double, but setIntegralCount takes an int, so any value set through it is a whole
     * number; for example, 5 is stored as 5.0.
     */
    private double integralCount;
    /**
     * Declared as a String, unlike the double totalMoney, so it is not derived from the total here
     * and may hold any text.
     */
    private String shouldPayMoney;
    private String activeNum;
    private String payWay;

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(String activeNum) {
        this.activeNum = activeNum;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getIntegralCount() {
        return integralCount;
    }

    public void setIntegralCount(int integralCount) {
        this.integralCount = integralCount;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getShouldPayMoney() {
        return shouldPayMoney;
    }

    public void setShouldPayMoney(String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }
}
