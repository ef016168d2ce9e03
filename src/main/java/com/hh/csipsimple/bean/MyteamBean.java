/*
 * Models a team listing: four int counters, a state code, a message, an image domain, the user's
 * referee and a list of member records. The two nested static classes hold the referee and each
 * member, and are plain holders like the outer class. Int fields read 0 until set, while string
 * and object fields read null, so getData and getMyReferee can return null.
 */
package com.hh.csipsimple.bean;

import java.util.List;

public class MyteamBean {

    private int commonNum;
    private int state;
    private int memberNum;
    private int totalNum;
    private String msg;
    private MyRefereeBean myReferee;
    /**
     * Stored on its own; nothing in this class joins it to the ico values of the nested beans.
     */
    private String imgDomain;
    /**
     * Stored by reference: setData keeps the caller's list and getData returns that same list, so
     * a change made through either side is seen by the other.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MyRefereeBean getMyReferee() {
        return myReferee;
    }

    public void setMyReferee(MyRefereeBean myReferee) {
        this.myReferee = myReferee;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getImgDomain() {
        return imgDomain;
    }

    public void setImgDomain(String imgDomain) {
        this.imgDomain = imgDomain;
    }

    public int getCommonNum() {
        return commonNum;
    }

    public void setCommonNum(int commonNum) {
        this.commonNum = commonNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds the referee's icon, nickname, username and creation time. Unlike ImFriendBean, setNick
     * here stores the value without any URL decoding.
     */
    public static class MyRefereeBean {

        private String ico;
        private String nick;
        private String username;
        /**
         * Held as an int, so the value must fit in 32 bits. An unset value reads as 0.
         */
        private int createtime;

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * One team member record. Gender, role and the time, count and package fields are ints, so an
     * unset value reads as 0 and cannot be told apart from a real zero. The string fields read as
     * null until set.
     */
    public static class DataBean {

        private String bindAgentId;
        private int gender;
        private String ico;
        private String imAccount;
        /**
         * Because the field itself is named getTime, its accessors are getGetTime and setGetTime.
         */
        private int getTime;
        private int userRole;
        private String nick;
        private int packageexpiry;
        private int packagemoney;
        private int modifytime;
        private int memberRestDay;
        private int logintime;
        /**
         * Held as text, unlike the int time fields beside it, and returned exactly as set.
         */
        private String registeTimeStr;
        private int receiveCount;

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

        public int getGetTime() {
            return getTime;
        }

        public void setGetTime(int getTime) {
            this.getTime = getTime;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getImAccount() {
            return imAccount;
        }

        public void setImAccount(String imAccount) {
            this.imAccount = imAccount;
        }

        public int getLogintime() {
            return logintime;
        }

        public void setLogintime(int logintime) {
            this.logintime = logintime;
        }

        public int getMemberRestDay() {
            return memberRestDay;
        }

        public void setMemberRestDay(int memberRestDay) {
            this.memberRestDay = memberRestDay;
        }

        public int getModifytime() {
            return modifytime;
        }

        public void setModifytime(int modifytime) {
            this.modifytime = modifytime;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getPackageexpiry() {
            return packageexpiry;
        }

        public void setPackageexpiry(int packageexpiry) {
            this.packageexpiry = packageexpiry;
        }

        public int getPackagemoney() {
            return packagemoney;
        }

        public void setPackagemoney(int packagemoney) {
            this.packagemoney = packagemoney;
        }

        public int getReceiveCount() {
            return receiveCount;
        }

        public void setReceiveCount(int receiveCount) {
            this.receiveCount = receiveCount;
        }

        public String getRegisteTimeStr() {
            return registeTimeStr;
        }

        public void setRegisteTimeStr(String registeTimeStr) {
            this.registeTimeStr = registeTimeStr;
        }

        public int getUserRole() {
            return userRole;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
        }
    }
}
