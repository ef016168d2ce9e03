/*
 * Static wrappers for the coupon endpoints. Each one reads the saved login token from
 * CsipSharedPreferences and puts it with the call's arguments as string values in a parameter map.
 * It then sends the map through NavoteRequestUtil as a GET or POST and reports back through the
 * caller's StringMsgParser. GET calls forward the "data" field from the JSONObject success
 * callback. POST calls forward the message from the string success callback. In each call, one of
 * the two success overloads is left empty. Failures pass the server message to the parser and, for
 * every call except the payment-state query, also show it as a toast.
 */
package com.QuateVo.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.Navote.NavoteCallBack;
import com.hh.csipsimple.utils.http.Navote.NavoteRequestUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponHttp {

    /**
     * 获取优惠券列表 voip/coupon/list  GET
     */
    public static void getCouponList(Context context, int pageNum, int limit, String shopStoreId, int state, final StringMsgParser parser) {
        // When no token has been saved, an empty string is sent as the token.
        String token = CsipSharedPreferences.getString("token", "");
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("limit", String.valueOf(limit));
        param.put("pageNum", String.valueOf(pageNum));
        param.put("state",String.valueOf(state));
        // The store filter is omitted entirely when shopStoreId is null or empty. Otherwise the
        // list is limited to that store.
        if (!TextUtils.isEmpty(shopStoreId)){
            param.put("shopStoreId",shopStoreId);
        }
        // The app's stored coordinates go through gaoDeToBaidu before sending. This call takes
        // longitude first, so keep the argument order when editing.
        GpsLocation gpsLocation_bd = GpsUtil.gaoDeToBaidu(CsipApp.longitude,CsipApp.latitude);
        param.put("longitude", String.valueOf(gpsLocation_bd.getLongitude()));
        param.put("latitude", String.valueOf(gpsLocation_bd.getLatitude()));

        NavoteRequestUtil.RequestGET("voip/coupon/list", param, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String jObject) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                // org.json's getString throws JSONException if the response has no "data" field,
                // and in that case the parser receives no callback from this branch.
                String datas = data.getString("data");
                parser.onSuccess(datas);
            }

            @Override
            public void onFailed(int code, String msg, String jObject) {
                // The parser is notified before the toast, so the caller's failure handling runs
                // even if showing the toast fails.
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }


    /**
     * 获取优惠券详情  voip/coupon/detail  GET
     */
    public static void getCouponDetail(Context context, String couponNum, final StringMsgParser parser) {
        String token = CsipSharedPreferences.getString("token", "");
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("couponNum", couponNum);
        NavoteRequestUtil.RequestGET("voip/coupon/detail", param, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String jObject) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                String datas = data.getString("data");
                parser.onSuccess(datas);
            }

            @Override
            public void onFailed(int code, String msg, String jObject) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }


    /**
     * 获取卡券统计   voip/coupon//statistics   GET
     */
    public static void getCardStatistics(Context context, final StringMsgParser parser) {
        String token = CsipSharedPreferences.getString("token", "");
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        // The path is sent exactly as written, including the double slash between "coupon" and
        // "statistics".
        NavoteRequestUtil.RequestGET("voip/coupon//statistics", param, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String jObject) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                String datas = data.getString("data");
                parser.onSuccess(datas);
            }

            @Override
            public void onFailed(int code, String msg, String jObject) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }


    /**
     * 获取优惠券详情（带位置信息）voip/coupon/detail   GET
     */
    public static void getCouponDetail(Context context, String couponNum, double longitude, double latitude, final StringMsgParser parser) {
        // Unlike getCouponList, this overload sends the latitude and longitude exactly as passed,
        // with no coordinate conversion. The same detail endpoint is used as the token-only
        // overload above.
        String token = CsipSharedPreferences.getString("token", "");
        Map<String, Object> param = new HashMap<>();
        param.put("couponNum", couponNum);
        param.put("latitude", String.valueOf(latitude));
        param.put("longitude", String.valueOf(longitude));
        param.put("token", token);
        NavoteRequestUtil.RequestGET("voip/coupon/detail", param, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String jObject) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                String datas = data.getString("data");
                parser.onSuccess(datas);
            }

            @Override
            public void onFailed(int code, String msg, String jObject) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }


    /**
     * 领取优惠券 voip/coupon/receive   POST
     */
    public static void ReceiveCoupon(Context context, String coupon, final StringMsgParser parser) {
        Map<String, Object> param = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        param.put("couponNum", coupon);
        param.put("token", token);
        NavoteRequestUtil.RequestPost("voip/coupon/receive", param, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String jObject) throws JSONException {
                // Only the server's message text reaches the parser on success. The JSONObject
                // overload below does nothing for this call.
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {

            }

            @Override
            public void onFailed(int code, String msg, String jObject) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 送券   voip/coupon/give  POST
     */
    public static void GiveCoupon(Context context, String couponNum, String toPhone, final StringMsgParser parser) {
        // Sends the coupon number and the recipient phone number as given. No format check is made
        // on toPhone.
        Map<String, Object> param = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        param.put("couponNum", couponNum);
        param.put("toPhone", toPhone);
        param.put("token", token);
        NavoteRequestUtil.RequestPost("voip/coupon/give", param, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String jObject) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {

            }

            @Override
            public void onFailed(int code, String msg, String jObject) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }


    /**
     * 获取优惠券多商户  voip/coupon/morestore  GET
     */
    public static void getCouponMoreStore(Context context, String couponNum, Double longitude, Double latitude, final StringMsgParser parser) {
        // Takes boxed Doubles, so a null coordinate goes through String.valueOf(Object) and is
        // sent as the text "null".
        String token = CsipSharedPreferences.getString("token", "");
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("couponNum", couponNum);
        param.put("latitude", String.valueOf(latitude));
        param.put("longitude", String.valueOf(longitude));
        NavoteRequestUtil.RequestGET("voip/coupon/morestore", param, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String jObject) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                String datas = data.getString("data");
                parser.onSuccess(datas);
            }

            @Override
            public void onFailed(int code, String msg, String jObject) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }



    /**
     * 查询支付状态   voip/coupon/state  GET
     */

    public static void getPayResultState(Context context,String couponBarCode,final StringMsgParser parser){
        String token = CsipSharedPreferences.getString("token", "");
        Map<String, Object> param = new HashMap<>();
        param.put("couponBarCode", couponBarCode);
        param.put("token", token);
        NavoteRequestUtil.RequestGET("voip/coupon/state", param, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String jObject) throws JSONException {

            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {
                // The "data" field is itself parsed as a JSON object. Its "state" must be an
                // integer, or getInt throws JSONException.
                String datas = data.getString("data");
                JSONObject jObject = new JSONObject(datas);
                int state = jObject.getInt("state");
                // Only state 3 counts as a completed use, and the "order" string goes to the
                // parser. Any other state reports the literal "-1" through onFailed instead of a
                // server message.
                if (state == 3){
                    // 使用成功
                    String order =jObject.getString("order");
                    parser.onSuccess(order);
                }else {
                    //使用失败
                    parser.onFailed("-1");
                }
            }

            @Override
            public void onFailed(int code, String msg, String jObject) {
                // Unlike the other calls, a failed request here is passed to the parser without a
                // toast.
                parser.onFailed(msg);
            }
        });
    }

    /**
     * 移除优惠券  voip/coupon/remove POST
     */
    public static void RemoveCoupons(Context context,String couponNum,final StringMsgParser parser){
        String token = CsipSharedPreferences.getString("token", "");
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("couponNum", couponNum);
        // Only the server's message text reaches the parser on success, as with the other POST
        // calls.
        NavoteRequestUtil.RequestPost("voip/coupon/remove", param, new NavoteCallBack() {
            @Override
            public void onSucess(int code, String msg, String jObject) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int code, String msg, JSONObject data) throws JSONException {

            }

            @Override
            public void onFailed(int code, String msg, String jObject) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

}
