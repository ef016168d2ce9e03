/*
 * Holds account summary values: total money, total reward, real and virtual traffic as doubles,
 * plus expiry time and package money as strings, each read and written through plain getters and
 * setters.
 */
package com.hh.csipsimple.bean;

public class AccountInfoBean {
    private double totalMoney;
    private double totalReward;
    private double realTraffic;
    private double virtualTraffic;
    /**
     * Both strings are stored as given and never parsed or checked here.
     */
    private String expirytime;
    private String packageMoney;


    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    /**
     * The lowercase parameter name has no effect: the value is written to totalReward.
     */
    public void setTotalReward(double totalreward) {
        this.totalReward = totalreward;
    }

    public double getTotalReward() {
        return totalReward;
    }

    public void setExpirytime(String expirytime) {
        this.expirytime = expirytime;
    }

    public String getExpirytime() {
        return expirytime;
    }

    public void setPackageMoney(String packageMoney) {
        this.packageMoney = packageMoney;
    }

    public String getPackageMoney() {
        return packageMoney;
    }

    public double getRealTraffic() {
        return realTraffic;
    }

    public void setRealTraffic(double realTraffic) {
        this.realTraffic = realTraffic;
    }

    public double getVirtualTraffic() {
        return virtualTraffic;
    }

    public void setVirtualTraffic(double virtualTraffic) {
        this.virtualTraffic = virtualTraffic;
    }
}
