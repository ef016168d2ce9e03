// Stand-in for the app's backend (no registry serves it): coupon and pay-code paths.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Coupons and cards: the user's coupons by state, counts, details, receiving, giving, removing,
 * the stores a coupon is good in, and the bar codes shown to a merchant (pay code, coupon code)
 * with their state. Coupon "state": 1 not yet received, 2 received, 3 used, 4 expired (a
 * coupon of state 1 or 2 whose endDate "yyyyMMdd" has passed).
 */
final class CouponApi {

    private CouponApi() {
    }

    static void register(Router r) {
        r.add("voip/coupon/list", CouponApi::list);
        r.add("voip/coupon//statistics", CouponApi::statistics);
        r.add("voip/coupon/detail", CouponApi::detail);
        r.add("voip/coupon/receive", CouponApi::receive);
        r.add("voip/coupon/give", CouponApi::give);
        r.add("voip/coupon/remove", CouponApi::remove);
        r.add("voip/coupon/morestore", CouponApi::moreStores);
        r.add("voip/coupon/state", CouponApi::codeState);
        r.add("voip/active/barcode", CouponApi::barcode);
        r.add("voip/integral/barcode/state", CouponApi::codeState);
    }

    static String stateOf(JsonObject c) {
        String s = Json.str(c, "state", "1");
        String today = Store.formatTime(Store.nowSeconds(), "yyyyMMdd");
        if ((s.equals("1") || s.equals("2")) && Json.str(c, "endDate").compareTo(today) < 0) {
            return "4";
        }
        return s;
    }

    /** The coupon's store as ShopStore {storeName, address, distance, mobilePhone, latitude, longitude, shop}. */
    static JsonObject shopStore(Store st, JsonObject store, double lat, double lng) {
        if (store == null) {
            return new JsonObject();
        }
        JsonObject shop = st.shop(Json.str(store, "shopId"));
        return Json.obj(
                "id", Json.str(store, "id"),
                "storeName", Json.str(store, "storeName"),
                "address", Json.str(store, "address"),
                "distance", NearbyApi.distance(store, lat, lng),
                "mobilePhone", Json.str(store, "mobilePhone"),
                "latitude", Json.num(store, "latitude", 0),
                "longitude", Json.num(store, "longitude", 0),
                "shop", Json.obj("shopName", shop == null ? "" : Json.str(shop, "shopName"),
                        "supplierLogo", shop == null ? "" : Json.str(shop, "supplierLogo")));
    }

    /** The coupon as the app reads it (CardDetailBean / CardInfoBean fields). */
    static JsonObject view(Store st, JsonObject c, double lat, double lng) {
        JsonObject store = st.store(Json.str(c, "storeId"));
        return Json.obj(
                "couponNum", Json.str(c, "couponNum"),
                "couponTitle", Json.str(c, "couponTitle"),
                "consumeMoney", Json.str(c, "consumeMoney"),
                "couponMoney", Json.str(c, "couponMoney"),
                "startDate", Json.str(c, "startDate"),
                "strDate", Json.str(c, "startDate"),
                "endDate", Json.str(c, "endDate"),
                "remark", Json.str(c, "remark"),
                "isMultipleStore", Json.str(c, "isMultipleStore", "0"),
                "state", stateOf(c),
                "shopStore", shopStore(st, store, lat, lng));
    }

    private static JsonObject find(Store.User u, String couponNum) {
        for (JsonObject c : u.coupons) {
            if (Json.str(c, "couponNum").equals(couponNum)) {
                return c;
            }
        }
        throw new Reply.Failure(Reply.NOT_FOUND, "卡券不存在");
    }

