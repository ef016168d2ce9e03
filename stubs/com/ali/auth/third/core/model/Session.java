/*
 * Stand-in for the Alibaba sign-in session (com.ali.auth.third.core.model.Session, not served by
 * any registry): the signed-in Taobao user; empty when nobody is signed in.
 */
package com.ali.auth.third.core.model;

public class Session {

    public String nick;
    public String avatarUrl;
}
