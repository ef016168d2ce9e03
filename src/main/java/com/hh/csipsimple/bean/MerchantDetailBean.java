/*
 * Carries a merchant's shop details (name, store count, remark, legal-person phone, service
 * number, logo and deal_cate_match_row) as plain strings that can cross Android component
 * boundaries in a Parcel. The only constructor reads from a Parcel and is protected, so code
 * outside this package and its subclasses gets instances through CREATOR.createFromParcel. The
 * getters and setters store and return values unchanged.
 */
package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantDetailBean implements Parcelable {

    private String storeCount;
    private String shopName;
    private String remark;
    private String legalPersonPhone;
    private String imServiceNum;
    private String supplierLogo;
    private String deal_cate_match_row;

    protected MerchantDetailBean(Parcel in) {
        // Reads the seven strings in the order writeToParcel emits them, starting with storeCount,
        // so the two methods must be changed together.
        storeCount = in.readString();
        shopName = in.readString();
        remark = in.readString();
        legalPersonPhone = in.readString();
        imServiceNum = in.readString();
        supplierLogo = in.readString();
        deal_cate_match_row = in.readString();
    }

    public String getDeal_cate_match_row() {
        return deal_cate_match_row;
    }

    public String getImServiceNum() {
        return imServiceNum;
    }

    public String getLegalPersonPhone() {
        return legalPersonPhone;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStoreCount() {
        return storeCount;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setDeal_cate_match_row(String deal_cate_match_row) {
        this.deal_cate_match_row = deal_cate_match_row;
    }

    public void setImServiceNum(String imServiceNum) {
        this.imServiceNum = imServiceNum;
    }

    public void setLegalPersonPhone(String legalPersonPhone) {
        this.legalPersonPhone = legalPersonPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order mirrors the Parcel constructor. A null field is written as a null string and
        // restored as null.
        parcel.writeString(storeCount);
        parcel.writeString(shopName);
        parcel.writeString(remark);
        parcel.writeString(legalPersonPhone);
        parcel.writeString(imServiceNum);
        parcel.writeString(supplierLogo);
        parcel.writeString(deal_cate_match_row);
    }

    public static final Creator<MerchantDetailBean> CREATOR = new Creator<MerchantDetailBean>() {
        @Override
        public MerchantDetailBean createFromParcel(Parcel in) {
            return new MerchantDetailBean(in);
        }

        @Override
        public MerchantDetailBean[] newArray(int size) {
            return new MerchantDetailBean[size];
        }
    };

}
