/*
 * Models one server reply as a plain object made of a message, an integer status, an image domain
 * string and a single DataBean holding an order record. The samples in the comments below list the
 * expected keys with typical values, and each field name in both classes matches a key in those
 * samples. Nothing here computes, checks or links values. Every field is read and written through
 * its own getter and setter, and any field never set keeps the Java default of null, 0 or 0.0.
 */
package com.hh.csipsimple.bean;

/**
 * 核销新接口的解析工具类
 */

public class NewOrderHeXiaoBean {

    /**
     * msg : ok
     * data : DataBean
     * state : 1
     * imgDomain : 图片域名
     */

    private String msg;
    /**
     * Null until set. Callers reading order fields must check it before calling DataBean getters,
     * or a NullPointerException follows.
     */
    private DataBean data;
    /**
     * Status of the whole reply, distinct from DataBean.state; the samples show 1 here and 2 for
     * the inner field.
     */
    private int state;
    /**
     * Kept on the outer object rather than in DataBean, so code that holds only the DataBean
     * cannot see it.
     */
    private String imgDomain;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through the returned object are
     * seen by later calls.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is a primitive int, so an unset status reads as 0, which differs from the sample value
     * of 1.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImgDomain() {
        return imgDomain;
    }

    public void setImgDomain(String imgDomain) {
        this.imgDomain = imgDomain;
    }

    /**
     * Declared static, so it can be created without an enclosing instance. It holds one order's
     * fields and has no methods besides accessors.
     */
    public static class DataBean {
        /**
         * receiverName :
         * imgUrl :
         * writeOffState : 1
         * isBuyLimited : 0
         * originalPrice : 1.0
         * goodsId : 30
         * shopName :
         * orderSource : 2
         * goodsCount : 1
         * freight : 0
         * settlementPrice : 0.3
         * specParamsName : 1000元/年:15天
         * imAccount :
         * nick :
         * shopId :
         * state : 2
         * singlePrice : 1.0
         * username :
         * userId :
         * storeName :
         * payDateTime : 1532510199
         * createTime : 1532510187
         * orderTotalPrice : 1.0
         * evaluationState : 0
         * id : 328
         * writeOffCode :
         * deliveryState : 0
         * costPrice : 0
         * isMultiOrderPay : 0
         * onlineorderId : 241
         * goodsTotalPrice : 1.0
         * preRefundState : 0
         * payWay : 2
         * latitude : 0.0
         * longitude : 0.0
         * goodsItemNO :
         * orderNum :
         * unitAddress :
         * deliveryDateTime : 0
         * goodsName : 1年VIP会员:1年VIP会员
         * goodsType : 9
         * specParamsIds : 6
         * receiverAddress :
         * unifyOrderNum :
         * receiverPhone :
         * usedIntegralCount : 0
         * goodsRemark :
         * distance : 0m
         * isGiveVip : 0
         * contactPhone :
         * usedThirdPayment : 1.0
         */

        private String receiverName;
        private String imgUrl;
        /**
         * This and the other int flag and state fields default to 0, so an unset flag reads the
         * same as a stored 0.
         */
        private int writeOffState;
        private int isBuyLimited;
        /**
         * The prices here use float, while settlementPrice uses double and freight and costPrice
         * use int.
         */
        private float originalPrice;
        private int goodsId;
        private String shopName;
        private int orderSource;
        private int goodsCount;
        /**
         * Declared as int, so a value such as 0.5 cannot be stored without losing its fraction;
         * the sample value is 0.
         */
        private int freight;
        /**
         * This is the only double price. For float prices, the gap between neighbouring values
         * reaches 0.015625 from 131072 upward, so not every cent can be represented.
         */
        private double settlementPrice;
        private String specParamsName;
        private String imAccount;
        private String nick;
        /**
         * shopId and userId are Strings, while goodsId, id and onlineorderId are ints; the sample
         * leaves the string ids empty.
         */
        private String shopId;
        private int state;
        private float singlePrice;
        private String username;
        private String userId;
        private String storeName;
        /**
         * payDateTime and deliveryDateTime are long, but createTime is int. Sample values such as
         * 1532510187 fit within the int maximum of 2147483647.
         */
        private long payDateTime;
        private int createTime;
        private float orderTotalPrice;
        private int evaluationState;
        private int id;
        /**
         * The sample shows an empty string, but the field stays null until set, so both null and
         * empty are possible.
         */
        private String writeOffCode;
        private int deliveryState;
        private int costPrice;
        private int isMultiOrderPay;
        private int onlineorderId;
        private float goodsTotalPrice;
        private int preRefundState;
        private int payWay;
        /**
         * Both coordinates default to 0.0, which matches the sample, so a value of 0.0 cannot tell
         * a real position from an absent one.
         */
        private double latitude;
        private double longitude;
        private String goodsItemNO;
        private String orderNum;
        private String unitAddress;
        private long deliveryDateTime;
        private String goodsName;
        private int goodsType;
        /**
         * Kept as a String although the sample value is the number 6, so it can also hold text
         * that a numeric field could not.
         */
        private String specParamsIds;
        private String receiverAddress;
        private String unifyOrderNum;
        private String receiverPhone;
        private int usedIntegralCount;
        private String goodsRemark;
        /**
         * The unit is stored together with the number, as in the sample value 0m, so any numeric
         * use needs the suffix parsed off first.
         */
        private String distance;
        private int isGiveVip;
        private String contactPhone;
        /**
         * In the sample this value equals orderTotalPrice, goodsTotalPrice and singlePrice (1.0),
         * with goodsCount 1 and usedIntegralCount 0. This class keeps these fields apart and never
         * checks that they agree.
         */
        private float usedThirdPayment;