    /**
     * voip/coupon/list (token, state, pageNum, limit, shopStoreId, longitude, latitude): "data"
     * the user's coupons in that state.
     */
    static JsonObject list(Request req) {
        Store.User u = req.user();
        String state = req.str("state");
        double lat = req.doubleParam("latitude", 0);
        double lng = req.doubleParam("longitude", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : u.coupons) {
            if (!state.isEmpty() && !state.equals("0") && !stateOf(c).equals(state)) {
                continue;
            }
            if (req.has("shopStoreId") && !Json.str(c, "storeId").equals(req.str("shopStoreId"))) {
                continue;
            }
            out.add(view(req.store, c, lat, lng));
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /** voip/coupon//statistics (token): "data" {receivedCount, unreceiveCount, consumedCount, obsoletedCount}. */
    static JsonObject statistics(Request req) {
        Store.User u = req.user();
        int[] n = new int[5];
        for (JsonObject c : u.coupons) {
            n[Integer.parseInt(stateOf(c))]++;
        }
        return Reply.data("获取成功", Json.obj("receivedCount", String.valueOf(n[2]), "unreceiveCount", String.valueOf(n[1]),
                "consumedCount", String.valueOf(n[3]), "obsoletedCount", String.valueOf(n[4])));
    }

    /** voip/coupon/detail (token, couponNum, latitude, longitude optional): "data" the coupon. */
    static JsonObject detail(Request req) {
        Store.User u = req.user();
        JsonObject c = find(u, req.require("couponNum", "缺少券号"));
        return Reply.data("获取成功", view(req.store, c, req.doubleParam("latitude", u.lastLat), req.doubleParam("longitude", u.lastLng)));
    }

    /** voip/coupon/receive (token, couponNum): a coupon of state 1 becomes 2. */
    static JsonObject receive(Request req) {
        Store.User u = req.user();
        JsonObject c = find(u, req.require("couponNum", "缺少券号"));
        String s = stateOf(c);
        if (!s.equals("1")) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, s.equals("4") ? "卡券已过期" : "卡券已领取");
        }
        c.addProperty("state", "2");
        return Reply.ok("领取成功");
    }

