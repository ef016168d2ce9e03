// Stand-in for the app's backend (no registry serves it): home page and goods paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

/**
 * Home and goods: Taobao and JD categories and goods (from the data file), the home modules,
 * hot words, notices, the banner of the shop tab, daily sign-in, the user's shop and the shops
 * passed by.
 */
final class ShopApi {

    private ShopApi() {
    }

    static void register(Router r) {
        r.add("voip/tbk/category/list", req -> categories(req, "tbkCategories"));
        r.add("voip/jdk/find/category", req -> categories(req, "jdCategories"));
        r.add("voip/tbk/item/list", ShopApi::tbkItems);
        r.add("voip/tbk/find/dgMaterial", ShopApi::tbkSearch);
        r.add("voip/jdk/find/goodslist", ShopApi::jdGoods);
        r.add("voip/jdk/find/goodsdetail", ShopApi::jdGoodsDetail);
        r.add("voip/index/modules", ShopApi::modules);
        r.add("voip/hot/word", ShopApi::hotWords);
        r.add("voip/shopcoalition/dynamic", ShopApi::dynamic);
        r.add("voip/katao/carouselfigure", ShopApi::carousel);
        r.add("voip/signin", ShopApi::signIn);
        r.add("voip/currentshop/stores", ShopApi::currentShop);
        r.add("voip/mine/traced/shops", ShopApi::tracedShops);
    }

    /** voip/tbk/category/list, voip/jdk/find/category (pageNum, limit): "data" [{id, name}]. */
    static JsonObject categories(Request req, String key) {
        List<JsonObject> all = req.store.dataList(key);
        return Reply.data("获取成功", Reply.page(all, req.intParam("pageNum", 1), req.intParam("limit", 1000)));
    }

    /**
     * voip/tbk/item/list (pageNum, limit, categoryId, startPrice, endPrice, tbk_pId, sortField,
     * title = a category name or words of the goods title): "data" Taobao goods (TbkShopItemBean),
     * each with its platformDesc (淘宝, 天猫) and coupon_info as the coupon's amount.
     */
    static JsonObject tbkItems(Request req) {
        List<JsonObject> goods = new ArrayList<>();
        String title = req.str("title");
        String categoryId = req.str("categoryId");
        if (!title.isEmpty()) {
            for (JsonObject c : req.store.dataList("tbkCategories")) {
                if (Json.str(c, "name").equals(title)) {
                    categoryId = Json.str(c, "id");
                    title = "";
                }
            }
        }
        for (JsonObject g : req.store.dataList("taobaoGoods")) {
            if (!categoryId.isEmpty() && !Json.str(g, "categoryId").equals(categoryId)) {
                continue;
            }
            if (!title.isEmpty() && !Json.str(g, "title").contains(title)) {
                continue;
            }
            if (inPriceRange(req, Json.num(g, "zk_final_price", 0))) {
                goods.add(g);
            }
        }
        sortTaobao(goods, req.has("sortCondition") ? req.str("sortCondition") : req.str("sortField"));
        return Reply.data("获取成功", taobaoPage(req, goods, g -> {
            g.addProperty("platformDesc", Json.str(g, "platform").equals("1") ? "淘宝" : "天猫");
            g.addProperty("coupon_info", GoodsApi.plain(GoodsApi.couponAmount(Json.str(g, "coupon_info"))));
        }));
    }

