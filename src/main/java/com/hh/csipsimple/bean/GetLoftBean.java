package com.hh.csipsimple.bean;

import java.io.Serializable;

/**
 * Result of a scratch-card draw: the winning record (null when nothing was won), the store
 * where the prize is collected and the prize itself.
 */
public class GetLoftBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private WinningRecordBean winningRecord;
        private ReceiveStoreBean receiveStore;
        private PrizeBean prize;

        public WinningRecordBean getWinningRecord() {
            return winningRecord;
        }

        public void setWinningRecord(WinningRecordBean winningRecord) {
            this.winningRecord = winningRecord;
        }

        public ReceiveStoreBean getReceiveStore() {
            return receiveStore;
        }

        public void setReceiveStore(ReceiveStoreBean receiveStore) {
            this.receiveStore = receiveStore;
        }

        public PrizeBean getPrize() {
            return prize;
        }

        public void setPrize(PrizeBean prize) {
            this.prize = prize;
        }

        public static class WinningRecordBean implements Serializable {
            private String exchangeCode;

            public String getExchangeCode() {
                return exchangeCode;
            }

            public void setExchangeCode(String exchangeCode) {
                this.exchangeCode = exchangeCode;
            }
        }

        public static class ReceiveStoreBean implements Serializable {
            private String shopId;
            private String storeName;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }

        public static class PrizeBean implements Serializable {
            private int id;
            private int lotteryactiveId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLotteryactiveId() {
                return lotteryactiveId;
            }

            public void setLotteryactiveId(int lotteryactiveId) {
                this.lotteryactiveId = lotteryactiveId;
            }
        }
    }
}
