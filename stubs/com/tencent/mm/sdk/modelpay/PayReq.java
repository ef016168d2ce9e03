/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (pay service not served by
 * any registry): a WeChat Pay order as the app's server signs it.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public static final int TYPE_PAY_BY_WX = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    @Override
    public int getType() {
        return TYPE_PAY_BY_WX;
    }
}
