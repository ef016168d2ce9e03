// Stand-in for the app's backend (no registry serves it): nearby shops, stores and track paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Nearby shops and stores: the store list around a place, industry types, merchant details and
 * their stores, the shop centre, and the user's track (places reported, shops passed by).
 * Distances are computed from the coordinates sent and the stores' coordinates.
 */
final class NearbyApi {

    /** Shops within this distance of a reported place count as "passed by". */
    static final double TRACE_RADIUS_KM = 3.0;

    private NearbyApi() {
    }

    static void register(Router r) {
        r.add("voip/periphery/list", NearbyApi::nearbyList);
        r.add("voip/shop/industrytype", NearbyApi::industryTypes);
        r.add("voip/showshop/detail", NearbyApi::merchantDetail);
        r.add("voip/show/shopstores", NearbyApi::merchantStores);
        r.add("voip/shop/center", NearbyApi::shopCenter);
        r.add("voip/shop/stores", NearbyApi::shopCenterStores);
        r.add("voip/coord/append", NearbyApi::coordAppend);
        r.add("voip/mine/trace", NearbyApi::trace);
        r.add("voip/mine/trace/callminutes", NearbyApi::traceSummary);
        r.add("voip/mine/trace/course", NearbyApi::traceSummary);
        r.add("voip/shop/industrytype/list", NearbyApi::industryTypeList);
        r.add("voip/shop/follow", NearbyApi::follow);
        r.add("voip/shop/goods/list", NearbyApi::shopGoods);
        r.add("voip/vip/invite/shops", NearbyApi::invitedShops);
        r.add("voip/svip/shopinfo", NearbyApi::svipShopInfo);
    }

    /**
     * A store as the lists show it (StoreDetailBean): id, storeName, storeLogo, storeUrl,
     * openHours, saledCount, rating, isShopCoalition, latitude, longitude, distance (km from the
     * given place, "0" without one), lstCardcouponactive, lstIntegralactive, plus shopId, address.
     */
    static JsonObject storeView(JsonObject s, double lat, double lng) {
        JsonObject o = s.deepCopy();
        o.remove("isMain");
        o.addProperty("distance", distance(s, lat, lng));
        return o;
    }

    static String distance(JsonObject s, double lat, double lng) {
        // no place: (0, 0), or (0, 0) as the app turns it into Baidu coordinates (0.006, 0.0065)
        if (Math.abs(lat) < 0.1 && Math.abs(lng) < 0.1) {
            return "0";
        }
        return Json.money(Store.distanceKm(lat, lng, Json.num(s, "latitude", 0), Json.num(s, "longitude", 0)));
    }