        public String getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(String goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public String getUnifyOrderNum() {
            return unifyOrderNum;
        }

        public void setUnifyOrderNum(String unifyOrderNum) {
            this.unifyOrderNum = unifyOrderNum;
        }

        /**
         * Returns a long, matching payDateTime; by contrast, getCreateTime returns an int.
         */
        public long getDeliveryDateTime() {
            return deliveryDateTime;
        }

        public void setDeliveryDateTime(long deliveryDateTime) {
            this.deliveryDateTime = deliveryDateTime;
        }

        public long getPayDateTime() {
            return payDateTime;
        }

        public void setPayDateTime(long payDateTime) {
            this.payDateTime = payDateTime;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getWriteOffState() {
            return writeOffState;
        }

        public void setWriteOffState(int writeOffState) {
            this.writeOffState = writeOffState;
        }

        public int getIsBuyLimited() {
            return isBuyLimited;
        }

        public void setIsBuyLimited(int isBuyLimited) {
            this.isBuyLimited = isBuyLimited;
        }

        public float getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(float originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(int orderSource) {
            this.orderSource = orderSource;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        /**
         * Returns a double, unlike the getters for the other prices. Mixing it with them in
         * arithmetic promotes the float to double, with no gain in precision.
         */
        public double getSettlementPrice() {
            return settlementPrice;
        }

        public void setSettlementPrice(double settlementPrice) {
            this.settlementPrice = settlementPrice;
        }

        public String getSpecParamsName() {
            return specParamsName;
        }

        public void setSpecParamsName(String specParamsName) {
            this.specParamsName = specParamsName;
        }

        public String getImAccount() {
            return imAccount;
        }

        public void setImAccount(String imAccount) {
            this.imAccount = imAccount;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        /**
         * Returns a String, so shop ids must be compared with equals rather than ==.
         */
        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public float getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(float singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public float getOrderTotalPrice() {
            return orderTotalPrice;
        }

        public void setOrderTotalPrice(float orderTotalPrice) {
            this.orderTotalPrice = orderTotalPrice;
        }

        public int getEvaluationState() {
            return evaluationState;
        }

        public void setEvaluationState(int evaluationState) {
            this.evaluationState = evaluationState;
        }

        /**
         * This is the record's own int id. onlineorderId (241 in the sample) is a separate value
         * from this id (328 in the sample).
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWriteOffCode() {
            return writeOffCode;
        }

        public void setWriteOffCode(String writeOffCode) {
            this.writeOffCode = writeOffCode;
        }

        public int getDeliveryState() {
            return deliveryState;
        }

        public void setDeliveryState(int deliveryState) {
            this.deliveryState = deliveryState;
        }

        public int getCostPrice() {
            return costPrice;
        }

        /**
         * Takes an int, so a caller holding a fractional cost must round or truncate it before
         * calling.
         */
        public void setCostPrice(int costPrice) {
            this.costPrice = costPrice;
        }

        public int getIsMultiOrderPay() {
            return isMultiOrderPay;
        }

        public void setIsMultiOrderPay(int isMultiOrderPay) {
            this.isMultiOrderPay = isMultiOrderPay;
        }

        public int getOnlineorderId() {
            return onlineorderId;
        }

        public void setOnlineorderId(int onlineorderId) {
            this.onlineorderId = onlineorderId;
        }

        public float getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(float goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public int getPreRefundState() {
            return preRefundState;
        }

        public void setPreRefundState(int preRefundState) {
            this.preRefundState = preRefundState;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getGoodsItemNO() {
            return goodsItemNO;
        }

        public void setGoodsItemNO(String goodsItemNO) {
            this.goodsItemNO = goodsItemNO;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getUnitAddress() {
            return unitAddress;
        }

        public void setUnitAddress(String unitAddress) {
            this.unitAddress = unitAddress;
        }

        /**
         * In the sample, goodsName has two parts joined by a colon, as does specParamsName;
         * nothing here splits them.
         */
        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getSpecParamsIds() {
            return specParamsIds;
        }

        public void setSpecParamsIds(String specParamsIds) {
            this.specParamsIds = specParamsIds;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public int getUsedIntegralCount() {
            return usedIntegralCount;
        }

        public void setUsedIntegralCount(int usedIntegralCount) {
            this.usedIntegralCount = usedIntegralCount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Returns the flag as an int. The sample value is 0, the same as an unset field.
         */
        public int getIsGiveVip() {
            return isGiveVip;
        }

        public void setIsGiveVip(int isGiveVip) {
            this.isGiveVip = isGiveVip;
        }

        /**
         * Returns the nearest float to the stored amount. Decimals such as 0.1 have no exact
         * binary form, so comparisons need a tolerance.
         */
        public float getUsedThirdPayment() {
            return usedThirdPayment;
        }

        public void setUsedThirdPayment(float usedThirdPayment) {
            this.usedThirdPayment = usedThirdPayment;
        }

        public int getCreateTime() {
            return createTime;
        }

        /**
         * Accepts only an int. A long value must be cast first, and a cast from a value above
         * 2147483647 wraps to a negative number.
         */
        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }
    }
}
