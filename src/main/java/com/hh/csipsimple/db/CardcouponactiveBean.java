/*
 * Plain record for a coupon rule: spending consumeMoney earns a coupon worth couponMoney from
 * storeId. CardcouponactiveBeanDao maps it to a table and builds it from rows through the
 * four-argument constructor.
 */
package com.hh.csipsimple.db;

public class CardcouponactiveBean {

    /**
     * Null until the entity is saved; the DAO then copies the new row id back here.
     */
    private Long id;

    /**
     * 消费金额
     */
    private Float consumeMoney;

    /**
     * 获得代金券的金额
     */
    private Float couponMoney;

    /**
     * 获得代金券的商家id
     */
    private String storeId;

    public CardcouponactiveBean(Long id, Float consumeMoney, Float couponMoney,
            String storeId) {
        this.id = id;
        this.consumeMoney = consumeMoney;
        this.couponMoney = couponMoney;
        this.storeId = storeId;
    }

    public CardcouponactiveBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getConsumeMoney() {
        return this.consumeMoney;
    }

    public void setConsumeMoney(Float consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public Float getCouponMoney() {
        return this.couponMoney;
    }

    public void setCouponMoney(Float couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
