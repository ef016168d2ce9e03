package com.hh.csipsimple.utils.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.bean.ADInfo;
import com.hh.csipsimple.bean.AccountInfoBean;
import com.hh.csipsimple.bean.BuinessBean;
import com.hh.csipsimple.bean.MyteamBean;
import com.hh.csipsimple.bean.UserProfileBean;
import com.hh.csipsimple.db.AddressBean;
import com.hh.csipsimple.db.addUserTimestampBean;
import com.hh.csipsimple.db.addUserTimestampBeanDao;
import com.hh.csipsimple.utils.AppUtils;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.MD5;
import com.hh.csipsimple.utils.downLoad.utils.LogUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.Navote.NavoteCallBack;
import com.hh.csipsimple.utils.http.Navote.NavoteRequestUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from host, the class keeps no state of its own: each request method is static, returns
 * void and builds a fresh HashMap per call. A result reaches the caller only through the parser
 * object passed in, or through the shared stores named above.
 */
public class UrlHandle {

    /**
     * Final and static, so it is given its value exactly once, in the static initializer block
     * further down.
     */
    private static final String host;




    /**
     * Posts a goods review. An evaluationState of 0 adds the order id and order-goods id, so both
     * must be valid for that case. Any other state sends only the goods fields, and the two order
     * ids are ignored.
     */
    public static void sendComment(Context mContext, int goodsId, String content, int onlineOrderId, int onlineOrdergoodsId, int evaluationState, String goodsItemNO, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        params.put("goodsId",goodsId);
        params.put("content", content);
        params.put("evaluationState",evaluationState);
        // Any state other than 0 leaves the two order keys out of the map. They are not sent as
        // zeros.
        if(evaluationState==0) {
            params.put("onlineOrderId", onlineOrderId);
            params.put("onlineOrdergoodsId", onlineOrdergoodsId);//评价订单专有
        }
         params.put("goodsItemNO", goodsItemNO);
        // Only the String overload of onSucess passes anything on, and it passes the result text
        // unchanged. The JSONObject overload is empty, so the parser hears of success only when
        // the request utility delivers the String form.
        NavoteRequestUtil.RequestPost("voip/zst/onlineorder/commit/comment",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            // There is no @Override here, but the signature matches the callback's onFailed, so it
            // is still the method that runs. The parser is told before the toast shows msg.
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * Pages through the stores of the user's current shop near a point. shopId is read from the
     * saved custom_business_id and is an empty string when none is saved. pageNumber goes out
     * under the key pageNum, and pageSize keeps its own name.
     */
    public static void getShopCenterList(Context mContext,int pageSize, int pageNumber,double longitude,double latitude, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        params.put("shopId",CsipSharedPreferences.getString("custom_business_id", ""));
        params.put("longitude",longitude);
        params.put("latitude", latitude);
        params.put("pageSize",pageSize);
        params.put("pageNum", pageNumber);
        NavoteRequestUtil.RequestGET("voip/shop/stores",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    /**
     * Delegates to the overload below with the shop id saved as custom_business_id, or an empty
     * string if none is saved, so both versions share one request path.
     */
    public static void getShopCenter(Context mContext,double longitude,double latitude, final StringMsgorIdParser parser) {
        getShopCenter(mContext, longitude, latitude, CsipSharedPreferences.getString("custom_business_id", ""), parser);
    }

    /**
     * Same as above for the given shop instead of the user's current one.
     */
    public static void getShopCenter(Context mContext,double longitude,double latitude, String shopId, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        params.put("shopId",shopId);
        params.put("longitude",longitude);
        params.put("latitude", latitude);
        // A GET with the shop id and the coordinates. Unlike getShopCenterList, no paging keys are
        // sent, so the reply describes the shop as a whole.
        NavoteRequestUtil.RequestGET("voip/shop/center",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    /**
     * Fetches the rules of one lottery activity in a shop. Both ids go out unchanged, and the
     * reply's String form reaches the parser.
     */
    public static void getRule(Context mContext,String shopId, int lotteryactiveId, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        params.put("shopId",shopId);
        params.put("lotteryactiveId",lotteryactiveId);
        NavoteRequestUtil.RequestGET("voip/shoplotteryactive/rules",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    /**
     * Only the token is sent, so the reply depends on nothing but the logged-in user.
     */
    public static void getDistribution(Context mContext,  final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/zst/distribution/center",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    /**
     * Asks for an order number so that an existing online order can be paid later with the given
     * payWay. orderNum and onlineorderId are both sent, whatever their values.
     */
    public static void getPayForOrder(Context mContext, int payWay, String orderNum, int onlineorderId,  final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        params.put("orderNum",orderNum);
        params.put("onlineorderId",onlineorderId);
        params.put("payWay",payWay);
        NavoteRequestUtil.RequestGET("voip/zst/get/ordernum/later",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    /**
     * Posts a change of state for an online order. deliveryState, orderNum, usedIntegralCount,
     * refund, preRefundState and onlineorderGoodsId are sent on every call; only state is
     * optional.
     */
    public static void updataOrder(Context mContext,int deliveryState,int state,String orderNum, int usedIntegralCount,int refund,int preRefundState,int onlineorderGoodsId, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        params.put("deliveryState",deliveryState);
        // A state of 0 is treated as "not given", so this method cannot send a state whose value
        // is 0. For example, state 0 and deliveryState 2 send deliveryState=2 and no state key.
        if(state!=0){
            params.put("state",state);
        }
        params.put("orderNum",orderNum);
        params.put("usedIntegralCount",usedIntegralCount);
        params.put("refund",refund);
        params.put("preRefundState",preRefundState);
        params.put("onlineorderGoodsId",onlineorderGoodsId);//退款用到
        NavoteRequestUtil.RequestPost("voip/zst/onlineorder/update/state",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    /**
     * Lists more stores where a lottery prize item can be collected. It sends the user's
     * coordinates together with the activity id, the prize item id and the shop id.
     */
    public static void getMoreReceivestores(Context mContext,String shopId, int lotteryactiveId, int lotteryactiveItemsId,double longitude,double latitude, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("lotteryactiveItemsId",lotteryactiveItemsId);
        params.put("lotteryactiveId",lotteryactiveId);
        params.put("shopId",shopId);
        NavoteRequestUtil.RequestGET("voip/shoplotteryactive/more/receiveStores",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    /**
     * Pages through the user's lottery records. The page size goes out under limit, not pageSize
     * as in the shop calls above, and the page number goes out as pageNum.
     */
    public static void getUserShoplotterylist(Context mContext,double longitude,double latitude, int pagenum, int pageLimit, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        params.put("longitude",longitude);
        params.put("pageNum",pagenum);
        params.put("limit",pageLimit);
        params.put("latitude",latitude);

        // isWin is fixed at 1, so every call asks for the same filter. A caller cannot ask for
        // other records through this method.
        params.put("isWin",1);
        NavoteRequestUtil.RequestGET("voip/shoplotteryactive/user/records",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    /**
     * A value of -1 in deliveryState or evaluationState drops that filter. For example,
     * getOrderlist(ctx, -1, 0, 1, 20, p) sends evaluationState=0, pageNum=1 and pageSize=20, with
     * no deliveryState.
     */
    public static void getOrderlist(Context mContext, int deliveryState, int evaluationState,int pageNum,int pageSize, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        if(deliveryState!=-1) {
            params.put("deliveryState",deliveryState);
        }
        if(evaluationState!=-1) {
            params.put("evaluationState",evaluationState);
        }
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        NavoteRequestUtil.RequestGET("voip/zst/onlineorder/list",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    /**
     * Only the token is sent, and the reply's String form goes to the parser without change.
     */
    public static void getOrdercount(Context mContext, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/zst/onlineorder/count/state",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }


    /**
     * Posts one card draw for a lottery activity. The card number and card password travel as
     * plain parameters along with the shop, the activity and the position. lotteryactivityId is
     * sent under the key lotteryactiveId.
     */
    public static void StarttoGua(Context mContext, String shopid, String cardNum,String cardPwd,int lotteryactivityId,
                                  double longitude,double latitude, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("shopId", shopid);
        params.put("token", CsipSharedPreferences.getString("token",""));
        params.put("cardNum", cardNum);
        params.put("cardPwd", cardPwd);
        params.put("lotteryactiveId",lotteryactivityId);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        NavoteRequestUtil.RequestPost("voip/shoplotteryactive/lottery",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    public static void GetVipOrder(Context mContext, String typenumber, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        // typenumber is URL-encoded as UTF-8 before it goes into the map. If the charset were
        // refused, the exception would only be printed and data would be missing from the request.
        // Every Java runtime is required to support UTF-8.
        try {
            params.put("data", URLEncoder.encode(typenumber, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("token", CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/recharge/ordernum/usermemberpackage",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    public static void GetOnlineOrder(Context mContext, String buyInfo,  final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        // buyInfo goes out as data exactly as given. GetVipOrder, by contrast, URL-encodes its
        // data value.
        params.put("data", buyInfo);
        params.put("token", CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestPost("voip/zst/good/onlineorder/ordernum", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }

    /**
     * No token is put in the map, so this call sends only the sku id and the coupon url.
     */
    public static void GetJDGoodinfo(Context mContext, String skuid, String couponUrl, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("skuid", skuid);
        params.put("couponUrl", couponUrl);
        NavoteRequestUtil.RequestGET("voip/jdk/find/goodsdetail", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });

    }

    /**
     * 用户登录
     */
    public static void Login(Context mContext, String user, String password,String token, final StringMsgorIdParser parser) {
        // The push client id saved as clientid, the device model from Build.MODEL and the app
        // version name are read first and sent with every login attempt.
        String clientId=CsipSharedPreferences.getString("clientid","");
        String device_model=Build.MODEL;
        String appVersion=AppUtils.getAppVersionName(mContext);
        Map<String, Object> params = new HashMap<String, Object>();
        // A non-empty token selects token login, and then phone and password are not sent.
        // Otherwise the password is sent as MD5.Md5 applied twice. Register, FindPass, MotifyPass
        // and BindPhoneNumber apply the same double hash, so a change to the scheme must be made
        // in all of them together.
        if(!TextUtils.isEmpty(token)){
            params.put("token",token);
        }else{
            params.put("phone", user);
            params.put("password", MD5.Md5(MD5.Md5(password)));
        }
        // When no client id is saved, geTuiId is left out rather than sent empty.
        if(!TextUtils.isEmpty(clientId)){
            params.put("geTuiId",clientId);
        }
        params.put("device",device_model);
        params.put("version",appVersion);
        NavoteRequestUtil.RequestPost("voip/login", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                // The raw result is logged before the parser receives it unchanged.
                LogUtils.d("登录返回 = " + result);
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) {
            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code,msg);
                ToastHelper.showToast(msg);
            }
        });
    }


    /**
     * 获取验证码
     */
    public static void GetCode(Context mContext, String phoneNumber, int fun,int smstype, final StringMsgParser parser) {
        // The sign is MD5.Md5 of ProfileDo.KEY, the current date formatted as yyyyMMdd by
        // DateUtil, and the phone number, joined in that order. Because the date is part of it, a
        // sign built just before midnight differs from one built just after.
        String sCurrentTime = DateUtil.getTimeString(System.currentTimeMillis() / 1000, "yyyyMMdd");
        String strSign = MD5.Md5(ProfileDo.KEY + sCurrentTime + phoneNumber);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phoneNumber);
        params.put("type",fun);
        params.put("smsType",smstype);

        // RequestPostKey takes the sign separately from the map. The map itself carries only the
        // phone number, type and smsType, with no token.
        NavoteRequestUtil.RequestPostKey("voip/v2/smsSecurityCode", strSign,params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                // The String form is only logged. The parser hears of success from the JSONObject
                // form, which passes along its data field.
                LogUtil.d(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                // getString throws JSONException when the reply has no data field, and then the
                // parser is not told of success.
                String data = result.getString("data");
                parser.onSuccess(data);
            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });

    }

    /**
     * 用户注册
     *
     * @param phoneNumber 电话
     *                    password 密码
     *                    verifyCode 验证码
     */
    public static void Register(Context mContext, String phoneNumber, final String password, String verifyCode, final StringMsgParser parser) {
        // The plain password never enters the map; only its double MD5 does, under the same scheme
        // Login uses.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone",phoneNumber);
        params.put("password",MD5.Md5(MD5.Md5(password)));
        params.put("smsSecurityCode",verifyCode);
        // An inviter id saved under MOCHUANGUSERID is attached as inviterId. An empty saved value
        // leaves the key out.
        String inviatorid=CsipSharedPreferences.getString("MOCHUANGUSERID","");
        if(!inviatorid.isEmpty()){
            params.put("inviterId",inviatorid);
        }
        NavoteRequestUtil.RequestPost("voip/register",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                // On success the parser receives the server's msg, not the result body.
                parser.onSuccess(msg);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject data) {
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 密码重置
     */
    public static void FindPass(Context mContext, String phone, final String pass, String code, final StringMsgorIdParser parser) {
        // newPassword is hashed twice, exactly as at registration, so a password set here will
        // match a later Login.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone",phone);
        params.put("newPassword",MD5.Md5(MD5.Md5(pass)));
        params.put("smsSecurityCode",code);
        NavoteRequestUtil.RequestPost("voip/forgetpwd",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) {
            }

            // Unlike most calls in this class, failure shows no toast; the caller decides how to
            // present msg.
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
            }
        });
    }
    /**
     * 话费充值
     */
    public static void Recharge(Context mContext, int type, float actualpayment, float actuallyReceived,String paymentAccount,final StringMsgorIdParser parser) {
        // Every number is turned into text with String.valueOf before it is sent. For floats this
        // gives forms such as "10.0" for 10f and "9.9" for 9.9f.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", String.valueOf(type));
        params.put("actualpayment", String.valueOf(actualpayment));//实际支付
        params.put("actuallyReceived", String.valueOf(actuallyReceived));//实际到账金额
        params.put("paymentAccount", paymentAccount);
        params.put("token", CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestPost("voip/recharge/partypayment",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                // Success passes the server's msg, not the result text.
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) {
            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
            }
        });
    }
    /**
     * 密码修改
     */
    public static void MotifyPass(Context mContext, String oldPass, String newPass,final StringMsgParser parser) {
        // Both the old and the new password are double-hashed, so the old one matches what Login
        // sent for the same password.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("oldpwd",MD5.Md5(MD5.Md5(oldPass)));
        params.put("newpwd",MD5.Md5(MD5.Md5(newPass)));
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestPost("voip/modifypwd",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject data) {
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
            }
        });
    }

    /**
     * 签到
     */
    public static void Sign(Context mContext, final StringMsgorIdParser parser) {
        // Only the token is sent. The result text is passed on unchanged on success.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestPost("voip/signin",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject data) {
            }

            public void onFailed(int code, String msg, String result) {

                // For code 900501 the parser receives the result body instead of msg, so the
                // caller can read details from it. Every other code passes msg. No toast is shown
                // in either case.
                if(900501==code){
                    parser.onFailed(code,result);
                }else{
                    parser.onFailed(code, msg);
                }

            }
        });
    }

    /**
     * 用户查询充值记录
     */
    public static void queryRecharge(Context mContext, String startdate, String enddate,int pagenum,int limit, final StringMsgorIdParser parser) {
        // Page number and limit are sent as strings, while the date range goes out exactly as
        // given.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token",CsipSharedPreferences.getString("token",""));
        params.put("startDate", startdate);
        params.put("endDate", enddate);
        params.put("pageNum", String.valueOf(pagenum));
        params.put("limit", String.valueOf(limit));
        NavoteRequestUtil.RequestGET("voip/recharge/query",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                // Only the JSONObject overload reports success here, by passing its data field. A
                // reply without data throws JSONException out of this method.
                String result = data.getString("data");
                parser.onSuccess(result);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
            }
        });
    }
    /**
     * 用户查询充值记录（不带日期）
     */
    public static void getQueryRechargeRecorder(Context mContext,int pagenum,int limit,final StringMsgParser parser) {
        // The same paging as queryRecharge, with no date range. On failure the parser receives
        // only msg.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", String.valueOf(pagenum));
        params.put("limit", String.valueOf(limit));
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/recharge/noDateQuery",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                // Success passes the data field; the String overload above does nothing.
                String result=data.getString("data");
                parser.onSuccess(result);
            }
            @Override
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
            }
        });
    }
    /**
     * 查询自己推广的充值记录
     */
    public static void queryAllForUser(Context mContext,int pagenum,int limit, final StringMsgParser parser) {
        // Lists the recharges of users this user has promoted. Paging is sent as strings.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", String.valueOf(pagenum));
        params.put("limit", String.valueOf(limit));
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/recharge/query/all",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                String result=data.getString("data");
                parser.onSuccess(result);
            }
            @Override
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
            }
        });
    }
    /**
     * 查询查询奖励记录
     */
    public static void queryReward(Context mContext, String activeCode, int pagenum, int limit, final StringMsgorIdParser parser) {
        // The activity code selects which kind of reward is listed. Paging is sent as strings.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", String.valueOf(pagenum));
        params.put("limit", String.valueOf(limit));
        params.put("activeCode", activeCode);
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/reward/query",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                String result=data.getString("data");
                parser.onSuccess(result);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
            }
        });
    }
    /**
     * 查询查询奖励记录(不带日期)
     */
    public static void queryRewardRecord(Context mContext,int pagenum, int limit, final StringMsgorIdParser parser) {
        // The same as queryReward without an activity code. It uses the noDateQuery endpoint.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", String.valueOf(pagenum));
        params.put("limit", String.valueOf(limit));
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/reward/noDateQuery",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                String result=data.getString("data");
                parser.onSuccess(result);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
            }
        });
    }

