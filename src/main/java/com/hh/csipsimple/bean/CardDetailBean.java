/*
 * Carries coupon details between Android components as a Parcelable. It holds nine string fields
 * plus a nested ShopStore. The Parcel constructor and writeToParcel must handle the fields in
 * exactly the same order, and CREATOR rebuilds instances from a Parcel.
 */
package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CardDetailBean implements Parcelable {

    private String startDate;
    private String endDate;
    private String remark;
    private String consumeMoney;
    private ShopStore shopStore;
    private String couponMoney;
    private String couponTitle;
    private String couponNum;
    private String isMultipleStore;
    private String state;

    /**
     * Reads fields in the same order writeToParcel writes them: nine strings, then shopStore. If
     * the two orders drift apart, values land in the wrong fields; for example, swapping
     * couponTitle and couponNum in only one method exchanges title and number.
     */
    protected CardDetailBean(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        remark = in.readString();
        consumeMoney = in.readString();
        couponMoney = in.readString();
        couponTitle = in.readString();
        couponNum = in.readString();
        isMultipleStore = in.readString();
        state = in.readString();
        // Passing ShopStore's class loader lets the Parcel find the nested class while
        // unmarshalling. A null shopStore written by writeParcelable comes back as null.
        shopStore = in.readParcelable(ShopStore.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects and arrays from a
     * Parcel.
     */
    public static final Creator<CardDetailBean> CREATOR = new Creator<CardDetailBean>() {
        @Override
        public CardDetailBean createFromParcel(Parcel in) {
            return new CardDetailBean(in);
        }

        @Override
        public CardDetailBean[] newArray(int size) {
            return new CardDetailBean[size];
        }
    };

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public ShopStore getShopStore() {
        return shopStore;
    }

    public void setShopStore(ShopStore shopStore) {
        this.shopStore = shopStore;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getIsMultipleStore() {
        return isMultipleStore;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public void setIsMultipleStore(String isMultipleStore) {
        this.isMultipleStore = isMultipleStore;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeString(remark);
        parcel.writeString(consumeMoney);
        parcel.writeString(couponMoney);
        parcel.writeString(couponTitle);
        parcel.writeString(couponNum);
        parcel.writeString(isMultipleStore);
        parcel.writeString(state);
        // The nested store is written last, with the caller's flags passed through. It must stay
        // last to match the read order in the constructor.
        parcel.writeParcelable(shopStore, i);
    }
}
