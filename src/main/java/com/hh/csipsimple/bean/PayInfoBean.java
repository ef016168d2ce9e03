/*
 * Carries a payment request between Android components through a Parcel: an int type, then value,
 * reValue, data, product type, receiving phone, order number, order info, order time and gifted
 * data. Both the Parcel constructor and the no-argument constructor are public. Code can therefore
 * rebuild an instance from a Parcel that is positioned at its data, or fill an empty instance
 * through the setters.
 */
package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfoBean implements Parcelable {

    /**
     * Reads 0 when the no-argument constructor was used and setType was never called.
     */
    private int type;
    private String value;
    private String reValue;
    private String data;
    private String productType;
    private String receivePhone;
    private String orderNum;
    private String orderInfo;
    private String ordertime;//APP下单时间
    private String givedata;//赠送流量

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReValue() {
        return reValue;
    }

    public void setReValue(String reValue) {
        this.reValue = reValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getGivedata() {
        return givedata;
    }

    public void setGivedata(String givedata) {
        this.givedata = givedata;
    }

    public PayInfoBean(Parcel in) {
        // type is read first with readInt, followed by nine strings in writeToParcel's order.
        // Reading from a Parcel positioned anywhere else shifts every field.
        type = in.readInt();
        value = in.readString();
        reValue = in.readString();
        data = in.readString();
        productType = in.readString();
        receivePhone = in.readString();
        orderNum = in.readString();
        orderInfo = in.readString();
        ordertime = in.readString();
        givedata = in.readString();
    }

    public PayInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the Parcel constructor: type as an int first, then the strings from
        // value to givedata. A new field needs the same position in both methods.
        parcel.writeInt(type);
        parcel.writeString(value);
        parcel.writeString(reValue);
        parcel.writeString(data);
        parcel.writeString(productType);
        parcel.writeString(receivePhone);
        parcel.writeString(orderNum);
        parcel.writeString(orderInfo);
        parcel.writeString(ordertime);
        parcel.writeString(givedata);
    }

    public static final Creator<PayInfoBean> CREATOR = new Creator<PayInfoBean>() {
        @Override
        public PayInfoBean createFromParcel(Parcel parcel) {
            return new PayInfoBean(parcel);
        }

        @Override
        public PayInfoBean[] newArray(int i) {
            return new PayInfoBean[i];
        }
    };
}
