/*
 * Wraps the dial-back and conference-state endpoints. Each method builds a parameter map from its
 * own field plus the saved token, sends it through NavoteRequestUtil, and adapts the
 * NavoteCallBack result to one of the parser interfaces. Each method fills in one onSucess
 * overload and leaves the other empty: the String one for the two POST calls and the JSONObject
 * one for the GET. Every failure path reports to the parser first and then shows the server
 * message as a toast.
 */
package com.hh.csipsimple.utils.http;

import android.content.Context;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.Navote.NavoteCallBack;
import com.hh.csipsimple.utils.http.Navote.NavoteRequestUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeleconferenceHttp {
	
	/**
	 * 开始回拨
	 * @param mContext
	 * @param number
	 * @param parser
	 */
	public static void startDialBack(final Context mContext,String number,final StringMsgorIdParser parser){
		Map<String, Object> parmasMap1 = new HashMap<String, Object>();
		parmasMap1.put("number",number);
		// When no token has been saved, an empty string is sent rather than leaving the field out.
		parmasMap1.put("token", CsipSharedPreferences.getString("token",""));
		NavoteRequestUtil.RequestPost(HttpMethod.STARTDIALBACK, parmasMap1, new NavoteCallBack() {

			@Override
			public void onSucess(int status, String msg, String obj) throws JSONException {
				parser.onSuccess(obj);
			}

			@Override
			public void onSucess(int status, String msg, JSONObject obj) throws JSONException {
			}

			@Override
			public void onFailed(int status, String msg, String obj) {
				// Passes the status through as the id so callers can branch on the failure code.
				parser.onFailed(status, msg);
				ToastHelper.showToast(msg);
			}
		});
	}
	
	/**
	 * 结束回拨
	 * @param mContext
	 * @param number
	 * @param parser
	 */
	public static void stopDialBack(final Context mContext,String number,final StringMsgParser parser){
		Map<String, Object> parmasMap1 = new HashMap<String, Object>();
		parmasMap1.put("number",number);
		parmasMap1.put("token", CsipSharedPreferences.getString("token",""));
		NavoteRequestUtil.RequestPost(HttpMethod.STOPDIALBACK, parmasMap1, new NavoteCallBack() {

			@Override
			public void onSucess(int status, String msg, String obj) throws JSONException {
				parser.onSuccess(obj);
			}

			@Override
			public void onSucess(int status, String msg, JSONObject obj) throws JSONException {
			}

			@Override
			public void onFailed(int status, String msg, String obj) {
				// StringMsgParser takes only a message, so the status is not passed on here,
				// unlike in startDialBack.
				parser.onFailed(msg);
				ToastHelper.showToast(msg);
			}
		});
	}
	
	/**
	 * 获取状态
	 * @param mContext
	 * @param numbers
	 * @param parser
	 */
	public static void getConferenceState(final Context mContext,String numbers,final StringMsgParser parser){
		Map<String, Object> parmasMap1 = new HashMap<String, Object>();
		parmasMap1.put("numbers",numbers);
		parmasMap1.put("token", CsipSharedPreferences.getString("token",""));
		NavoteRequestUtil.RequestGET(HttpMethod.CONFERSTATE, parmasMap1, new NavoteCallBack() {

			@Override
			public void onSucess(int status, String msg, String obj) throws JSONException {
			}

			@Override
			public void onSucess(int status, String msg, JSONObject obj) throws JSONException {
				// getString throws JSONException if data is absent; that exception leaves
				// onSucess, which declares it, and does not reach parser.onFailed.
				String json=obj.getString("data");
				parser.onSuccess(json);
			}

			@Override
			public void onFailed(int status, String msg, String obj) {
				parser.onFailed(msg);
				ToastHelper.showToast(msg);
			}
		});
	}
	
	/**
	 * 结束会议（不发送请求）
	 * @param mContext
	 * @param conferenceName
	 * @param member_id
	 * @param parser
	 */
	public static void endConference(final Context mContext,String conferenceName,String member_id,final StringMsgParser parser){
	}

}