    /**
     * voip/tbk/find/dgMaterial (pageNum, limit, keyword, isHasCoupon, startPrice, endPrice,
     * categoryId, sortCondition price_asc|price_des|tk_total_sales_asc|tk_total_sales_des|
     * total_sales_des): "data" matching Taobao goods, without a platform, coupon_info as its text.
     */
    static JsonObject tbkSearch(Request req) {
        List<JsonObject> goods = new ArrayList<>();
        String keyword = req.str("keyword").trim();
        boolean couponOnly = req.str("isHasCoupon").equals("true") || req.str("isHasCoupon").equals("1");
        String categoryId = req.str("categoryId");
        // a category tab sends its name as the keyword: that category's goods
        String keywordCategory = "";
        for (JsonObject c : req.store.dataList("tbkCategories")) {
            if (Json.str(c, "name").equals(keyword)) {
                keywordCategory = Json.str(c, "id");
            }
        }
        for (JsonObject g : req.store.dataList("taobaoGoods")) {
            if (!keyword.isEmpty() && !Json.str(g, "title").contains(keyword) && !Json.str(g, "shopName").contains(keyword)
                    && !Json.str(g, "categoryId").equals(keywordCategory)) {
                continue;
            }
            if (couponOnly && Json.str(g, "coupon_info").isEmpty()) {
                continue;
            }
            if (!categoryId.isEmpty() && !Json.str(g, "categoryId").equals(categoryId)) {
                continue;
            }
            if (inPriceRange(req, Json.num(g, "zk_final_price", 0))) {
                goods.add(g);
            }
        }
        sortTaobao(goods, req.str("sortCondition"));
        return Reply.data("获取成功", taobaoPage(req, goods, g -> g.remove("platform")));
    }

    private static boolean inPriceRange(Request req, double price) {
        double from = req.doubleParam("startPrice", 0);
        double to = req.doubleParam("endPrice", Double.MAX_VALUE);
        return price >= from && price <= to;
    }

    private static void sortTaobao(List<JsonObject> goods, String cond) {
        Comparator<JsonObject> c = null;
        if (cond.startsWith("price")) {
            c = Comparator.comparingDouble(g -> Json.num(g, "zk_final_price", 0));
        } else if (cond.contains("total_sales") || cond.startsWith("volume")) {
            c = Comparator.comparingDouble(g -> Json.num(g, "volume", 0));
        }
        if (c != null) {
            goods.sort(cond.endsWith("_asc") ? c : c.reversed());
        }
    }

    /**
     * The requested page (pageNum, limit) of the goods, each in the form its path answers, with the
     * user's ad-zone pid (tbk_pId) put into its click urls when one is sent.
     */
    private static JsonArray taobaoPage(Request req, List<JsonObject> goods, Consumer<JsonObject> form) {
        JsonArray items = Reply.page(goods, req.intParam("pageNum", 1), req.intParam("limit", 20));
        for (int i = 0; i < items.size(); i++) {
            JsonObject g = items.get(i).getAsJsonObject();
            if (req.has("tbk_pId")) {
                g.addProperty("tbk_pId", req.str("tbk_pId"));
            }
            form.accept(g);
        }
        return items;
    }

    /**
     * voip/jdk/find/goodslist (page, pageSize, sort 1 price | 2 coupon, sortby asc|desc, iscoupon,
     * keyword, cname = category name): "data" JD goods (skuId, skuName, picUrl, wlPrice ...).
     */
    static JsonObject jdGoods(Request req) {
        List<JsonObject> goods = new ArrayList<>();
        String keyword = req.str("keyword").trim();
        String cname = req.str("cname");
        boolean couponOnly = req.str("iscoupon").equals("1");
        for (JsonObject g : req.store.dataList("jdGoods")) {
            if (!keyword.isEmpty() && !Json.str(g, "skuName").contains(keyword)) {
                continue;
            }
            if (!cname.isEmpty() && !cname.equals("综合") && !cname.equals("全部") && !Json.str(g, "cname").equals(cname)) {
                continue;
            }
            if (couponOnly && Json.str(g, "couponList").isEmpty()) {
                continue;
            }
            goods.add(g);
        }
        String sort = req.str("sort");
        Comparator<JsonObject> c = null;
        if (sort.equals("1")) {
            c = Comparator.comparingDouble(g -> Json.num(g, "wlPrice_after", 0));
        } else if (sort.equals("2")) {
            c = Comparator.comparingDouble(g -> Json.num(g, "discount", 0));
        }
        if (c != null) {
            goods.sort(req.str("sortby").equals("desc") ? c.reversed() : c);
        }
        return Reply.data("获取成功", Reply.page(goods, req.intParam("page", 1), req.intParam("pageSize", 20)));
    }

