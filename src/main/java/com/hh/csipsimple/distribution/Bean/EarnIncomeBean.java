/*
 * Models an income or amount log reply: a list of per-date totals, a list of individual order
 * records, and an inviter yield ratio. ModeUtils parses each server page into one instance and
 * posts it inside an event. Several fields carry Gson alternate names, so one class can read
 * replies that name the same value differently, such as countPreincomeOrderlog versus
 * countZstamountlog or platform versus orderType.
 */
package com.hh.csipsimple.distribution.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarnIncomeBean {

    /**
     * Gson fills this list from either the countZstamountlog key or the countPreincomeOrderlog
     * key; if a reply holds both, the one read last wins. Each entry is one summary row.
     */
    @SerializedName(alternate = "countPreincomeOrderlog", value = "countZstamountlog")
    private List<CountZstamountlogBean> countZstamountlog;
    /**
     * Stored as a double straight from the reply; nothing in this class scales or rounds it.
     */
    private double inviterYieldRatio;

    public double getInviterYieldRatio() {
        return inviterYieldRatio;
    }

    public void setInviterYieldRatio(double inviterYieldRatio) {
        this.inviterYieldRatio = inviterYieldRatio;
    }

    /**
     * The individual records behind the summaries; stays null when the reply has no data key, so
     * callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<CountZstamountlogBean> getCountZstamountlog() {
        return countZstamountlog;
    }

    public void setCountZstamountlog(List<CountZstamountlogBean> countZstamountlog) {
        this.countZstamountlog = countZstamountlog;
    }

    /**
     * One per-date summary row: total money and order count for transDate, with transTime kept as
     * a long beside the string date.
     */
    public static class CountZstamountlogBean {

        private double totalMoney;
        private int totalOrder;
        private String transDate;
        private long transTime;

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getTotalOrder() {
            return totalOrder;
        }

        public void setTotalOrder(int totalOrder) {
            this.totalOrder = totalOrder;
        }

        public String getTransDate() {
            return transDate;
        }

        public void setTransDate(String transDate) {
            this.transDate = transDate;
        }

        public long getTransTime() {
            return transTime;
        }

        public void setTransTime(long transTime) {
            this.transTime = transTime;
        }
    }

    /**
     * One order record. Gson reads each field by its own name, and three fields also accept an
     * alternate key, so a record may come from either of two reply shapes.
     */
    public static class DataBean {

        /**
         * Read from checkTime or transTime; it is an int, so the number in the reply must fit in
         * 32 bits for Gson to parse it.
         */
        @SerializedName(alternate = "transTime", value = "checkTime")
        private int checkTime;
        private String createDateTimeStr;
        private int createTime;
        private double fenChengRate;
        private String incomeProviderId;
        private String topType;
        private double incomeRatio;
        private String orderNum;
        /**
         * Read from orderType or platform, whichever the reply uses; like the other primitives it
         * stays 0 when neither key appears.
         */
        @SerializedName(alternate = "platform", value = "orderType")
        private int orderType;
        /**
         * payMoney and transMoney are separate doubles; this class derives neither from the other.
         */
        private double payMoney;
        private long productId;
        /**
         * Read from shopName or remark, so depending on the reply this may hold remark text rather
         * than a shop name.
         */
        @SerializedName(alternate = "remark", value = "shopName")
        private String shopName;
        private int state;
        private double transMoney;
        private int transPlatform;
        private String title;
        private String transDate;
        private String username;

        public int getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(int checkTime) {
            this.checkTime = checkTime;
        }

        public String getCreateDateTimeStr() {
            return createDateTimeStr;
        }

        public void setCreateDateTimeStr(String createDateTimeStr) {
            this.createDateTimeStr = createDateTimeStr;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public double getFenChengRate() {
            return fenChengRate;
        }

        public void setFenChengRate(double fenChengRate) {
            this.fenChengRate = fenChengRate;
        }

        public String getIncomeProviderId() {
            return incomeProviderId;
        }

        public void setIncomeProviderId(String incomeProviderId) {
            this.incomeProviderId = incomeProviderId;
        }

        public String getTopType() {
            return topType;
        }

        public void setTopType(String topType) {
            this.topType = topType;
        }

        public double getIncomeRatio() {
            return incomeRatio;
        }

        public void setIncomeRatio(double incomeRatio) {
            this.incomeRatio = incomeRatio;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getTransMoney() {
            return transMoney;
        }

        public void setTransMoney(double transMoney) {
            this.transMoney = transMoney;
        }

        public int getTransPlatform() {
            return transPlatform;
        }

        public void setTransPlatform(int transPlatform) {
            this.transPlatform = transPlatform;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTransDate() {
            return transDate;
        }

        public void setTransDate(String transDate) {
            this.transDate = transDate;
        }
    }
}
