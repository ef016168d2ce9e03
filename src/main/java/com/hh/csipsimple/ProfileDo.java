/*
 * Holds app-wide profile state in one lazily created instance: server address constants, in-memory
 * caches of banners, addresses, chat users, call records and contacts, and getters for stored user
 * settings. Most getters read their value afresh from CsipSharedPreferences on every call,
 * returning an empty string when the key is unset. Some also copy the value into a same-named
 * field, so that field holds only what the last getter call saw. getServer_URL and getServer_URL2
 * pick a backend from the stored app_servers choice, while getWebURL always returns the production
 * address.
 */
package com.hh.csipsimple;

import com.hh.csipsimple.bean.ADInfo;
import com.hh.csipsimple.db.AddressBean;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.db.FriendNumberBean;
import com.hh.csipsimple.dial.contact.model.ContactInfo;
import com.hh.csipsimple.utils.RecordEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileDo {

    /**
     * Mutable static flags shared across the process, unlike the final constants below.
     */
    public static boolean DEBUG = false;
    public static boolean NETFLAG = true;
    public static boolean VOIPSTATE = true;
    public static int ZST_OK = 0;
    public static int ZST_FAULT = -1;

    public static final String WEB_URL = "http://m.app.example";
    public static final String Server_URL = "https://shop.app.example/api";
    public static final String Server_TEST_URL = "https://shop-test.app.example/api";
    public static final String Server_TEST_HTTP_URL = "http://shop-test.app.example:10087/api";
    public static final int Net_ERROR_CODE = -1000;
    public static final int SERVICE_TIMEOUT = -1001;

    /**
     * String tags for the banner and ad kinds described in the trailing comments.
     */
    public static final String INDEX_BANNER = "indexBanner"; // 首页
    public static final String KATAOGO_BANNER = "kataogoBanner"; // 分类
    public static final String MAIN_BANNER = "mainBanner"; // 首页动态banner
    public static final String MUTIL_CALL_BANNER = "mutilCallBanner"; // 多呼banner
    public static final String CONTACT_BANNER = "contactBanner"; // 通讯录

    public static final String SCROLLTEXT = "scrollText"; // 滚动文字

    public static final String ADVERTISER = "advertiser"; // 客类为商家的广告
    public static final String BACKGROUND = "background"; // 首页广告
    public static final String VERSION = "version"; // 首页版本

    public static String KEY = "YOUR_KEY_HERE";
    public static String APP_MARK = "demoShopApp:";

    public static final String APP_ID = "YOUR_APP_ID";

    /**
     * These collections live in the singleton and start empty; nothing here loads them from
     * preferences. Each map keeps one entry per String key, so a put under an existing key
     * replaces the older value.
     */
    public HashMap<String, List<ADInfo>> adInfos = new HashMap<String, List<ADInfo>>(); // banner广告
    public List<AddressBean> addressList = new ArrayList<AddressBean>(); // 最新地址簿

    public HashMap<String, ChatNumberBean> zstUserMap = new HashMap<String, ChatNumberBean>(); // 最近使用聊天员工map

    public List<RecordEntity> RecordList = new ArrayList<RecordEntity>(); // 用户通话记录列表

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private ProfileDo() {
    }

    private static ProfileDo profileDO = null;

    /**
     * The first call creates the instance and every later call returns that same object, so all
     * callers share the caches above.
     */
    public static ProfileDo getInstance() {
        if (profileDO == null) {
            profileDO = new ProfileDo();
        }
        return profileDO;
    }

    private String phone = "";

    /**
     * Overwrites the phone field with the stored value on every call, so the field and the
     * preference agree right after this returns.
     */
    public String getPhone() {
        this.phone = CsipSharedPreferences.getString("phone", "");
        return phone;
    }

    private String Nickname = "";

    public String getNickname() {
        this.Nickname = CsipSharedPreferences.getString("user_nick", "");
        return Nickname;
    }

    /**
     * A public field, but refreshed only when getAvatarUrl runs, so direct readers may see an
     * older or empty value.
     */
    public String avatarUrl = "";

    public String getAvatarUrl() {
        this.avatarUrl = CsipSharedPreferences.getString("avatar_url", "");
        return avatarUrl;
    }

    public String remain_money = "";

    public String getRemainMoney() {
        this.remain_money = CsipSharedPreferences.getString("remain_money", "");
        return remain_money;
    }

    /**
     * Unlike the getters above, this one keeps no field copy and simply returns what is stored.
     */
    public String getRemainData() {
        String remain_data = CsipSharedPreferences.getString("remain_data", "");
        return remain_data;
    }

    public String reward_money = "";

    public String getRewardMoney() {
        this.reward_money = CsipSharedPreferences.getString("reward_money", "");
        return reward_money;
    }

    public String version = "";

    public String getVersion() {
        this.version = CsipSharedPreferences.getString("appVersion", "");
        return version;
    }

    public String getVoipURL() {
        String voip_url = CsipSharedPreferences.getString("voip_url", "");
        return voip_url;
    }

    /**
     * Returns the production address regardless of the app_servers choice that getServer_URL
     * honours.
     */
    public String getWebURL() {
        return Server_URL;
    }

    public String getZstCustomId() {
        String customId = CsipSharedPreferences.getString("custom_zst_im", "");
        return customId;
    }

    public String getBussinessCustomId() {
        String customId = CsipSharedPreferences.getString("custom_business_im", "");
        return customId;
    }

    /**
     * Reads the same avatar_url key as getAvatarUrl but leaves the avatarUrl field untouched.
     */
    public String getHeagImgPath() {
        String path = CsipSharedPreferences.getString("avatar_url", "");
        return path;
    }

    public boolean isLoadData = false; // 是否已经载获数据 默认未加载

    public HashMap<String, FriendNumberBean> userInfoMap = new HashMap<String, FriendNumberBean>(); // 用户通话详细信息列表

    public HashMap<String, ContactInfo> contactMap = new HashMap<String, ContactInfo>(); // 通讯录头像

    public boolean getisLoadData() {
        return isLoadData;
    }

    // 获取app开机画面url
    public String getStartAdImgFile() {
        String url = CsipSharedPreferences.getString("start_ad_img_url", "");
        return url;
    }


    // 获得当前店铺id
    public String getCurrentShopId() {
        String currentShopId = CsipSharedPreferences.getString("custom_business_id", "");
        return currentShopId;
    }

    // 获得当前上传图片地址
    public String getImageDomain() {
        return CsipSharedPreferences.getString("image_domain", "");
    }

    // 获取token
    public String getToken() {
        return CsipSharedPreferences.getString("token", "");
    }

    // 清除token
    public void clearToken() {
        // Stores an empty token rather than removing the key, so getToken afterwards returns the
        // empty string, as if no token had been saved. CsipApp.TOKEN is reset too, so code reading
        // it in memory sees the token cleared.
        CsipSharedPreferences.putString("token", "");
        CsipApp.TOKEN = "";
    }

    // 获取im用的accountId
    public String getImAccountId() {
        return CsipSharedPreferences.getString("im_accountid", "");
    }

    // 获取user的ID
    public String getUserId() {
        return CsipSharedPreferences.getString("user_id", "");
    }

    // 获取店铺性质
    public int getShopNature() {
        // Falls back to 1 when is_show_main_state was never stored.
        return CsipSharedPreferences.getInt("is_show_main_state", 1);
    }

    /**
     * @Title: getServer_URL()
     * @Description: 在开发者模式中判断当前请求的地址
     */
    public String getServer_URL() {
        // app_servers 2 selects the plain-HTTP test server and 1 the HTTPS test server. 0 (the
        // default) or any other value selects production. The preference is read once per
        // comparison.
        if(CsipSharedPreferences.getInt("app_servers", 0) == 2){
            return Server_TEST_HTTP_URL;
        }else if(CsipSharedPreferences.getInt("app_servers", 0) == 1) {
            return Server_TEST_URL;
        }else{
            return Server_URL;
        }
    }

    /**
     * @Title: getServer_URL2()
     * @Description: 在开发者模式中判断当前请求的地址
     */
    public String getServer_URL2() {
        if(CsipSharedPreferences.getInt("app_servers", 0) == 2){
            // String.replace removes every "/api" in the address, not just a trailing one. In each
            // of these constants it occurs only at the end, so the result is the base address
            // without that path.
            return Server_TEST_HTTP_URL.replace("/api", "");
        }else if(CsipSharedPreferences.getInt("app_servers", 0) == 1) {
            return Server_TEST_URL.replace("/api", "");
        }else{
            return Server_URL.replace("/api", "");
        }
    }

    /**
     * @Title: getUserAgent()
     * @Description: 返回用户代理字符串
     */
    public String getUserAgent() {

        // A fixed string, the same on every device and app version.
        return "zst-android-broswer";
    }
}
