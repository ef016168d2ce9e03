/*
 * Models a goods record: the outer class carries a state, a msg, a goodsDetailCode, an imgDomain,
 * one DataBean with the goods fields and a list of LstBiGoodsimgsBean image entries. All three
 * classes implement Serializable, so an instance can go through Java serialization as one graph,
 * provided the List placed in lstBiGoodsimgs is itself serializable. None declares
 * serialVersionUID, so the JVM derives one from the class shape. Adding, removing or retyping a
 * field changes that value and stops older serialized forms from being read back. Accessors only
 * copy fields in and out; nothing is validated or computed.
 */
package com.hh.csipsimple.bean;

import java.io.Serializable;
import java.util.List;

public class ZstShareGoodBean implements Serializable {

    private String goodsDetailCode;
    /**
     * imgDomain is a String separate from the imgUrl fields in the nested classes; nothing here
     * joins them into one string.
     */
    private String imgDomain;
    private String msg;
    private DataBean data;
    private int state;
    /**
     * Holds the list reference as passed; if that List type is not serializable, writing this
     * object with ObjectOutputStream fails with NotSerializableException.
     */
    private List<LstBiGoodsimgsBean> lstBiGoodsimgs;

    public String getGoodsDetailCode() {
        return goodsDetailCode;
    }

    public void setGoodsDetailCode(String goodsDetailCode) {
        this.goodsDetailCode = goodsDetailCode;
    }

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

    public String getImgDomain() {
        return imgDomain;
    }

    public void setImgDomain(String imgDomain) {
        this.imgDomain = imgDomain;
    }

    /**
     * Returns the live list, so changes made through it show up in this bean too; it is null until
     * set.
     */
    public List<LstBiGoodsimgsBean> getLstBiGoodsimgs() {
        return lstBiGoodsimgs;
    }

    public void setLstBiGoodsimgs(List<LstBiGoodsimgsBean> lstBiGoodsimgs) {
        this.lstBiGoodsimgs = lstBiGoodsimgs;
    }

    /**
     * Each entry pairs an image string with three int ids and an isMain int. isMain is an int, not
     * a boolean, so any value is kept and its meaning is left to callers.
     */
    public static class LstBiGoodsimgsBean implements Serializable {

        private int isMain;
        private String imgUrl;
        private int inventoryId;
        /**
         * goodsId here is an int, while ZstGoodShareBean keeps goodsId as a String, so matching
         * the two needs a conversion; e.g. Integer.parseInt("42") gives 42, and a non-numeric
         * string throws NumberFormatException.
         */
        private int goodsId;
        private int id;

