/*
 * Gathers static helpers shared across the app's screens. Several methods check the login token
 * from ProfileDo or CsipSharedPreferences and send the user to LoginActivity when it is empty;
 * otherwise they build an Intent for WebViewActivity, NeadByActivity or a merchant or friend
 * details screen. The two formatUrlMap variants sort request parameters by key, join them as
 * key=value pairs with '&', append ProfileDo.KEY and pass the string to the MD5 helper.
 * toOpenForWebViewInward and the link spans made by textHtmlClick both end in toOpenForWebView,
 * and the getOpenWebview overloads with a title or share flag start from the two-argument version.
 * The rest covers number formatting, phone and account-id conversion, keyboard, clipboard,
 * screenshots, gallery saving, Uri-to-File lookup and launching other apps or a store.
 */
package com.hh.csipsimple.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.bean.ImFriendBean;
import com.hh.csipsimple.bean.MerchantDetailBean;
import com.hh.csipsimple.bean.ShareBean;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.nearby.NeadByActivity;
import com.hh.csipsimple.shop.activity.MerchantDetailsActivity;
import com.hh.csipsimple.utils.downLoad.utils.LogUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.BlackWebViewActivity;
import com.hh.csipsimple.view.WaittingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**工具类
 */
public class ToolUtils {

	/**
	 * 设置首字母 #：标识不是姓名 A-Z A-Z之间看上面汉字与拼音映射中的拼音，如果是多音字只取第一个音，有好几个多遍取，没用取出来#
	 * a-z：教验数字与英文字母，a~z：;A~Z：
	 * 
	 */
	public static String setUserInitialLetter(final String userName) {
		// "#" is the bucket for any name that cannot be filed under A to Z, and it is also the
		// result for an empty or null userName.
		String INDEX_STRING_TOP = "#";
		String left = INDEX_STRING_TOP;
		class GetInitialLetter {
			String getLenter(String name) {
				String headStr;
				if (TextUtils.isEmpty(name)) {
					headStr = INDEX_STRING_TOP;
				} else {
					// Only the first character decides the letter, and a leading digit goes to "#"
					// before any pinyin lookup.
					char head = name.toLowerCase().charAt(0);// 截取首字母
					if (Character.isDigit(head)) {
						headStr = INDEX_STRING_TOP;
					} else {
						// Only the first character is converted and only the first token's target
						// is used. If that target starts with 'z' the result is "Z"; if it starts
						// with a character outside 'a' to 'z', such as '_', the check below turns
						// it into "#".
						ArrayList<HanziToPinyin.Token> pys = HanziToPinyin.getInstance().get(name.substring(0, 1));
						if (pys != null && pys.size() > 0) {
							if (pys.get(0).target.length() > 0) {
								HanziToPinyin.Token token = pys.get(0);
								headStr = token.target.substring(0, 1)
										.toUpperCase();
								char header = headStr.charAt(0);
								if (header < 'A' || header > 'Z') {
									headStr = INDEX_STRING_TOP;
								}
							} else {
								headStr = INDEX_STRING_TOP;
							}
						} else {
							headStr = INDEX_STRING_TOP;
						}
					}
				}
				return headStr;
			}// End Method

		}// End Class


		// A non-empty name gets exactly one lookup; an empty or null name keeps the initial "#".
		if (!TextUtils.isEmpty(userName)) {
			left = new GetInitialLetter().getLenter(userName);
		}else if (left == INDEX_STRING_TOP) {
			if (!TextUtils.isEmpty(userName)) {
				left = new GetInitialLetter().getLenter(userName);
			}
		}
		return left;
	}

	/**判断文件是否存在
	 * @param dbFile
	 * @param isUpdata
	 * @return
	 */
	public static boolean fileIsExists(File dbFile , boolean isUpdata){
		try {
			dbFile.exists();
		} catch (Exception e) {
		}
		return false;
	}


	/**保留小数位数
	 * @param no_scale
	 * @param inStr
	 * @return
     */
	public static String valueToegular(int no_scale,String inStr){
		// ROUND_DOWN truncates toward zero: "2.679" at scale 2 gives "2.67" and "-2.679" gives
		// "-2.67". toPlainString avoids exponent form, so "1E+3" at scale 0 gives "1000". Input
		// that BigDecimal cannot parse, including null, is returned unchanged.
		try {
			BigDecimal bg = new BigDecimal(inStr);
			inStr = bg.setScale(no_scale, BigDecimal.ROUND_DOWN).toPlainString();
		}catch (Exception e){

		}
		return inStr;
	}


