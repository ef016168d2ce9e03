/*
 * Holds a title and an info text, plus received and recharge money strings, with plain getters and
 * setters.
 */
package com.hh.csipsimple.bean;

public class CallpackageactiveBean {
    private String receivedMoney;//多少钱
    private String rechargeMoney;
    private String view_info;
    private String view_title;

    public CallpackageactiveBean() {
    }

    /**
     * Sets only the title and info. Both money fields stay null until their setters are called.
     */
    public CallpackageactiveBean(String title, String content) {
        this.view_title=title;
        this.view_info=content;
    }

    public String getReceivedMoney() {
        return receivedMoney;
    }

    public void setReceivedMoney(String receivedMoney) {
        this.receivedMoney = receivedMoney;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getView_info() {
        return view_info;
    }

    /**
     * The parameter is named view_name but is written to view_info.
     */
    public void setView_info(String view_name) {
        this.view_info = view_name;
    }

    public String getView_title() {
        return view_title;
    }

    public void setView_title(String view_title) {
        this.view_title = view_title;
    }
}
