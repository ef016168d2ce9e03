/*
 * Describes one team member: avatar, nickname, IM account, gender, role, login time and
 * registration time, all plain fields read and written through getters and setters, with no logic
 * beyond the two aliased registration-time accessors.
 */
package com.hh.csipsimple.distribution.Bean;

public class TeamBean {

    private String ico;
    private String modifytime;
    private String nick;
    private String registeTimeStr;
    private String gender;
    private int userRole;

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    private int logintime;

    public int getLogintime() {
        return logintime;
    }

    public void setLogintime(int logintime) {
        this.logintime = logintime;
    }

    public String getGender() {
        return gender;
    }

    public String getRegisteTimeStr() {
        return registeTimeStr;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRegisteTimeStr(String registeTimeStr) {
        this.registeTimeStr = registeTimeStr;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getIco() {
        return ico;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getModifytime() {
        return modifytime;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Alias of getRegisteTimeStr; both read the same registeTimeStr field.
     */
    public String getRegisterTime() {
        return registeTimeStr;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Writes registeTimeStr, so it overwrites whatever setRegisteTimeStr stored, and the reverse.
     */
    public void setRegisterTime(String registerTime) {
        this.registeTimeStr = registerTime;
    }

    /**
     * Declared last but used by getImAccount and setImAccount above; field order has no effect in
     * Java.
     */
    private String imAccount;
}