    /**
     * voip/jdk/find/goodsdetail (skuid, couponUrl): collectionState, jdImgTextUrl, "data" (skuName,
     * picUrl, small_images, wlPrice, wlPrice_after, discount, beginTime, endTime, couponList,
     * materiaUrl, cname, commonShareCommission, vipShareCommission), couponData [{remainNum, num}].
     */
    static JsonObject jdGoodsDetail(Request req) {
        String sku = req.require("skuid", "缺少商品编号");
        for (JsonObject g : req.store.dataList("jdGoods")) {
            if (Json.str(g, "skuId").equals(sku)) {
                double commission = Json.num(g, "wlCommission", 0);
                JsonObject data = Json.obj(
                        "skuName", Json.str(g, "skuName"),
                        "picUrl", Json.str(g, "picUrl"),
                        "small_images", Json.arr(g, "small_images").deepCopy(),
                        "wlPrice", Json.str(g, "wlPrice"),
                        "wlPrice_after", Json.str(g, "wlPrice_after"),
                        "discount", Json.str(g, "discount"),
                        "beginTime", Json.lng(g, "beginTime", 0),
                        "endTime", Json.lng(g, "endTime", 0),
                        "couponList", req.has("couponUrl") ? req.str("couponUrl") : Json.str(g, "couponList"),
                        "materiaUrl", Json.str(g, "materiaUrl"),
                        "cname", Json.str(g, "cname"),
                        "commonShareCommission", Json.money(commission * 0.5),
                        "vipShareCommission", Json.money(commission * 0.8));
                JsonObject o = Reply.data("获取成功", data);
                o.addProperty("collectionState", 0);
                o.addProperty("jdImgTextUrl", Json.str(g, "materiaUrl"));
                o.add("couponData", Json.of(java.util.Collections.singletonList(Json.obj(
                        "remainNum", (int) Json.num(g, "couponRemain", 0), "num", (int) Json.num(g, "couponTotal", 0)))));
                return o;
            }
        }
        throw new Reply.Failure(Reply.NOT_FOUND, "商品不存在或已下架");
    }

