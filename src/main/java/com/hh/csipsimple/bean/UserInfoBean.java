/*
 * Wraps one DataBean payload with an int state and a String msg. DataBean carries a wide, flat set
 * of account, amount, time and identifier fields, plus one nested AdzoneBean. Each accessor reads
 * or writes only its own field, so no field depends on another and the order of calls does not
 * matter. Until a setter runs, numeric fields read 0 or 0.0 and references read null. Callers must
 * therefore check getData() and getAdzone() for null before chaining calls. None of these classes
 * implements Serializable.
 */
package com.hh.csipsimple.bean;

public class UserInfoBean {

    private String msg;
    /**
     * data is null until setData is called, so getData().getNick() throws NullPointerException on
     * an instance that was never filled.
     */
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
     * Fields use three numeric kinds. Amount-named fields such as totalreward and zstAmounts are
     * double. Counts and time-named fields such as createtime and logintime are int. No field here
     * is long, so each int value tops out at 2147483647.
     */
    public static class DataBean {

        private double totalreward;
        private int openidType;
        private String bindAgentId;
        private int gender;
        /**
         * The field itself is called getTime, so its getter reads getGetTime; renaming the field
         * changes that accessor name for every caller.
         */
        private int getTime;
        private String id;
        private double virtualTraffic;
        private String openId;
        /**
         * adzone is the only nested object in DataBean; it is null until setAdzone runs, and it
         * holds the same instance the caller passed in.
         */
        private AdzoneBean adzone;
        /**
         * This state is separate from the outer UserInfoBean.state; setting one never changes the
         * other.
         */
        private int state;
        private String password;
        private String shopId;
        private String agentId;
        private double zstAmounts;
        /**
         * memberExpiryDate and memberRestDay are separate ints that are not kept in step: setting
         * one leaves the other at its previous value.
         */
        private int memberExpiryDate;
        private double packagemoney;
        private String username;
        private double totalmoney;
        private String nick;
        private double realTraffic;
        /**
         * phone, cardnum and birthDay are Strings, so leading zeros and separators survive exactly
         * as supplied; "0123" stays "0123", whereas an int field would hold 123.
         */
        private String phone;
        private int memberScale;
        private String birthDay;
        private int teamMembers;
        private String device;
        private String version;
        private String cityName;
        /**
         * logintime, createtime and pretime are plain ints; nothing here converts them to dates or
         * compares them with each other.
         */
        private int logintime;
        private int userRole;
        private int createtime;
        private String wxNick;
        private String cardnum;
        private int registeSource;
        private String ticket;
        private int pretime;
        private int cardAdvertId;
        private int userType;
        private int devicetype;
        private String imAccount;
        private int memberRestDay;
        private String wxServiceNumOpenId;
        private String ico;
        private String realName;
        private String inviterId;
        private int receiveCount;
        /**
         * Like the other int fields in DataBean, packageexpiry has no range check, so negative
         * values are stored unchanged.
         */
        private int packageexpiry;

        /**
         * Returns the stored double as is; no rounding happens here, so any binary fraction error
         * in the value that was set comes back unchanged.
         */
        public double getTotalreward() {
            return totalreward;
        }

        public void setTotalreward(double totalreward) {
            this.totalreward = totalreward;
        }

        public int getOpenidType() {
            return openidType;
        }

        public void setOpenidType(int openidType) {
            this.openidType = openidType;
        }

        public String getBindAgentId() {
            return bindAgentId;
        }