    /**
     * 查询查询奖励记录(自己推广用户的)
     */
    public static void queryRewardForUser(Context mContext,String activeCode,int pagenum, int limit, final StringMsgParser parser) {
        // Hits the same noDateQuery endpoint as queryRewardRecord. The differences are the added
        // activeCode and a failure callback that receives msg only.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", String.valueOf(pagenum));
        params.put("limit", String.valueOf(limit));
        params.put("activeCode", activeCode);
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/reward/noDateQuery",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                String result=data.getString("data");
                parser.onSuccess(result);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
            }
        });
    }


    /**
     * 获取广告
     */
    public static void getAdvert(Context mContext, String token, final  StringMsgParser parser) {
        // The token is taken from the argument rather than read from storage, so a caller can
        // fetch adverts with a token that has not yet been saved.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token",token);
        NavoteRequestUtil.RequestGET("voip/advert/v2",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {

            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                // The order matters here. The banners and advertiser details are saved first, then
                // userInfoEvent is posted, and then the parser is told, so both event subscribers
                // and the parser find the new values already stored.
                onSaveBuinessInfo(result);
                EventBus.getDefault().post(new Event.userInfoEvent());
                parser.onSuccess(msg);
            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
            }
        });

    }

    /**
     * Clears ProfileDo's adInfos, refills it from up to four banner fields, and saves the
     * advertiser name and phone. Each field sits in its own try block, so a missing key only skips
     * that key: a reply with indexBanner but no contactBanner still stores indexBanner. An empty
     * or null list is neither cached nor saved, so its old preference value stays while its
     * in-memory entry is gone.
     */
    public static  void onSaveBuinessInfo(JSONObject result){
        // Clearing first means adInfos holds only what this reply provides, even when a later
        // field fails to parse.
        ProfileDo.getInstance().adInfos.clear();
        try {
            String indexBanner = result.getString("indexBanner");
            Gson gson = new Gson();
            // Gson parses the field's JSON text through a TypeToken, because a generic
            // List<ADInfo> cannot be named with a Class literal.
            List<ADInfo> list = gson.fromJson(indexBanner, new TypeToken<List<ADInfo>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                ProfileDo.getInstance().adInfos.put("indexBanner", list);
                onSaveAdInfos("indexBanner", list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The same steps as indexBanner: parse, and then cache and save only a non-empty list.
            String mutilCallBanner = result.getString("mutilCallBanner");
            Gson gson2 = new Gson();
            List<ADInfo> list2 = gson2.fromJson(mutilCallBanner, new TypeToken<List<ADInfo>>() {
            }.getType());
            if (list2 != null && list2.size() > 0) {
                ProfileDo.getInstance().adInfos.put("mutilCallBanner", list2);
                onSaveAdInfos("mutilCallBanner", list2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The same steps again, for the contact-page banner.
            String contactBanner = result.getString("contactBanner");
            Gson gson3 = new Gson();
            List<ADInfo> list3 = gson3.fromJson(contactBanner, new TypeToken<List<ADInfo>>() {
            }.getType());
            if (list3 != null && list3.size() > 0) {
                ProfileDo.getInstance().adInfos.put("contactBanner", list3);
                onSaveAdInfos("contactBanner", list3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // background holds a single object, so it is wrapped in a one-element list to fit the
            // same map and the same saved format as the banner lists.
            String background = result.getString("background");
            Gson gson4 = new Gson();
            ADInfo backgroundAd = gson4.fromJson(background, ADInfo.class);
            if(backgroundAd!=null){
                List<ADInfo> list4 = new ArrayList<>();
                list4.add(backgroundAd);
                ProfileDo.getInstance().adInfos.put("background", list4);
                onSaveAdInfos("background", list4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The advertiser name arrives URL-encoded and is decoded as UTF-8 before it is saved
            // under buiness_info. The phone is saved unchanged under buniness_tel. Both keys are
            // spelled exactly as readers must spell them.
            String advertiser = result.getString("advertiser");
            Gson gson5 = new Gson();
            BuinessBean buinessbean=gson5.fromJson(advertiser, BuinessBean.class);
            String strName = URLDecoder.decode(buinessbean.getname(), "UTF-8");

            CsipSharedPreferences.putString("buiness_info",strName);
            CsipSharedPreferences.putString("buniness_tel",buinessbean.gettel());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the list as JSON text under the type name itself, so the preference keys are
     * indexBanner, mutilCallBanner, contactBanner, background and kataogoBanner. A reader must
     * parse the text back with the same List<ADInfo> type.
     */
    public static void onSaveAdInfos(String type,List<ADInfo> infos){
        Gson gson=new Gson();
        String str = gson.toJson(infos);
        LogUtils.d("广告存储 "+type+"==========" + str);
        CsipSharedPreferences.putString(type, str);
    }


    /**
     * 用户退出接口
     */
    public static void LoginOut(Context mContext, final StringMsgParser parser) {
        // A GET that carries only the token. On success the parser receives msg.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/logout",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 实体卡充值接口
     */
    public static void RechargeCard(Context mContext, String cardno, String cardpwd, final StringMsgParser parser) {
        // Posts the card number and card password. On success the parser receives the result text,
        // not msg.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cardnum",cardno);
        params.put("cardpwd",cardpwd);
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestPost("voip/recharge/card",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取账户总余额
     */
    public static void getAccountAggregateAmount(Context mContext, final StringMsgorIdParser parser) {
        // Posted rather than fetched, and only the token is sent.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestPost("voip/user/balance",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                // The balance is stored before any parser call, so the saved values are updated
                // whether the outcome is success or failure.
                String data = result.getString("data");
                // 返回状态码
                int stCode = onSaveUserAmmount(data);
                // A code of 1 means the total is above 1, and the parser receives msg as success.
                // Any other code becomes a failure with code -1 and a fixed low-balance text, and
                // no toast is shown on that path.
                if (stCode == 1) {
                    parser.onSuccess(msg);
                } else {
                    parser.onFailed(-1, "账户余额不足");
                }
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * Parses data into an AccountInfoBean through DataFactory, then copies the totals into
     * preferences and ProfileDo.remain_money. Readers must use the keys exactly as spelled here,
     * including remian_virtual_data.
     */
    private static int onSaveUserAmmount(String strData) {
        AccountInfoBean bean = (AccountInfoBean) DataFactory
                .getInstanceByJson(AccountInfoBean.class, strData);
        CsipSharedPreferences.putString("remain_money", String.valueOf(bean.getTotalMoney()));
        CsipSharedPreferences.putString("remain_data", String.valueOf(bean.getRealTraffic()));
        CsipSharedPreferences.putString("remian_virtual_data", String.valueOf(bean.getVirtualTraffic()));
        ProfileDo.getInstance().remain_money = String.valueOf(bean.getTotalMoney());
        CsipSharedPreferences.putString("package_expiry",bean.getExpirytime());
        // Returns 1 only when the total is strictly above 1. A total of exactly 1 gives -1, and
        // 1.5 gives 1.
        return bean.getTotalMoney() > 1 ? 1 : -1;

    }

    /**
     * 根据号段查询运营商
     */
    public static void getNumberPrefix(Context mContext, String phonenum, final StringMsgorIdParser parser) {
        // The number prefix is sent as prefixidentity. The reply's String form reaches the parser
        // unchanged.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token",CsipSharedPreferences.getString("token",""));
        params.put("prefixidentity",phonenum);
        NavoteRequestUtil.RequestGET("voip/singlecall/number/prefix",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取Apk的最新版本
     */
    public static void GetApkVersion(Context mContext, int type, final StringMsgParser parser) {
        // No token is sent, and failure shows no toast. The type value selects which build's
        // version comes back.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type",type);
        NavoteRequestUtil.RequestGET("voip/app/version",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg,  String result) throws JSONException {
                parser.onSuccess(result);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
            }
        });
    }


    /**
     * 获取订单号数据
     */
    public static void GetOrdernum(Context mContext, String recharge, String realpayment, String productType, String cardnumber, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The argument names do not match the keys: recharge goes out as actualpayment and
        // realpayment as actuallyReceived.
        params.put("actualpayment",recharge);
        params.put("actuallyReceived",realpayment);
        params.put("productType",productType);
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/recharge/ordernum",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 修改头像
     */
    public static void EditUserIco(Context mContext, String icobyteImage, String imgType,
                                   final StringMsgParser parser) {
        // Sent as a form request with the token from ProfileDo. The image travels as the text
        // field userIco, and imgType goes as fileName.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("userIco", icobyteImage);
        params.put("fileName", imgType);
        NavoteRequestUtil.RequestFormList("voip/user/ico/upload", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                // The icoUrl field of the reply is the only thing the parser receives on success.
                String icoUrl = result.getString("icoUrl");
                parser.onSuccess(icoUrl);
            }

            @Override
            public void onFailed(int Code, String msg, String result) {
                parser.onFailed(msg);
                com.hh.csipsimple.utils.helper.ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 修改头像
     */
    public static void EditUserAvatar(File imgfile, final StringMsgParser parser) {
        // Uploads the file itself through RequestImage. This method puts no token in any map.
        NavoteRequestUtil.RequestImage("voip/user/ico/upload/file", imgfile,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String icoUrl = result.getString("icoUrl");
                parser.onSuccess(icoUrl);
            }

            @Override
            public void onFailed(int Code, String msg, String result) {
                parser.onFailed(msg);
                com.hh.csipsimple.utils.helper.ToastHelper.showToast(msg);
            }
        });
    }

    /**
     *上传通讯录到服务器
     */
    public static void getPhotoBookUp(Context mContext, String phoneArray, final StringMsgParser parser) {
        // The phone numbers go out as one string under phones, in a form request.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("phones",phoneArray);
        NavoteRequestUtil.RequestFormList("voip/phoneBook/upload",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                // The server's upload time is stored in the database before the parser is told, so
                // the caller can rely on the saved timestamp.
                String uploadTime = result.getString("uploadTime");
                onSavePhoneBookToDB(uploadTime);
                parser.onSuccess(msg);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * Upserts the row for the current user id in the greenDAO timestamp table. The first matching
     * row gets the new upload time; when no row matches, a new one is inserted with it. If several
     * rows match, only the first is updated.
     */
    private static void onSavePhoneBookToDB(String uploadTime) {
        addUserTimestampBeanDao timestampBean= CsipApp.getDaoSession().getAddUserTimestampBeanDao();
        QueryBuilder<addUserTimestampBean> qb=timestampBean.queryBuilder();
        qb.where(addUserTimestampBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
        List<addUserTimestampBean> mList=qb.list();
        // A non-empty list means the user already has a row, which is updated in place so that its
        // download timestamp is kept.
        if(mList.size()>0){
            addUserTimestampBean updateBean= mList.get(0);
            updateBean.setUpdatetimestamp(uploadTime);
            timestampBean.update(updateBean);
        }else{
            addUserTimestampBean bean= new addUserTimestampBean();
            bean.setUserid(ProfileDo.getInstance().getUserId());
            bean.setUpdatetimestamp(uploadTime);
            timestampBean.insert(bean);
        }

    }

    /**
     * 查询好友记录
     */
    public static void getQueryFriend(Context mContext,int pageNum, int limit,String timestamp, final StringMsgParser parser) {
        // timestamp is sent as createTime, which limits the friends returned. Paging is sent as
        // strings.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("limit", String.valueOf(limit));
        params.put("createTime", timestamp);
        params.put("token",CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/im/friend/query",params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                 String data= result.getString("data");
                parser.onSuccess(data);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     *修改别名
     */
    public static void EditNileName(Context mContext, String nilename, final StringMsgParser parser) {
        // The new nickname goes out as nick, with the token from ProfileDo. On success the parser
        // receives msg.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("nick", nilename);
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/user/nick/edit", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            @Override
            public void onFailed( int Code, String msg, String data) {
                parser.onFailed(msg);
                com.hh.csipsimple.utils.helper.ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取用户收货地址列表
     */
    public static void GetReceiptAddress(Context mContext, final StringMsgParser parser) {
        // The addresses are stored in ProfileDo before the parser is told, and the parser receives
        // msg, not the list.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/user/receiptAddress/get", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {

            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data = result.getString("data");
                dealAddress(data);
                parser.onSuccess(msg);
            }

            @Override
            public void onFailed( int Code, String msg, String data) {
                parser.onFailed(msg);
                com.hh.csipsimple.utils.helper.ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * A body of exactly "[]" clears the address list. Anything else is parsed, and a null parse
     * result leaves the old list as it was. "[ ]" with a space goes down the parse path.
     */
    private static void dealAddress(String strJson) {
        if (!strJson.equals("[]")) {
            List<AddressBean> list = DataFactory.jsonToArrayList(strJson, AddressBean.class);
            if (list != null) {
                // The list is cleared before addAll, so the result replaces the old contents
                // instead of being appended to them.
                ProfileDo.getInstance().addressList.clear();
                ProfileDo.getInstance().addressList.addAll(list);
            }
        } else {
            ProfileDo.getInstance().addressList.clear();
        }
    }

    /**
     * 新增或编辑收货地址
     * 新增时id为"0"
     */
    public static void EditReceiptAddress(Context mContext, String id, String names, String phone,
                                          String region, String areaCode, String address, String postCode,final String isDefault, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        // An id of "0" marks a new address, and then the id key is left out. id must not be null,
        // since equals is called on it.
        if(!id.equals("0")){
            params.put("id",id);
        }
        params.put("consignee", names);
        params.put("phone", phone);
        params.put("isDefault", isDefault);
        params.put("regionInfo", region);
        params.put("areaCode", areaCode);
        params.put("detailAddress", address);
        params.put("postCode", postCode);
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/user/receiptAddress/edit", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                // Success passes the id from the reply; for a new address this is how the caller
                // learns the id it was given.
                String addressId=result.getString("id");
                parser.onSuccess(addressId);
            }
            public void onFailed( int Code, String msg, String data) {
                parser.onFailed(msg);
                com.hh.csipsimple.utils.helper.ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 删除收货地址
     */
    public static void RemoveReceiptAddress(Context mContext, String id, final StringMsgParser parser) {
        // Removes one address by id. This call does not change ProfileDo's addressList; a fresh
        // GetReceiptAddress does.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/user/receiptAddress/remove", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {
                parser.onSuccess(msg);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed( int Code, String msg, String data) {
                parser.onFailed(msg);
                com.hh.csipsimple.utils.helper.ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 修改用户基本信息
     */
    public static void EditProfile(Context mContext, String gender, String birthday, String cityname,
                                   String realname,final String areacode, final StringMsgParser parser) {
        // A null argument leaves its key out. For example, EditProfile(ctx, "1", null, null, null,
        // null, p) sends only gender and the token. birthday is sent as birthDay, cityname as
        // cityName, realname as realName and areacode as regionCode.
        Map<String, Object> params = new HashMap<String, Object>();
        if(gender != null) {
            params.put("gender", gender);
        }
        if(birthday != null) {
            params.put("birthDay", birthday);
        }
        if(cityname != null) {
            params.put("cityName", cityname);
        }
        if(realname != null) {
            params.put("realName",realname);
        }
        if(areacode != null) {
            params.put("regionCode", areacode);
        }
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/user/profile/edit", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {
                parser.onSuccess(msg);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed( int Code, String msg, String data) {
                parser.onFailed(msg);
                com.hh.csipsimple.utils.helper.ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 批量好友注册邀请
     */
    public static void invitorFriendRegister(Context mContext,String invitednumber, final StringMsgParser parser) {
        // The invited numbers go out as one string under phones, in a single request.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phones", invitednumber);
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/sms/invite", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {
                parser.onSuccess(msg);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            @Override
            public void onFailed( int Code, String msg, String data) {
                parser.onFailed(msg);
                com.hh.csipsimple.utils.helper.ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取用户基本信息
     */
    public static void GetUserProfile(Context mContext, final StringMsgParser parser) {
        // Only the token is sent, and it is read from ProfileDo.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/user/profile/get", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data = result.getString("data");
                // The profile is saved to preferences before the parser is called, and the parser
                // receives msg, not the profile, so callers read the saved values.
                dealUserProfile(data);
                parser.onSuccess(msg);
            }
            @Override
            public void onFailed( int Code, String msg, String data) {
                parser.onFailed(msg);
                com.hh.csipsimple.utils.helper.ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Saves the real name and gender, and saves user_date as birthYear, "-", birthDay when both
     * are present, or an empty string otherwise. For example, "1990" and "0512" give "1990-0512".
     */
    private static void dealUserProfile(String strJson) {
        Gson gson=new Gson();
        UserProfileBean bean= gson.fromJson(strJson, UserProfileBean.class);
        CsipSharedPreferences.putString("user_name", bean.getrealName());
        CsipSharedPreferences.putString("user_SEX",bean.getgender());
        if(bean.getbirthYear()!=null&&bean.getbirthDay()!=null){
            String date=bean.getbirthYear()+"-"+bean.getbirthDay();
            CsipSharedPreferences.putString("user_date",date);
        }else{
            CsipSharedPreferences.putString("user_date","");
        }

    }
    /**
     *获取联系人信息
     */
    public static void getIMFriendInfo(final Context context, String linkman, final StringMsgorIdParser parser) {
        // The contact's account goes out as imAccount. On success the parser receives the data
        // field, and on failure it receives both code and msg.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("imAccount",linkman);
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/im/userprofile/query", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data=result.getString("data");
                parser.onSuccess(data);
            }

            public void onFailed(int code, String msg, String data) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 签名修改
     */
    public static void EditSignature(Context context, String signature, final StringMsgParser parser) {
        // Sent under the key signature, to its own endpoint. On success the parser receives msg.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("signature",signature);
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/user/signature/edit", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 用户个人信息修改
     */
    public static void setPersinalData(Context context, String nilename,String gender,String address,
                                       String signature,String zoneaddress ,final StringMsgParser parser) {
        // nick, gender and cityName are put even when null, while signature and regionCode are
        // left out when null. The signature goes under the key signture, spelled exactly as here.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("nick", nilename);
        params.put("gender", gender);
        params.put("cityName",address);
        if(signature !=null){
            params.put("signture", signature);
        }
        if(zoneaddress != null) {
            params.put("regionCode",zoneaddress);
        }
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/user/required/edit", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 查询历史推送消息
     */
    public static void queryHistoryData(Context context, String time,  String number,String type,String shopid,
                                        final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("timestamp", time);
        // number is already a String, so String.valueOf passes it through, except that a null
        // number becomes the text "null".
        params.put("limit", String.valueOf(number));
        params.put("pushType",type);
        params.put("token", CsipSharedPreferences.getString("token",""));
        // TextUtils.isEmpty also covers null, so shopId is sent only when it has at least one
        // character.
        if(shopid!=null&&!TextUtils.isEmpty(shopid)){
            params.put("shopId", shopid);
        }
        NavoteRequestUtil.RequestGET("voip/push/history", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {
                parser.onSuccess(data);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 卡淘附近广告位
     */
    public static void getNearBanner(final Context mContext, final StringMsgParser parser) {
        // The token is added only when ProfileDo holds a non-empty one, so this call also works
        // before login.
        Map<String, Object> params = new HashMap<String, Object>();
        if(!TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
            params.put("token", ProfileDo.getInstance().getToken());
        }
        NavoteRequestUtil.RequestGET("voip/katao/carouselfigure", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject resultObject) throws JSONException {
                //存储地址簿已经痕迹的背景图片
                String imgAddressBook =resultObject.getString("imgAddressBook");
                // Both keys are read before either is saved. A reply missing imgTrack therefore
                // saves neither image, while one missing imgDomain has already saved
                // addressbook_bg and img_track.
                String imgTrack = resultObject.getString("imgTrack");
                CsipSharedPreferences.putString("addressbook_bg", imgAddressBook);
                CsipSharedPreferences.putString("img_track", imgTrack);
                String imagedimain=resultObject.getString("imgDomain");
                CsipSharedPreferences.putString("image_domain",imagedimain);
                String data = resultObject.getString("data");
                Gson gson = new Gson();
                List<ADInfo> list = gson.fromJson(data, new TypeToken<List<ADInfo>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    for (ADInfo adInfo : list) {
                        // Each href is prefixed with the image domain in place before caching, so
                        // the stored kataogoBanner entries hold full addresses. For example,
                        // domain D and href "a.png" give D + "a.png", with no separator added.
                        adInfo.setImghref(imagedimain + adInfo.getImghref());
                    }
                    ProfileDo.getInstance().adInfos.put("kataogoBanner", list);
                    onSaveAdInfos("kataogoBanner", list);
                }
                // On success the parser receives msg. The banners are reached through ProfileDo or
                // the saved preference.
                parser.onSuccess(msg);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 检测用户轨迹
     */
    public static void getUserTrace(final Context mContext, String longitude, String latitude, final StringMsgParser parser) {
        // The coordinates travel as text, under the keys x and y.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("x", longitude);// 经度
        params.put("y", latitude);// 纬度
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/mine/trace", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject resultObject) throws JSONException {
                String strData = resultObject.getString("data");
                parser.onSuccess(strData);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 获取拨打的总时间
     */
    public static void getCallingTime(final Context mContext,  final StringMsgParser parser) {
        // Only the token is sent. On success the parser receives the data field.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/mine/trace/callminutes", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject resultObject) throws JSONException {
                String data=resultObject.getString("data");
                parser.onSuccess(data);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 获取轨迹详情
     */
    public static void getUserTraceDetail(final Context mContext,  final StringMsgParser parser) {
        // Only the token is sent. On success the parser receives the data field.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/mine/trace/course", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject resultObject) throws JSONException {
                String data=resultObject.getString("data");
                parser.onSuccess(data);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     *通话包的转入套餐
     */
    public static void getCallPackageInfo(final Context mContext,  final StringMsgParser parser) {
        // Only the token is sent. On success the parser receives the data field.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/callpackageactive", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject resultObject) throws JSONException {
                String data=resultObject.getString("data");
                parser.onSuccess(data);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 下载通讯录联系人
     */
    public static void getZstUser(final Context mContext, String time, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        // time is sent as startTime, which selects the contacts changed since the last download.
        params.put("startTime", time);
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/phoneBook/download/zstuser", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject resultObject) throws JSONException {
                String data=resultObject.getString("data");
                // data is read before the timestamps are saved, so a reply without data fails
                // before anything is stored.
                onSaveZstUserInfo(resultObject);
                parser.onSuccess(data);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * Saves the avatar server address only when it is non-empty, keeping the old one otherwise. It
     * then upserts the user's timestamp row the same way onSavePhoneBookToDB does, but writes the
     * download time, so one row holds both the upload time and the download time for a user.
     */
    private static void onSaveZstUserInfo(JSONObject jsonObject) throws JSONException {
        String downTime = jsonObject.getString("downTime");
        String icoServer=jsonObject.getString("icoServer");
        if(!TextUtils.isEmpty(icoServer)){
            CsipSharedPreferences.putString("ico_server_url",icoServer);
        }
        addUserTimestampBeanDao timestampBean= CsipApp.getDaoSession().getAddUserTimestampBeanDao();
        QueryBuilder<addUserTimestampBean> qb=timestampBean.queryBuilder();
        qb.where(addUserTimestampBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
        List<addUserTimestampBean> mList=qb.list();
        if(mList.size()>0){
            addUserTimestampBean downBean= mList.get(0);
            downBean.setDowncontacttimwstamp(downTime);
            timestampBean.update(downBean);
        }else{
            addUserTimestampBean bean= new addUserTimestampBean();
            bean.setUserid(ProfileDo.getInstance().getUserId());
            bean.setDowncontacttimwstamp(downTime);
            timestampBean.insert(bean);
        }

    }

    /**
     * 获取APP启动广告
     */
    public static void getAppStartImg(final Context mContext, final StringMsgParser parser) {
        // Only the token is sent. On success the parser receives the data field.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/start/img", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject resultObject) throws JSONException {
                String data=resultObject.getString("data");
                parser.onSuccess(data);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 二维码识别获取自己的广告推广信息
     * @param context
     * @param parser
     */
    public static void getMyExtendsInfo(final Context context, final StringMsgParser parser) {
        // Only the token is sent. On success the parser receives the reply's String form.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/user/playbill", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    /**
     * 流量套餐后列表
     * @param context
     * @param packageType
     * @param phone
     * @param parser
     */
    public static void getTrafficePackage(final Context context, String packageType, String phone, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The package type and phone are sent with the token from ProfileDo. On success the parser
        // receives the data field.
        params.put("packageType",packageType);
        params.put("phone",phone);
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/query/trafficepackage", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data=result.getString("data");
                parser.onSuccess(data);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }

        });
        
    }

    /**
     * 获取微信支付的订单
     */
    public static void rechargeForWXOrdernum(final Context context, String actualpayment, String actuallyReceived, String productType, String receivePhone, final StringMsgParser parser) {
        // The token comes from preferences. receivePhone is left out when it is null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("actualpayment",actualpayment);
        params.put("actuallyReceived",actuallyReceived);
        params.put("productType",productType);
        params.put("token",CsipSharedPreferences.getString("token",""));
        if(receivePhone!=null)
            params.put("receivePhone",receivePhone);
        NavoteRequestUtil.RequestGET("voip/recharge/ordernum/wx", params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                 String strData =result.getString("data");
                parser.onSuccess(strData);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 查询流量使用和办理流量的记录
     * @param context
     * @param pageNum
     * @param limit
     * @param parser
     */
    public static void getTrafficDetail(final Context context, int pageNum, int limit,final StringMsgParser parser) {
        // Paging is sent as strings. On success the parser receives the String form.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum",String.valueOf(pageNum));
        params.put("limit",String.valueOf(limit));
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/user/trafficDetail",params,new NavoteCallBack(){

            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
              parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });

    }

    /**
     * 获取众生奖励
     * @param context
     * @param parser
     */
    public static void getRedPacketRecords(final Context context, int pageNum, int limit, final StringMsgParser parser) {
        // Paging is sent as strings, with the token from preferences. On success the parser
        // receives the data field.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum",String.valueOf(pageNum));
        params.put("limit",String.valueOf(limit));
        params.put("token", CsipSharedPreferences.getString("token",""));
        NavoteRequestUtil.RequestGET("voip/callFeeRedpacket/query",params,new NavoteCallBack() {

            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data=result.getString("data");
                parser.onSuccess(data);
            }
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 上传众生流量兑换话费订单信息
     * @param context
     * @param actualpayment
     * @param actuallyReceived
     * @param receivedPhone
     * @param parser
     */
    public static void getExchangeTraffice(final Context context, String actualpayment, String actuallyReceived, String receivedPhone, final StringMsgParser parser) {
        // The phone that receives the credit goes out as receivedPhone. On success the parser
        // receives the String form.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("actualpayment",actualpayment);
        params.put("actuallyReceived", actuallyReceived);
        params.put("receivedPhone", receivedPhone);
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/recharge/exchangeTraffice",params,new NavoteCallBack(){

            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取用户查看过的商铺
     * @param context
     * @param pageNum
     * @param limit
     * @param parser
     */
    public static void getShopsList(final Context context, int pageNum, int limit, final StringMsgParser parser) {
        // Unlike most paged calls above, limit and pageNum go in as ints rather than strings.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("limit",limit);
        params.put("pageNum", pageNum);
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/mine/traced/shops",params,new NavoteCallBack(){
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
               String strData=result.getString("data");
                parser.onSuccess(strData);
            }

            @Override
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 上传用户当前坐标
     * @param context
     * @param longitude
     * @param latitude
     * @param parser
     */
    public static void updateGPSLocation(final Context context, Double longitude, Double latitude, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        // latitude and longitude are boxed Doubles. String.valueOf turns a null into the text
        // "null", and 30.5 into "30.5".
        params.put("latitude",String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/coord/append",params,new NavoteCallBack(){
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 扫描商家二维码，检测商家扫描用户二维码的状态
     * @param context
     * @param parser
     */
    public static void getPayResultState(final Context context, String barcode, final StringMsgParser parser) {
            // barcode is sent as barCode with the token from ProfileDo.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("token", ProfileDo.getInstance().getToken());
            params.put("barCode",barcode);
            NavoteRequestUtil.RequestGET("voip/integral/barcode/state",params,new NavoteCallBack() {
                @Override
                public void onSucess(int code, String msg, String result) throws JSONException {
                }

                @Override
                public void onSucess(int code, String msg, JSONObject jsondata) throws JSONException {
                    String data=jsondata.getString("data");
                    // The data field is itself JSON text and is parsed a second time to read state
                    // and order.
                    JSONObject jObject= new JSONObject(data);
                    int state= jObject.getInt("state");
                    // state 3: the order is ready for payment
                    if(state==3){
                            String ordernum=jObject.getString("order");
                            parser.onSuccess(ordernum);
                    }else{
                            // Any other state is reported as a failure with the reply's msg, and
                            // no toast is shown on this path.
                            parser.onFailed(msg);
                    }

                }

                @Override
                public void onFailed(int code, String msg, String data) {
                    parser.onFailed(msg);
                    ToastHelper.showToast(msg);
                }
            });
    }

    /**
     * 获取二维码扫描状态
     * @param context
     * @param parser
     */
    public static void getQrForBarcode(final Context context, String couponNum, int activeType, final StringMsgParser parser) {
        // Both branches send activeType; couponNum is added only when it is not null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        if(couponNum==null) {
            params.put("activeType",activeType);
        }else{
            params.put("activeType",activeType);
            params.put("couponNum",couponNum);

        }
        NavoteRequestUtil.RequestGET("voip/active/barcode",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject jsondata) throws JSONException {
                // The data field holds the barcode address, which is passed to the parser as it
                // is.
                String barCodeUrl=jsondata.getString("data");
                parser.onSuccess(barCodeUrl);
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });

    }

    /**
     * 获取指定时间的通话时间的费用
     * @param context
     * @param startTime
     * @param endTime
     * @param callee
     * @param parser
     */
    public static void getCountfee(final Context context, long startTime, long endTime, String callee, final StringMsgParser parser) {
        // The long timestamps travel as decimal text. On success the parser receives msg.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("callee", callee);// 被叫
        params.put("startTime", String.valueOf(startTime));// 开始时间
        params.put("endTime", String.valueOf(endTime));// 结束时间
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/callback/countfee",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取周边列表
     * @param mContext
     * @param areacode
     * @param lng
     * @param lat
     * @param pageNumber
     * @param pageSize
     * @param industrytype
     * @param sortField
     * @param rating
     * @param activeType
     * @param isShopCoalition
     * @param searchText
     * @param cityCode
     * @param parser
     */
    public static void getNearByList(Context mContext, String areacode, double lng, double lat, int pageNumber, int pageSize, String industrytype, String sortField, String rating, String activeType, String isShopCoalition, String searchText, String cityCode, final StringMsgParser parser) {
        // Delegates with isSvip set to false, so no isSvip key is sent.
        getNearByList(mContext, areacode, lng, lat, pageNumber, pageSize, industrytype, sortField, rating, activeType, isShopCoalition, searchText, cityCode, parser, false);
    }

    /**
     * Same as above; isSvip limits the list to the shops of the super-member card (sent as isSvip=1).
     */
    public static void getNearByList(Context mContext, String areacode, double lng, double lat, int pageNumber, int pageSize, String industrytype, String sortField, String rating, String activeType, String isShopCoalition, String searchText, String cityCode, final StringMsgParser parser, boolean isSvip) {
        // A null filter argument leaves its key out. areaCode is always put, even when it is null.
        Map<String, Object> params = new HashMap<String, Object>();
        if (isSvip) {
            params.put("isSvip", 1);
        }
        // The token is sent only when one is held, so the list can be fetched before login.
        if(!TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
            params.put("token", ProfileDo.getInstance().getToken());
        }
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        if(industrytype!=null){
            params.put("industrytype",industrytype);
        }
        if(sortField!=null)
            params.put("sortField",sortField);
        if(rating!=null)
            params.put("rating", rating);
        if(activeType!=null)
            params.put("activeType",activeType);
        if(isShopCoalition!=null)
            params.put("isShopCoalition", isShopCoalition);
        if(searchText!=null)
            params.put("searchText",searchText);
        // A cityCode of "0" is treated as no city, just like null. An empty string is still sent,
        // because only null and "0" are excluded.
        if(cityCode != null && !cityCode.equals("0")) {
            params.put("cityCode",cityCode);
        }
        params.put("areaCode",areacode);
        NavoteRequestUtil.RequestGET("voip/periphery/list",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject jsondata) throws JSONException {
                String data=jsondata.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取当前商家信息
     * @param mContext
     * @param shopId
     * @param isOnlyMain
     * @param parser
     */
    public static void getCurrentShop(Context mContext, String shopId, String isOnlyMain, final StringMsgParser parser) {
        // shopId and isOnlyMain go out as given. On success the parser receives the data field.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("shopId", shopId);
        params.put("isOnlyMain", isOnlyMain);
        NavoteRequestUtil.RequestGET("voip/currentshop/stores",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject jsondata) throws JSONException {
                String data=jsondata.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 卡淘热搜
     * @param mContext
     * @param parser
     */
    public static void getHotWord(Context mContext, final StringMsgParser parser) {
        // Only the token is sent. On success the parser receives the data field.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/hot/word",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject jsondata) throws JSONException {
                String data=jsondata.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 商圈动态
     * @param mContext
     * @param parser
     */
    public static void getUnionDynamic(Context mContext, final StringMsgParser parser) {
        // Only the token is sent. On success the parser receives the data field.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/shopcoalition/dynamic",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject jsondata) throws JSONException {
                String data=jsondata.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 商家行业动态
     * @param mContext
     * @param trade
     */
    public static void getTrade(Context mContext, final StringMsgParser trade) {
        // Here the parser argument is named trade; it is used exactly like parser elsewhere.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/shop/industrytype",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject jsondata) throws JSONException {
                String data=jsondata.getString("data");
                trade.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                trade.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取商家信息
     * @param mContext
     * @param bid
     * @param parser
     */
    public static void getMerChantDetail(Context mContext, String bid, final StringMsgParser parser) {
        // bid is sent under imAccount. On success the parser receives the reply's String form.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("imAccount", bid);
        NavoteRequestUtil.RequestGET("voip/showshop/detail",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            @Override
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取商家实体店
     * @param mContext
     * @param mId
     * @param page
     * @param parser
     * @param limit
     */
    public static void getStoreDetails(Context mContext, String mId, int page, int limit, final StringMsgParser parser) {
        // mId is sent as imAccount and page as pageNumber.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("imAccount", mId);
        params.put("pageNumber", page);
        params.put("limit", limit);
        NavoteRequestUtil.RequestGET("voip/show/shopstores",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data=result.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取主页模块列表
     * @param mContext
     * @param appflag
     * @param version
     * @param parser
     */
    public static void getMainModules(Context mContext, int appflag, String version , final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the token and version are sent.
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("version",version);
        NavoteRequestUtil.RequestGET("voip/index/modules",params,new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                // The module image domain is saved under modules_domain before data is passed on,
                // so images can be resolved as soon as the parser runs.
                String domain=result.getString("imgDomain");
                CsipSharedPreferences.putString("modules_domain",domain);
                String data=result.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Uses the same voip/login endpoint and the same device, version and push-id fields as Login.
     * It identifies the user by noLoginType and openid instead of a phone and password.
     */
    public static void loginForOpenId(Context mContext, String noLoginType, String openId,String wxUnionId,final StringMsgorIdParser parser) {
        String clientId=CsipSharedPreferences.getString("clientid","");
        String device_model=Build.MODEL;
        String appVersion=AppUtils.getAppVersionName(mContext);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("noLoginType",noLoginType);
        params.put("openid",openId);
        if(!TextUtils.isEmpty(clientId)){
            params.put("geTuiId",clientId);
        }
        if(!TextUtils.isEmpty(wxUnionId)){
            params.put("wxUnionId",wxUnionId);
        }
        params.put("device",device_model);
        params.put("version",appVersion);
        NavoteRequestUtil.RequestPost("voip/login", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                LogUtils.d("第三方登录返回 = " + result);
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) {
            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code,msg);
                ToastHelper.showToast(msg);
            }
        });

    }
    static {
        // Runs once, when the class is first used. It creates or fetches the ProfileDo singleton
        // before host is set and before any method here builds a request.
        ProfileDo.getInstance();
        host = "https://app.example/api";
    }

    /**
     * 绑定微信账号
     *
     * @param openId
     * @param wxUnionId
     * @param parser
     */
    public static void BindAccountId(String openId, String wxUnionId, final StringMsgParser parser) {
        // openid is always sent. wxUnionId is sent only when it is non-empty.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("openid", openId);
        if(!TextUtils.isEmpty(wxUnionId)){
            params.put("wxUnionId",wxUnionId);
        }

        NavoteRequestUtil.RequestPost("voip/user/bindweixin", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                // Success gives the parser a fixed confirmation string, not the server's msg.
                parser.onSuccess("关联账号成功!");
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                // Here the toast is shown before the parser is told, the reverse of the order used
                // by most other calls.
                ToastHelper.showToast(msg);
                parser.onFailed(msg);
            }
        });
    }

    /**
     * 其他帐号合并修改Uinfo中的信息
     *
     * @param params
     * @param parser
     */
    public static void updateSSOInfo(Context mContext, Map<String, Object> params, final StringMsgParser parser) {
        // Writes the token into the caller's own map, so that map is changed and any token key it
        // already held is overwritten.
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestPost("voip/user/updateprofile", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 绑定电话号码
     *
     * @param phone
     * @param parser
     */
    public static void BindPhoneNumber(Context mContext, String phone, String validateCode, String pwd, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("phone", phone);
        params.put("validateCode", validateCode);
        // The password is double-hashed like the one Login sends, so the bound phone can then log
        // in with it.
        params.put("pwd", MD5.Md5(MD5.Md5(pwd)));

        NavoteRequestUtil.RequestPost("voip/user/bindphone", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取我的团队信息(更新)
     *
     * @param getTime
     * @param userRole 为"3"时不传该参数
     */
    public static void getTeamMembers(Context mContext, String getTime, final StringMsgParser parser, String... userRole) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("getTime", getTime);
        // Only the first userRole element is looked at. When it equals "3", no userRole is sent,
        // and with no varargs the key is also absent.
        if (userRole != null && userRole.length > 0) {
            if (!userRole[0].equals("3")) {
                params.put("userRole", userRole[0]);
            }
        }

        NavoteRequestUtil.RequestGET("voip/user/myteam/members", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                // The String form posts a GetMyteamBean event with the parsed MyteamBean. The
                // JSONObject form passes data to the parser. Which of the two routes runs depends
                // on the overload the request utility invokes.
                MyteamBean item = (MyteamBean) DataFactory
                        .getInstanceByJson(MyteamBean.class, result);

                EventBus.getDefault().post(
                        new Event.GetMyteamBean(item));
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data = result.getString("data");
                // The counts are saved only when totalNum is present and not null. After that,
                // imgDomain, commonNum and memberNum are required too; a missing one throws after
                // totalNum has already been stored.
                if (!result.isNull("totalNum")) {
                    int totalNum = result.getInt("totalNum");
                    CsipSharedPreferences.putInt("extends_mumbers", totalNum);
                    String imgDomain = result.getString("imgDomain");
                    CsipSharedPreferences.putString("extends_imgdomain", imgDomain);
                    int commonNum = result.getInt("commonNum");
                    CsipSharedPreferences.putInt("COMMONNUM",commonNum);
                    int membrtNum = result.getInt("memberNum");
                    CsipSharedPreferences.putInt("MEMBER",membrtNum);
                }
                parser.onSuccess(data);
            }

            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 根据手机号或用户名搜索
     *
     * @param username
     * @param parser
     */
    public static void getSertchMembers(Context mContext,String username, final StringMsgParser parser) {
        // Handles counts exactly as getTeamMembers does, so a search overwrites the saved team
        // totals with those of the search reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("username", username);
        NavoteRequestUtil.RequestGET("voip/user/myteam/members/search", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data = result.getString("data");
                if (!result.isNull("totalNum")) {
                    int totalNum = result.getInt("totalNum");
                    CsipSharedPreferences.putInt("extends_mumbers", totalNum);
                    String imgDomain = result.getString("imgDomain");
                    CsipSharedPreferences.putString("extends_imgdomain", imgDomain);
                    int commonNum = result.getInt("commonNum");
                    CsipSharedPreferences.putInt("COMMONNUM",commonNum);
                    int memberNum = result.getInt("memberNum");
                    CsipSharedPreferences.putInt("MEMBER",memberNum);
                }
                parser.onSuccess(data);
            }

            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 查询用户在本平台的收款账户信息
     *
     * @param parser
     */
    public static void getUserCashAccount(Context mContext, final StringMsgParser parser) {
        // Only the token is sent. On success the parser receives the data field.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/user/cashAccount", params, new NavoteCallBack() {

            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data = result.getString("data");
                parser.onSuccess(data);
            }

            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 用户查询收益
     */
    public static  void getUserIncomeAmountsLog(int platform,Context mContext,
           long beginTime, long endTime,String pagenum,String limit, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        // A platform of 0 means all platforms, so the key is omitted.
        if(platform != 0) {
            params.put("platform", platform);
        }
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("pageNum", pagenum);
        params.put("limit", limit);
        // typeGroup is fixed at 1 for this endpoint.
        params.put("typeGroup", 1);
        if (beginTime != 0) {
            // Milliseconds are turned into seconds by integer division, so 1500999 becomes 1500. A
            // 0 leaves the bound out.
            params.put("begintime", beginTime / 1000);
        }
        if (endTime != 0) {
            params.put("endtime", endTime / 1000);
        }

        NavoteRequestUtil.RequestGET("voip/user/preincomeamounts/log/v3", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                // The parser receives the whole reply object as text, not just data.
                String data = result.toString();
                parser.onSuccess(data);
            }
            @Override
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * 用户查询收益
     */
    public static  void getAmonutLog(int ordertype,Context mContext,String transTypes,String typeGroup,
            long beginTime, long endTime,String pagenum,String limit, final StringMsgParser parser, int... istixian ) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        // typeGroup is sent as 1 whatever the typeGroup argument holds.
        params.put("typeGroup", 1);
        params.put("pageNum", pagenum);
        params.put("limit", limit);
        if (beginTime != 0) {
            params.put("begintime", beginTime / 1000);
        }
        if (endTime != 0) {
            params.put("endtime", endTime / 1000);
        }
        // A first istixian element of 1 switches to the older log endpoint and sends transTypes
        // when it is non-empty. Any other istixian value keeps v3 but sends no platform. With no
        // istixian at all, v3 is used and a non-zero ordertype is sent as platform.
        String url="voip/user/zstamounts/log/v3";
        if(istixian!=null&&istixian.length>0){
            if(istixian[0]==1) {
                if (!TextUtils.isEmpty(transTypes))
                    params.put("transTypes", transTypes);
                url = "voip/user/zstamounts/log";
            }
        }else {
            if (ordertype != 0)
                params.put("platform", ordertype);
        }
        NavoteRequestUtil.RequestGET(url, params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }
            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data = result.toString();
                parser.onSuccess(data);
            }
            @Override
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 提现短信验证码
     *
     * @param parser
     */
    public static void getWithdrawSMS(Context mContext, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        // type is fixed as the string "10" for withdrawal codes.
        params.put("type", "10");
        NavoteRequestUtil.RequestPost("voip/withdraw/sms", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                // A success toast is shown before the parser is told, in addition to the usual
                // failure toast.
                ToastHelper.showToast("短信验证码发送成功!");
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 提现
     *
     * @param accountType 转账支付宝或银行卡类型
     * @param accountNum  转账账号
     * @param parser
     */
    public static void getUserWithDraw(Context mContext, String realName, String transMoney, String
            accountNum, String accountType, String smsCode, String userRemark, String bankName, String openBankName, final StringMsgorIdParser parser) {
        // transMoney, accountNum, accountType, smsCode and realName are always sent. userRemark,
        // bankName and openBankName are left out when null or empty.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("transMoney", transMoney);

        params.put("accountNum", accountNum);
        params.put("accountType", accountType);
        params.put("smsCode", smsCode);

        params.put("realName", realName);//真实姓名
        if(!TextUtils.isEmpty(userRemark)){
            params.put("userRemark", userRemark);//用户备注
        }
        if(!TextUtils.isEmpty(bankName)){
            params.put("bankName", bankName);
        }
        if(!TextUtils.isEmpty(openBankName)){
            params.put("openBankName", openBankName);
        }
        NavoteRequestUtil.RequestPost("voip/user/withdraw", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取红包接口
     *
     * @param parser
     */
    public static void getRedPacket(Context mContext, final StringMsgParser parser) {
        // Only the token is sent. Failure shows no toast.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());

        NavoteRequestUtil.RequestGET("voip/redpacket/token", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data = result.getString("data");
                parser.onSuccess(data);
            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
            }
        });

    }
    /**
     * 上传订单信息
     *
     * @param parser
     */
    public static void putAliapayorderNums(Context mContext, String ordernum,int 	isManual, final StringMsgParser parser) {
        // userType is fixed at "1", and isManual is sent as given.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("userType", "1");
        params.put("orderNum",ordernum);
        params.put("isManual",isManual);
        NavoteRequestUtil.RequestPost("voip/tbk/commit/order", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取指定用户的信息
     * @param userId
     * @param parser
     */
    public static void getUserInfoForId(String userId, final StringMsgParser parser) {
        // userId goes out with the token. On success the parser receives the data field.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("userId",userId);
        NavoteRequestUtil.RequestGET("voip/userinfo" , params, new NavoteCallBack() {

            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data=result.getString("data");
                parser.onSuccess(data);
            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });

    }

    /**
     * The question text is sent as content, along with the appFlag number.
     */
    public static void SendFeedBack(int appFlag, String question, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("appFlag", appFlag);
        params.put("content",question);
        NavoteRequestUtil.RequestPost("voip/sys/feedback" , params, new NavoteCallBack() {

            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * parser is not declared final, but it is never reassigned, which is what lets the anonymous
     * class use it.
     */
    public static void getShopingOrder(String platform, int pageNum, int limit, StringMsgParser parser) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("platform",platform);
        params.put("pageNum",pageNum);
        params.put("limit",limit);
        NavoteRequestUtil.RequestGET("voip/user/shopingorder", params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                String data = result.getString("data");
                parser.onSuccess(data);
            }

            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 获取旗舰店红包签
     *
     * @param parser
     */
    public static void getSpreadInfo( final StringMsgParser parser) {
        // Only the token is sent. Failure shows no toast.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/user/playbill/v2", params, new NavoteCallBack() {

            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {

            }

            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
            }
        });
    }

    //==================== 回复转交 ====================

    /**
     * State 1 hands the whole reply (JSON text) to parser.onSuccess; another state hands its msg
     * to parser.onFailed and shows it.
     */
    private static NavoteCallBack replyTo(final StringMsgParser parser) {
        // A new callback object is made on every call, so each request holds its own parser.
        return new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
            }

            @Override
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        };
    }

    /**
     * The same routing as the StringMsgParser version, except that onFailed also passes the code,
     * so callers can branch on it.
     */
    private static NavoteCallBack replyTo(final StringMsgorIdParser parser) {
        return new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
            }

            @Override
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(code, msg);
                ToastHelper.showToast(msg);
            }
        };
    }

    /**
     * State 1 hands the reply's "data" field (JSON text) to parser.onSuccess; another state hands
     * its msg to parser.onFailed and shows it.
     */
    private static NavoteCallBack dataTo(final StringMsgParser parser) {
        // A reply without data throws JSONException from getString, and the parser is not told of
        // success.
        return new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
                parser.onSuccess(result.getString("data"));
            }

            @Override
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        };
    }

    /**
     * State 1 hands the reply's msg to parser.onSuccess; another state hands its msg to
     * parser.onFailed and shows it.
     */
    private static NavoteCallBack msgTo(final StringMsgParser parser) {
        // The String form passes msg and ignores the result text.
        return new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
            }

            @Override
            public void onFailed(int code, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        };
    }

    /**
     * Like replyTo, but a failure hands the whole reply to parser.onFailed, so the caller can read
     * its state; a failure without a reply (no network) gets {"state":code,"msg":msg}.
     */
    private static NavoteCallBack replyAndFailureTo(final StringMsgParser parser) {
        return new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String result) throws JSONException {
                parser.onSuccess(result);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
            }

            @Override
            public void onFailed(int code, String msg, String result) {
                // An empty result is replaced by a small JSON object built from code and msg. For
                // example, code 500 and msg "x" give {"state":500,"msg":"x"}. If building it
                // throws, result stays empty.
                if (TextUtils.isEmpty(result)) {
                    try {
                        result = new JSONObject().put("state", code).put("msg", msg).toString();
                    } catch (JSONException e) {
                        result = "";
                    }
                }
                parser.onFailed(result);
                ToastHelper.showToast(msg);
            }
        };
    }

    /**
     * Starts each map for the later calls with the token from ProfileDo, so those calls never read
     * the token from preferences. Each call gets a fresh map to add its own keys to.
     */
    private static Map<String, Object> tokenParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ProfileDo.getInstance().getToken());
        return params;
    }

    //==================== 账户 ====================

    /**
     * 更换绑定手机号
     */
    public static void ReBindPhoneNumber(Context mContext, String phone, String validateCode, final StringMsgParser parser) {
        // The new phone and its validation code are posted with the token. On success the parser
        // receives msg.
        Map<String, Object> params = tokenParams();
        params.put("phone", phone);
        params.put("validateCode", validateCode);
        NavoteRequestUtil.RequestPost("voip/user/rebindphone", params, msgTo(parser));
    }

    /**
     * 绑定支付宝账号（支付宝授权码）
     */
    public static void reBindAliAccount(String authCode, final StringMsgParser parser) {
        // The authorization code goes out as authCode.
        Map<String, Object> params = tokenParams();
        params.put("authCode", authCode);
        NavoteRequestUtil.RequestPost("voip/user/bindalipay", params, msgTo(parser));
    }

    //==================== 订单 ====================

    /**
     * 快递公司列表（整个回复：data 为公司列表）
     */
    public static void getKuaidiList(final StringMsgParser parser) {
        // No parameter besides the token is needed.
        NavoteRequestUtil.RequestGET("voip/express/company/list", tokenParams(), replyTo(parser));
    }

    /**
     * 申请退款 / 退货，附带凭证图片
     */
    public static void postBackgood(int goodsId, int onlineorderId, int onlineorderGoodsId, String goodsItemNO,
                                    String remark, int returnType, String reason, String imgUrl,
                                    String contactName, String contactPhone, String expressNum, String expressCode,
                                    final StringMsgParser parser, File... files) {
        // All the text fields are put as given, even when null. The files are passed on as an
        // array under the part name "files"; with no files the array is empty.
        Map<String, Object> params = tokenParams();
        params.put("goodsId", goodsId);
        params.put("onlineorderId", onlineorderId);
        params.put("onlineorderGoodsId", onlineorderGoodsId);
        params.put("goodsItemNO", goodsItemNO);
        params.put("remark", remark);
        params.put("returnType", returnType);
        params.put("reason", reason);
        params.put("imgUrl", imgUrl);
        params.put("contactName", contactName);
        params.put("contactPhone", contactPhone);
        params.put("expressNum", expressNum);
        params.put("expressCode", expressCode);
        NavoteRequestUtil.RequestFiles("voip/zst/onlineorder/refund", params, files, "files", replyTo(parser));
    }

    /**
     * 订单商品核销状态（整个回复：data.writeOffState）
     */
    public static void getgooddetailstate(int onlineorderGoodsId, final StringMsgParser parser) {
        // The order-goods id is sent as onlineorderGoodsId.
        Map<String, Object> params = tokenParams();
        params.put("onlineorderGoodsId", onlineorderGoodsId);
        NavoteRequestUtil.RequestGET("voip/zst/onlineorder/writeoff/state", params, replyTo(parser));
    }

    /**
     * 订单详情（整个回复：data 为订单）
     */
    public static void getgooddetail(String orderNum, final StringMsgParser parser) {
        // Looks the order up by orderNum alone.
        Map<String, Object> params = tokenParams();
        params.put("orderNum", orderNum);
        NavoteRequestUtil.RequestGET("voip/zst/onlineorder/detail", params, replyTo(parser));
    }

    //==================== 产品秀 ====================

    /**
     * 设置产品秀任务：次数 availableNum，每次 singleMoney，iscash 为现金（否则话呗）
     */
    public static void createGoodShowMission(final StringMsgParser parser, int showId, int availableNum, String singleMoney, boolean iscash) {
        // singleMoney is a String here, while goodShowParams takes an int.
        Map<String, Object> params = tokenParams();
        params.put("showId", showId);
        params.put("availableNum", availableNum);
        params.put("singleMoney", singleMoney);
        // payType is 1 when iscash is true, and 2 otherwise.
        params.put("payType", iscash ? 1 : 2);
        NavoteRequestUtil.RequestPost("voip/goodshow/mission/create", params, replyTo(parser));
    }

    /**
     * 结束产品秀任务
     */
    public static void endGoodShowMission(final StringMsgParser parser, int showId) {
        // Only the show id and the token are sent.
        Map<String, Object> params = tokenParams();
        params.put("showId", showId);
        NavoteRequestUtil.RequestPost("voip/goodshow/mission/end", params, replyTo(parser));
    }

    /**
     * 产品秀任务（整个回复：data.singleMoney, data.availableNum）
     */
    public static void getGoodShowTask(int showId, final StringMsgParser parser) {
        // Only the show id and the token are sent.
        Map<String, Object> params = tokenParams();
        params.put("showId", showId);
        NavoteRequestUtil.RequestGET("voip/goodshow/mission", params, replyTo(parser));
    }

    /**
     * 产品秀发布费用与提示（整个回复：data.city/province/country/tip）
     */
    public static void getGoodShowTips(final StringMsgParser parser) {
        // No parameter besides the token is needed.
        NavoteRequestUtil.RequestGET("voip/goodshow/tips", tokenParams(), replyTo(parser));
    }

    /**
     * 系统设置（data：设置名 -> 值，页面地址、分成比例、搜索提示）
     */
    public static void getSystemSettings(final StringMsgParser parser) {
        // Unlike replyTo, the parser receives only the data field.
        NavoteRequestUtil.RequestGET("voip/sys/settings", tokenParams(), dataTo(parser));
    }

    /**
     * 产品秀类型（整个回复：data 为类型列表）
     */
    public static void getGoodShowType(final StringMsgParser parser) {
        // No parameter besides the token is needed.
        NavoteRequestUtil.RequestGET("voip/goodshow/type/list", tokenParams(), replyTo(parser));
    }

    /**
     * 产品秀详情（整个回复：data.show, data.imgUrls）
     */
    public static void getGoodShowDetail(int showId, final StringMsgParser parser) {
        // Only the show id and the token are sent.
        Map<String, Object> params = tokenParams();
        params.put("showId", showId);
        NavoteRequestUtil.RequestGET("voip/goodshow/detail", params, replyTo(parser));
    }

    /**
     * Shared by addGoodShow and editGoodShow, so both send the same twelve fields plus the token.
     * Edit then adds showId.
     */
    private static Map<String, Object> goodShowParams(String imgUrls, String goodsName, String goodsRemark, int typeId,
                                                     String typeName, int areaCode, String locName, double fee,
                                                     String wxAccount, String phone, int availableNum, int singleMoney) {
        Map<String, Object> params = tokenParams();
        params.put("imgUrls", imgUrls);
        params.put("goodsName", goodsName);
        params.put("goodsRemark", goodsRemark);
        params.put("typeId", typeId);
        params.put("typeName", typeName);
        params.put("areaCode", areaCode);
        params.put("locName", locName);
        params.put("fee", fee);
        params.put("wxAccount", wxAccount);
        params.put("phone", phone);
        params.put("availableNum", availableNum);
        params.put("singleMoney", singleMoney);
        return params;
    }

    /**
     * 发布产品秀；失败时 parser.onFailed 收到整个回复（含 state）
     */
    public static void addGoodShow(String imgUrls, String goodsName, String goodsRemark, int typeId, String typeName,
                                   int areaCode, String locName, double fee, String wxAccount, String phone,
                                   int availableNum, int singleMoney, final StringMsgParser parser) {
        // A failure delivers the whole reply, or the code and msg object built in
        // replyAndFailureTo, to parser.onFailed.
        NavoteRequestUtil.RequestPost("voip/goodshow/add", goodShowParams(imgUrls, goodsName, goodsRemark, typeId, typeName,
                areaCode, locName, fee, wxAccount, phone, availableNum, singleMoney), replyAndFailureTo(parser));
    }

    /**
     * 编辑产品秀；失败时 parser.onFailed 收到整个回复（含 state）
     */
    public static void editGoodShow(int showId, String imgUrls, String goodsName, String goodsRemark, int typeId, String typeName,
                                    int areaCode, String locName, double fee, String wxAccount, String phone,
                                    int availableNum, int singleMoney, final StringMsgParser parser) {
        Map<String, Object> params = goodShowParams(imgUrls, goodsName, goodsRemark, typeId, typeName,
                areaCode, locName, fee, wxAccount, phone, availableNum, singleMoney);
        // showId is added after the shared fields and is the only key that edit has and add lacks.
        params.put("showId", showId);
        NavoteRequestUtil.RequestPost("voip/goodshow/edit", params, replyAndFailureTo(parser));
    }

    //==================== 商品 ====================

    /**
     * 超级会员首页信息（整个回复）
     */
    public static void getSvipShopInfo(String areaCode, String userGuid, final StringMsgParser parser) {
        // areaCode is left out when null. userGuid is always sent.
        Map<String, Object> params = tokenParams();
        if (areaCode != null) {
            params.put("areaCode", areaCode);
        }
        params.put("userGuid", userGuid);
        NavoteRequestUtil.RequestGET("voip/svip/shopinfo", params, replyTo(parser));
    }

    /**
     * 生成淘口令（整个回复：data 为口令）
     */
    public static void GetTKLPwd(String numIid, String pid, String title, String activityId, String couponUrl, final StringMsgorIdParser parser) {
        // All five values are sent as given, even when null.
        Map<String, Object> params = tokenParams();
        params.put("numIid", numIid);
        params.put("pid", pid);
        params.put("title", title);
        params.put("activityId", activityId);
        params.put("couponUrl", couponUrl);
        NavoteRequestUtil.RequestGET("voip/tbk/tpwd/create", params, replyTo(parser));
    }

    /**
     * 取消收藏商品
     */
    public static void discollectionGood(int platform, String goodsId, final StringMsgParser parser) {
        // Removes the collection entry identified by platform and goodsId.
        Map<String, Object> params = tokenParams();
        params.put("platform", platform);
        params.put("goodsId", goodsId);
        NavoteRequestUtil.RequestPost("voip/user/collection/remove", params, msgTo(parser));
    }

    /**
     * 收藏商品
     */
    public static void collectionGood(int platform, String goodsId, String couponId, String goodsUrl, String title,
                                      float price, float finalPrice, String couponInfo, long volume, int goodsType,
                                      String imgUrl, final StringMsgParser parser) {
        // couponId is left out when null. The prices and volume go in as numbers, not text.
        Map<String, Object> params = tokenParams();
        params.put("platform", platform);
        params.put("goodsId", goodsId);
        if (couponId != null) {
            params.put("couponId", couponId);
        }
        params.put("goodsUrl", goodsUrl);
        params.put("title", title);
        params.put("price", price);
        params.put("finalPrice", finalPrice);
        params.put("couponInfo", couponInfo);
        params.put("volume", volume);
        params.put("goodsType", goodsType);
        params.put("imgUrl", imgUrl);
        NavoteRequestUtil.RequestPost("voip/user/collection/add", params, msgTo(parser));
    }

    /**
     * 商品详情（整个回复：data 为商品，collectionState 为是否已收藏）
     */
    public static void getGoodDetail(String pid, String couponUrl, String commissionRate, String goodsId, int platform,
                                     final StringMsgParser parser, String couponId) {
        // Here parser comes before couponId in the argument list, and a null couponId leaves the
        // key out.
        Map<String, Object> params = tokenParams();
        params.put("pid", pid);
        params.put("couponUrl", couponUrl);
        params.put("commissionRate", commissionRate);
        params.put("goodsId", goodsId);
        params.put("platform", platform);
        if (couponId != null) {
            params.put("couponId", couponId);
        }
        NavoteRequestUtil.RequestGET("voip/tbk/goods/detail", params, replyTo(parser));
    }

    /**
     * 淘宝商品详情图（整个回复）
     */
    public static void taoBaoDetail(String goodsId, final StringMsgParser parser) {
        // The goods id alone selects the images.
        Map<String, Object> params = tokenParams();
        params.put("goodsId", goodsId);
        NavoteRequestUtil.RequestGET("voip/tbk/goods/images", params, replyTo(parser));
    }

    /**
     * 推荐商品（data 为商品列表）
     */
    public static void getRecommendGood(int platform, String categoryId, String categoryName, final StringMsgParser parser) {
        // The parser receives only the data field.
        Map<String, Object> params = tokenParams();
        params.put("platform", platform);
        params.put("categoryId", categoryId);
        params.put("categoryName", categoryName);
        NavoteRequestUtil.RequestGET("voip/tbk/goods/recommend", params, dataTo(parser));
    }

    /**
     * 淘宝渠道关系 id（整个回复：data 为 relationId）
     */
    public static void GetRelationid(final StringMsgorIdParser parser) {
        // No parameter besides the token is needed.
        NavoteRequestUtil.RequestGET("voip/tbk/relationid", tokenParams(), replyTo(parser));
    }

    /**
     * 多平台商品分类（整个回复：data 为分类列表）
     */
    public static void GetMutiType(int platform, final StringMsgorIdParser parser) {
        // platform selects which category tree comes back.
        Map<String, Object> params = tokenParams();
        params.put("platform", platform);
        NavoteRequestUtil.RequestGET("voip/goods/category/list", params, replyTo(parser));
    }

    /**
     * 分类运营位（data 为运营位列表）
     */
    public static void getBlock(int platform, final StringMsgParser parser, String categoryId) {
        // The parser receives only the data field.
        Map<String, Object> params = tokenParams();
        params.put("platform", platform);
        params.put("categoryId", categoryId);
        NavoteRequestUtil.RequestGET("voip/goods/block", params, dataTo(parser));
    }

    /**
     * 分类 banner 与品牌（整个回复：data 为 banner，brandList 为品牌）
     */
    public static void GetMutiBanner(int platform, String categoryId, final StringMsgorIdParser parser) {
        // The reply is passed whole, because both data and brandList are needed.
        Map<String, Object> params = tokenParams();
        params.put("platform", platform);
        params.put("categoryId", categoryId);
        NavoteRequestUtil.RequestGET("voip/goods/banner/brand", params, replyTo(parser));
    }

    /**
     * categoryId and keyword are left out when null or empty. sort and sortBy are always sent.
     */
    private static Map<String, Object> integerGoodParams(int type, int pageNum, int limit, String categoryId, int brandId,
                                                         int sort, String sortBy, String keyword) {
        Map<String, Object> params = tokenParams();
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("limit", limit);
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        // A brandId of 0 counts as a real brand and is sent; only negative values mean no brand
        // filter.
        if (brandId >= 0) {
            params.put("brandId", brandId);
        }
        params.put("sort", sort);
        params.put("sortBy", sortBy);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        return params;
    }

    /**
     * 积分商品列表（整个回复：data 为商品列表）；brandId 小于 0 表示不限品牌
     */
    public static void getIntegerGoodList(int type, int pageNum, int limit, String categoryId, int brandId,
                                          int sort, String sortBy, String keyword, final StringMsgParser parser) {
        // The same endpoint and parameters as getIntegerGoodList2. The only difference is that
        // this one passes the whole reply.
        NavoteRequestUtil.RequestGET("voip/integral/goods/list",
                integerGoodParams(type, pageNum, limit, categoryId, brandId, sort, sortBy, keyword), replyTo(parser));
    }

    /**
     * 积分商品列表（data 为商品列表）；brandId 小于 0 表示不限品牌
     */
    public static void getIntegerGoodList2(int type, int pageNum, int limit, String categoryId, int brandId,
                                           int sort, String sortBy, String keyword, final StringMsgParser parser) {
        // The same request as getIntegerGoodList. Here only the data field reaches the parser.
        NavoteRequestUtil.RequestGET("voip/integral/goods/list",
                integerGoodParams(type, pageNum, limit, categoryId, brandId, sort, sortBy, keyword), dataTo(parser));
    }

    /**
     * 积分商城分类与 banner（整个回复）
     */
    public static void getIntegerTypeAndBanner(int type, final StringMsgParser parser) {
        // type selects which mall's categories and banners come back.
        Map<String, Object> params = tokenParams();
        params.put("type", type);
        NavoteRequestUtil.RequestGET("voip/integral/category", params, replyTo(parser));
    }

    /**
     * 分类下的品牌（整个回复：data 为品牌列表）
     */
    public static void GetGoodBrands(String categoryId, final StringMsgorIdParser parser) {
        // The category id alone selects the brands.
        Map<String, Object> params = tokenParams();
        params.put("categoryId", categoryId);
        NavoteRequestUtil.RequestGET("voip/goods/brand/list", params, replyTo(parser));
    }

    /**
     * 商品搜索（data 为商品列表）
     */
    public static void goodSertch(String platform, String pid, int pageNum, int limit, boolean hasCoupon, String keyword,
                                  final StringMsgParser parser) {
        // hasCoupon is sent as 1 or 0. keyword is sent even when it is null or empty.
        Map<String, Object> params = tokenParams();
        params.put("platform", platform);
        params.put("pid", pid);
        params.put("pageNum", pageNum);
        params.put("limit", limit);
        params.put("hasCoupon", hasCoupon ? 1 : 0);
        params.put("keyword", keyword);
        NavoteRequestUtil.RequestGET("voip/goods/search", params, dataTo(parser));
    }

    /**
     * 平台排序方式（整个回复：data 为排序列表）
     */
    public static void GetMutiSortList(int platform, final StringMsgorIdParser parser) {
        // platform selects which sort options come back.
        Map<String, Object> params = tokenParams();
        params.put("platform", platform);
        NavoteRequestUtil.RequestGET("voip/goods/sort/list", params, replyTo(parser));
    }

    /**
     * 频道商品：targetHref 为频道给出的接口地址（data 为商品列表）
     */
    public static void MultiGood(String targetHref, int pageNum, int limit, String sortField, final StringMsgParser parser) {
        // targetHref is used directly as the request path. sortField is left out when null or
        // empty.
        Map<String, Object> params = tokenParams();
        params.put("pageNum", pageNum);
        params.put("limit", limit);
        if (!TextUtils.isEmpty(sortField)) {
            params.put("sortField", sortField);
        }
        NavoteRequestUtil.RequestGET(targetHref, params, dataTo(parser));
    }

    /**
     * 我的收藏（整个回复：data 为收藏列表）
     */
    public static void getMyFavorite(Context mContext, int pageNum, int limit, final StringMsgorIdParser parser) {
        // Passes a null keyword, so no keyword key is sent.
        getMyFavorite(mContext, pageNum, limit, parser, null);
    }

    /**
     * 按关键字搜索我的收藏（整个回复：data 为收藏列表）
     */
    public static void getMyFavorite(Context mContext, int pageNum, int limit, final StringMsgorIdParser parser, String keyword) {
        // keyword is left out when null or empty, and then the plain list is returned.
        Map<String, Object> params = tokenParams();
        params.put("pageNum", pageNum);
        params.put("limit", limit);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        NavoteRequestUtil.RequestGET("voip/user/collection/list", params, replyTo(parser));
    }

    //==================== 店铺 ====================

    /**
     * 邀请入驻的店铺（整个回复：storeCount, nearbyStores）
     */
    public static void inviteShopList(int pageNum, int limit, double longitude, double latitude, final StringMsgParser parser) {
        // The coordinates are sent as numbers, with the paging as ints.
        Map<String, Object> params = tokenParams();
        params.put("pageNum", pageNum);
        params.put("limit", limit);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        NavoteRequestUtil.RequestGET("voip/vip/invite/shops", params, replyTo(parser));
    }

    /**
     * 店铺行业分类（整个回复：data 为 [{id, name, ico}]；getTrade 的 SHOPTYPE 只给名称）
     */
    public static void GetIndustryType(final StringMsgorIdParser parser) {
        // No parameter besides the token is needed.
        NavoteRequestUtil.RequestGET("voip/shop/industrytype/list", tokenParams(), replyTo(parser));
    }

    /**
     * 店铺的历史推送（活动），失败时不提示
     */
    public static void queryHistoryData2(Context context, String time, String number, String type, String shopid,
                                         final StringMsgParser parser) {
        // Unlike queryHistoryData, limit is put as given, so a null number stays null rather than
        // becoming the text "null". The path comes from HttpMethod.GETHISTORYDATA.
        Map<String, Object> params = tokenParams();
        params.put("timestamp", time);
        params.put("limit", number);
        params.put("pushType", type);
        if (!TextUtils.isEmpty(shopid)) {
            params.put("shopId", shopid);
        }
        NavoteRequestUtil.RequestGET(HttpMethod.GETHISTORYDATA, params, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String data) throws JSONException {
                parser.onSuccess(data);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject result) throws JSONException {
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                parser.onFailed(msg);
            }
        });
    }

    /**
     * 关注 / 取消关注店铺
     */
    public static void followshop(String shopId, final StringMsgParser parser) {
        // Only the shop id and the token are sent. On success the parser receives msg.
        Map<String, Object> params = tokenParams();
        params.put("shopId", shopId);
        NavoteRequestUtil.RequestPost("voip/shop/follow", params, msgTo(parser));
    }

    /**
     * 店铺商品（data 为商品列表）
     */
    public static void getshopIntegerGoodList(String shopId, int pageNum, int limit, int sort, String sortBy,
                                              final StringMsgParser parser) {
        // No keyword key is sent, so the whole shop list is paged.
        Map<String, Object> params = tokenParams();
        params.put("shopId", shopId);
        params.put("pageNum", pageNum);
        params.put("limit", limit);
        params.put("sort", sort);
        params.put("sortBy", sortBy);
        NavoteRequestUtil.RequestGET("voip/shop/goods/list", params, dataTo(parser));
    }

    /**
     * 店铺商品中按关键字搜索（data 为商品列表）
     */
    public static void getshopIntegerGoodList(String shopId, int pageNum, int limit, int sort, String sortBy,
                                              String keyword, final StringMsgParser parser) {
        Map<String, Object> params = tokenParams();
        params.put("shopId", shopId);
        params.put("pageNum", pageNum);
        params.put("limit", limit);
        params.put("sort", sort);
        params.put("sortBy", sortBy);
        // keyword is sent even when it is null or empty, unlike getMyFavorite and MultiGood, which
        // drop an empty value.
        params.put("keyword", keyword);
        NavoteRequestUtil.RequestGET("voip/shop/goods/list", params, dataTo(parser));
    }

}