    /**
     * voip/index/modules (token, version): imgDomain and "data" the home modules [{imgUrl,
     * targetHref, name}] for this app version (modules with a minVersion above it are left out).
     */
    static JsonObject modules(Request req) {
        JsonObject m = req.store.dataObject("modules");
        String version = req.str("version");
        JsonArray out = new JsonArray();
        for (JsonObject item : Json.list(Json.arr(m, "data"))) {
            String min = Json.str(item, "minVersion");
            if (min.isEmpty() || version.isEmpty() || compareVersion(version, min) >= 0) {
                out.add(item.deepCopy());
            }
        }
        JsonObject o = Reply.data("获取成功", out);
        o.addProperty("imgDomain", Json.str(m, "imgDomain"));
        return o;
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? toInt(x[i]) : 0;
            int q = i < y.length ? toInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** voip/hot/word (token): "data" the hot search words ["..."]. */
    static JsonObject hotWords(Request req) {
        return Reply.data("获取成功", Json.arr(req.store.dataObject("home"), "hotWords").deepCopy());
    }

    /** voip/shopcoalition/dynamic (token): "data" the notices [{title, url}], newest first. */
    static JsonObject dynamic(Request req) {
        return Reply.data("获取成功", Json.arr(req.store.dataObject("home"), "dynamics").deepCopy());
    }

    /**
     * voip/katao/carouselfigure (token optional): imgDomain (the stand-in's picture store
     * files/), imgAddressBook, imgTrack and "data" the banners [{imghref (below imgDomain),
     * targethref}].
     */
    static JsonObject carousel(Request req) {
        JsonObject c = req.store.dataObject("carousel");
        JsonObject o = Reply.data("获取成功", Json.arr(c, "data").deepCopy());
        // The app also uploads pictures below imgDomain (UploadUtil), so it is the stand-in's own
        // picture store.
        o.addProperty("imgDomain", req.baseUrl + Store.FILES + "/");
        o.addProperty("imgAddressBook", Json.str(c, "imgAddressBook"));
        o.addProperty("imgTrack", Json.str(c, "imgTrack"));
        return o;
    }

    /**
     * voip/signin (token): once a day. The first sign-in of the day adds the day's reward to the
     * call-fee balance and answers reward, rewardTraffic, signAdvertInfo {shopName, cardEffectUrl,
     * shareUrl} (SignInfoBean); a second one answers state 900501 with the same fields.
     */
    static JsonObject signIn(Request req) {
        Store.User u = req.user();
        JsonObject rule = req.store.dataObject("signin");
        String today = Store.formatTime(Store.nowSeconds(), "yyyy-MM-dd");
        JsonObject shop = u.shopId.isEmpty() ? null : req.store.shop(u.shopId);
        JsonObject advert = Json.obj(
                "shopName", shop == null ? "" : Json.str(shop, "shopName"),
                "cardEffectUrl", Json.str(rule, "cardEffectUrl"),
                "shareUrl", req.baseUrl.replace("/api/", "") + "/zst-wap/memberPage/showPage.html?userId=" + u.id);
        if (u.signDays.contains(today)) {
            throw new Reply.Failure(Reply.ALREADY_SIGNED, "今天已经签到过了",
                    Json.obj("reward", 0, "rewardTraffic", 0, "signDays", u.signDays.size(), "signAdvertInfo", advert));
        }
        double reward = Json.num(rule, "reward", 0.1);
        double traffic = Json.num(rule, "rewardTraffic", 0);
        u.signDays.add(today);
        u.balance += reward;
        u.reward += reward;
        u.realTraffic += traffic;
        u.rewards.add(Json.obj("rechargeDate", Store.formatTime(Store.nowSeconds(), "yyyy-MM-dd HH:mm:ss"),
                "receivedmoney", Json.money(reward), "rechargetype", 3, "rechargeRemark", "签到奖励",
                "symbol", "+", "activeCode", "signin"));
        JsonObject o = Reply.ok("签到成功，获得" + Json.money(reward) + "元话费");
        o.addProperty("reward", reward);
        o.addProperty("rewardTraffic", traffic);
        o.addProperty("signDays", u.signDays.size());
        o.add("signAdvertInfo", advert);
        return o;
    }

    /**
     * voip/currentshop/stores (token, shopId, isOnlyMain "1": the main store only): "data" the
     * shop's stores (StoreDetailBean), nearest to the user's last reported place first.
     */
    static JsonObject currentShop(Request req) {
        Store.User u = req.user();
        String shopId = req.has("shopId") ? req.str("shopId") : u.shopId;
        List<JsonObject> stores = req.store.storesOfShop(shopId);
        JsonArray out = new JsonArray();
        for (JsonObject s : stores) {
            if (req.str("isOnlyMain").equals("1") && !Json.str(s, "isMain").equals("1")) {
                continue;
            }
            out.add(NearbyApi.storeView(s, u.lastLat, u.lastLng));
        }
        return Reply.data("获取成功", out);
    }

    /**
     * voip/mine/traced/shops (token, pageNum, limit): "data" the shops the user passed by
     * (voip/mine/trace), latest first [{id, shopName, remark, supplierLogo, contactPhone,
     * imServiceNum, longitude, latitude, shopUrl}].
     */
    static JsonObject tracedShops(Request req) {
        Store.User u = req.user();
        List<JsonObject> shops = new ArrayList<>();
        List<String> ids = new ArrayList<>(u.tracedShops);
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject s = req.store.shop(ids.get(i));
            if (s != null) {
                shops.add(Json.obj("id", Json.str(s, "id"), "shopName", Json.str(s, "shopName"),
                        "remark", Json.str(s, "remark"), "supplierLogo", Json.str(s, "supplierLogo"),
                        "contactPhone", Json.str(s, "contactPhone"), "imServiceNum", Json.str(s, "imServiceNum"),
                        "longitude", Json.str(s, "longitude"), "latitude", Json.str(s, "latitude"),
                        "shopUrl", Json.str(s, "shopUrl")));
            }
        }
        return Reply.data("获取成功", Reply.page(shops, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }
}
