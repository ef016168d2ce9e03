package com.hh.csipsimple.bean;

/**
 * The share task set on a goods show: reward per share and shares left.
 */
public class GoodShowTaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private double singleMoney;
        private int availableNum;

        public double getSingleMoney() {
            return singleMoney;
        }

        public void setSingleMoney(double singleMoney) {
            this.singleMoney = singleMoney;
        }

        public int getAvailableNum() {
            return availableNum;
        }

        public void setAvailableNum(int availableNum) {
            this.availableNum = availableNum;
        }
    }
}
