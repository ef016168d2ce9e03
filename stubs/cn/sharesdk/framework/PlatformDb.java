/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (share/sign-in service not served by
 * any registry): the signed-in user's stored data; empty here, as nobody is ever signed in.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String getUserGender() {
        return values.get("gender");
    }

    public String getToken() {
        return values.get("token");
    }

    void clear() {
        values.clear();
    }
}
