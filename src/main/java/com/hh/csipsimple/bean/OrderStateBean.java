package com.hh.csipsimple.bean;

/**
 * Whether an order has been written off (writeOffState 1).
 */
public class OrderStateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int writeOffState;

        public int getWriteOffState() {
            return writeOffState;
        }

        public void setWriteOffState(int writeOffState) {
            this.writeOffState = writeOffState;
        }
    }
}