	/**保留金额的格式化
	 * @param inStr
	 * @return
     */
	public static String  MoneyFormat(String inStr){
		try {
			// The value passes through float and is formatted with two decimals using
			// DecimalFormat's default half-even rounding: "5" gives "5.00" and "0.5" gives "0.50".
			// A parse failure returns the input unchanged.
			float f  = Float.valueOf(inStr);
			DecimalFormat df = new DecimalFormat("##0.00");
			float h = Float.valueOf(df.format(f));
			if (h < 1){
				inStr = df.format(f);
			}else {
				inStr = df.format(f);
			}
		} catch (Exception e){
		}
		return inStr;
	}

	/**对集合进行排序，生成MD5值（升序）
	 * @param paraMap
	 * @param urlencode 是否对值进行utf-8编码
	 * @param keyToLower  是否使用key转换小写
	 * @return
	 */
	public static String formatUrlMap(Map<String, String> paraMap,
			boolean urlencode , boolean keyToLower) {
		String buff;
		try {
			// The entries are copied into a list so they can be sorted without touching the
			// caller's map.
			List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(
					paraMap.entrySet());
			// 对所有传入参数按照字段名从小到大排序
			// 构造URL 键值对的格式

			Collections.sort(infoIds,
					new Comparator<Map.Entry<String, String>>() {
						@Override
						public int compare(Map.Entry<String, String> m1,
								Map.Entry<String, String> m2) {
							// String.compareTo orders by UTF-16 code unit, so uppercase keys sort
							// before lowercase ones ("Z" before "a"). A null key throws here, and
							// the catch below turns that into a null result.
							return (m1.getKey().toString())
									.compareTo(m2.getKey());
						}
					});
			StringBuilder buf = new StringBuilder();
			for (Map.Entry<String, String> item : infoIds) {
				boolean isadd = false;
				// Entries with an empty key are skipped entirely and add no '&'.
				if (!TextUtils.isEmpty(item.getKey())) {
					String key = item.getKey();
					String val = item.getValue();
					if (urlencode) {
						// A null value throws in URLEncoder, and the method then returns null.
						// Spaces become '+'.
						val = URLEncoder.encode(val, "utf-8");
					}
					// Keys are lowercased only after sorting, so {"B","a"} gives "b=..&a=..". With
					// keyToLower an empty value is still appended ("a="); without it, empty values
					// are dropped. For example, {b:"2", A:"", c:"x"} without lowercasing gives
					// "b=2&c=x&".
					if (keyToLower){
						buf.append(key.toLowerCase() + "=" + val);
						isadd = true;
					}else {
						if (!TextUtils.isEmpty(val)){
							buf.append(key + "=" + val);
							isadd = true;
						}
					}

				// Each appended pair ends with '&'; the substring below removes the last one
				// before "&key=" is added.
				if(isadd){buf.append("&");}

				}
			}
			buff = buf.toString();
			// When no pair was appended, only "key=" plus the key is passed, and it goes to
			// MD5.MD5Hash instead of MD5.Md5.
			if (!buff.isEmpty()) {
				buff = MD5.Md5(buff.substring(0, buff.length() - 1) + "&key=" + ProfileDo.KEY );
			} else {
				buff = MD5.MD5Hash("key=" + ProfileDo.KEY);
			}
		} catch (Exception e) {
			// Any exception yields null, so callers must handle a null signature.
			return null;
		}
		return buff;
	}

