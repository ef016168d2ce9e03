/*
 * Holds one person's gender code, ico string, isFriend flag, nick, supportIM flag and username,
 * with plain accessors and no logic. It implements Serializable, so instances can be written and
 * read back through Java serialization.
 */
package com.hh.csipsimple.bean;

import java.io.Serializable;

/**
 * describe:被推荐人的信息, 用于临时一个工具类
 */
public class RefereeInfoBean implements Serializable{
    /**
     * Nothing limits the stored value to the listed codes; any int that is set is returned as it
     * is.
     */
    private int gender;     //0未知 1男 2女
    private String ico;
    /**
     * isFriend and supportIM are int flags that read 0 until they are set.
     */
    private int isFriend;
    private String nick;
    private int supportIM;
    private String username;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getSupportIM() {
        return supportIM;
    }

    public void setSupportIM(int supportIM) {
        this.supportIM = supportIM;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
