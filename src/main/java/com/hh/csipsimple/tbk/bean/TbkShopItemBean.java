/*
 * Holds one product entry for list screens, filled by Gson from two differently keyed item feeds.
 * Each @SerializedName pairs a primary JSON key with one alternate, so "title" or "skuName" both
 * land in title, and later code reads a single set of getters whatever the source. Nearly every
 * value, prices and rates included, stays as the raw JSON string, so callers must parse numbers
 * themselves; zk_final_price_wap is the only numeric price and is a boxed Float. MultiItemEntity
 * exposes type as the row's view type, and Serializable lets a whole item be written into an
 * Intent or Bundle.
 */
package com.hh.csipsimple.tbk.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TbkShopItemBean implements MultiItemEntity, Serializable {
    /**
     * Keys with no alternate name, like this one, stay null when an item's JSON uses only the
     * alternate key set.
     */
    private String provcity;
    /**
     * If one JSON object carried both "title" and "skuName", Gson would keep whichever it read
     * last, so mixing the two names in one object makes the result depend on key order.
     */
    @SerializedName(value = "title", alternate = {"skuName"})
    private String title;// 	商品标题
    private String reserve_price;
    /**
     * Filled from "zk_final_price" or "wlPrice_after" and never converted, so a value such as
     * "19.90" stays text and any arithmetic on it needs an explicit parse.
     */
    @SerializedName(value = "zk_final_price", alternate = {"wlPrice_after"})
    private String zk_final_price;
    private String status;
    /**
     * Main image address, read from "pict_url" or "picUrl".
     */
    @SerializedName(value = "pict_url", alternate = {"picUrl"})
    private String pict_url;// 商品主图
    private String volume;
    /**
     * getItemType returns this value, so it decides which layout a multi-type adapter binds for
     * the row; an item whose JSON has no "type" key keeps the int default 0.
     */
    private int type;
    /**
     * Read from "num_iid" or "skuId" and kept as a String, so identifiers longer than an int can
     * hold are read unchanged.
     */
    @SerializedName(value = "num_iid", alternate = {"skuId"})
    private String num_iid;// 商品ID
    /**
     * tk_rate and commission are separate from commission_rate, commissionRate and
     * commissionfinal, which have no alternates and are filled only under their own key names.
     */
    @SerializedName(value = "tk_rate", alternate = {"wlCommissionShare"})
    private String tk_rate;
    @SerializedName(value = "item_url", alternate = {"materiaUrl"})
    private String item_url;
    private String categoryId;
    private String shopName;
    @SerializedName(value = "commission", alternate = {"wlCommission"})
    private String commission;
    private String seller_id;
    private String click_url;
    /**
     * Because the field is a String, Gson can read only a JSON string, number or boolean into it;
     * an array or object under "coupon_click_url" or "couponList" fails the whole parse.
     */
    @SerializedName(value = "coupon_click_url", alternate = {"couponList"})
    private String coupon_click_url;// 商品优惠券推广链接
    /**
     * Coupon text, read from "coupon_info" or "discount".
     */
    @SerializedName(value = "coupon_info", alternate = {"discount"})
    private String coupon_info;
    /**
     * Gson matches the JSON key "isNoData" from the field name, while the accessors are isNoData()
     * and setNoData(); the default is false.
     */
    private boolean isNoData;
    /**
     * No alias; stays 0 until setHeight is called or the JSON carries a "height" key.
     */
    private int height;

    /**
     * An int that is 0 when absent, separate from the String platform field and from ispinduoduo;
     * nothing in this class keeps the three consistent.
     */
    private int platformType;

    private String platformDesc;

    private String favorites_id;

    private String quota;

    private String bindType;

    /**
     * Boxed, so it is null when neither "zk_final_price_wap" nor "wlPrice" is present, and
     * unboxing the getter's result to float then throws a NullPointerException.
     */
    @SerializedName(value = "zk_final_price_wap", alternate = {"wlPrice"})
    private Float zk_final_price_wap;

    private String id;
    private String coupon_id;
    private String coupon_url;
    private String platform;

    @SerializedName(value = "item_description", alternate = {"skuDesc"})
    private String item_description;

    /**
     * Has no alternate, while coupon_end_time below also reads "endTime", so items keyed only the
     * second way get an end time but no start time.
     */
    private String coupon_start_time;// 优惠券开始时间
    @SerializedName(value = "coupon_end_time", alternate = {"endTime"})
    private String coupon_end_time;// 优惠券结束时间
    private String commissionRate;
    private String orderMap;
    private String newTitle;

    private String begin_rate;
    private String end_rate;
    private String isHighRate;
    private String tbk_category_id;
    private String tbk_category_name;
    private String event_id;
    private String item_num;
    private String shopkeeperWang;// 	卖家旺旺
    private String lstFavoritesitem;
    /**
     * Plain int, 0 when the JSON omits "sellerType".
     */
    private int sellerType;
    private String price;
    private String coupon_total_count;
    private String coupon_remain_count;
    private String tbk_pId;
    private String commission_rate;
    private String commissionfinal;
    /**
     * This field and those below it through integralRange have getters but no setters, so only
     * Gson's reflective parse ever fills them; the booleans stay false when their keys are absent.
     */
    private boolean zhushangtong;
    private boolean ispinduoduo;
    private String cover;
    private String salePriceMin;
    private String originalPriceRange;
    private String integralRange;


    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBegin_rate() {
        return begin_rate;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public String getEnd_rate() {
        return end_rate;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setBegin_rate(String begin_rate) {
        this.begin_rate = begin_rate;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFavorites_id() {
        return favorites_id;
    }

    public String getId() {
        return id;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public void setEnd_rate(String end_rate) {
        this.end_rate = end_rate;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setFavorites_id(String favorites_id) {
        this.favorites_id = favorites_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsHighRate() {
        return isHighRate;
    }

    public void setIsHighRate(String isHighRate) {
        this.isHighRate = isHighRate;
    }

    public String getItem_description() {
        return item_description;
    }

    public String getItem_num() {
        return item_num;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getLstFavoritesitem() {
        return lstFavoritesitem;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getOrderMap() {
        return orderMap;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getPlatform() {
        return platform;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public void setItem_num(String item_num) {
        this.item_num = item_num;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setLstFavoritesitem(String lstFavoritesitem) {
        this.lstFavoritesitem = lstFavoritesitem;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setOrderMap(String orderMap) {
        this.orderMap = orderMap;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public int getSellerType() {
        return sellerType;
    }

    public String getShopkeeperWang() {
        return shopkeeperWang;
    }

    public String getShopName() {
        return shopName;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getStatus() {
        return status;
    }

    public String getTbk_category_id() {
        return tbk_category_id;
    }

    public void setSellerType(int sellerType) {
        this.sellerType = sellerType;
    }

    public String getTbk_category_name() {
        return tbk_category_name;
    }

    public String getTbk_pId() {
        return tbk_pId;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setShopkeeperWang(String shopkeeperWang) {
        this.shopkeeperWang = shopkeeperWang;
    }

    public String getTitle() {
        return title;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTk_rate() {
        return tk_rate;
    }

    public int getType() {
        return type;
    }

    public String getVolume() {
        return volume;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTbk_category_id(String tbk_category_id) {
        this.tbk_category_id = tbk_category_id;
    }

    public void setTbk_category_name(String tbk_category_name) {
        this.tbk_category_name = tbk_category_name;
    }

    public void setTbk_pId(String tbk_pId) {
        this.tbk_pId = tbk_pId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTk_rate(String tk_rate) {
        this.tk_rate = tk_rate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getPlatformDesc() {
        return platformDesc;
    }

    public void setPlatformDesc(String platformDesc) {
        this.platformDesc = platformDesc;
    }

    public Float getZk_final_price_wap() {
        return zk_final_price_wap;
    }

    public void setZk_final_price_wap(Float zk_final_price_wap) {
        this.zk_final_price_wap = zk_final_price_wap;
    }

    /**
     * Returns the same value as getType, so calling setType changes the view type the adapter sees
     * for this item.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCommissionfinal() {
        return commissionfinal;
    }

    public void setCommissionfinal(String commissionfinal) {
        this.commissionfinal = commissionfinal;
    }

    /**
     * Reads zhushangtong; since there is no setter, the value comes only from JSON and is false
     * when the key is missing.
     */
    public boolean iszhushangtong() {
        return zhushangtong;
    }

    public boolean isIspinduoduo() {
        return ispinduoduo;
    }

    public String getCover() {
        return cover;
    }

    public String getSalePriceMin() {
        return salePriceMin;
    }

    public String getOriginalPriceRange() {
        return originalPriceRange;
    }

    public String getIntegralRange() {
        return integralRange;
    }
}