	/**对集合进行排序，生成MD5值（升序），支持object对象
	 * @param paraMap
	 * @param urlencode 是否对值进行utf-8编码
	 * @param keyToLower  是否使用key转换小写
	 * @return
	 */
	public static String formatUrlMap2(Map<String, Object> paraMap,
									   boolean urlencode , boolean keyToLower) {
		String buff;
		try {
			List<Map.Entry<String, Object>> infoIds = new ArrayList<Map.Entry<String, Object>>(
					paraMap.entrySet());
			// 对所有传入参数按照字段名从小到大排序
			// 构造URL 键值对的格式

			Collections.sort(infoIds,
					new Comparator<Map.Entry<String, Object>>() {
						@Override
						public int compare(Map.Entry<String, Object> m1,
										   Map.Entry<String, Object> m2) {
							return (m1.getKey().toString())
									.compareTo(m2.getKey());
						}
					});
			StringBuilder buf = new StringBuilder();
			for (Map.Entry<String, Object> item : infoIds) {
				boolean isadd = false;
				if (!TextUtils.isEmpty(item.getKey())) {
					String key = item.getKey();
					// String.valueOf turns a null value into the text "null", which is then signed
					// rather than dropped. Numbers use their toString, so a Double 1.50 becomes
					// "1.5".
					String val = String.valueOf(item.getValue());
					if (urlencode) {
						val = URLEncoder.encode(val, "utf-8");
					}
					if (keyToLower){
						buf.append(key.toLowerCase() + "=" + val);
						isadd = true;
					}else {
						if (!TextUtils.isEmpty(val)){
							buf.append(key + "=" + val);
							isadd = true;
						}
					}

					// Follows the same '&' rule as formatUrlMap, so the substring below strips
					// only the final separator.
					if(isadd){buf.append("&");}

				}
			}
			buff = buf.toString();
			if (!buff.isEmpty()) {
				buff = MD5.Md5(buff.substring(0, buff.length() - 1) + "&key=" + ProfileDo.KEY );
			} else {
				buff = MD5.MD5Hash("key=" + ProfileDo.KEY);
			}
		} catch (Exception e) {
			return null;
		}
		return buff;
	}

