/*
 * Holds a fixed set of page addresses as String fields, with one getter and one setter for each
 * and no other logic. A setter stores exactly what it receives, including null and empty strings,
 * and its getter returns that value unchanged; nothing is computed, joined or validated. Every
 * field starts as null, so a caller reading an address that was never set gets null and must check
 * for it before loading the page.
 */
package com.hh.csipsimple.bean;

/**
 * describe: 都是HTML页地址(需要与后台匹配)
 */
public class H5HtmlSiteUrlBean {
    /**
     * The first six fields carry the indexPage prefix and the next four the versionInfo prefix.
     * The accessor methods below follow a different order from the fields, so look them up by name
     * rather than by position.
     */
    private String indexPageGetCouponTeach;     //首页'集客宝'说明
    private String indexPageReceiveGoodsShowTask;   //首页'请点此收取投资任务'
    private String indexPageSignin;   //首页签到说明
    private String indexPageFreeTravel;   //首页免费旅游说明
    /**
     * This address and the Detail address on the next line are kept separately. Neither is built
     * from the other, so each must be set on its own.
     */
    private String indexPageSvipcardWriteOffCodeUrl;    //订单消费买单码(包括svipcard)
    private String indexPageSvipcardWriteOffCodeDetailUrl;    //订单消费买单详情(包括svipcard)
    /**
     * These four versionInfo addresses have no link to each other in this class. Any of them may
     * be null while the others are set.
     */
    private String versionInfoFunctionIntroUrl; //功能简介
    private String versionInfoAboutCompanyUrl;  //关于我们
    private String versionInfoSfPermissionServiceUrl;   //顺丰权限说明
    private String versionInfoCommonQuestionUrl;        //常见问题
    /**
     * myLotteryRecord, myMemberCenterUrl, myInvestmentPromotion and myVipCenterUrl share the my
     * prefix. Whether a name ends in Url or not makes no difference to how the value is stored.
     */
    private String myLotteryRecord; //我的-抽奖记录
    private String myMemberCenterUrl; //我的-会员中心
    private String myInvestmentPromotion; //我的-投资推广
    private String myVipCenterUrl;  //我的-VIP中心
    private String vipCenterSharePageUrl;   //VIP中心加入分享页地址
    private String extendVipUserRules; //推广VIP会员奖励收益规则
    private String upgradeToVipUserUrl; //升级为VIP会员的被提醒截图的说明
    /**
     * goodsShowUrl and aboutGoodsShowUrl are independent strings; setting one leaves the other
     * untouched.
     */
    private String goodsShowUrl;    //商品展示地址
    private String aboutGoodsShowUrl;   //关于商品展示的介绍地址
    /**
     * The three publishGoodsShow fields share a prefix but are stored and returned separately.
     * None of them falls back to another when it is null.
     */
    private String publishGoodsShow;   //发布商品展示任务
    private String publishGoodsShowRangeRules;  //展示任务范围的规则说明
    private String publishGoodsShowSetTaskRules;    //设置浏览任务、展示任务的规则说明
    private String todayInviteMemberUrl;    //推荐店铺 今日邀请会员后的任务提醒截图说明
    private String inviteVenturePartnersRules;      //邀请创业合伙人规则
    /**
     * Despite the Html suffix, this holds a String address like the other fields; nothing here
     * loads or parses it.
     */
    private String taobaoAuthorizeHtml;     //淘宝授权流程
    /**
     * The income addresses on this and the following lines are unrelated fields. For example,
     * incomeCountJdGoodsUrl is not derived from incomeDetailOpenJdPlatGoodsUrl.
     */
    private String incomeCountTbGoodsUrl;   //收入统计-淘宝平台分成
    private String incomeDetailOpenJdPlatGoodsUrl;  //收入统计-商品收入-开启京东平台
    private String openZstMallByVelteLioUrl; //收入统计-开通怪窗口
    private String pddGoodsDetailUrl;   //拼多多商品详情页规则说明
    private String incomeCountJdGoodsUrl;//京东商品收入
    private String incomeCountWithdrawUrl;//收入统计中的提现按钮的提现说明
    private String mySvipcardPackage;   //我的-超级会员卡及礼包说明
    private String svipcardIntrduction; //超级会员卡及礼包介绍
    /**
     * onlineStoreIndexPageUrl and shopLotteryDrawGoodsUrl are plain addresses; this class appends
     * no shop or goods id to them.
     */
    private String onlineStoreIndexPageUrl; //线上店铺主页地址
    private String svipcardRelatiteRecommendedShopUrl;//超级会员卡相关推荐店铺地址
    private String shopLotteryDrawGoodsUrl; //店铺抽奖商品地址
    /**
     * This is the last field. Any new address needs its own field, getter and setter, because the
     * class has no lookup by key.
     */
    private String biGoodsDetailPageShareQRCode; //BI商品详情页分享

