/*
 * Holds one order's number, store, consumption time, money amounts and integral figures as
 * strings, plus an int pay way, and moves them between Android components through a Parcel. The
 * only constructor takes a Parcel and is protected, so code outside the package gets instances
 * from CREATOR or a subclass. The setters then overwrite fields without checks.
 */
package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfoBean implements Parcelable {

  private String orderNum;
  private String storeName;
  private String consumeTime;
  /**
   * Amounts are kept as strings, so arithmetic on them needs parsing first, and their formatting
   * is whatever was set.
   */
  private String shouldPayMoney;
  private String totalMoney;
  private String integralConvertCash;
  private String integralCount;
  private int payWay;

  protected OrderInfoBean(Parcel in) {
    // Reads consumeTime before storeName, matching writeToParcel rather than the field declaration
    // order. The int payWay is read last with readInt, so if the two methods drift apart, payWay
    // is taken from string data.
    orderNum = in.readString();
    consumeTime = in.readString();
    storeName = in.readString();
    shouldPayMoney = in.readString();
    totalMoney = in.readString();
    integralConvertCash = in.readString();
    integralCount = in.readString();
    payWay = in.readInt();
  }

  public void setOrderNum(String orderNum) {
    this.orderNum = orderNum;
  }

  public String getOrderNum() {
    return orderNum;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public String getStoreName() {
    return storeName;
  }

  public String getConsumeTime() {
    return consumeTime;
  }

  public void setConsumeTime(String consumeTime) {
    this.consumeTime = consumeTime;
  }

  public String getShouldPayMoney() {
    return shouldPayMoney;
  }

  public void setShouldPayMoney(String shouldPayMoney) {
    this.shouldPayMoney = shouldPayMoney;
  }

  public String getTotalMoney() {
    return totalMoney;
  }

  public void setTotalMoney(String totalMoney) {
    this.totalMoney = totalMoney;
  }

  public String getIntegralConvertCash() {
    return integralConvertCash;
  }

  public void setIntegralConvertCash(String integralConvertCash) {
    this.integralConvertCash = integralConvertCash;
  }

  public String getIntegralCount() {
    return integralCount;
  }

  public void setIntegralCount(String integralCount) {
    this.integralCount = integralCount;
  }

  public int getPayWay() {
    return payWay;
  }

  public void setPayWay(int payWay) {
    this.payWay = payWay;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Written in the same sequence the Parcel constructor reads, with payWay last as an int.
    parcel.writeString(orderNum);
    parcel.writeString(consumeTime);
    parcel.writeString(storeName);
    parcel.writeString(shouldPayMoney);
    parcel.writeString(totalMoney);
    parcel.writeString(integralConvertCash);
    parcel.writeString(integralCount);
    parcel.writeInt(payWay);
  }

  public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
    @Override
    public OrderInfoBean createFromParcel(Parcel in) {
      return new OrderInfoBean(in);
    }

    @Override
    public OrderInfoBean[] newArray(int size) {
      return new OrderInfoBean[size];
    }
  };
}
