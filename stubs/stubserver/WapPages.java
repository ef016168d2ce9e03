// Stand-in for the app's backend (no registry serves it): the web pages under sysprop.zstwapsite.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/** The web site's pages the app opens in its web screens, as plain HTML. */
final class WapPages {

    private WapPages() {
    }

    /**
     * The page at path (below /zst-wap/), or null when there is none. callfee/ (token, pageNum,
     * limit): the account query, the call-fee balance, minutes called and that page of recharges.
     */
    static String page(String path, Map<String, String> params, Store store) {
        if (!path.equals("callfee/")) {
            return null;
        }
        Store.User u = store.userByToken(params.getOrDefault("token", ""));
        if (u == null) {
            return html("账户查询", "<p>请先登录</p>");
        }
        StringBuilder rows = new StringBuilder();
        int limit = Integer.parseInt(params.getOrDefault("limit", "20"));
        int from = (Integer.parseInt(params.getOrDefault("pageNum", "1")) - 1) * limit;
        for (int i = u.recharges.size() - 1 - from; i >= 0 && i > u.recharges.size() - 1 - from - limit; i--) {
            JsonObject r = u.recharges.get(i);
            rows.append("<li>").append(Json.str(r, "rechargeDate")).append(' ')
                    .append(Json.str(r, "receivedmoney")).append("元</li>");
        }
        return html("账户查询", "<p>话费余额 " + Json.money(u.balance) + "元</p><p>已通话 " + u.callMinutes
                + "分钟</p><ul>" + rows + "</ul>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}
