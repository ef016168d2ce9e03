/*
 * Records one recharge entry: a date, a received amount, an int type code, a remark and a symbol,
 * all stored as given with no checks. It implements DetailItemInterface, as moneyRewardBean does,
 * so either can be passed where that interface type is expected.
 */
package com.hh.csipsimple.bean;

import com.hh.csipsimple.account.activity.widget.DetailItemInterface;

public class moneyRecordBean implements DetailItemInterface{
    private String rechargeDate;
    private String receivedmoney;
    /**
     * Defaults to 0 when never set; the meaning of each code is not defined here.
     */
    private int rechargetype;
    private String rechargeRemark;
    private String symbol;

    public String getRechargeDate() {
        return rechargeDate;
    }
    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }
    public String getReceivedmoney() {
        return receivedmoney;
    }
    public void setReceivedmoney(String receivedmoney) {
        this.receivedmoney = receivedmoney;
    }
    public int getRechargetype() {
        return rechargetype;
    }
    public void setRechargetype(int rechargetype) {
        this.rechargetype = rechargetype;
    }
    public String getRechargeRemark() {
        return rechargeRemark;
    }
    /**
     * Writes rechargeRemark even though the parameter is named remark.
     */
    public void setRechargeRemark(String remark) {
        this.rechargeRemark = remark;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
    public String getSymbol(){
        return this.symbol;
    }
}