        public void setBindAgentId(String bindAgentId) {
            this.bindAgentId = bindAgentId;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Reads the field named getTime, not a clock; it returns whatever int was last set, or 0
         * by default.
         */
        public int getGetTime() {
            return getTime;
        }

        public void setGetTime(int getTime) {
            this.getTime = getTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getVirtualTraffic() {
            return virtualTraffic;
        }

        public void setVirtualTraffic(double virtualTraffic) {
            this.virtualTraffic = virtualTraffic;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        /**
         * Returns the nested object itself, so changes made through it are seen by every holder of
         * this DataBean.
         */
        public AdzoneBean getAdzone() {
            return adzone;
        }

        public void setAdzone(AdzoneBean adzone) {
            this.adzone = adzone;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns the stored String exactly as set; nothing in this class trims, transforms or
         * masks it.
         */
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public double getZstAmounts() {
            return zstAmounts;
        }

        public void setZstAmounts(double zstAmounts) {
            this.zstAmounts = zstAmounts;
        }

        public int getMemberExpiryDate() {
            return memberExpiryDate;
        }

        public void setMemberExpiryDate(int memberExpiryDate) {
            this.memberExpiryDate = memberExpiryDate;
        }

        public double getPackagemoney() {
            return packagemoney;
        }

        public void setPackagemoney(double packagemoney) {
            this.packagemoney = packagemoney;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * totalmoney, packagemoney, totalreward and zstAmounts are independent doubles; none is
         * derived from or summed into another here.
         */
        public double getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(double totalmoney) {
            this.totalmoney = totalmoney;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public double getRealTraffic() {
            return realTraffic;
        }

        public void setRealTraffic(double realTraffic) {
            this.realTraffic = realTraffic;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getMemberScale() {
            return memberScale;
        }

        public void setMemberScale(int memberScale) {
            this.memberScale = memberScale;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        /**
         * teamMembers and receiveCount are stored as given; a negative count is not rejected.
         */
        public int getTeamMembers() {
            return teamMembers;
        }

        public void setTeamMembers(int teamMembers) {
            this.teamMembers = teamMembers;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getLogintime() {
            return logintime;
        }

        public void setLogintime(int logintime) {
            this.logintime = logintime;
        }

        /**
         * userRole and userType are separate int fields with no check tying them together; any int
         * value, including a negative one, is stored.
         */
        public int getUserRole() {
            return userRole;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public String getWxNick() {
            return wxNick;
        }

        public void setWxNick(String wxNick) {
            this.wxNick = wxNick;
        }

        public String getCardnum() {
            return cardnum;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public int getRegisteSource() {
            return registeSource;
        }

        public void setRegisteSource(int registeSource) {
            this.registeSource = registeSource;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public int getPretime() {
            return pretime;
        }

        public void setPretime(int pretime) {
            this.pretime = pretime;
        }

        public int getCardAdvertId() {
            return cardAdvertId;
        }

        public void setCardAdvertId(int cardAdvertId) {
            this.cardAdvertId = cardAdvertId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        /**
         * devicetype is an int, while device beside it is a String; the two are set independently
         * and may disagree.
         */
        public int getDevicetype() {
            return devicetype;
        }

        public void setDevicetype(int devicetype) {
            this.devicetype = devicetype;
        }

        /**
         * imAccount, openId and wxServiceNumOpenId are independent Strings; nothing here checks
         * that any of them is present or unique.
         */
        public String getImAccount() {
            return imAccount;
        }

        public void setImAccount(String imAccount) {
            this.imAccount = imAccount;
        }

        public int getMemberRestDay() {
            return memberRestDay;
        }

        public void setMemberRestDay(int memberRestDay) {
            this.memberRestDay = memberRestDay;
        }

        public String getWxServiceNumOpenId() {
            return wxServiceNumOpenId;
        }

        public void setWxServiceNumOpenId(String wxServiceNumOpenId) {
            this.wxServiceNumOpenId = wxServiceNumOpenId;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * inviterId, bindAgentId and agentId are Strings while cardAdvertId is an int, so
         * comparing any of them with a numeric id needs a conversion.
         */
        public String getInviterId() {
            return inviterId;
        }

        public void setInviterId(String inviterId) {
            this.inviterId = inviterId;
        }

        public int getReceiveCount() {
            return receiveCount;
        }

        public void setReceiveCount(int receiveCount) {
            this.receiveCount = receiveCount;
        }

        /**
         * Returns 0 if setPackageexpiry was never called, which cannot be told apart from an
         * explicit 0.
         */
        public int getPackageexpiry() {
            return packageexpiry;
        }

        public void setPackageexpiry(int packageexpiry) {
            this.packageexpiry = packageexpiry;
        }

        /**
         * Groups six identifiers. id and the android, pdd and jd ids are int, while iosAdzoneId is
         * long, so only iosAdzoneId can hold values above 2147483647.
         */
        public static class AdzoneBean {

            private int id;
            /**
             * userId is a String while id is an int, so matching this object to DataBean.id, also
             * a String, works by string comparison but not against the int id.
             */
            private String userId;
            private int androidAdzoneId;
            private long iosAdzoneId;
            private int pddAdzoneId;
            private int jdAdzoneId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getAndroidAdzoneId() {
                return androidAdzoneId;
            }

            public void setAndroidAdzoneId(int androidAdzoneId) {
                this.androidAdzoneId = androidAdzoneId;
            }

            /**
             * Returns a long; assigning it to an int needs an explicit cast, and larger values
             * wrap, e.g. 2147483648L cast to int gives -2147483648.
             */
            public long getIosAdzoneId() {
                return iosAdzoneId;
            }

            public void setIosAdzoneId(long iosAdzoneId) {
                this.iosAdzoneId = iosAdzoneId;
            }

            public int getPddAdzoneId() {
                return pddAdzoneId;
            }

            public void setPddAdzoneId(int pddAdzoneId) {
                this.pddAdzoneId = pddAdzoneId;
            }

            public int getJdAdzoneId() {
                return jdAdzoneId;
            }

            /**
             * Stores the int without comparing it with the other ids, so the same value may appear
             * under several fields.
             */
            public void setJdAdzoneId(int jdAdzoneId) {
                this.jdAdzoneId = jdAdzoneId;
            }
        }
    }
}
