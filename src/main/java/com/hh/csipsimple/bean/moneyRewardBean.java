/*
 * Records one reward entry, a date, an amount and a remark, all as strings, and implements
 * DetailItemInterface like moneyRecordBean so both kinds can share code typed to that interface.
 */
package com.hh.csipsimple.bean;

import com.hh.csipsimple.account.activity.widget.DetailItemInterface;

public class moneyRewardBean implements DetailItemInterface{
    private String rewardDate;
    /**
     * The amount is text, so summing rewards requires parsing and a null check.
     */
    private String money;
    private String rewardRemark;

    public String getRewardDate() {
        return rewardDate;
    }

    public void setRewardDate(String rewardDate) {
        this.rewardDate = rewardDate;
    }
    public void setMoney(String money) {
        this.money = money;
    }
    public String getMoney() {
        return money;
    }

    public String getRewardRemark() {
        return rewardRemark;
    }

    public void setRewardRemark(String rewardRemark) {
        this.rewardRemark = rewardRemark;
    }
}
