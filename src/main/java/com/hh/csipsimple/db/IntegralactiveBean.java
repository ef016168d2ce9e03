/*
 * Plain data holder for one row of INTEGRALACTIVE_BEAN. IntegralactiveBeanDao reads and writes it
 * field by field through its getters, setters and all-field constructor. Every field is a boxed
 * type, so a NULL column is held as null.
 */
package com.hh.csipsimple.db;

/**
 * 会员折扣详情
 */
public class IntegralactiveBean {

    /**
     * Null until the DAO's insert writes the SQLite row id back through setId.
     */
    private Long id;
    private Float discountRate;
    private String discountType;
    private Float availableIntegral;
    private Float consumeMoney;
    private String storeId;
    /**
     * Argument order matches the DAO's column order. readEntity passes cursor columns 0 to 5 into
     * it in this sequence.
     */
    public IntegralactiveBean(Long id, Float discountRate, String discountType, Float availableIntegral,
            Float consumeMoney, String storeId) {
        this.id = id;
        this.discountRate = discountRate;
        this.discountType = discountType;
        this.availableIntegral = availableIntegral;
        this.consumeMoney = consumeMoney;
        this.storeId = storeId;
    }

    public IntegralactiveBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Float discountRate) {
        this.discountRate = discountRate;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public Float getAvailableIntegral() {
        return availableIntegral;
    }

    public void setAvailableIntegral(Float availableIntegral) {
        this.availableIntegral = availableIntegral;
    }

    public Float getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(Float consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }


}