    /**
     * voip/coupon/give (token, couponNum, toPhone): a received coupon goes to another user, who
     * then has it as "not yet received".
     */
    static JsonObject give(Request req) {
        Store.User u = req.user();
        JsonObject c = find(u, req.require("couponNum", "缺少券号"));
        String phone = req.require("toPhone", "请输入对方手机号");
        Store.User to = req.store.userByPhone(phone);
        if (to == null) {
            throw new Reply.Failure(Reply.NO_USER, "对方还不是平台用户");
        }
        if (to == u) {
            throw new Reply.Failure(Reply.BAD_PARAM, "不能赠送给自己");
        }
        if (!stateOf(c).equals("2")) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, "该卡券不能赠送");
        }
        u.coupons.remove(c);
        c.addProperty("state", "1");
        c.addProperty("fromPhone", u.phone);
        to.coupons.add(c);
        return Reply.ok("赠送成功");
    }

    /** voip/coupon/remove (token, couponNum): the coupon leaves the user's list. */
    static JsonObject remove(Request req) {
        Store.User u = req.user();
        String num = req.require("couponNum", "缺少券号");
        for (Iterator<JsonObject> it = u.coupons.iterator(); it.hasNext(); ) {
            if (Json.str(it.next(), "couponNum").equals(num)) {
                it.remove();
                return Reply.ok("删除成功");
            }
        }
        throw new Reply.Failure(Reply.NOT_FOUND, "卡券不存在");
    }

    /**
     * voip/coupon/morestore (token, couponNum, latitude, longitude): "data" the stores the coupon
     * is good in (ShopStore), nearest first: all the shop's stores for a multi-store coupon.
     */
    static JsonObject moreStores(Request req) {
        Store.User u = req.user();
        JsonObject c = find(u, req.require("couponNum", "缺少券号"));
        double lat = req.doubleParam("latitude", 0);
        double lng = req.doubleParam("longitude", 0);
        JsonObject own = req.store.store(Json.str(c, "storeId"));
        List<JsonObject> stores = new ArrayList<>();
        if (own != null) {
            if (Json.str(c, "isMultipleStore").equals("1")) {
                for (JsonObject s : req.store.storesOfShop(Json.str(own, "shopId"))) {
                    stores.add(shopStore(req.store, s, lat, lng));
                }
            } else {
                stores.add(shopStore(req.store, own, lat, lng));
            }
        }
        stores.sort(Comparator.comparingDouble(s -> Json.num(s, "distance", 0)));
        return Reply.data("获取成功", Json.array(stores));
    }

    /**
     * voip/active/barcode (token, activeType 1 pay code | 2 coupon code, couponNum for 2): a new
     * code for a merchant to scan; "data" is the code. A coupon code needs a received coupon.
     */
    static JsonObject barcode(Request req) {
        Store.User u = req.user();
        int type = req.intParam("activeType", 1);
        String couponNum = "";
        if (type == 2) {
            JsonObject c = find(u, req.require("couponNum", "缺少券号"));
            if (!stateOf(c).equals("2")) {
                throw new Reply.Failure(Reply.STATE_CONFLICT, "该卡券不可使用");
            }
            couponNum = Json.str(c, "couponNum");
        } else if (type != 1) {
            throw new Reply.Failure(Reply.BAD_PARAM, "不支持的二维码类型");
        }
        String code = String.format(java.util.Locale.ROOT, "%d%012d", type, req.store.nextId() * 7919 % 1000000000000L);
        req.store.barcodes.put(code, Json.obj("barCode", code, "userId", u.id, "activeType", type,
                "couponNum", couponNum, "state", 1, "createTime", Store.nowSeconds()));
        return Reply.data("获取成功", code);
    }

    /**
     * voip/integral/barcode/state (token, barCode) and voip/coupon/state (token, couponBarCode):
     * "data" {state: 1 waiting | 3 paid, order (OrderInfoBean) once paid}.
     */
    static JsonObject codeState(Request req) {
        Store.User u = req.user();
        String code = req.has("barCode") ? req.str("barCode") : req.require("couponBarCode", "缺少二维码");
        JsonObject b = req.store.barcodes.get(code);
        if (b == null || !Json.str(b, "userId").equals(u.id)) {
            throw new Reply.Failure(Reply.NOT_FOUND, "二维码不存在");
        }
        JsonObject data = Json.obj("state", (int) Json.num(b, "state", 1));
        if (b.has("order")) {
            data.add("order", b.get("order").deepCopy());
        }
        return Reply.data(Json.num(b, "state", 1) == 3 ? "支付成功" : "等待商家扫码", data);
    }

    /** A merchant scans code for totalMoney (BackendServer.scanBarcode): returns the order number. */
    static String scan(Store st, String code, double totalMoney) {
        JsonObject b = st.barcodes.get(code);
        if (b == null || Json.num(b, "state", 1) != 1) {
            throw new IllegalStateException("bar code unknown or used: " + code);
        }
        Store.User u = st.userById(Json.str(b, "userId"));
        double pay = totalMoney;
        String storeName = "";
        if (Json.num(b, "activeType", 1) == 2) {
            JsonObject c = find(u, Json.str(b, "couponNum"));
            if (totalMoney < Json.num(c, "consumeMoney", 0)) {
                throw new IllegalStateException("total below the coupon's minimum spend");
            }
            pay = Math.max(0, totalMoney - Json.num(c, "couponMoney", 0));
            c.addProperty("state", "3");
            JsonObject store = st.store(Json.str(c, "storeId"));
            storeName = store == null ? "" : Json.str(store, "storeName");
        }
        String orderNum = "PAY" + Store.formatTime(Store.nowSeconds(), "yyyyMMddHHmmss") + st.nextId();
        b.addProperty("state", 3);
        b.add("order", Json.obj("orderNum", orderNum, "storeName", storeName,
                "consumeTime", String.valueOf(Store.nowSeconds()),
                "shouldPayMoney", Json.money(pay), "totalMoney", Json.money(totalMoney),
                "integralConvertCash", Json.money(totalMoney - pay), "integralCount", "0",
                "payWay", (int) Json.num(b, "activeType", 1)));
        return orderNum;
    }
}
