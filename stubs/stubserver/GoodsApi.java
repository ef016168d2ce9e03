// Stand-in for the app's backend (no registry serves it): good detail, collection and share paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of a good's detail page (GoodDetailActivity) and its share poster: the detail of a
 * Taobao (platform 1, Tmall 5) or JD (2) good, its picture-and-text page, recommended goods,
 * collecting, the Taobao password and the Taobao channel relation id. Pictures of a detail are
 * served by the stand-in itself (files/goods/...), so the poster can download them.
 */
final class GoodsApi {

    /** A good that is gone: the app closes the detail page when the message holds this code. */
    static final int GOOD_GONE = 914006;
    /** Share commission of an ordinary user and of a VIP, as parts of the good's commission. */
    static final double COMMON_SHARE = 0.5;
    static final double VIP_SHARE = 0.8;
    /** A 1x1 PNG: the picture bytes served for every detail picture. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private GoodsApi() {
    }

    static void register(Router r) {
        r.add("voip/tbk/goods/detail", GoodsApi::detail);
        r.add("voip/tbk/goods/images", GoodsApi::images);
        r.add("voip/tbk/goods/recommend", GoodsApi::recommend);
        r.add("voip/user/collection/add", GoodsApi::collect);
        r.add("voip/user/collection/remove", GoodsApi::uncollect);
        r.add("voip/tbk/tpwd/create", GoodsApi::taobaoPassword);
        r.add("voip/tbk/relationid", GoodsApi::relationId);
    }

    /** Taobao and Tmall goods are one platform for collections and lookups. */
    private static int family(int platform) {
        return platform == 5 ? 1 : platform;
    }

    static JsonObject taobaoGood(Store store, String numIid) {
        for (JsonObject g : store.dataList("taobaoGoods")) {
            if (Json.str(g, "num_iid").equals(numIid)) {
                return g;
            }
        }
        return null;
    }

    private static Reply.Failure gone() {
        return new Reply.Failure(GOOD_GONE, "商品已下架或不存在(" + GOOD_GONE + ")");
    }

    /** The coupon's amount from its text, e.g. "满89元减10元" gives 10; 0 without a coupon. */
    static double couponAmount(String couponInfo) {
        int at = couponInfo.lastIndexOf('减');
        if (at < 0) {
            return 0;
        }
        String digits = couponInfo.substring(at + 1).replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }

    static String plain(double v) {
        return new BigDecimal(Json.money(v)).stripTrailingZeros().toPlainString();
    }

    /** The url of picture n of a good, served by the stand-in from files/. */
    private static String picture(Request req, String goodsId, int n) {
        String name = "goods/" + goodsId + "-" + n + ".png";
        req.store.files.put(name, PICTURE);
        return req.baseUrl + Store.FILES + "/" + name;
    }

