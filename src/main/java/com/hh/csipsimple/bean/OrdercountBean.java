package com.hh.csipsimple.bean;

import java.io.Serializable;

/**
 * Counts of the user's orders waiting for payment, delivery and receipt.
 */
public class OrdercountBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int waitpayOrderCount;
        private int waitdeliveryCount;
        private int waitreceivedCount;

        public int getWaitpayOrderCount() {
            return waitpayOrderCount;
        }

        public void setWaitpayOrderCount(int waitpayOrderCount) {
            this.waitpayOrderCount = waitpayOrderCount;
        }

        public int getWaitdeliveryCount() {
            return waitdeliveryCount;
        }

        public void setWaitdeliveryCount(int waitdeliveryCount) {
            this.waitdeliveryCount = waitdeliveryCount;
        }

        public int getWaitreceivedCount() {
            return waitreceivedCount;
        }

        public void setWaitreceivedCount(int waitreceivedCount) {
            this.waitreceivedCount = waitreceivedCount;
        }
    }
}
