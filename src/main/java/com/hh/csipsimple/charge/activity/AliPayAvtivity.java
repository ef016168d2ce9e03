package com.hh.csipsimple.charge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.bean.ActivityItemBean;
import com.hh.csipsimple.bean.AiPayInfo;
import com.hh.csipsimple.bean.PayInfoBean;
import com.hh.csipsimple.bean.WxResponse;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.alipay.PayResult;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Payment of recharges and task commissions: asks the server for an order (voip/recharge/ordernum
 * for Alipay, voip/recharge/ordernum/wx for WeChat), hands it to the Alipay SDK or to WeChat and
 * reports the outcome. Used through the one instance newInstance returns, which keeps the
 * PayInfoBean of the payment in progress for the screen that shows the result.
 * A paid recharge is announced by the broadcast PAY_SUCCESS_ACTION (TelDataActivity and
 * SetMenuActivity then open PayFinishActivity); a paid commission by Event.PaySuccessEvent.
 */
public class AliPayAvtivity extends Activity {

    public static final String PAY_SUCCESS_ACTION = "pay.sucess.changed";
    /** Message what of the Alipay result handed to a Handler; obj is the SDK's result string. */
    public static final int SDK_PAY_FLAG = 1;
    /** Product type of a task commission (goods show); recharges use 0-4 as PayFinishActivity reads them. */
    public static final String PRODUCT_TYPE_COMMISSION = "5";
    /** 0 in PayInfoBean.type is Alipay, 1 WeChat. */
    public static final int PAY_TYPE_ALIPAY = 0;
    public static final int PAY_TYPE_WX = 1;

    /** The merchant's Alipay app id and RSA private key (PKCS8, Base64) are not part of the app. */
    public static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

    private static AliPayAvtivity instance;

    private PayInfoBean payInfoBean;
    /** Whether the payment in progress is announced by event (commission) instead of broadcast. */
    private boolean notifyByEvent;

    public static AliPayAvtivity newInstance() {
        if (instance == null) {
            instance = new AliPayAvtivity();
        }
        return instance;
    }

    public PayInfoBean getPayInfoBean() {
        return payInfoBean;
    }

    /**
     * Pays a recharge: type 0 through Alipay, 1 through WeChat, for info.value (paid) and
     * info.reValue (received).
     */
    public void PaymentForUser(Activity activity, PayInfoBean info) {
        payInfoBean = info;
        notifyByEvent = false;
        startPay(activity, info);
    }

    /**
     * Pays a task commission of money: payWay 1 is Alipay, 2 WeChat. With notifyByEvent the
     * outcome is posted as Event.PaySuccessEvent / Event.PayFailEvent.
     */
    public void payforUser(float money, int payWay, Activity activity, boolean notifyByEvent) {
        PayInfoBean info = new PayInfoBean();
        info.setType(payWay == 2 ? PAY_TYPE_WX : PAY_TYPE_ALIPAY);
        info.setValue(String.valueOf(money));
        info.setReValue(String.valueOf(money));
        info.setProductType(PRODUCT_TYPE_COMMISSION);
        payInfoBean = info;
        this.notifyByEvent = notifyByEvent;
        startPay(activity, info);
    }

    private void startPay(final Activity activity, final PayInfoBean info) {
        if (info.getType() == PAY_TYPE_WX) {
            UrlHandle.rechargeForWXOrdernum(activity, info.getValue(), info.getReValue(), info.getProductType(),
                    info.getReceivePhone(), new StringMsgParser() {
                        @Override
                        public void onSuccess(String data) throws JSONException {
                            JSONObject object = new JSONObject(data);
                            info.setOrderNum(object.getString("ordernum"));
                            WxResponse wxResponse = DataFactory.getInstanceByJson(WxResponse.class,
                                    object.getString("wxResponse"));
                            IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, null);
                            wxAPI.registerApp(wxResponse.getAppid());
                            if (!wxAPI.sendReq(getPayReq(wxResponse))) {
                                payFailed("请先安装微信客户端");
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                        }
                    });
        } else {
            UrlHandle.GetOrdernum(activity, info.getValue(), info.getReValue(), info.getProductType(), null,
                    new StringMsgParser() {
                        @Override
                        public void onSuccess(String result) throws JSONException {
                            JSONObject object = new JSONObject(result);
                            AiPayInfo aiPayInfo = DataFactory.getInstanceByJson(AiPayInfo.class,
                                    object.getString("biz_content"));
                            aiPayInfo.setOrdernum(object.getString("ordernum"));
                            info.setOrderNum(aiPayInfo.getOrdernum());
                            onAliPay(activity, aiPayInfo, info.getValue(), resultHandler(activity));
                        }

                        @Override
                        public void onFailed(String msg) {
                        }
                    });
        }
    }

