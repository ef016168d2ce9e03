/*
 * Holds the values of one coupon handed out: consume money, coupon money, coupon number, store
 * name and supplier logo, all as strings with plain getters and setters.
 */
package com.hh.csipsimple.bean;

public class CouponGiveBean {
    /**
     * Amounts stay strings as received, so any arithmetic needs parsing by the caller.
     */
    private String consumeMoney;
    private String couponMoney;
    private String couponNum;
    private String storeName;
    private String supplierLogo;

    public String getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

}