    /**
     * Returns null until setUpgradeToVipUserUrl has been called, because the field has no initial
     * value.
     */
    public String getUpgradeToVipUserUrl() {
        return upgradeToVipUserUrl;
    }

    /**
     * Stores the argument without trimming or checking it; a later call replaces the earlier
     * value.
     */
    public void setUpgradeToVipUserUrl(String upgradeToVipUserUrl) {
        this.upgradeToVipUserUrl = upgradeToVipUserUrl;
    }


    /**
     * Every getter in this class returns its field directly, so the result is whatever the most
     * recent setter call stored.
     */
    public String getIncomeCountJdGoodsUrl() {
        return incomeCountJdGoodsUrl;
    }

    public void setIncomeCountJdGoodsUrl(String incomeCountJdGoodsUrl) {
        this.incomeCountJdGoodsUrl = incomeCountJdGoodsUrl;
    }

    public String getIncomeCountWithdrawUrl() {
        return incomeCountWithdrawUrl;
    }

    public void setIncomeCountWithdrawUrl(String incomeCountWithdrawUrl) {
        this.incomeCountWithdrawUrl = incomeCountWithdrawUrl;
    }

    /**
     * May return null or an empty string; both reach the caller unchanged.
     */
    public String getInviteVenturePartnersRules() {
        return inviteVenturePartnersRules;
    }

    public void setInviteVenturePartnersRules(String inviteVenturePartnersRules) {
        this.inviteVenturePartnersRules = inviteVenturePartnersRules;
    }

    public String getAboutGoodsShowUrl() {
        return aboutGoodsShowUrl;
    }

    public void setAboutGoodsShowUrl(String aboutGoodsShowUrl) {
        this.aboutGoodsShowUrl = aboutGoodsShowUrl;
    }

    public String getTodayInviteMemberUrl() {
        return todayInviteMemberUrl;
    }

    public void setTodayInviteMemberUrl(String todayInviteMemberUrl) {
        this.todayInviteMemberUrl = todayInviteMemberUrl;
    }

    /**
     * Returns only this rules address. The range rules address is held in
     * publishGoodsShowRangeRules and must be read separately.
     */
    public String getPublishGoodsShowSetTaskRules() {
        return publishGoodsShowSetTaskRules;
    }

    public void setPublishGoodsShowSetTaskRules(String publishGoodsShowSetTaskRules) {
        this.publishGoodsShowSetTaskRules = publishGoodsShowSetTaskRules;
    }

    public String getIndexPageFreeTravel() {
        return indexPageFreeTravel;
    }

    public void setIndexPageFreeTravel(String indexPageFreeTravel) {
        this.indexPageFreeTravel = indexPageFreeTravel;
    }

    /**
     * Returns null if the shop lottery address was never supplied.
     */
    public String getShopLotteryDrawGoodsUrl() {
        return shopLotteryDrawGoodsUrl;
    }

    public void setShopLotteryDrawGoodsUrl(String shopLotteryDrawGoodsUrl) {
        this.shopLotteryDrawGoodsUrl = shopLotteryDrawGoodsUrl;
    }

    public String getMyInvestmentPromotion() {
        return myInvestmentPromotion;
    }

    public void setMyInvestmentPromotion(String myInvestmentPromotion) {
        this.myInvestmentPromotion = myInvestmentPromotion;
    }

    public String getIndexPageSvipcardWriteOffCodeUrl() {
        return indexPageSvipcardWriteOffCodeUrl;
    }

