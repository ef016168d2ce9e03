// Stand-in for the app's backend (no registry serves it): push message history path.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages: the history of pushed messages (shop messages pushType "0", platform messages
 * pushType "1"), read backwards from a time stamp. Messages come from the data file and from
 * BackendServer.addMessage.
 */
final class MessageApi {

    private MessageApi() {
    }

    static void register(Router r) {
        r.add("voip/push/history", MessageApi::history);
    }

    /** A new message, sent now. */
    static JsonObject add(Store st, String pushType, String shopId, String title, String remark) {
        JsonObject shop = st.shop(shopId);
        long now = Store.nowSeconds();
        JsonObject m = Json.obj("id", String.valueOf(st.nextId()), "pushType", pushType, "title", title, "remark", remark,
                "url", "", "coverPhoto", "", "shareIcoUrl", "", "mediaType", "1",
                "company", Json.obj("companyId", shopId, "companyName", shop == null ? "" : Json.str(shop, "shopName"),
                        "imServiceNum", shop == null ? "" : Json.str(shop, "imServiceNum")).toString(),
                "createTime", String.valueOf(now), "createDate", Store.formatTime(now, "yyyy-MM-dd HH:mm"));
        st.messages.add(m);
        return m;
    }

    /**
     * voip/push/history (token, timestamp (seconds), limit, pushType, shopId optional): "data"
     * up to limit messages of that type sent before timestamp, newest first [{id, title, remark,
     * url, coverPhoto, shareIcoUrl, mediaType, createTime, createDate, company = JSON text
     * {companyId, companyName, imServiceNum}}], and "timestamp" = the oldest one's createTime.
     */
    static JsonObject history(Request req) {
        req.user();
        long before = req.longParam("timestamp", Long.MAX_VALUE);
        if (before <= 0) {
            before = Long.MAX_VALUE;
        }
        int limit = req.intParam("limit", 20);
        String type = req.str("pushType");
        String shopId = req.str("shopId");
        List<JsonObject> out = new ArrayList<>();
        for (int i = req.store.messages.size() - 1; i >= 0 && out.size() < limit; i--) {
            JsonObject m = req.store.messages.get(i);
            if (!type.isEmpty() && !Json.str(m, "pushType").equals(type)) {
                continue;
            }
            if (!shopId.isEmpty() && !shopId.equals(companyId(m))) {
                continue;
            }
            if (Json.lng(m, "createTime", 0) >= before) {
                continue;
            }
            out.add(m);
        }
        JsonObject o = Reply.data("获取成功", Json.array(out));
        o.addProperty("timestamp", out.isEmpty() ? req.str("timestamp") : Json.str(out.get(out.size() - 1), "createTime"));
        return o;
    }

    private static String companyId(JsonObject m) {
        try {
            return Json.str(new com.google.gson.JsonParser().parse(Json.str(m, "company")).getAsJsonObject(), "companyId");
        } catch (RuntimeException e) {
            return "";
        }
    }
}
