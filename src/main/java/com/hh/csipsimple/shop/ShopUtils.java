/*
 * Builds the URL of a shop web page and the URL to share for it, then opens WebViewActivity with
 * both in a bundle. With no URL given, it builds a login URL on the stored "ktg_url" base from the
 * profile phone, the stored password hashed twice with MD5, and the token. If the stored shop URL
 * contains "data_id=", it builds a store URL carrying that parameter instead. Every path appends
 * the caller's coordinates as longitude,latitude.
 */
package com.hh.csipsimple.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.utils.MD5;

public class ShopUtils {

    /**
     * gpscoord is read on every path, so it must not be null.
     */
    public static void toStoreDetails(Context mContext,String weburl,GpsLocation gpscoord) {
        String loadurl = "";
        String shareShopUrl = "";
        if(TextUtils.isEmpty(weburl)) {
            String password = MD5.Md5((MD5.Md5(CsipSharedPreferences.getString("password", ""))));

            String shopurl = CsipSharedPreferences.getString("shop_url", "");
            String tokenid = CsipSharedPreferences.getString("token", "");

            if (TextUtils.isEmpty(shopurl)) {
                loadurl = CsipSharedPreferences.getString("ktg_url", "") + "?ctl=user&act=api_login&user_mobile=" + ProfileDo.getInstance().getPhone() +
                        "&user_pwd=" + password + "&k=" + tokenid+"&coord="+gpscoord.getLongitude()+","+gpscoord.getLatitude();
				shareShopUrl = CsipSharedPreferences.getString("ktg_url", "");

            } else {
                int strindex = shopurl.indexOf("data_id=");
                if (strindex == -1) {
					loadurl = CsipSharedPreferences.getString("ktg_url", "") + "?ctl=user&act=api_login&user_mobile=" + ProfileDo.getInstance().getPhone() +
							"&user_pwd=" + password + "&k=" + tokenid+"&coord="+gpscoord.getLongitude()+","+gpscoord.getLatitude();
					shareShopUrl = CsipSharedPreferences.getString("ktg_url", "");

                } else {
                    // Takes everything from "data_id=" to the end; for example,
                    // "x?a=1&data_id=7&b=2" gives "data_id=7&b=2", so any parameters after it are
                    // carried along.
                    String data_id = shopurl.substring(strindex, shopurl.length());
					// Unlike the login URL, the store URL carries no token, and its share URL
					// leaves out the phone, password and coordinates.
					loadurl = CsipSharedPreferences.getString("ktg_url", "") + "?ctl=store&" + data_id+"&user_mobile=" + ProfileDo.getInstance().getPhone() +
							"&user_pwd=" + password + "&coord="+gpscoord.getLongitude()+","+gpscoord.getLatitude();
					shareShopUrl = CsipSharedPreferences.getString("ktg_url", "") + "?ctl=store&" + data_id;
                }
            }
        }else{
            // The coordinates are joined with "&", which assumes weburl already has a query
            // string; here the share URL includes the coordinates too.
            loadurl = weburl+"&coord="+gpscoord.getLongitude()+","+gpscoord.getLatitude();
            shareShopUrl = loadurl ;
        }

        Intent intent = new Intent(mContext, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WebViewActivity.WEB_TITLE, "");
        bundle.putString(WebViewActivity.WEB_URL, loadurl);
        bundle.putBoolean(WebViewActivity.WEB_TYPE, false);
        bundle.putString(WebViewActivity.WEB_SHARE_URL,shareShopUrl);
        bundle.putInt(WebViewActivity.WEB_SHRE_TYPE, 1);
        intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
        mContext.startActivity(intent);
    }
}