    /**
     * voip/periphery/list (token optional, lng, lat, pageNumber, pageSize, industrytype (the
     * industry list's index + 2; "1" all), sortField "distance,asc" | "rating,desc" |
     * "saledCount,desc", rating, activeType (comma-separated: 3 coupons, 2 money off, 1
     * discount; any of them), isShopCoalition "1"/"0", isSvip 1 (alliance stores only),
     * searchText, cityCode (a city or province code), areaCode): "data"
     * the matching stores.
     */
    static JsonObject nearbyList(Request req) {
        double lat = req.doubleParam("lat", 0);
        double lng = req.doubleParam("lng", 0);
        String industry = req.str("industrytype");
        String active = req.str("activeType");
        String text = req.str("searchText").trim();
        String city = req.str("cityCode");
        double minRating = req.doubleParam("rating", 0);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject s : req.store.dataList("stores")) {
            if (!industry.isEmpty() && !industry.equals("0") && !industry.equals("1") && !Json.str(s, "industrytype").equals(industryCode(req, industry))) {
                continue;
            }
            if (!active.isEmpty() && !hasActivity(s, active)) {
                continue;
            }
            if (req.has("isShopCoalition") && !Json.str(s, "isShopCoalition").equals(req.str("isShopCoalition"))) {
                continue;
            }
            if (req.str("isSvip").equals("1") && !Json.str(s, "isShopCoalition").equals("1")) {
                continue;
            }
            if (!text.isEmpty() && !Json.str(s, "storeName").contains(text) && !Json.str(s, "address").contains(text)) {
                continue;
            }
            if (!city.isEmpty() && !city.equals("0") && !sameCity(Json.str(s, "cityCode"), city)) {
                continue;
            }
            if (Json.num(s, "rating", 0) < minRating) {
                continue;
            }
            stores.add(storeView(s, lat, lng));
        }
        String sort = req.str("sortField", "distance,asc");
        String field = sort.contains(",") ? sort.substring(0, sort.indexOf(',')) : sort;
        if (field.isEmpty()) {
            field = "distance";
        }
        final String key = field;
        Comparator<JsonObject> c = Comparator.comparingDouble(s -> Json.num(s, key, 0));
        stores.sort(sort.endsWith(",desc") ? c.reversed() : c);
        return Reply.data("获取成功", Reply.page(stores, req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
    }

    /**
     * Whether the store has one of the activity types in the comma-separated list: "3" coupons,
     * "2" money off (discountType 2), "1" discount (discountType 1).
     */
    static boolean hasActivity(JsonObject s, String types) {
        for (String t : types.split(",")) {
            String type = t.trim();
            if (type.equals("3") && Json.arr(s, "lstCardcouponactive").size() > 0) {
                return true;
            }
            for (JsonObject a : Json.list(Json.arr(s, "lstIntegralactive"))) {
                if (Json.str(a, "discountType").equals(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The industry code for a code or an industry name (the names' codes are index + 2). */
    static String industryCode(Request req, String industry) {
        JsonArray names = Json.arr(req.store.dataObject("home"), "industryTypes");
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).getAsString().equals(industry)) {
                return String.valueOf(i + 2);
            }
        }
        return industry;
    }

    /** Whether a store's region code lies in the region of code (a province ends in "0000", a city in "00"). */
    static boolean sameCity(String storeCode, String code) {
        if (code.length() == 6 && code.endsWith("0000") && storeCode.length() == 6) {
            return storeCode.startsWith(code.substring(0, 2));
        }
        if (code.length() == 6 && code.endsWith("00") && storeCode.length() == 6) {
            return storeCode.startsWith(code.substring(0, 4));
        }
        return storeCode.equals(code);
    }

    /** voip/shop/industrytype/list (token): "data" [{id (the code, index + 2), name, ico}]. */
    static JsonObject industryTypeList(Request req) {
        JsonArray names = Json.arr(req.store.dataObject("home"), "industryTypes");
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            out.add(Json.obj("id", i + 2, "name", names.get(i).getAsString(),
                    "ico", "https://img.app.example/industry/" + (i + 2) + ".png"));
        }
        return Reply.data("获取成功", Json.array(out));
    }

    /**
     * voip/shop/follow (token, shopId): follows the shop, or stops following it when followed;
     * a followed shop joins the user's merchants (voip/mine/traced/shops) as the latest.
     */
    static JsonObject follow(Request req) {
        Store.User u = req.user();
        String id = req.require("shopId", "缺少店铺");
        if (req.store.shop(id) == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "店铺不存在");
        }
        if (u.followedShops.remove(id)) {
            return Reply.ok("已取消关注");
        }
        u.followedShops.add(id);
        u.tracedShops.remove(id);
        u.tracedShops.add(id);
        return Reply.ok("关注成功");
    }

    /**
     * voip/shop/goods/list (token, shopId, pageNum, limit, sort 5 sales | 6 newest | 0 price |
     * 4 discount, sortBy asc|desc, keyword optional): "data" the shop's goods in the list shape of the goods pages
     * (TbkShopItemBean: num_iid, title, pict_url, reserve_price, zk_final_price, volume, shopName).
     */
    static JsonObject shopGoods(Request req) {
        String shopId = req.require("shopId", "缺少店铺");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : req.store.dataList("shopGoods")) {
            if (!Json.str(g, "shopId").equals(shopId)) {
                continue;
            }
            // the shop's goods search (GoodsActivity) sends a keyword
            if (req.has("keyword") && !Json.str(g, "goodsName").contains(req.str("keyword").trim())) {
                continue;
            }
            double price = Json.num(g, "singlePrice", 0);
            double was = Json.num(g, "originalPrice", price);
            goods.add(Json.obj("num_iid", Json.str(g, "goodsId"), "title", Json.str(g, "goodsName"),
                    "pict_url", Json.str(g, "imgUrl"), "reserve_price", Json.money(was),
                    "zk_final_price", Json.money(price), "zk_final_price_wap", price,
                    "volume", String.valueOf((int) Json.num(g, "saledCount", 0)), "shopName", Json.str(g, "shopName"),
                    "platform", "3", "goodsItemNO", Json.str(g, "goodsItemNO")));
        }
        String field;
        switch (req.intParam("sort", 0)) {
            case 5:
                field = "volume";
                break;
            case 6:
                field = "num_iid";
                break;
            case 4:
                field = "discount";
                break;
            default:
                field = "zk_final_price";
        }
        final String key = field;
        Comparator<JsonObject> c = key.equals("discount")
                ? Comparator.comparingDouble(g -> Json.num(g, "zk_final_price", 0) / Math.max(0.01, Json.num(g, "reserve_price", 1)))
                : Comparator.comparingDouble(g -> Json.num(g, key, 0));
        goods.sort(req.str("sortBy", "desc").equals("asc") ? c : c.reversed());
        return Reply.data("获取成功", Reply.page(goods, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /**
     * voip/vip/invite/shops (token, pageNum, limit, longitude, latitude): the stores of the
     * alliance shops the user invited (the shop's inviterPhone), nearest first: storeCount and
     * nearbyStores [{storeLogo, storeName, address, distance, latitude, longitude, tel}].
     */
    static JsonObject invitedShops(Request req) {
        Store.User u = req.user();
        double lat = req.doubleParam("latitude", 0);
        double lng = req.doubleParam("longitude", 0);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject shop : req.store.dataList("shops")) {
            if (u.phone.isEmpty() || !Json.str(shop, "inviterPhone").equals(u.phone)) {
                continue;
            }
            for (JsonObject s : req.store.storesOfShop(Json.str(shop, "id"))) {
                stores.add(Json.obj("id", Json.str(s, "id"), "storeLogo", Json.str(s, "storeLogo"),
                        "storeName", Json.str(s, "storeName"), "address", Json.str(s, "address"),
                        "distance", distance(s, lat, lng), "latitude", Json.num(s, "latitude", 0),
                        "longitude", Json.num(s, "longitude", 0), "tel", Json.str(s, "mobilePhone")));
            }
        }
        stores.sort(Comparator.comparingDouble(s -> Json.num(s, "distance", 0)));
        JsonObject o = Reply.ok("获取成功");
        o.addProperty("storeCount", stores.size());
        o.add("nearbyStores", Reply.page(stores, req.intParam("pageNum", 1), req.intParam("limit", 20)));
        return o;
    }

    /**
     * voip/svip/shopinfo (userGuid, areaCode = a city code, optional): "data" {bg_title (HTML:
     * the alliance stores of the city, or of all cities), bg_my_card_num (the user's coupons not
     * used yet), bg_images (the page shown below)}.
     */
    static JsonObject svipShopInfo(Request req) {
        String area = req.str("areaCode");
        int stores = 0;
        for (JsonObject s : req.store.dataList("stores")) {
            if (Json.str(s, "isShopCoalition").equals("1") && (area.isEmpty() || sameCity(Json.str(s, "cityCode"), area))) {
                stores++;
            }
        }
        Store.User u = req.store.userById(req.str("userGuid"));
        int cards = 0;
        if (u != null) {
            for (JsonObject c : u.coupons) {
                if (Json.str(c, "state").equals("2")) {
                    cards++;
                }
            }
        }
        String site = req.baseUrl.substring(0, req.baseUrl.length() - "/api/".length());
        return Reply.data("获取成功", Json.obj(
                "bg_title", "超级会员卡 <font color=\"#f7094d\">" + stores + "</font> 家联盟商家通用",
                "bg_my_card_num", cards,
                "bg_images", site + "/zst-wap/svip/index.html" + (area.isEmpty() ? "" : "?areaCode=" + area)));
    }

    /** voip/shop/industrytype (token): "data" the industry names; the list's codes are index + 2. */
    static JsonObject industryTypes(Request req) {
        return Reply.data("获取成功", Json.arr(req.store.dataObject("home"), "industryTypes").deepCopy());
    }

    /**
     * voip/showshop/detail (token, imAccount = the shop's IM number): "data" (MerchantDetailBean:
     * shopName, remark, legalPersonPhone, imServiceNum, supplierLogo, deal_cate_match_row) and
     * storeCount.
     */
    static JsonObject merchantDetail(Request req) {
        JsonObject shop = shopByIm(req);
        JsonObject o = Reply.data("获取成功", Json.obj(
                "id", Json.str(shop, "id"),
                "shopName", Json.str(shop, "shopName"),
                "remark", Json.str(shop, "remark"),
                "legalPersonPhone", Json.str(shop, "legalPersonPhone"),
                "imServiceNum", Json.str(shop, "imServiceNum"),
                "supplierLogo", Json.str(shop, "supplierLogo"),
                "deal_cate_match_row", Json.str(shop, "deal_cate_match_row")));
        o.addProperty("storeCount", String.valueOf(req.store.storesOfShop(Json.str(shop, "id")).size()));
        return o;
    }

    /** voip/show/shopstores (token, imAccount, pageNumber, limit): "data" the shop's stores. */
    static JsonObject merchantStores(Request req) {
        JsonObject shop = shopByIm(req);
        Store.User u = req.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : req.store.storesOfShop(Json.str(shop, "id"))) {
            out.add(storeView(s, u == null ? 0 : u.lastLat, u == null ? 0 : u.lastLng));
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNumber", 1), req.intParam("limit", 20)));
    }

    private static JsonObject shopByIm(Request req) {
        JsonObject shop = req.store.shopByIm(req.require("imAccount", "缺少商家账号"));
        if (shop == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "商家不存在");
        }
        return shop;
    }

    /**
     * voip/shop/center (token, shopId (the user's shop when empty), longitude, latitude): "shop"
     * {shopName, supplierLogo, onlineStoreImg, remark, followCount, isfollow "1"/"0"}.
     */
    static JsonObject shopCenter(Request req) {
        Store.User u = req.user();
        JsonObject shop = shopOf(req, u);
        String id = Json.str(shop, "id");
        int followers = (int) Json.num(shop, "followCount", 0);
        for (Store.User other : req.store.users.values()) {
            if (other.followedShops.contains(id)) {
                followers++;
            }
        }
        JsonObject o = Reply.ok("获取成功");
        o.add("shop", Json.obj(
                "id", id,
                "shopName", Json.str(shop, "shopName"),
                "supplierLogo", Json.str(shop, "supplierLogo"),
                "onlineStoreImg", Json.str(shop, "onlineStoreImg"),
                "remark", Json.str(shop, "remark"),
                "followCount", followers,
                "isfollow", u.followedShops.contains(id) ? "1" : "0"));
        return o;
    }

    /**
     * voip/shop/stores (token, shopId, longitude, latitude, pageSize, pageNum): storeCount and
     * nearbyStores [{storeLogo, storeName, address, distance, latitude, longitude, tel}],
     * nearest first.
     */
    static JsonObject shopCenterStores(Request req) {
        Store.User u = req.user();
        JsonObject shop = shopOf(req, u);
        double lat = req.doubleParam("latitude", 0);
        double lng = req.doubleParam("longitude", 0);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject s : req.store.storesOfShop(Json.str(shop, "id"))) {
            stores.add(Json.obj("id", Json.str(s, "id"), "storeLogo", Json.str(s, "storeLogo"),
                    "storeName", Json.str(s, "storeName"), "address", Json.str(s, "address"),
                    "distance", distance(s, lat, lng), "latitude", Json.num(s, "latitude", 0),
                    "longitude", Json.num(s, "longitude", 0), "tel", Json.str(s, "mobilePhone")));
        }
        stores.sort(Comparator.comparingDouble(s -> Json.num(s, "distance", 0)));
        JsonObject o = Reply.ok("获取成功");
        o.addProperty("storeCount", stores.size());
        o.add("nearbyStores", Reply.page(stores, req.intParam("pageNum", 1), req.intParam("pageSize", 20)));
        return o;
    }

    private static JsonObject shopOf(Request req, Store.User u) {
        String id = req.has("shopId") ? req.str("shopId") : u.shopId;
        JsonObject shop = req.store.shop(id);
        if (shop == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "店铺不存在");
        }
        return shop;
    }

