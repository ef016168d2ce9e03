// Stand-in for the app's backend (no registry serves it): goods lists of the home and multi-goods pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The goods lists behind the home tab and the multi-goods pages (MutiGoodActivity): categories,
 * banners, brands, channels and sort rules per platform (1 Taobao, 2 JD, 3 the app's own points
 * goods, 4 Pinduoduo, 5 Tmall), goods search, channel goods, points goods, Pinduoduo goods and
 * the user's collections. Lists page by the page number and size sent.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Router r) {
        r.add("voip/goods/category/list", HomeApi::categories);
        r.add("voip/goods/block", HomeApi::blocks);
        r.add("voip/goods/banner/brand", HomeApi::bannerAndBrand);
        r.add("voip/goods/sort/list", HomeApi::sorts);
        r.add("voip/goods/brand/list", HomeApi::brands);
        r.add("voip/goods/search", HomeApi::search);
        r.add("voip/goods/channel/cheap", HomeApi::cheapChannel);
        r.add("voip/integral/goods/list", HomeApi::integralGoods);
        r.add("voip/integral/category", HomeApi::integralCategories);
        r.add("voip/pdd/find/goodslist", HomeApi::pddGoods);
        r.add("voip/user/collection/list", HomeApi::collections);
    }

    private static JsonObject home(Request req) {
        return req.store.dataObject("goodsHome");
    }

    /** The categories of a platform; Tmall shares Taobao's. */
    private static List<JsonObject> categoriesOf(Request req, int platform) {
        String key = String.valueOf(platform == 5 ? 1 : platform);
        return Json.list(Json.arr(Json.child(home(req), "categories"), key));
    }

    /** voip/goods/category/list (platform): "data" [{id, name}]. */
    static JsonObject categories(Request req) {
        return Reply.data("获取成功", Json.array(categoriesOf(req, req.intParam("platform", 1))));
    }

    /** voip/goods/block (platform, categoryId): "data" the operation blocks [{imgUrl, targetHref}]. */
    static JsonObject blocks(Request req) {
        return Reply.data("获取成功", Json.arr(home(req), "blocks").deepCopy());
    }

    /**
     * voip/goods/banner/brand (platform, categoryId): "data" banners [{imghref, targethref}],
     * brandList [{id, brandName, brandLogo}] (the points brands of that category, for platform 3
     * only) and channelList [{channelName, channelImg, openMode, platform, targetHref, keyWords}].
     */
    static JsonObject bannerAndBrand(Request req) {
        JsonObject o = Reply.data("获取成功", Json.arr(home(req), "banners").deepCopy());
        JsonArray brands = new JsonArray();
        if (req.intParam("platform", 1) == 3) {
            for (JsonObject b : Json.list(Json.arr(home(req), "brands"))) {
                if (!req.has("categoryId") || Json.str(b, "categoryId").equals(req.str("categoryId"))) {
                    brands.add(Json.obj("id", (int) Json.num(b, "id", 0), "brandName", Json.str(b, "brandName"),
                            "brandLogo", Json.str(b, "brandLogo")));
                }
            }
        }
        o.add("brandList", brands);
        o.add("channelList", Json.arr(home(req), "channels").deepCopy());
        return o;
    }

    /** voip/goods/sort/list (platform): "data" the filters [{remark, sortField}], lstSpGoodssortrulesettings the sort tabs. */
    static JsonObject sorts(Request req) {
        JsonObject o = Reply.data("获取成功", Json.arr(home(req), "sorts").deepCopy());
        o.add("lstSpGoodssortrulesettings", Json.arr(home(req), "sortRules").deepCopy());
        return o;
    }

    /** voip/goods/brand/list (categoryId): "data" [{goodsBrandId, brandName, brandLogo}]. */
    static JsonObject brands(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject b : Json.list(Json.arr(home(req), "brands"))) {
            if (!req.has("categoryId") || Json.str(b, "categoryId").equals(req.str("categoryId"))) {
                out.add(Json.obj("goodsBrandId", (int) Json.num(b, "id", 0), "brandName", Json.str(b, "brandName"),
                        "brandLogo", Json.str(b, "brandLogo")));
            }
        }
        return Reply.data("获取成功", out);
    }

    /**
     * voip/goods/search (platform, pid, pageNum, limit, hasCoupon 1|0, keyword): "data" the goods
     * of that platform whose title or shop has the keyword, or whose category is named so (a
     * category tab sends its name). Tmall (5) is the Tmall sellers' part of Taobao.
     */
    static JsonObject search(Request req) {
        int platform = req.intParam("platform", 1);
        String keyword = req.str("keyword").trim();
        boolean couponOnly = req.str("hasCoupon").equals("1");
        List<JsonObject> out = new ArrayList<>();
        if (platform == 1 || platform == 5) {
            String categoryId = "";
            for (JsonObject c : req.store.dataList("tbkCategories")) {
                if (Json.str(c, "name").equals(keyword)) {
                    categoryId = Json.str(c, "id");
                }
            }
            for (JsonObject g : req.store.dataList("taobaoGoods")) {
                boolean match = keyword.isEmpty() || keyword.equals("综合") || Json.str(g, "categoryId").equals(categoryId)
                        || Json.str(g, "title").contains(keyword) || Json.str(g, "shopName").contains(keyword);
                if (match && (platform == 1 || Json.num(g, "sellerType", 0) == 1)
                        && (!couponOnly || !Json.str(g, "coupon_info").isEmpty())) {
                    out.add(g);
                }
            }
        } else if (platform == 2) {
            for (JsonObject g : req.store.dataList("jdGoods")) {
                if (keyword.isEmpty() || Json.str(g, "skuName").contains(keyword) || Json.str(g, "cname").equals(keyword)) {
                    out.add(g);
                }
            }
        } else if (platform == 3) {
            return integralPage(req, "", -1, keyword);
        } else if (platform == 4) {
            for (JsonObject g : req.store.dataList("pddGoods")) {
                if (keyword.isEmpty() || Json.str(g, "title").contains(keyword)) {
                    out.add(g);
                }
            }
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /**
     * voip/goods/channel/cheap (pageNum, limit, sortField "price"|"volume"|"discount" with an
     * optional "-asc"/"-desc"): "data" the Taobao goods of 50 yuan or less, cheapest first unless
     * sorted otherwise.
     */
    static JsonObject cheapChannel(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : req.store.dataList("taobaoGoods")) {
            if (Json.num(g, "zk_final_price", 0) <= 50) {
                out.add(g);
            }
        }
        String[] sort = (req.has("sortField") ? req.str("sortField") : "price-asc").split("-");
        Comparator<JsonObject> c;
        if (sort[0].equals("volume")) {
            c = Comparator.comparingDouble(g -> Json.num(g, "volume", 0));
        } else if (sort[0].equals("discount")) {
            c = Comparator.comparingDouble(g -> GoodsApi.couponAmount(Json.str(g, "coupon_info")));
        } else {
            c = Comparator.comparingDouble(g -> Json.num(g, "zk_final_price", 0));
        }
        out.sort(sort.length > 1 && sort[1].equals("desc") ? c.reversed() : c);
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /**
     * voip/integral/goods/list (type, pageNum, limit, categoryId, brandId, sort 1 price | 4
     * discount | 5 sales, sortBy asc|desc, keyword): "data" the points goods.
     */
    static JsonObject integralGoods(Request req) {
        return integralPage(req, req.str("categoryId"), req.intParam("brandId", -1), req.str("keyword").trim());
    }

    private static JsonObject integralPage(Request req, String categoryId, int brandId, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : req.store.dataList("integralGoods")) {
            if ((categoryId.isEmpty() || Json.str(g, "categoryId").equals(categoryId))
                    && (brandId < 0 || Json.num(g, "brandId", 0) == brandId)
                    && (keyword.isEmpty() || Json.str(g, "goodsName").contains(keyword) || Json.str(g, "shopName").contains(keyword))) {
                out.add(integralView(g));
            }
        }
        String key = req.str("sort").equals("1") ? "salePriceMin" : req.str("sort").equals("4") ? "discount" : "volume";
        Comparator<JsonObject> c = Comparator.comparingDouble(g -> Json.num(g, key, 0));
        out.sort(req.str("sortBy").equals("asc") ? c : c.reversed());
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /** A points good with the keys of both item models (IntegerGoodBean and TbkShopItemBean). */
    static JsonObject integralView(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("title", Json.str(g, "goodsName"));
        o.addProperty("pict_url", Json.str(g, "cover"));
        o.addProperty("zhushangtong", true);
        o.addProperty("platform", "3");
        o.addProperty("platformDesc", "助商通");
        o.addProperty("zk_final_price_wap", Json.num(g, "salePriceMin", 0));
        o.addProperty("coupon_info", String.valueOf((int) Json.num(g, "discount", 0)));
        o.addProperty("commission", "0.00");
        o.addProperty("volume", String.valueOf((int) Json.num(g, "volume", 0)));
        return o;
    }

    /** voip/integral/category (type): "data" [{idPath, typeName, advertImgs [{imghref, targethref}]}]. */
    static JsonObject integralCategories(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject c : categoriesOf(req, 3)) {
            out.add(Json.obj("idPath", Json.str(c, "id"), "typeName", Json.str(c, "name"),
                    "advertImgs", Json.arr(home(req), "banners").deepCopy()));
        }
        return Reply.data("获取成功", out);
    }

    /**
     * voip/pdd/find/goodslist (page, pageSize, categoryId, sortCondition): "data" Pinduoduo goods
     * of the category (prices in fen).
     */
    static JsonObject pddGoods(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : req.store.dataList("pddGoods")) {
            if (!req.has("categoryId") || Json.str(g, "categoryId").equals(req.str("categoryId"))) {
                out.add(g);
            }
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("page", 1), req.intParam("pageSize", 20)));
    }

    /**
     * voip/user/collection/list (token, pageNum, limit, keyword): "data" the user's collected goods
     * (voip/user/collection/add), newest first; a keyword keeps those whose name has it.
     */
    static JsonObject collections(Request req) {
        Store.User u = req.user();
        String keyword = req.str("keyword").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : u.collections) {
            if (keyword.isEmpty() || Json.str(c, "goodsName").contains(keyword)) {
                out.add(c);
            }
        }
        Collections.reverse(out);
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }
}