    private static boolean collected(Store.User u, int platform, String goodsId) {
        if (u != null) {
            for (JsonObject c : u.collections) {
                if (Json.str(c, "goodsId").equals(goodsId) && family((int) Json.num(c, "platform", 0)) == family(platform)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * voip/tbk/goods/detail (token optional, pid, couponUrl, commissionRate, goodsId, platform 1 |
     * 5 Taobao/Tmall, 2 JD, 4 PDD; couponId): collectionState and the good. Taobao: "data"
     * {num_iid, title, user_type (1 Tmall), pic_url, thumb, small_images, coupon_price (the price
     * before the coupon), volume, item_url, coupon_click_url, tbkPwd, commonShareCommission,
     * vipShareCommission} and "couponData" {coupon_activity_id, coupon_amount, coupon_start_time,
     * coupon_end_time, coupon_remain_count, coupon_total_count}. JD: as voip/jdk/find/goodsdetail.
     * An unknown good (there are no PDD goods) answers GOOD_GONE.
     */
    static JsonObject detail(Request req) {
        String goodsId = req.require("goodsId", "缺少商品编号");
        int platform = req.intParam("platform", 1);
        Store.User u = req.userOrNull();
        JsonObject o;
        if (family(platform) == 1) {
            JsonObject g = taobaoGood(req.store, goodsId);
            if (g == null) {
                throw gone();
            }
            double commission = Json.num(g, "commission", 0);
            List<String> pics = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                pics.add(picture(req, goodsId, i));
            }
            String clickUrl = Json.str(g, "coupon_click_url");
            if (req.has("pid")) {
                clickUrl += (clickUrl.contains("?") ? "&" : "?") + "pid=" + req.str("pid");
            }
            JsonObject data = Json.obj(
                    "num_iid", goodsId,
                    "title", Json.str(g, "title"),
                    "user_type", (int) Json.num(g, "sellerType", 0),
                    "pic_url", pics.get(0),
                    "thumb", pics,
                    "small_images", pics,
                    "coupon_price", Json.str(g, "zk_final_price"),
                    "volume", (int) Json.num(g, "volume", 0),
                    "item_url", Json.str(g, "item_url"),
                    "coupon_click_url", clickUrl,
                    "tbkPwd", "",
                    "commonShareCommission", Json.money(commission * COMMON_SHARE),
                    "vipShareCommission", Json.money(commission * VIP_SHARE));
            JsonObject coupon = Json.obj(
                    "coupon_activity_id", req.has("couponId") ? req.str("couponId") : Json.str(g, "coupon_id"),
                    "coupon_amount", plain(couponAmount(Json.str(g, "coupon_info"))),
                    "coupon_start_time", Json.str(g, "coupon_start_time"),
                    "coupon_end_time", Json.str(g, "coupon_end_time"),
                    "coupon_remain_count", (int) Json.num(g, "coupon_remain_count", 0),
                    "coupon_total_count", (int) Json.num(g, "coupon_total_count", 0));
            o = Reply.data("获取成功", data);
            o.add("couponData", coupon);
        } else if (platform == 2) {
            Map<String, String> p = new LinkedHashMap<>(req.params);
            p.put("skuid", goodsId);
            try {
                o = ShopApi.jdGoodsDetail(new Request(req.method, req.path, req.baseUrl, p, req.files, req.store));
            } catch (Reply.Failure f) {
                throw gone();
            }
            JsonObject data = o.getAsJsonObject("data");
            data.addProperty("picUrl", picture(req, goodsId, 0));
            JsonArray small = new JsonArray();
            small.add(picture(req, goodsId, 1));
            data.add("small_images", small);
        } else {
            throw gone();
        }
        o.addProperty("collectionState", collected(u, platform, goodsId) ? 1 : 0);
        return o;
    }

    /** voip/tbk/goods/images (goodsId): "data" the address of the good's picture-and-text page. */
    static JsonObject images(Request req) {
        JsonObject g = taobaoGood(req.store, req.require("goodsId", "缺少商品编号"));
        if (g == null) {
            throw gone();
        }
        return Reply.data("获取成功", Json.str(g, "item_url"));
    }

    /**
     * voip/tbk/goods/recommend (platform, categoryId, categoryName): "data" up to six goods to
     * recommend: for JD the goods of the category named categoryName, otherwise the Taobao goods
     * (of categoryId when given), best selling first; each with its platformDesc (淘宝, 天猫, 京东).
     */
    static JsonObject recommend(Request req) {
        List<JsonObject> out = new ArrayList<>();
        if (req.intParam("platform", 1) == 2) {
            for (JsonObject g : req.store.dataList("jdGoods")) {
                if (!req.has("categoryName") || Json.str(g, "cname").equals(req.str("categoryName"))) {
                    out.add(g);
                }
            }
        } else {
            for (JsonObject g : req.store.dataList("taobaoGoods")) {
                if (!req.has("categoryId") || Json.str(g, "categoryId").equals(req.str("categoryId"))) {
                    out.add(g);
                }
            }
            out.sort(Comparator.comparingDouble((JsonObject g) -> Json.num(g, "volume", 0)).reversed());
        }
        JsonArray page = Reply.page(out, 1, 6);
        for (int i = 0; i < page.size(); i++) {
            JsonObject g = page.get(i).getAsJsonObject();
            g.addProperty("platformDesc", g.has("skuId") ? "京东" : Json.num(g, "sellerType", 0) == 1 ? "天猫" : "淘宝");
        }
        return Reply.data("获取成功", page);
    }

    /**
     * voip/user/collection/add (token, platform, goodsId, couponId, goodsUrl, title, price,
     * finalPrice, couponInfo, volume, goodsType, imgUrl): adds the good to the user's
     * collections; a good collected already answers STATE_CONFLICT.
     */
    static JsonObject collect(Request req) {
        Store.User u = req.user();
        String goodsId = req.require("goodsId", "缺少商品编号");
        int platform = req.intParam("platform", 0);
        if (platform <= 0) {
            throw new Reply.Failure(Reply.BAD_PARAM, "缺少商品平台");
        }
        if (collected(u, platform, goodsId)) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, "已经收藏过该商品");
        }
        int others = 0;
        for (Store.User x : req.store.users.values()) {
            if (collected(x, platform, goodsId)) {
                others++;
            }
        }
        u.collections.add(Json.obj(
                "goodsId", goodsId,
                "platform", platform,
                "cover", req.str("imgUrl"),
                "goodsName", req.str("title"),
                "goodsUrl", req.str("goodsUrl"),
                "state", 1,
                "discountPrice", Json.money(req.doubleParam("finalPrice", 0)),
                "originalPrice", Json.money(req.doubleParam("price", 0)),
                "offerContent", req.str("couponInfo"),
                "collectionVolume", others + 1,
                "salesVolume", req.intParam("volume", 0),
                "activityId", req.str("couponId"),
                "createTime", Store.nowSeconds()));
        return Reply.ok("收藏成功");
    }

    /** voip/user/collection/remove (token, platform, goodsId); a good not collected answers NOT_FOUND. */
    static JsonObject uncollect(Request req) {
        Store.User u = req.user();
        String goodsId = req.require("goodsId", "缺少商品编号");
        int platform = req.intParam("platform", 0);
        for (Iterator<JsonObject> it = u.collections.iterator(); it.hasNext(); ) {
            JsonObject c = it.next();
            if (Json.str(c, "goodsId").equals(goodsId) && family((int) Json.num(c, "platform", 0)) == family(platform)) {
                it.remove();
                return Reply.ok("取消收藏成功");
            }
        }
        throw new Reply.Failure(Reply.NOT_FOUND, "没有收藏该商品");
    }

    /**
     * voip/tbk/tpwd/create (token, numIid, pid, title, activityId, couponUrl): "data" the Taobao
     * password of the good for this user and ad zone, e.g. "￥A1B2C3D4E5F￥" (the same request
     * gives the same password).
     */
    static JsonObject taobaoPassword(Request req) {
        Store.User u = req.user();
        String numIid = req.require("numIid", "缺少商品编号");
        if (taobaoGood(req.store, numIid) == null) {
            throw gone();
        }
        String code = Store.md5(numIid + "|" + req.str("pid") + "|" + req.str("activityId") + "|" + u.id)
                .substring(0, 11).toUpperCase(java.util.Locale.ROOT);
        return Reply.data("生成成功", "￥" + code + "￥");
    }

    /**
     * voip/tbk/relationid (token): "data" the user's Taobao channel relation id, empty while the
     * user has not authorised the channel (that happens on Taobao's own pages, which the
     * stand-in does not have).
     */
    static JsonObject relationId(Request req) {
        req.user();
        return Reply.data("未授权", "");
    }
}