    /** voip/coord/append (token, latitude, longitude): keeps the place as the user's last one. */
    static JsonObject coordAppend(Request req) {
        Store.User u = req.user();
        double lat = req.doubleParam("latitude", Double.NaN);
        double lng = req.doubleParam("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new Reply.Failure(Reply.BAD_PARAM, "坐标无效");
        }
        u.lastLat = lat;
        u.lastLng = lng;
        u.track.add(Json.obj("latitude", lat, "longitude", lng, "time", Store.nowSeconds()));
        return Reply.ok("上传成功");
    }

    /**
     * voip/mine/trace (token, x = longitude, y = latitude): the shops with a store within 3 km of
     * the place, nearest first [{shopName, address, contactway, supplierLogo, range (km, shown with a "km" suffix),
     * longitude, latitude, shopUrl}]; they join the user's "shops passed by".
     */
    static JsonObject trace(Request req) {
        Store.User u = req.user();
        final double lng = coordinate(req.require("x", "缺少经度"));
        final double lat = coordinate(req.require("y", "缺少纬度"));
        u.lastLat = lat;
        u.lastLng = lng;
        List<JsonObject> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        List<JsonObject> stores = new ArrayList<>(req.store.dataList("stores"));
        stores.sort(Comparator.comparingDouble(s -> Store.distanceKm(lat, lng, Json.num(s, "latitude", 0), Json.num(s, "longitude", 0))));
        for (JsonObject s : stores) {
            double km = Store.distanceKm(lat, lng, Json.num(s, "latitude", 0), Json.num(s, "longitude", 0));
            String shopId = Json.str(s, "shopId");
            JsonObject shop = req.store.shop(shopId);
            if (km > TRACE_RADIUS_KM || shop == null || seen.contains(shopId)) {
                continue;
            }
            seen.add(shopId);
            u.tracedShops.remove(shopId);
            u.tracedShops.add(shopId);
            found.add(Json.obj("shopName", Json.str(shop, "shopName"), "address", Json.str(s, "address"),
                    "contactway", Json.str(s, "mobilePhone"), "supplierLogo", Json.str(shop, "supplierLogo"),
                    "range", String.format(java.util.Locale.ROOT, "%.1f", km), "longitude", Json.str(s, "longitude"),
                    "latitude", Json.str(s, "latitude"), "shopUrl", Json.str(shop, "shopUrl")));
        }
        return Reply.data("获取成功", Json.array(found));
    }

