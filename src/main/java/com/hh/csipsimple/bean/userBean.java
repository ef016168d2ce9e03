/*
 * Holds a user's profile and account data, mostly strings plus some int and float fields and a
 * nested AdzoneBean, each reached through getters and setters with no validation or derived
 * values. Some fields have two accessor spellings that share one backing field, and a Gson
 * SerializedName annotation renames one nested field. toString prints only a subset of the state.
 */
package com.hh.csipsimple.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 *
 */
public class userBean {


    /**
     * Totals such as totalreward and totalmoney are stored as strings while reward below is a
     * float, so combining them needs parsing on the caller's side.
     */
    private String totalreward;
    private String totalmoney;
    private String packageexpiry;
    private String packagemoney;
    private String ico;
    private String imAccount;
    private String nick;
    private String shopid;
    private String serviceNum;
    private String shopName;
    private String gender;
    private String birthDay;
    private String realName;
    private String cityName;
    private String username;
    private String id;
    private String openId;
    /**
     * A float defaults to 0.0 when unset and cannot hold every decimal amount exactly; 0.1, for
     * example, is stored as an approximation.
     */
    private float reward;
    private String phone;
    private String agentId;
    private String bindAgentId;
    /**
     * inviterId, like the int fields and wxNick declared further down, is absent from toString.
     */
    private String inviterId;

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public int getMemberScale() {
        return memberScale;
    }

    public void setMemberScale(int memberScale) {
        this.memberScale = memberScale;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public String getWxNick() {
        return wxNick;
    }

    public void setWxNick(String wxNick) {
        this.wxNick = wxNick;
    }

    /**
     * These ints read 0 when never set, which no code here separates from a real 0.
     */
    private int memberScale;
    private int userRole;
    private String wxNick;
    /**
     * Stays null until setAdzone runs; callers that read its ids must check for null first.
     */
    private AdzoneBean adzone;

    public int getMemberRestDay() {
        return memberRestDay;
    }

    public int getMemberExpiryDate() {
        return memberExpiryDate;
    }

    public void setMemberExpiryDate(int memberExpiryDate) {
        this.memberExpiryDate = memberExpiryDate;
    }

    public void setMemberRestDay(int memberRestDay) {
        this.memberRestDay = memberRestDay;
    }

    /**
     * memberRestDay and memberExpiryDate are plain ints with no link between them here; nothing
     * computes one from the other or from a date.
     */
    private int memberRestDay;
    private int memberExpiryDate;
    private int openidType;

    public int getOpenidType() {
        return openidType;
    }

    public void setOpenidType(int openidType) {
        this.openidType = openidType;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getTotalreward() {
        return totalreward;
    }

    public void setTotalreward(String totalreward) {
        this.totalreward = totalreward;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getPackageexpiry() {
        return packageexpiry;
    }

    public void setPackageexpiry(String packageexpiry) {
        this.packageexpiry = packageexpiry;
    }

    public String getPackagemoney() {
        return packagemoney;
    }

    public void setPackagemoney(String packagemoney) {
        this.packagemoney = packagemoney;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * getShopId/setShopId and getShopid/setShopid further down all use the same shopid field, so a
     * write through one spelling is seen by the other.
     */
    public String getShopId() {
        return shopid;
    }

    public void setShopId(String id) {
        this.shopid = id;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(String num) {
        this.serviceNum = num;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String strName) {
        this.shopName = strName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors are spelled Openid but the field is openId; setOpenid and getOpenid both use
     * that one field, and toString labels it openid.
     */
    public void setOpenid(String openid) {
        this.openId = openid;
    }
    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getOpenid() {
        return this.openId;
    }
    public String getShopid() {
        return this.shopid;
    }
    public float getReward() {
        return this.reward;
    }
    public void setReward(float reward) {
        this.reward = reward;
    }
    public String getPhone(){
        return this.phone;
    }
    public void setPhone(String phone){
        this.phone = phone;
    }
    public String getAgentId(){
        return this.agentId;
    }
    /**
     * Its setter, setBindAgentId, is declared after toString; its parameter is named agentId yet
     * it writes bindAgentId, not agentId.
     */
    public String getBindAgentId(){
        return this.bindAgentId;
    }
    public void setAgentId(String agentId){
        this.agentId = agentId;
    }
    /**
     * Omits inviterId, memberScale, userRole, wxNick, adzone, memberRestDay, memberExpiryDate and
     * openidType, so a logged line does not show them; null fields print as the text null.
     */
    @Override
    public String toString() {
        return "userBean{" +
                "totalreward='" + totalreward + '\'' +
                ", totalmoney='" + totalmoney + '\'' +
                ", packageexpiry='" + packageexpiry + '\'' +
                ", packagemoney='" + packagemoney + '\'' +
                ", ico='" + ico + '\'' +
                ", imAccount='" + imAccount + '\'' +
                ", nick='" + nick + '\'' +
                ", shopid='" + shopid + '\'' +
                ", serviceNum='" + serviceNum + '\'' +
                ", shopName='" + shopName + '\'' +
                ", gender='" + gender + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", realName='" + realName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", username='" + username + '\'' +
                ", id='" + id + '\'' +
                ", openid='" + openId + '\'' +
                ", reward=" + reward +
                ", phone='" + phone + '\'' +
                ", agentId='" + agentId + '\'' +
                ", bindAgentId='" + bindAgentId + '\'' +
                '}';
    }

    public void setBindAgentId(String agentId){
        this.bindAgentId = agentId;
    }

    public AdzoneBean getAdzone() {
        return adzone;
    }

    public void setAdzone(AdzoneBean adzone) {
        this.adzone = adzone;
    }

    /**
     * Static, so instances need no enclosing userBean; its int ids default to 0 and userId to null
     * when never set.
     */
    public static class AdzoneBean {

        private int androidAdzoneId;
        /**
         * Gson reads and writes this field under the JSON key "id", so the Java name idX never
         * appears in the data; renaming idX leaves the mapping intact, while changing the
         * annotation value changes which key is read.
         */
        @SerializedName("id")
        private int idX;
        private int iosAdzoneId;
        private int jdAdzoneId;
        /**
         * userId is a String while the other ids here are ints, so comparing it with an int id
         * needs a conversion.
         */
        private String userId;

        public int getAndroidAdzoneId() {
            return androidAdzoneId;
        }

        public void setAndroidAdzoneId(int androidAdzoneId) {
            this.androidAdzoneId = androidAdzoneId;
        }

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public int getIosAdzoneId() {
            return iosAdzoneId;
        }

        public void setIosAdzoneId(int iosAdzoneId) {
            this.iosAdzoneId = iosAdzoneId;
        }

        public int getJdAdzoneId() {
            return jdAdzoneId;
        }

        public void setJdAdzoneId(int jdAdzoneId) {
            this.jdAdzoneId = jdAdzoneId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
