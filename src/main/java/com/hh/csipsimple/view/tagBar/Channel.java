package com.hh.csipsimple.view.tagBar;

import java.io.Serializable;

public class Channel implements Serializable {

    private static final long serialVersionUID = -7415501530039818852L;
    private String channelName;
    private String id;
    private boolean isselsect = false;
    private int msgnum = 0;

    public Channel(String id, String channelName) {
        this.channelName = channelName;
        this.id = id;
    }

    public Channel(String name, String id, int msgnum) {
        this.channelName = name;
        this.id = id;
        this.msgnum = msgnum;
    }

    public int getMsgnum() {
        return msgnum;
    }

    public void setMsgnum(int msgnum) {
        this.msgnum = msgnum;
    }

    public boolean isIsselsect() {
        return isselsect;
    }

    public void setIsselsect(boolean isselsect) {
        this.isselsect = isselsect;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
