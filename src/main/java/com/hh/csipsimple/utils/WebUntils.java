/*
 * Rewrites outgoing links so that pages on known shop and push hosts receive the signed-in user's
 * identity. getalidateURL changes nothing without a login token. Otherwise it checks the link
 * against the stored mall base, then the stored wap base, then a push path, and lastly a periphery
 * path and a fixed jf host. It appends the user id, hashed credentials or the token as query
 * parameters. Base URLs come from CsipSharedPreferences, with hardcoded defaults when they are
 * empty.
 */
package com.hh.csipsimple.utils;

import android.text.TextUtils;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebUntils {

	// 周边页面在应用内打开时代替链接返回的标记
	public static final String NEARBY_CODE = "NEAR_BY_INSIDE";

	public static String getalidateURL(String strUrl) {
		String url = strUrl;
		if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
			String TBKUrl = CsipSharedPreferences.getString("jfshop_url","");
			if (TextUtils.isEmpty(TBKUrl))
				TBKUrl = "http://mall.shop.example/index.php";

			// This is a substring match, so the base may appear anywhere in the link, not only as
			// its prefix.
			int isTBKURL = strUrl.indexOf(TBKUrl);
			if (isTBKURL != -1) {

				// The yyyyMMdd day stamp is hashed with the user id into ukey, so the key changes
				// once a day.
				String date = DateUtil.getTimeString(System.currentTimeMillis()
						/ 1000, "yyyyMMdd");
				if (strUrl.indexOf("g=m") == -1) {
					if (strUrl.indexOf("?") != -1)
						strUrl += "&g=m";
					else
						strUrl += "?g=m";
				}
				try {
					// The whole link, with g=m ensured, is encoded so it can travel as the from
					// parameter of the login call.
					strUrl = URLEncoder.encode(strUrl, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				String userInfo = "&uname=" + ProfileDo.getInstance().getUserId();
				if (!TextUtils.isEmpty(ProfileDo.getInstance().getPhone()))
					userInfo += "&utel=" + ProfileDo.getInstance().getPhone();
				url = TBKUrl + "?g=m&m=api&a=login" + userInfo + "&ukey="
						+ MD5.Md5("hao" + date + ProfileDo.getInstance().getUserId())
						+ "&from=" + strUrl;
				return url;
			}
			TBKUrl = CsipSharedPreferences.getString("ktg_url","");
			if (TextUtils.isEmpty(TBKUrl))
				TBKUrl = "https://www.shop.example/wap/index.php";
			int isWapURL = strUrl.indexOf(TBKUrl);
			if (isWapURL != -1) {
				if (strUrl.indexOf("?") != -1) {
					url = strUrl + "&user_mobile="
							+ ProfileDo.getInstance().getUserId() + "&user_pwd="
							+ MD5.Md5(MD5.Md5(CsipSharedPreferences.getString("password","")));
				} else {
					url = strUrl + "?user_mobile="
							+ ProfileDo.getInstance().getUserId() + "&user_pwd="
							+ MD5.Md5(MD5.Md5(CsipSharedPreferences.getString("password","")));
				}
			} else if (strUrl.indexOf("/im/push") != -1) {
				if (strUrl.indexOf("?") != -1)
					url = strUrl + "&k="
							+ CsipSharedPreferences.getString("token","");
				else
					url = strUrl + "?k="
							+ CsipSharedPreferences.getString("token","");
			} else {
				// Periphery links return the NEARBY_CODE marker instead of a URL, unless they also
				// contain the jf host, in which case the marker is replaced below.
				if (strUrl.indexOf("/zst-wap/periphery") != -1)
					url = NEARBY_CODE;
				isTBKURL = strUrl.indexOf("http://jf.shop.example");
				String password = CsipSharedPreferences.getString("password","");
				String tempUrl = "http://jf.shop.example/index.php/Mobile/User/app_login.html?";
				try {
					strUrl = URLEncoder.encode(strUrl, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Links matching none of the cases come back unchanged.
				if (isTBKURL != -1) {
					url = tempUrl + "&u="
							+ ProfileDo.getInstance().getUserId() + "&k="
							+ MD5.Md5("hao_" + ProfileDo.getInstance().getUserId())
							+ "&from=" + strUrl;
					if (!TextUtils.isEmpty(password))
						url += "&p=" + MD5.Md5(MD5.Md5(password));
				}
			}
		}
		return url;
	}

	public static String getTaoBkURL() {
		String TBKUrl = "";
		// Without a token, app_servers 0 gives the mall host, 1 and 2 give the test host, and any
		// other value gives an empty string. With a token, the stored jfshop_url is returned,
		// which may be empty.
		if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
			switch (CsipSharedPreferences.getInt("app_servers",0)) {
			case 0:
				TBKUrl = "http://mall.shop.example/index.php";
				break;
			case 1:
				TBKUrl = "http://test.devhost.example:88/index.php";
				break;
			case 2:
				TBKUrl = "http://test.devhost.example:88/index.php";
				break;
			}
		} else
			TBKUrl = CsipSharedPreferences.getString("jfshop_url","");
		return TBKUrl;
	}
}