	/**内部打开webView跳页面
	 * @param context
	 * @param url
	 * @param bean
	 * @param isfrommochuang(是否从某窗首页中进入)
     */
	public static void toOpenForWebViewInward(Context context,String url,ShareBean bean ,int reslutCode,boolean ... isfrommochuang){
		// WebUntils.getalidateURL prepares the url. Its special result "NEAR_BY_INSIDE" selects
		// the native nearby screen instead of a web page.
		String openUrl = WebUntils.getalidateURL(url);
		if (openUrl.equals("NEAR_BY_INSIDE")) {
			// The nearby screen needs a login, so an empty token opens LoginActivity instead.
			if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
				context.startActivity(new Intent(context,
						LoginActivity.class));
			} else {
				context.startActivity(new Intent(context,
						NeadByActivity.class));
			}
		} else if (openUrl.indexOf("webstore.example") != -1 && TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
			// 打开商城登录拦截
			context.startActivity(new Intent(context,
					LoginActivity.class));
		} else {
			// With a ShareBean, the page opens as shareable (WEB_TYPE true), and its title,
			// remark, icon and share title are all taken from the bean.
			if (bean != null) { //分享打开
				Bundle bundle = new Bundle();
				bundle.putString(WebViewActivity.WEB_TITLE, bean.getTitle());
				bundle.putString(WebViewActivity.WEB_REMARK, bean.getContent());
				bundle.putString(WebViewActivity.WEB_URL,openUrl);
				bundle.putBoolean(WebViewActivity.WEB_TYPE, true);
				bundle.putString(WebViewActivity.WEB_ICO_URL,bean.getShareImage());
				bundle.putString(WebViewActivity.WEB_SHARE_TITLE,bean.getTitle());
				// context must be an Activity here, because the cast below throws
				// ClassCastException otherwise.
				Intent it = new Intent(context,WebViewActivity.class);
				it.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
				((Activity)context).startActivityForResult(it,reslutCode);

			} else {
				// Without a bean, the already prepared URL and the optional flag are passed
				// through to toOpenForWebView unchanged.
				toOpenForWebView(context,openUrl,reslutCode,isfrommochuang);
			}
		}
	}

	/**内部打开webView跳页面
	 * @param context
	 * @param url
	 * @param resultCode */
	public static void toOpenForWebView(Context context,String url,int resultCode,boolean...isfrommochuang){
		// Any url containing "http" anywhere, including "https", opens in WebViewActivity and
		// waits for a result. Every other string goes to BlackWebViewActivity.
		if( url.indexOf("http") != -1){
			Intent it = new Intent(context,WebViewActivity.class);
			Bundle bundle2 = new Bundle();
			bundle2.putString(WebViewActivity.WEB_TITLE, "");
			bundle2.putString(WebViewActivity.WEB_URL,url);
			bundle2.putBoolean(WebViewActivity.WEB_TYPE, false);
			bundle2.putInt(WebViewActivity.WEB_SHRE_TYPE, 1);

			it.putExtra(WebViewActivity.WEB_ELEMENT, bundle2);
			// Only the first flag is read, and passing it at all, even as false, adds NEW_TASK and
			// CLEAR_TOP.
			if (isfrommochuang.length > 0){
				it.putExtra("isfrommochuang",isfrommochuang[0]);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			((Activity)context).startActivityForResult(it,resultCode);
		}else {
			// The raw string travels as the "webinfo" extra, the activity is started without a
			// result, and the calling Activity is then finished.
			Intent blackIt = new Intent(context, BlackWebViewActivity.class);
			blackIt.putExtra("webinfo", url);
			context.startActivity(blackIt);
			((Activity) context).finish();
		}
	}

	/**内部打开webView跳页面（页面标题由网页提供）
	 * @param context
	 * @param url
	 * @param resultCode
	 * @param isShare 是否可分享 */
	public static void toOpenForWebViewwithtitle(Context context,String url,int resultCode,boolean isShare){
		// Unlike toOpenForWebView, there is no URL preparation or "http" check here. isShare goes
		// straight into WEB_TYPE, and the empty title leaves the page to supply one.
		Intent it = new Intent(context,WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(WebViewActivity.WEB_TITLE, "");
		bundle.putString(WebViewActivity.WEB_URL,url);
		bundle.putBoolean(WebViewActivity.WEB_TYPE, isShare);
		it.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
		((Activity)context).startActivityForResult(it,resultCode);
	}

	/**
	 * Returns the Intent without starting it, so the caller chooses how to launch it. The title
	 * and share overloads below build on this result.
	 */
	public static Intent getOpenWebview(Context context,String url){
		String openUrl = WebUntils.getalidateURL(url);
		Intent it;
		if (openUrl.equals("NEAR_BY_INSIDE")){
			if(TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
				it = new Intent(context,LoginActivity.class);
			}else {
				it = new Intent(context,NeadByActivity.class);
			}
		}else {
			if( url.indexOf("http") == -1){
				url ="http://"+url;
			}
			LogUtil.d("打开webview 链接 =========="+openUrl);
			it = new Intent(context,WebViewActivity.class);
			Bundle bundle2 = new Bundle();
			bundle2.putString(WebViewActivity.WEB_TITLE, "");
			// The bundle stored under WEB_ELEMENT is what the overloads fetch and amend.
			bundle2.putString(WebViewActivity.WEB_URL,openUrl);
			bundle2.putBoolean(WebViewActivity.WEB_TYPE, false);
			bundle2.putInt(WebViewActivity.WEB_SHRE_TYPE, 1);

			it.putExtra(WebViewActivity.WEB_ELEMENT,bundle2);

		}
		return  it;
	}

	/**打开webView，标题固定为title
	 */
	public static Intent getOpenWebview(Context context,String url,String title){
		// Intents for the nearby or login screen carry no WEB_ELEMENT bundle, so for those the
		// title is ignored.
		Intent it = getOpenWebview(context, url);
		Bundle bundle = it.getBundleExtra(WebViewActivity.WEB_ELEMENT);
		if (bundle != null) {
			bundle.putString(WebViewActivity.WEB_TITLE, title);
		}
		return it;
	}

	/**打开webView
	 * @param isShare 是否可分享
	 */
	public static Intent getOpenWebview(Context context,String url,boolean isShare){
		// Like the title overload, this changes only intents that carry a WEB_ELEMENT bundle.
		Intent it = getOpenWebview(context, url);
		Bundle bundle = it.getBundleExtra(WebViewActivity.WEB_ELEMENT);
		if (bundle != null) {
			bundle.putBoolean(WebViewActivity.WEB_TYPE, isShare);
		}
		return it;
	}


	/**打开软键盘
	 * @param editText
     */
	public static void  openKeyBord(EditText editText, Context mContext) {
		// toggleSoftInput flips the keyboard's current state, so its effect depends on whether
		// showSoftInput already displayed the keyboard.
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.RESULT_SHOWN);
		imm.toggleSoftInput(InputMethodManager.RESULT_SHOWN,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	
	/**商家详情 or 个人用户详情
	 * @param activity
	 * @param imAccoundId
	 * @param cls
	 * @param resultCode
	 */
	public static void goToRemoteDetails(final Activity activity,final String imAccoundId,final Class<?> cls,final int resultCode) {
		final Context mContext = activity;
		String imId = imAccoundId;
		// An id containing "sj" anywhere is handled as a merchant; every other id is looked up as
		// an IM user.
		if (imAccoundId.indexOf("sj") != -1) {
			UrlHandle.getMerChantDetail(mContext, imAccoundId, new StringMsgParser() {
				@Override
				public void onSuccess(String model) throws JSONException {
					JSONObject jsonObject = new JSONObject(model);
					// Both "data" and "storeCount" must be present; if either is missing,
					// getString throws JSONException out of onSuccess.
					String data = jsonObject.getString("data");
					String storeCount = jsonObject.getString("storeCount");
					// storeCount sits beside "data" in the response, not inside it, so it is set
					// on the parsed bean separately.
					MerchantDetailBean merchantDetail = (MerchantDetailBean) DataFactory
							.getInstanceByJson(MerchantDetailBean.class, data);
					merchantDetail.setStoreCount(storeCount);
					Intent it = new Intent(mContext,MerchantDetailsActivity.class);
					it.putExtra("buinessinfo",merchantDetail);
					activity.startActivityForResult(it,resultCode);
				}

				// A failed request does nothing, so no screen opens.
				@Override
				public void onFailed(String message) {
				}
			});
		}
		
		//获取用户详情信息
		else {
			UrlHandle.getIMFriendInfo(mContext, imId, new StringMsgorIdParser() {
				@Override
				public void onSuccess(String model) throws JSONException {
					// A "{}" response means no such user; a toast is shown and nothing is opened.
					if (model.equals("{}")){
						ToastHelper.showToast("该用户信息不存在！");
						return;
					}
					ImFriendBean friendData = (ImFriendBean) DataFactory.getInstanceByJson(ImFriendBean.class, model);
					try {
						// The setters run in order, so if decoding the remark name throws, the
						// nick and accountId are not set, although the screen still opens.
						friendData.setRemarkName(URLDecoder.decode(friendData.getRemarkName(),"utf-8"));
						friendData.setNick(URLDecoder.decode(friendData.getNick(),"utf-8"));
						friendData.setAccountId(imAccoundId);
					} catch (UnsupportedEncodingException | IllegalArgumentException e) {
						e.printStackTrace();
					}
					Intent it = new Intent();
					// The target screen is the cls passed in by the caller, which receives the
					// bean as "friends_info".
					it.setClass(mContext,cls);
					it.putExtra("friends_info",friendData);
					activity.startActivityForResult(it,resultCode);
				}

				@Override
				public void onFailed(int errorId, String model) {
				}
			});
		}
	}

	/**手机号转accountID
	 */
	public static String PhoneCovertToAccountId(String phone){
		// Only 11-character strings accepted by NumberUtil.isCellPhone are converted; every other
		// input is returned as it is.
		if (phone.length() == 11 && NumberUtil.isCellPhone(phone)){
			try {
				long user_long = Long.parseLong(phone);
				// Multiplying by 10 and then shifting right by 1 equals multiplying by 5 for these
				// positive values: 13800000000 becomes 138000000000, then 69000000000.
				user_long = (user_long * 10);
				user_long = user_long >> 1;
				phone = String.valueOf(user_long);
			}catch (NumberFormatException e){
				phone = "";
			}

		}
		return phone;
	}

	/**accountID转手机号
	 */
	public static String accountIdCovertPhone(String accountId){
		// Any 11-character string is converted, and a non-numeric one gives "".
		if (accountId.length() == 11 ){
			try {
				long user_long = Long.parseLong(accountId);
				// This reverses the phone conversion: 69000000000 shifted left gives 138000000000,
				// and dividing by 10 gives 13800000000. Integer division drops the remainder, so
				// 69000000001 also maps to 13800000000.
				user_long = user_long  << 1;
				user_long = user_long  / 10;
				accountId = String.valueOf(user_long);
			}catch (NumberFormatException e){
				accountId = "";
			}
		}
		return accountId;
	}


	/**打开分享页面
	 */
	public static  void openSpreadView(final Context context){
		if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
			context.startActivity(new Intent(context,LoginActivity.class));
		}else {
			// The waiting dialog is opened before the request and closed in both callbacks.
			WaittingDialog.loadDialog(context);
			UrlHandle.getMyExtendsInfo(context, new StringMsgParser() {
				@Override
				public void onSuccess(String model) {
					try {
						JSONObject js = new JSONObject(model);
						// All three fields are required. If any is missing, the JSONException is
						// only printed and no page opens, but the dialog is still closed at the
						// end of onSuccess.
						String Url = js.getString("playbillUrl");
						String expQrUrl = js.getString("expQrUrl");
						String shareUrl = js.getString("shareUrl");
						Intent intent = new Intent(context,WebViewActivity.class);
						intent.putExtra("share_save",true);

						Bundle bundle = new Bundle();
						bundle.putString(WebViewActivity.WEB_URL,Url );
						bundle.putBoolean(WebViewActivity.WEB_TYPE, true);

						bundle.putString(WebViewActivity.WEB_TITLE, "我的推广");
						bundle.putString(WebViewActivity.WEB_ICO_URL,expQrUrl);
						bundle.putString(WebViewActivity.FOR_SHARE_URL,shareUrl);

						// The share title is built from the current user's nickname.
						String shareTitle = ProfileDo.getInstance().getNickname()+"邀请您下载助商通，免费最高领取14元淘宝天猫购物券";
						bundle.putString(WebViewActivity.WEB_SHARE_TITLE,shareTitle);
						bundle.putString(WebViewActivity.WEB_REMARK,context.getResources().getString(R.string.share_description));


						intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
						context.startActivity(intent);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					WaittingDialog.closeDialog();
				}

				@Override
				public void onFailed(String model) {
					WaittingDialog.closeDialog();
					ToastHelper.showToast(model);
				}
			});
		}
	}

	/**view跳页面统一方法
	 * @param fromActivity
	 * @param clazz
	 * @param bundle
     */
	public static  void  viewJumpPagemethod(Activity fromActivity, Class<?> clazz,Bundle bundle,int resultCode){
		Context mContext = fromActivity;
		// This checks the "token" entry in CsipSharedPreferences rather than ProfileDo. The login
		// screen is started for a result with the same resultCode.
		if(TextUtils.isEmpty(CsipSharedPreferences.getString("token",""))){
			fromActivity.startActivityForResult(new Intent(mContext,
					LoginActivity.class),resultCode);
			return;
		}else {
			Intent it = new Intent(mContext, clazz);
			if(null != bundle) {
				it.putExtras(bundle);
			}
			fromActivity.startActivityForResult(it,resultCode);
			return;
		}
	}
	/**带有intent 点击跳页面
	 * @param it
     */
	public static void viewJumpIntentMethod(Activity activity, Intent it, int resultCode){
		Context mContext = activity;
		// The login check uses ProfileDo, and here the login screen is started without a result.
		if(TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
			mContext.startActivity(new Intent(mContext,
					LoginActivity.class));
			return;
		}else {
			activity.startActivityForResult(it,resultCode);
			return;
		}
	}

	/**校验商家账号
	 * @return
     */
	public static int VerifycountAMethod(){
		// The token is checked before the phone, so a user missing both gets NOTOKEN.
		final String TOKEN = ProfileDo.getInstance().getToken();
		final String PHONE = ProfileDo.getInstance().getPhone();
		if(TextUtils.isEmpty(TOKEN)) {
			return NOTOKEN;
		}else if(TextUtils.isEmpty(PHONE)){
			return NOPHONENUMBER;
		}else {
			return NORMAL;
		}
	}

	public static final int NOTOKEN = -1;
	public static final int NOPHONENUMBER = -2;
	public static final int NORMAL = 0;


	public static void CheckPersonalInfo(){
		// The percentage adds 25 for each empty field among nick, gender, area and birthday,
		// giving a range of 0 to 100. With nick and birthday empty, it is 50.
		Float rewardAMount =0.0f;
		int pencent = 0;
		try{
			rewardAMount = CsipSharedPreferences.getFloat("personal_info",0.0f);
		} catch (Exception e){
		}
		try{
			// The fields are counted only when the stored "personal_info" value is 0 or could not
			// be read; otherwise 0 is posted.
			if (rewardAMount == 0.0f){
				String nick = CsipSharedPreferences.getString("user_nick", "");
				String  nickName = nick;
				String gender = CsipSharedPreferences.getString("user_SEX", "");
				String   area   = CsipSharedPreferences.getString("user_area", "");
				String  birthday = CsipSharedPreferences.getString("user_date", "");
				if (TextUtils.isEmpty(nickName)){
					pencent += 25;
				}
				if (TextUtils.isEmpty(gender)){
					pencent+= 25;
				}
				if(TextUtils.isEmpty(area)){
					pencent+= 25;
				}
				if (TextUtils.isEmpty(birthday)){
					pencent+= 25;
				}
			}
		} catch (Exception e){

		}
		// The event is posted every time, even after an exception.
		EventBus.getDefault().post(new Event.refashForDetailsEvent(pencent));
	}


	public static void textHtmlClick(Context context, TextView tv) {

		// LinkMovementMethod is needed for the ClickableSpans to receive taps.
		tv.setMovementMethod(LinkMovementMethod.getInstance());

		CharSequence text = tv.getText();

		// Only Spannable text has URLSpans to replace; plain text is left untouched.
		if (text instanceof Spannable)

		{

			int end = text.length();

			Spannable sp = (Spannable) text;

			URLSpan[] urls = sp
					.getSpans(0, end, URLSpan.class);

			SpannableStringBuilder style = new SpannableStringBuilder(text);

			// clearSpans removes every span, including styling, so only the links are re-added
			// below.
			style.clearSpans();// should clear old spans

			for (URLSpan url : urls)

			{

				MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), context);

				// Each URLSpan is replaced over the same range by a MyURLSpan. EXCLUSIVE_INCLUSIVE
				// lets text inserted at the span's end join the link.
				style.setSpan(myURLSpan, sp.getSpanStart(url),

						sp.getSpanEnd(url),

						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			}

			tv.setText(style);

		}
	}

	/**
	 * Routes a link tap into the app's own web screen instead of the default browser intent.
	 */
	private static class MyURLSpan extends ClickableSpan {

		private String mUrl;
		private Context mContext;

		MyURLSpan(String url, Context context) {

			mContext = context;
			mUrl = url;

		}

		@Override
		public void onClick(View widget) {
			// This uses result code 0 and no flag. The stored context must be an Activity because
			// toOpenForWebView casts it.
			toOpenForWebView(mContext,mUrl,0);

		}

	}


	public   static void CopyToClipboard(Context context,String text) {
		ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);//获取系统剪贴板
		clip.setText(text);//设置剪贴板的内容
	}

	/**
	 * 传入包名，打开该应用
	 * @param
	 */
	public static void openAppByPackageName(Activity ctx, Context context,String packageName) throws PackageManager.NameNotFoundException {
		try {
			// An uninstalled package throws NameNotFoundException here. It is caught and printed,
			// so nothing opens.
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(packageName, 0);
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.setPackage(pi.packageName);
			// This lists the ACTION_MAIN activities of that package; the first one found is
			// launched.
			List< ResolveInfo> apps = ctx.getPackageManager().queryIntentActivities(resolveIntent, 0);

			// The package must expose at least one such activity, because next() on an empty list
			// throws NoSuchElementException.
			ResolveInfo ri = apps.iterator().next();
			if (ri != null) {
				String packageName1 = ri.activityInfo.packageName;
				String className = ri.activityInfo.name;

				Intent intent = new Intent(Intent.ACTION_MAIN);
				// NEW_TASK allows the non-Activity context to start the component. The ctx
				// argument is used only for the package manager.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
						Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				ComponentName cn = new ComponentName(packageName1, className);

				intent.setComponent(cn);
				context.startActivity(intent);
			}
		}catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}

	}

	/**保留两位以内的小数点
	 * @param obj
	 * @return
     */
	public static boolean judgeTwoDecimal(Object obj){
		boolean flag = false;
		if(obj!=null){
			String source="";
			try {
				source = obj.toString();
				// Accepts an optional '+', digits, then optionally '.' with one or two digits.
				// "12", "+3.5" and "0.25" match; "1.234", "-1", ".5" and "1." do not. A null obj
				// gives false.
				Pattern pattern = Pattern.compile("^[+]?([0-9]+(\\.[0-9]{1,2})?)$");
				flag = pattern.matcher(source).matches();
			}catch(Exception e){
            	e.printStackTrace();
			}
		}
		return flag;
	}

	/**截图
	 * @param v
	 * @return
     */
	public static Bitmap loadBitmapFromView(View v) {
		Bitmap screenshot;
		if (v == null) {
			screenshot = null;
		}else {
			// The bitmap takes the view's current size, so a view that has not been laid out
			// (width or height 0) makes createBitmap throw. ARGB_4444 uses 2 bytes per pixel.
			screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
			Canvas c = new Canvas(screenshot);
			// Shifting by the negative scroll offsets draws the currently visible part of a
			// scrolled view.
			c.translate((-v.getScrollX()), (-v.getScrollY()));
			v.draw(c);
		}
		return screenshot;
	}

	public static void saveImageToGallery(final Context context,final Bitmap bmp) {
		// File and MediaStore work runs in doInBackground off the UI thread; onPostExecute shows
		// the toast back on the UI thread.
		AsyncTask<Bitmap, Void, Boolean> task = new AsyncTask<Bitmap, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Bitmap... params) {
				Bitmap bmp = params[0];
				// 首先保存图片
				File appDir = new File(Environment.getExternalStorageDirectory(), "zst");
				if (!appDir.exists()) {
					appDir.mkdir();
				}
				// A millisecond timestamp gives each saved image a distinct name.
				String fileName = System.currentTimeMillis() + ".jpg";
				File file = new File(appDir, fileName);
				try {
					FileOutputStream fos = new FileOutputStream(file);
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return false;
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
				if (bmp != null) {
					// The bitmap is recycled here, so the caller must not draw or reuse bmp after
					// calling this method.
					bmp.recycle();
					bmp = null;
					System.gc();
				}
				try {
					// Failure to insert into MediaStore is only printed, and the task still
					// reports success.
					MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				// Asks the media scanner to index the written file.
				context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
				return true;
			}

			@Override
			protected void onPostExecute(Boolean aBoolean) {
				super.onPostExecute(aBoolean);
				if (aBoolean) {
					ToastHelper.showToast("保存图片成功");
				} else {
					ToastHelper.showToast("保存图片失败");
				}
			}
		};
		task.execute(bmp);

	}
	
	/**判断指定类名的Activity是否在前台
	 */
	public static boolean isForeground(Context context,String clsName){

		if(context == null || TextUtils.isEmpty(clsName)){
			return false;
		}
		
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		
		// Only the top task is examined. On recent Android versions getRunningTasks reports only
		// the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if(list!=null&&list.size()>0){
			ComponentName cpn = list.get(0).topActivity;
			if(clsName.equals(cpn.getClassName())){
				return true;
			}
		}
	
		return false;
	}
	
	/**通过uri获取文件*/
	public static File getFileByUri(Activity activity,Uri uri){
		String path = null;
		// For a file Uri, the decoded path is looked up in MediaStore images. A matching row's
		// stored path replaces it, and the path is kept as-is when there is no match.
		if("file".equals(uri.getScheme())){
			path = uri.getEncodedPath();
			if(path != null){
				path = Uri.decode(path);
				ContentResolver cr = activity.getContentResolver();
				StringBuffer buff = new StringBuffer();
				buff.append("(")
					.append(MediaStore.Images.ImageColumns.DATA)
					.append("=")
					.append("?")
					.append(")");
				
				Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
						new String[] { MediaStore.Images.ImageColumns._ID,MediaStore.Images.ImageColumns.DATA }, 
						buff.toString(),
						new String[] { path }, 
						null);
				// After the loop, index holds the _id of the last matching row, or 0 when none
				// matched.
				int index = 0;
				int dataIdx = 0;
				
				for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
					index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
					// set _id value
					index = cur.getInt(index);
					dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					//set _data value
					path = cur.getString(dataIdx);
				}
				
				cur.close();
				// The content Uri built here is only printed and is not returned.
				if (index != 0) {
					Uri u = Uri.parse("content://media/external/images/media/"+ index);
					System.out.println("temp uri is :" + u);
				}

			}
			if(path!=null){
				return new File(path);
			}
		}else if("content".equals(uri.getScheme())){
			// For a content Uri, the DATA column of the first row gives the path; no row leaves
			// the path null.
			String[] proj = { MediaStore.Images.Media.DATA };  
			Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);  
			if (cursor != null && cursor.moveToFirst()) {  
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
				path = cursor.getString(column_index);  
			}  
			if (cursor != null) {
				cursor.close();
			}
			if (path != null) {
				return new File(path);
			}
		}else{
			// Other schemes are only logged, and the method returns null.
			LogUtils.d("Uri Scheme:" + uri.getScheme());
		}
		
		return null;
	}
	/**
	 * 通过指定包名跳转到应用市场
	 * @param appPkg 包名
	 * @param marketPkg 应用市场包名，
	 * @return
	 */
	public static Intent jumpToMarket(String appPkg,String marketPkg) {
		// marketPkg restricts which store app handles the market URI; null lets the system choose.
		// NEW_TASK allows launching from a non-Activity context.
		Uri uri = Uri.parse("market://details?id=" + appPkg);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (marketPkg != null) {
			intent.setPackage(marketPkg);
		}
		return intent;
	}



}
