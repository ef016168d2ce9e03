/*
 * Carries a token together with a bindAgentId as two strings with getters and setters, and nothing
 * else.
 */
package com.hh.csipsimple.bean;

public class TokenForJSBean {
    /**
     * Both fields are package-private, so classes in this package can read or write them without
     * the accessors.
     */
    String bindAgentId ;
    String token ;
    public String getBindAgentId() {
        return bindAgentId;
    }
    public void setBindAgentId(String bindAgentId) {
        this.bindAgentId = bindAgentId;
    }
    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
}