    public void setIndexPageSvipcardWriteOffCodeUrl(String indexPageSvipcardWriteOffCodeUrl) {
        this.indexPageSvipcardWriteOffCodeUrl = indexPageSvipcardWriteOffCodeUrl;
    }

    /**
     * Holds a String like the other fields. Although QRCode is part of the name, no image or code
     * is produced here.
     */
    public String getBiGoodsDetailPageShareQRCode() {
        return biGoodsDetailPageShareQRCode;
    }

    public void setBiGoodsDetailPageShareQRCode(String biGoodsDetailPageShareQRCode) {
        this.biGoodsDetailPageShareQRCode = biGoodsDetailPageShareQRCode;
    }

    /**
     * Returns the stored value with no HTML processing; Html is only part of the name.
     */
    public String getTaobaoAuthorizeHtml() {
        return taobaoAuthorizeHtml;
    }

    public void setTaobaoAuthorizeHtml(String taobaoAuthorizeHtml) {
        this.taobaoAuthorizeHtml = taobaoAuthorizeHtml;
    }

    public String getIndexPageSvipcardWriteOffCodeDetailUrl() {
        return indexPageSvipcardWriteOffCodeDetailUrl;
    }

    public void setIndexPageSvipcardWriteOffCodeDetailUrl(String indexPageSvipcardWriteOffCodeDetailUrl) {
        this.indexPageSvipcardWriteOffCodeDetailUrl = indexPageSvipcardWriteOffCodeDetailUrl;
    }

    public String getMyVipCenterUrl() {
        return myVipCenterUrl;
    }

    public void setMyVipCenterUrl(String myVipCenterUrl) {
        this.myVipCenterUrl = myVipCenterUrl;
    }

    public String getIndexPageGetCouponTeach() {
        return indexPageGetCouponTeach;
    }

    public void setIndexPageGetCouponTeach(String indexPageGetCouponTeach) {
        this.indexPageGetCouponTeach = indexPageGetCouponTeach;
    }


    /**
     * Each versionInfo getter reads one field only; none of them combines a base address with a
     * path.
     */
    public String getVersionInfoFunctionIntroUrl() {
        return versionInfoFunctionIntroUrl;
    }

    public void setVersionInfoFunctionIntroUrl(String versionInfoFunctionIntroUrl) {
        this.versionInfoFunctionIntroUrl = versionInfoFunctionIntroUrl;
    }

    public String getVersionInfoSfPermissionServiceUrl() {
        return versionInfoSfPermissionServiceUrl;
    }

    public void setVersionInfoSfPermissionServiceUrl(String versionInfoSfPermissionServiceUrl) {
        this.versionInfoSfPermissionServiceUrl = versionInfoSfPermissionServiceUrl;
    }

    public String getPublishGoodsShow() {
        return publishGoodsShow;
    }

    public void setPublishGoodsShow(String publishGoodsShow) {
        this.publishGoodsShow = publishGoodsShow;
    }

    /**
     * Returns the Tb income address. The Jd income address is held separately in
     * incomeCountJdGoodsUrl.
     */
    public String getIncomeCountTbGoodsUrl() {
        return incomeCountTbGoodsUrl;
    }

    public void setIncomeCountTbGoodsUrl(String incomeCountTbGoodsUrl) {
        this.incomeCountTbGoodsUrl = incomeCountTbGoodsUrl;
    }

    public String getPublishGoodsShowRangeRules() {
        return publishGoodsShowRangeRules;
    }

    public void setPublishGoodsShowRangeRules(String publishGoodsShowRangeRules) {
        this.publishGoodsShowRangeRules = publishGoodsShowRangeRules;
    }

    public String getMySvipcardPackage() {
        return mySvipcardPackage;
    }

    public void setMySvipcardPackage(String mySvipcardPackage) {
        this.mySvipcardPackage = mySvipcardPackage;
    }

    public String getExtendVipUserRules() {
        return extendVipUserRules;
    }

    public void setExtendVipUserRules(String extendVipUserRules) {
        this.extendVipUserRules = extendVipUserRules;
    }

    public String getIndexPageSignin() {
        return indexPageSignin;
    }

    public void setIndexPageSignin(String indexPageSignin) {
        this.indexPageSignin = indexPageSignin;
    }