        public int getIsMain() {
            return isMain;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getInventoryId() {
            return inventoryId;
        }

        public void setInventoryId(int inventoryId) {
            this.inventoryId = inventoryId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Holds the goods details as one flat set of fields. Prices and rates are double; counts,
     * flags and createTime are int; several amounts are float; codes, names and links are String.
     */
    public static class DataBean implements Serializable {

        private int isBuyLimited;
        private int minBuyNum;
        private String goodsRemark;
        private int isShowInventory;
        private int isMemberArea;
        private int saleNum;
        /**
         * presentPrice, costPrice, originalPrice and settlementPrice are independent doubles;
         * nothing here keeps them in any order relative to each other.
         */
        private double presentPrice;
        private int id;
        private String imgUrl;
        private String goodsTicket;
        private String specParamsIds;
        private int state;
        private String goodsServices;
        private String goodsName;
        private double costPrice;
        private double originalPrice;
        private String detailMobile;
        private String cover;
        private int isAllowFreeDraw;
        private int createTime;
        private int totalInventory;
        private String shopId;
        private int inventoryNum;
        private String inventoryName;
        private String staffId;
        private int isGiveVip;
        private int isShareVipPackageFee;
        /**
         * weight, freightPrice, integralNum and the two sharer commission fields are float, which
         * keeps about seven significant digits. 0.1f widened to double reads 0.10000000149011612,
         * so mixing these with the double prices in arithmetic can show such tails.
         */
        private float weight;
        private float freightPrice;
        private float integralNum;
        private int warnNumber;
        private int goodsId;
        private double settlementPrice;
        private double preIncome;//预计收入
        private double oneLevelCommissionRate;//一级佣金率
        private float directSharerCommissions;//直接邀请码佣金
        private float indirectSharerCommissions;//间接邀请码佣金
        private String compareLink;//直客比价链接
        /**
         * salesVolume is an int and collectionVolume is a String, so the two cannot be combined
         * without parsing; saleNum is a further int set separately from salesVolume.
         */
        private int salesVolume; //销量
        private String itemNO;//货号
        private String collectionVolume;//收藏量

        /**
         * The accessors below are ordered by name rather than by field order; each still touches
         * only its own field.
         */
        public String getCollectionVolume() {
            return collectionVolume;
        }

        public void setCollectionVolume(String collectionVolume) {
            this.collectionVolume = collectionVolume;
        }

        /**
         * Returns a float; widening it to double is exact but keeps the float rounding already
         * present, as with 0.1f.
         */
        public float getDirectSharerCommissions() {
            return directSharerCommissions;
        }

        public void setDirectSharerCommissions(float directSharerCommissions) {
            this.directSharerCommissions = directSharerCommissions;
        }

        public float getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(float freightPrice) {
            this.freightPrice = freightPrice;
        }

        public float getIndirectSharerCommissions() {
            return indirectSharerCommissions;
        }

        public void setIndirectSharerCommissions(float indirectSharerCommissions) {
            this.indirectSharerCommissions = indirectSharerCommissions;
        }

        public float getIntegralNum() {
            return integralNum;
        }

        public void setIntegralNum(float integralNum) {
            this.integralNum = integralNum;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        /**
         * Returns the link exactly as stored, with no parsing or encoding applied.
         */
        public String getCompareLink() {
            return compareLink;
        }

        public void setCompareLink(String compareLink) {
            this.compareLink = compareLink;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        /**
         * createTime is an int, so values above 2147483647 cannot be held, and nothing here
         * converts it to a date.
         */
        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getDetailMobile() {
            return detailMobile;
        }

        public void setDetailMobile(String detailMobile) {
            this.detailMobile = detailMobile;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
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

        public String getGoodsServices() {
            return goodsServices;
        }

        public void setGoodsServices(String goodsServices) {
            this.goodsServices = goodsServices;
        }

        public String getGoodsTicket() {
            return goodsTicket;
        }

        public void setGoodsTicket(String goodsTicket) {
            this.goodsTicket = goodsTicket;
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

        public String getInventoryName() {
            return inventoryName;
        }

        public void setInventoryName(String inventoryName) {
            this.inventoryName = inventoryName;
        }

        public int getInventoryNum() {
            return inventoryNum;
        }

        public void setInventoryNum(int inventoryNum) {
            this.inventoryNum = inventoryNum;
        }

        /**
         * The is-prefixed getters in this class return int, not boolean; Java does not accept an
         * int where a condition needs a boolean, so callers must write an explicit comparison.
         */
        public int getIsAllowFreeDraw() {
            return isAllowFreeDraw;
        }

        public void setIsAllowFreeDraw(int isAllowFreeDraw) {
            this.isAllowFreeDraw = isAllowFreeDraw;
        }

        public int getIsBuyLimited() {
            return isBuyLimited;
        }

        public void setIsBuyLimited(int isBuyLimited) {
            this.isBuyLimited = isBuyLimited;
        }

        public int getIsGiveVip() {
            return isGiveVip;
        }

        public void setIsGiveVip(int isGiveVip) {
            this.isGiveVip = isGiveVip;
        }

        public int getIsMemberArea() {
            return isMemberArea;
        }

        public void setIsMemberArea(int isMemberArea) {
            this.isMemberArea = isMemberArea;
        }

        public int getIsShareVipPackageFee() {
            return isShareVipPackageFee;
        }

        public void setIsShareVipPackageFee(int isShareVipPackageFee) {
            this.isShareVipPackageFee = isShareVipPackageFee;
        }

        public int getIsShowInventory() {
            return isShowInventory;
        }

        public void setIsShowInventory(int isShowInventory) {
            this.isShowInventory = isShowInventory;
        }

        public String getItemNO() {
            return itemNO;
        }

        public void setItemNO(String itemNO) {
            this.itemNO = itemNO;
        }

        /**
         * minBuyNum is stored without checking it against inventoryNum or totalInventory; any int,
         * including 0 or a negative value, is kept.
         */
        public int getMinBuyNum() {
            return minBuyNum;
        }

        public void setMinBuyNum(int minBuyNum) {
            this.minBuyNum = minBuyNum;
        }

        /**
         * No scale is fixed here; the rate comes back exactly as it was set, and nothing
         * multiplies it with a price.
         */
        public double getOneLevelCommissionRate() {
            return oneLevelCommissionRate;
        }

        public void setOneLevelCommissionRate(double oneLevelCommissionRate) {
            this.oneLevelCommissionRate = oneLevelCommissionRate;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * preIncome is a stored value, not computed from settlementPrice, presentPrice or the
         * commission rate in this class.
         */
        public double getPreIncome() {
            return preIncome;
        }

        public void setPreIncome(double preIncome) {
            this.preIncome = preIncome;
        }

        public double getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(double presentPrice) {
            this.presentPrice = presentPrice;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public double getSettlementPrice() {
            return settlementPrice;
        }

        public void setSettlementPrice(double settlementPrice) {
            this.settlementPrice = settlementPrice;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getSpecParamsIds() {
            return specParamsIds;
        }

        public void setSpecParamsIds(String specParamsIds) {
            this.specParamsIds = specParamsIds;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        /**
         * This state belongs to the goods data and is independent of the outer
         * ZstShareGoodBean.state.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTotalInventory() {
            return totalInventory;
        }

        public void setTotalInventory(int totalInventory) {
            this.totalInventory = totalInventory;
        }

        /**
         * warnNumber is held beside inventoryNum and totalInventory without any comparison between
         * them; nothing here raises a warning when stock falls.
         */
        public int getWarnNumber() {
            return warnNumber;
        }

        public void setWarnNumber(int warnNumber) {
            this.warnNumber = warnNumber;
        }
    }
}
