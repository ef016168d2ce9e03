/*
 * Holds a flat set of app-wide settings as strings, plus one nested zstwapsiteUrl object, each
 * reached by a plain getter and setter. No field is checked, derived or defaulted, so every value
 * stays null until its setter runs. toString joins all fourteen fields into one line for logging.
 */
package com.hh.csipsimple.bean;

public class Sysprop {
    private String shopMallInput;/*自营商城*/
    private String serviceTel;
    /**
     * Stored as text, so any newer-or-older check against an installed version must parse it;
     * plain string comparison would rank "1.10" below "1.9".
     */
    private String appVersion;/*最新的app版本号*/
    private String shareLink;//分享的内容
    private String shareLogo;//分享的logo
    private String directCallServer;/*直呼服务器地址*/
    private String imServiceNum; /*IM服务号*/
    private String thirdPartyShopUrl; /*第三方商城地址*/
    private String integralShopmall; /*积分商城*/
    private String zstwapsite;
    private String peripheryUrl;
    private String peripheryShareLogo;
    private String jfShopmal;

    /**
     * The field's type and name are both zstwapsiteUrl; the accessors below spell the type with
     * its full package name, which is the same class.
     */
    private zstwapsiteUrl zstwapsiteUrl;
    public String getJfShopmal() {
        return jfShopmal;
    }

    public void setJfShopmal(String jfShopmal) {
        this.jfShopmal = jfShopmal;
    }
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDirectCallServer() {
        return directCallServer;
    }

    public void setDirectCallServer(String directCallServer) {
        this.directCallServer = directCallServer;
    }

    public String getImServiceNum() {
        return imServiceNum;
    }

    public void setImServiceNum(String imServiceNum) {
        this.imServiceNum = imServiceNum;
    }

    public String getIntegralShopmall() {
        return integralShopmall;
    }

    public void setIntegralShopmall(String integralShopmall) {
        this.integralShopmall = integralShopmall;
    }

    public String getPeripheryUrl() {
        return peripheryUrl;
    }

    public void setPeripheryUrl(String peripheryUrl) {
        this.peripheryUrl = peripheryUrl;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShopMallInput() {
        return shopMallInput;
    }

    public void setShopMallInput(String shopMallInput) {
        this.shopMallInput = shopMallInput;
    }

    public String getThirdPartyShopUrl() {
        return thirdPartyShopUrl;
    }

    public void setThirdPartyShopUrl(String thirdPartyShopUrl) {
        this.thirdPartyShopUrl = thirdPartyShopUrl;
    }

    public String getZstwapsite() {
        return zstwapsite;
    }

    public void setZstwapsite(String zstwapsite) {
        this.zstwapsite = zstwapsite;
    }

    public String getPeripheryShareLogo() {
        return peripheryShareLogo;
    }

    public void setPeripheryShareLogo(String peripheryShareLogo) {
        this.peripheryShareLogo = peripheryShareLogo;
    }

    public void setZstwapsiteUrl(com.hh.csipsimple.bean.zstwapsiteUrl zstwapsiteUrl) {
        this.zstwapsiteUrl = zstwapsiteUrl;
    }

    public com.hh.csipsimple.bean.zstwapsiteUrl getZstwapsiteUrl() {
        return zstwapsiteUrl;
    }

    /**
     * Each unset field prints as the literal text null, because string concatenation turns a null
     * reference into "null"; a fresh object, for example, prints shopMallInput='null'. jfShopmal
     * comes last, after zstwapsiteUrl, not in declaration order.
     */
    @Override
    public String toString() {
        // zstwapsiteUrl is printed without quotes, and since that class defines no toString it
        // shows Object's default class-name-and-hash form rather than its agCenter value.
        return "Sysprop{" +
                "shopMallInput='" + shopMallInput + '\'' +
                ", serviceTel='" + serviceTel + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", shareLink='" + shareLink + '\'' +
                ", shareLogo='" + shareLogo + '\'' +
                ", directCallServer='" + directCallServer + '\'' +
                ", imServiceNum='" + imServiceNum + '\'' +
                ", thirdPartyShopUrl='" + thirdPartyShopUrl + '\'' +
                ", integralShopmall='" + integralShopmall + '\'' +
                ", zstwapsite='" + zstwapsite + '\'' +
                ", peripheryUrl='" + peripheryUrl + '\'' +
                ", peripheryShareLogo='" + peripheryShareLogo + '\'' +
                ", zstwapsiteUrl=" + zstwapsiteUrl +
                ", jfShopmal='" + jfShopmal + '\'' +
                '}';
    }
}
