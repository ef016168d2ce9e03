/*
 * Holds four coupon counts by status, with plain getters and setters.
 */
package com.hh.csipsimple.bean;

/**
 * 票券数量
 */

public class CardCountBean {

    /**
     * "consumedCount":  已消费数量
     * "obsoletedCount": 已过期数量
     * "receivedCount":  已领取数量
     * "unreceiveCount": 待领取数量
     */

    private String consumedCount;
    /**
     * Each count is stored as a string, exactly as given. Callers that add or compare counts must
     * parse them first.
     */
    private String obsoletedCount;
    private String receivedCount;
    private String unreceiveCount;

    public String getConsumedCount() {
        return consumedCount;
    }

    public void setConsumedCount(String consumedCount) {
        this.consumedCount = consumedCount;
    }

    public String getObsoletedCount() {
        return obsoletedCount;
    }

    public void setObsoletedCount(String obsoletedCount) {
        this.obsoletedCount = obsoletedCount;
    }

    public String getReceivedCount() {
        return receivedCount;
    }

    public void setReceivedCount(String receivedCount) {
        this.receivedCount = receivedCount;
    }

    public String getUnreceiveCount() {
        return unreceiveCount;
    }

    public void setUnreceiveCount(String unreceiveCount) {
        this.unreceiveCount = unreceiveCount;
    }
}