    /**
     * Accessor names copy the field name exactly, so a rename must change the field, the getter
     * and the setter together.
     */
    public String getSvipcardRelatiteRecommendedShopUrl() {
        return svipcardRelatiteRecommendedShopUrl;
    }

    public void setSvipcardRelatiteRecommendedShopUrl(String svipcardRelatiteRecommendedShopUrl) {
        this.svipcardRelatiteRecommendedShopUrl = svipcardRelatiteRecommendedShopUrl;
    }

    public String getIncomeDetailOpenJdPlatGoodsUrl() {
        return incomeDetailOpenJdPlatGoodsUrl;
    }

    public void setIncomeDetailOpenJdPlatGoodsUrl(String incomeDetailOpenJdPlatGoodsUrl) {
        this.incomeDetailOpenJdPlatGoodsUrl = incomeDetailOpenJdPlatGoodsUrl;
    }

    public String getGoodsShowUrl() {
        return goodsShowUrl;
    }

    public void setGoodsShowUrl(String goodsShowUrl) {
        this.goodsShowUrl = goodsShowUrl;
    }

    /**
     * Returns null until set; no default address is supplied for this entry.
     */
    public String getIndexPageReceiveGoodsShowTask() {
        return indexPageReceiveGoodsShowTask;
    }

    public void setIndexPageReceiveGoodsShowTask(String indexPageReceiveGoodsShowTask) {
        this.indexPageReceiveGoodsShowTask = indexPageReceiveGoodsShowTask;
    }

    public String getVersionInfoCommonQuestionUrl() {
        return versionInfoCommonQuestionUrl;
    }

    public void setVersionInfoCommonQuestionUrl(String versionInfoCommonQuestionUrl) {
        this.versionInfoCommonQuestionUrl = versionInfoCommonQuestionUrl;
    }

    public String getMyLotteryRecord() {
        return myLotteryRecord;
    }

    public void setMyLotteryRecord(String myLotteryRecord) {
        this.myLotteryRecord = myLotteryRecord;
    }

    public String getMyMemberCenterUrl() {
        return myMemberCenterUrl;
    }

    public void setMyMemberCenterUrl(String myMemberCenterUrl) {
        this.myMemberCenterUrl = myMemberCenterUrl;
    }

    public String getVipCenterSharePageUrl() {
        return vipCenterSharePageUrl;
    }

    public void setVipCenterSharePageUrl(String vipCenterSharePageUrl) {
        this.vipCenterSharePageUrl = vipCenterSharePageUrl;
    }

    /**
     * The scheme and host are not validated, so any string set here is returned as it was stored.
     */
    public String getOnlineStoreIndexPageUrl() {
        return onlineStoreIndexPageUrl;
    }

    public void setOnlineStoreIndexPageUrl(String onlineStoreIndexPageUrl) {
        this.onlineStoreIndexPageUrl = onlineStoreIndexPageUrl;
    }

    public String getSvipcardIntrduction() {
        return svipcardIntrduction;
    }

    public void setSvipcardIntrduction(String svipcardIntrduction) {
        this.svipcardIntrduction = svipcardIntrduction;
    }

    /**
     * The name is used as it stands. The getter returns whatever was stored, including null.
     */
    public String getOpenZstMallByVelteLioUrl() {
        return openZstMallByVelteLioUrl;
    }

    public void setOpenZstMallByVelteLioUrl(String openZstMallByVelteLioUrl) {
        this.openZstMallByVelteLioUrl = openZstMallByVelteLioUrl;
    }

    public String getPddGoodsDetailUrl() {
        return pddGoodsDetailUrl;
    }

    public void setPddGoodsDetailUrl(String pddGoodsDetailUrl) {
        this.pddGoodsDetailUrl = pddGoodsDetailUrl;
    }

    /**
     * This is the last accessor pair; like every other pair, it only reads or writes its one
     * field.
     */
    public String getVersionInfoAboutCompanyUrl() {
        return versionInfoAboutCompanyUrl;
    }

    public void setVersionInfoAboutCompanyUrl(String versionInfoAboutCompanyUrl) {
        this.versionInfoAboutCompanyUrl = versionInfoAboutCompanyUrl;
    }
}
