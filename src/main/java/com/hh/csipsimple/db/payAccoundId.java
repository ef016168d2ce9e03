package com.hh.csipsimple.db;

/**
 * A withdrawal account of the user: account id and real name. type 0 = Alipay; isMain 1 marks
 * the account used by default.
 */
public class payAccoundId {
    private Long id;
    private String userId;
    private String accountId;
    private String realname;
    private int type;
    private int isMain;

    public payAccoundId() {
    }

    public payAccoundId(Long id, String userId, String accountId, String realname, int type,
            int isMain) {
        this.id = id;
        this.userId = userId;
        this.accountId = accountId;
        this.realname = realname;
        this.type = type;
        this.isMain = isMain;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsMain() {
        return isMain;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }
}