    private static double coordinate(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Reply.Failure(Reply.BAD_PARAM, "定位失败，请稍后重试");
        }
    }

    /**
     * voip/mine/trace/callminutes and voip/mine/trace/course (token): "data" {cardCount (coupons
     * held), firstCardAdvertiser (shop of the first coupon), signinCount, dateDifference (days
     * since registering), callMinutes, firstUseDate}.
     */
    static JsonObject traceSummary(Request req) {
        Store.User u = req.user();
        int cards = 0;
        String firstShop = "";
        for (JsonObject c : u.coupons) {
            if (!Json.str(c, "state").equals("1")) {
                cards++;
                JsonObject store = req.store.store(Json.str(c, "storeId"));
                JsonObject shop = store == null ? null : req.store.shop(Json.str(store, "shopId"));
                if (firstShop.isEmpty() && shop != null) {
                    firstShop = Json.str(shop, "shopName");
                }
            }
        }
        long days = (Store.nowSeconds() - u.registerTime) / 86400;
        JsonObject data = Json.obj(
                "cardCount", String.valueOf(cards),
                "firstCardAdvertiser", firstShop,
                "signinCount", String.valueOf(u.signDays.size()),
                "dateDifference", String.valueOf(days),
                "callMinutes", String.valueOf(u.callMinutes),
                "firstUseDate", Store.formatTime(u.registerTime, "yyyy-MM-dd"));
        return Reply.data("获取成功", data);
    }
}
