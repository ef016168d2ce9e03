/*
 * Stand-in for Alibaba Baichuan's com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback (Taobao
 * sign-in, not served by any registry).
 */
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int loginResult, String openId, String userNick);

    void onFailure(int code, String msg);
}
