/*
 * Holds a list reply for orders, with a message, a numeric state and a list of order lines. Each
 * line in DataBean carries the goods, price, delivery, payment and refund details of one order, as
 * plain fields with getters and setters. None of the accessors checks or converts its value. Only
 * DataBean is Serializable, so an order line can be passed on its own through an Intent or Bundle,
 * but the wrapper cannot.
 */
package com.hh.csipsimple.account.Model;

import java.io.Serializable;
import java.util.List;

public class NewOrderBean {

    private String msg;
    /**
     * This reply-level state is separate from the state field of each DataBean.
     */
    private int state;
    /**
     * This is null until something sets it. The getter returns the list itself, so a caller's
     * changes show up in this object.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field makes older serialized copies fail to read back.
     */
    public static class DataBean implements Serializable {

        private String couriercompanyCode;
        /**
         * Cost price and freight are ints, while the goods, order and unit prices are doubles. So
         * these two fields hold whole numbers only, and a parser would have to drop or reject any
         * fraction.
         */
        private int costPrice;
        /**
         * This is an int, so it holds at most 2147483647. A timestamp counted in milliseconds
         * would not fit in it.
         */
        private int createTime;
        private String deliveryNO;
        private int deliveryState;
        private int evaluationState;
        private int freight;
        private int goodsCount;
        private int goodsId;
        private String goodsItemNO;
        private String goodsName;
        /**
         * goodsTotalPrice, orderTotalPrice, singlePrice and usedThirdPayment are doubles. Sums of
         * them can carry binary rounding error, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double goodsTotalPrice;
        private int id;
        private String imgUrl;
        /**
         * This field is an int flag rather than a boolean, and no value range is checked.
         */
        private int isMultiOrderPay;
        /**
         * This is a numeric id, kept apart from the string fields orderNum and unifyOrderNum.
         */
        private int onlineorderId;
        private String orderNum;
        private double orderTotalPrice;
        /**
         * payWay, deliveryState, evaluationState, preRefundState and state are int codes. This
         * class neither limits them to a set nor translates them.
         */
        private int payWay;
        private int preRefundState;
        private String receiverAddress;
        private String receiverPhone;
        private String shopName;
        private double singlePrice;
        /**
         * The spec ids and names are single strings here. The class does not split them into
         * parts.
         */
        private String specParamsIds;
        private String specParamsName;
        /**
         * This line-level state shares its name with NewOrderBean.state, so getState() means a
         * different field depending on which class it is called on.
         */
        private int state;
        private String storeName;
        private String unifyOrderNum;
        /**
         * This counts the integral units used on the line, stored as an int beside the double
         * amounts.
         */
        private int usedIntegralCount;
        private double usedThirdPayment;
        /**
         * The user id is a String here, not an int like the other ids.
         */
        private String userId;
        /**
         * Both contactPhone and receiverPhone are kept. Neither is validated or formatted by this
         * class.
         */
        private String contactPhone;

        public String getCouriercompanyCode() {
            return couriercompanyCode;
        }

        public void setCouriercompanyCode(String couriercompanyCode) {
            this.couriercompanyCode = couriercompanyCode;
        }

        /**
         * The delivery number is kept as text, so leading zeros are preserved.
         */
        public String getDeliveryNO() {
            return deliveryNO;
        }

        public void setDeliveryNO(String deliveryNO) {
            this.deliveryNO = deliveryNO;
        }

        public int getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(int costPrice) {
            this.costPrice = costPrice;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getDeliveryState() {
            return deliveryState;
        }

        public void setDeliveryState(int deliveryState) {
            this.deliveryState = deliveryState;
        }

        public int getEvaluationState() {
            return evaluationState;
        }

        public void setEvaluationState(int evaluationState) {
            this.evaluationState = evaluationState;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsItemNO() {
            return goodsItemNO;
        }

        public void setGoodsItemNO(String goodsItemNO) {
            this.goodsItemNO = goodsItemNO;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(double goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public double getOrderTotalPrice() {
            return orderTotalPrice;
        }

        public void setOrderTotalPrice(double orderTotalPrice) {
            this.orderTotalPrice = orderTotalPrice;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public int getPreRefundState() {
            return preRefundState;
        }

        public void setPreRefundState(int preRefundState) {
            this.preRefundState = preRefundState;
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

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public double getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(double singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getSpecParamsIds() {
            return specParamsIds;
        }

        public void setSpecParamsIds(String specParamsIds) {
            this.specParamsIds = specParamsIds;
        }

        public String getSpecParamsName() {
            return specParamsName;
        }

        public void setSpecParamsName(String specParamsName) {
            this.specParamsName = specParamsName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUnifyOrderNum() {
            return unifyOrderNum;
        }

        public void setUnifyOrderNum(String unifyOrderNum) {
            this.unifyOrderNum = unifyOrderNum;
        }

        public int getUsedIntegralCount() {
            return usedIntegralCount;
        }

        public void setUsedIntegralCount(int usedIntegralCount) {
            this.usedIntegralCount = usedIntegralCount;
        }

        public double getUsedThirdPayment() {
            return usedThirdPayment;
        }

        public void setUsedThirdPayment(double usedThirdPayment) {
            this.usedThirdPayment = usedThirdPayment;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        /**
         * The setters store whatever they are given, including null for strings and 0 for numbers,
         * and keep no other field consistent with the new value.
         */
        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }
    }
}