    /** Reads the Alipay result: "9000" is paid, "8000" still being confirmed, anything else failed. */
    private Handler resultHandler(final Activity activity) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != SDK_PAY_FLAG) {
                    return;
                }
                String status = new PayResult((String) msg.obj).getResultStatus();
                if (TextUtils.equals(status, "9000")) {
                    paySucceeded(activity);
                } else if (TextUtils.equals(status, "8000")) {
                    ToastHelper.showToast("支付结果确认中");
                } else {
                    payFailed("支付失败");
                }
            }
        };
    }

    private void paySucceeded(Activity activity) {
        if (notifyByEvent) {
            EventBus.getDefault().post(new Event.PaySuccessEvent());
        } else {
            activity.sendBroadcast(new Intent(PAY_SUCCESS_ACTION).setPackage(activity.getPackageName()));
        }
    }

    private void payFailed(String msg) {
        ToastHelper.showToast(msg);
        if (notifyByEvent) {
            EventBus.getDefault().post(new Event.PayFailEvent());
        }
    }

    /**
     * Opens the result screen for a paid recharge, stamped with the current time.
     */
    public void JumpToPaySucessView(Activity activity, PayInfoBean info) {
        info.setOrdertime(DateUtil.getTimeString(System.currentTimeMillis() / 1000, "yyyy-MM-dd HH:mm:ss"));
        Intent intent = new Intent(activity, PayFinishActivity.class);
        intent.putExtra("item", new ActivityItemBean());
        intent.putExtra(PayFinishActivity.PAY_RESULT_INFO, info);
        activity.startActivity(intent);
    }

    /**
     * Hands the order to the Alipay SDK on a worker thread (the SDK blocks until it has an answer)
     * and sends its result string to handler as SDK_PAY_FLAG.
     */
    public static void onAliPay(final Context context, AiPayInfo info, String totalPrice, final Handler handler) {
        info.setTotal_amount(totalPrice);
        final String orderInfo = buildOrderInfo(info);
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask((Activity) context);
                String result = payTask.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * The order string of the Alipay app-pay API: the public parameters with biz_content as JSON,
     * signed over the sorted parameters.
     */
    static String buildOrderInfo(AiPayInfo info) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("app_id", APP_ID);
        AiPayInfo biz = new Gson().fromJson(new Gson().toJson(info), AiPayInfo.class);
        biz.setOrdernum(null);
        params.put("biz_content", new Gson().toJson(biz));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", DateUtil.getTimeString(System.currentTimeMillis() / 1000, "yyyy-MM-dd HH:mm:ss"));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (plain.length() > 0) {
                plain.append('&');
                encoded.append('&');
            }
            plain.append(e.getKey()).append('=').append(e.getValue());
            encoded.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return encoded + "&sign=" + encode(sign(plain.toString(), "SHA256WithRSA"));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A WeChat pay request from the order the server prepared. */
    public static PayReq getPayReq(WxResponse wxResponse) {
        PayReq req = new PayReq();
        req.appId = wxResponse.getAppid();
        req.partnerId = wxResponse.getPartnerid();
        req.prepayId = wxResponse.getPrepayid();
        req.packageValue = wxResponse.getPackageValue();
        req.nonceStr = wxResponse.getNoncestr();
        req.timeStamp = wxResponse.getTimestamp();
        req.sign = wxResponse.getSign();
        return req;
    }

    /**
     * The authorization request of Alipay's account login, as the key="value" pairs of its
     * old-style API.
     */
    public static String getLoginInfo(String apiName, String method, String appId, String appName, String bizType,
                                      String pid, String productId, String scope, String targetId, String authType) {
        return "apiname=\"" + apiName + "\"" +
                "&method=\"" + method + "\"" +
                "&app_id=\"" + appId + "\"" +
                "&app_name=\"" + appName + "\"" +
                "&biz_type=\"" + bizType + "\"" +
                "&pid=\"" + pid + "\"" +
                "&product_id=\"" + productId + "\"" +
                "&scope=\"" + scope + "\"" +
                "&target_id=\"" + targetId + "\"" +
                "&auth_type=\"" + authType + "\"";
    }

    public static String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /** SHA1withRSA signature (Base64) of content with the merchant key. */
    public static String sign(String content) {
        return sign(content, "SHA1WithRSA");
    }

    /** "" when the merchant key cannot be read (it is not shipped with the app). */
    private static String sign(String content, String algorithm) {
        try {
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
            Signature signature = Signature.getInstance(algorithm);
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
