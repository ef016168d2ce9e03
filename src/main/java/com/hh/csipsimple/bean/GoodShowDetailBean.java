/*
 * Holds a response made of a message, an integer state and a data payload describing one shown
 * item. The payload has the publisher's nick and icon, image URLs, money and count fields, and a
 * nested ShowBean with the item's own details. It is a plain data holder with no logic: each
 * getter returns the field as stored and each setter overwrites it. All three classes implement
 * Serializable, so a whole instance can be written and read back as one object graph through Java
 * serialization.
 */
package com.hh.csipsimple.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes earlier serialized copies fail to read with InvalidClassException.
 */
public class GoodShowDetailBean implements Serializable {

    /**
     * Fields that are never set keep Java defaults: null for msg and data, 0 for state. Check data
     * for null before reading through it.
     */
    private String msg;
    private DataBean data;
    private int state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Must be Serializable itself, because serializing the outer bean walks into data. Any
     * non-serializable object in the graph throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private ShowBean show;
        private String publishNick;
        private String publishIco;
        /**
         * The list is serialized with the bean, so its implementation must also be serializable;
         * ArrayList, for example, is.
         */
        private List<String> imgUrls;
        private int evaluateType;

        public double getSingleMoney() {
            return singleMoney;
        }

        /**
         * The int parameter is widened to double on assignment, so setSingleMoney(3) stores 3.0
         * and getSingleMoney then returns 3.0.
         */
        public void setSingleMoney(int singleMoney) {
            this.singleMoney = singleMoney;
        }

        private double singleMoney;

        /**
         * isPublisher and isTaskExit are plain ints. Since 0 is also what an unset field holds, a
         * missing value cannot be told apart from an explicit 0.
         */
        public int getIsPublisher() {
            return isPublisher;
        }

        public void setIsPublisher(int isPublisher) {
            this.isPublisher = isPublisher;
        }

        private int isPublisher;

        public int getEvaluateType() {
            return evaluateType;
        }

        public void setEvaluateType(int evaluateType) {
            this.evaluateType = evaluateType;
        }

        public String getPraiseRate() {
            return praiseRate;
        }

        public void setPraiseRate(String praiseRate) {
            this.praiseRate = praiseRate;
        }

        public int getIsTaskExit() {
            return isTaskExit;
        }

        public void setIsTaskExit(int isTaskExit) {
            this.isTaskExit = isTaskExit;
        }

        public int getReceiverCount() {
            return receiverCount;
        }

        public void setReceiverCount(int receiverCount) {
            this.receiverCount = receiverCount;
        }

        /**
         * praiseRate is kept as text; nothing here parses it into a number.
         */
        private String praiseRate;
        private int isTaskExit;
        private int receiverCount;
        public ShowBean getShow() {
            return show;
        }

        public void setShow(ShowBean show) {
            this.show = show;
        }

        public String getPublishNick() {
            return publishNick;
        }

        public void setPublishNick(String publishNick) {
            this.publishNick = publishNick;
        }

        public String getPublishIco() {
            return publishIco;
        }

        public void setPublishIco(String publishIco) {
            this.publishIco = publishIco;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes this bean too.
         */
        public List<String> getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        /**
         * A static nested class carries no reference to an outer instance, so serializing it does
         * not pull in the enclosing object.
         */
        public static class ShowBean implements Serializable {

            /**
             * Money values are doubles, so arithmetic is inexact: 0.1 + 0.2 gives
             * 0.30000000000000004. Round them when showing or comparing.
             */
            private double beRewardMoney;
            private double consumeCallfee;
            /**
             * Dates and times are held as ints; nothing in this class converts or checks them.
             */
            private int createDate;
            private int createTime;
            private String goodsName;
            private String goodsRemark;
            private int goodsTypeId;
            private String goodsTypeName;
            private int id;
            private int negativeCount;
            private String phone;
            private int praiseCount;
            private int pushAreaCode;
            private String pushAreaName;
            private int readCount;
            private int releaseDate;
            private int releaseTime;
            /**
             * This state is separate from the outer response's state field. The two share a name
             * but are read through different getters on different objects.
             */
            private int state;
            /**
             * userId and phone are Strings, so leading zeros and non-digit characters are kept
             * exactly as given.
             */
            private String userId;
            private String wxAccount;

            public double getBeRewardMoney() {
                return beRewardMoney;
            }

            public void setBeRewardMoney(double beRewardMoney) {
                this.beRewardMoney = beRewardMoney;
            }

            public double getConsumeCallfee() {
                return consumeCallfee;
            }

            public void setConsumeCallfee(double consumeCallfee) {
                this.consumeCallfee = consumeCallfee;
            }

            public int getCreateDate() {
                return createDate;
            }

            public void setCreateDate(int createDate) {
                this.createDate = createDate;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsRemark() {
                return goodsRemark;
            }

            public void setGoodsRemark(String goodsRemark) {
                this.goodsRemark = goodsRemark;
            }

            public int getGoodsTypeId() {
                return goodsTypeId;
            }

            public void setGoodsTypeId(int goodsTypeId) {
                this.goodsTypeId = goodsTypeId;
            }

            public String getGoodsTypeName() {
                return goodsTypeName;
            }

            public void setGoodsTypeName(String goodsTypeName) {
                this.goodsTypeName = goodsTypeName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getNegativeCount() {
                return negativeCount;
            }

            public void setNegativeCount(int negativeCount) {
                this.negativeCount = negativeCount;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getPushAreaCode() {
                return pushAreaCode;
            }

            public void setPushAreaCode(int pushAreaCode) {
                this.pushAreaCode = pushAreaCode;
            }

            public String getPushAreaName() {
                return pushAreaName;
            }

            public void setPushAreaName(String pushAreaName) {
                this.pushAreaName = pushAreaName;
            }

            public int getReadCount() {
                return readCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public int getReleaseDate() {
                return releaseDate;
            }

            public void setReleaseDate(int releaseDate) {
                this.releaseDate = releaseDate;
            }

            public int getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(int releaseTime) {
                this.releaseTime = releaseTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getWxAccount() {
                return wxAccount;
            }

            public void setWxAccount(String wxAccount) {
                this.wxAccount = wxAccount;
            }
        }
    }
}
