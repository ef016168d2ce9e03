/*
 * Holds one red-packet record (date, remark, received money and a symbol, all strings) and is
 * typed as a DetailItemInterface. The accessors store and return values unchanged, and nothing
 * here checks or formats them.
 */
package com.hh.csipsimple.bean;

import com.hh.csipsimple.account.activity.widget.DetailItemInterface;

public class RedPacketRecordBean implements DetailItemInterface {
    private String rechargeDate;
    private String rechargeRemark;
    private String receivedmoney;
    private String symbol;

    public String getReceivedmoney() {
        return receivedmoney;
    }

    public void setReceivedmoney(String receivedmoney) {
        this.receivedmoney = receivedmoney;
    }

    public String getRechargeDate() {
        return rechargeDate;
    }

    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    public void setRechargeRemark(String rechargeRemark) {
        this.rechargeRemark = rechargeRemark;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
