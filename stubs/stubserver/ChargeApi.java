// Stand-in for the app's backend (no registry serves it): balance, recharge, traffic and lottery paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Account and recharge: the balance, recharge cards (from the data file) with the shop lottery a
 * card may open, third-party recharge orders (they stay unpaid: the pay SDKs are stand-ins),
 * recharge and reward records, traffic packages and exchange, call packages, red packets.
 */
final class ChargeApi {

    private ChargeApi() {
    }

    static void register(Router r) {
        r.add("voip/user/balance", ChargeApi::balance);
        r.add("voip/recharge/card", ChargeApi::rechargeCard);
        r.add("voip/shoplotteryactive/lottery", ChargeApi::lottery);
        r.add("voip/shoplotteryactive/rules", ChargeApi::lotteryRules);
        r.add("voip/shoplotteryactive/more/receiveStores", ChargeApi::receiveStores);
        r.add("voip/shoplotteryactive/user/records", ChargeApi::lotteryRecords);
        r.add("voip/recharge/partypayment", ChargeApi::partyPayment);
        r.add("voip/recharge/ordernum", req -> rechargeOrder(req, 1));
        r.add("voip/recharge/ordernum/wx", req -> rechargeOrder(req, 2));
        r.add("voip/recharge/ordernum/usermemberpackage", ChargeApi::vipOrder);
        r.add("voip/recharge/query", ChargeApi::rechargeQuery);
        r.add("voip/recharge/noDateQuery", ChargeApi::rechargeNoDate);
        r.add("voip/recharge/query/all", ChargeApi::rechargeOfTeam);
        r.add("voip/reward/query", ChargeApi::rewardQuery);
        r.add("voip/reward/noDateQuery", ChargeApi::rewardQuery);
        r.add("voip/query/trafficepackage", ChargeApi::trafficPackages);
        r.add("voip/recharge/exchangeTraffice", ChargeApi::exchangeTraffic);
        r.add("voip/user/trafficDetail", ChargeApi::trafficDetail);
        r.add("voip/callpackageactive", ChargeApi::callPackages);
        r.add("voip/callFeeRedpacket/query", ChargeApi::redPacketRecords);
        r.add("voip/redpacket/token", ChargeApi::redPacketToken);
    }

    static String maskPhone(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String now(String pattern) {
        return Store.formatTime(Store.nowSeconds(), pattern);
    }

    /**
     * voip/user/balance (token): "data" {totalMoney, totalReward, realTraffic, virtualTraffic,
     * expirytime (Unix seconds, "" without a package), packageMoney}.
     */
    static JsonObject balance(Request req) {
        Store.User u = req.user();
        return Reply.data("获取成功", Json.obj("totalMoney", round(u.balance), "totalReward", round(u.reward),
                "realTraffic", round(u.realTraffic), "virtualTraffic", round(u.virtualTraffic),
                "expirytime", u.packageExpiry, "packageMoney", u.packageMoney));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ------------------------------------------------------------------ cards and lottery

    private static JsonObject card(Request req, String num) {
        for (JsonObject c : req.store.dataList("rechargeCards")) {
            if (Json.str(c, "cardnum").equals(num)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject active(Request req, int id) {
        for (JsonObject a : req.store.dataList("lotteryActives")) {
            if (Json.num(a, "id", -1) == id) {
                return a;
            }
        }
        return null;
    }

    /** The lottery as ActivityItemBean.ActiveRulesBean {id, shopId, remark, beginTime, endTime, shop {shopName}}. */
    private static JsonObject activeRules(Request req, JsonObject a) {
        JsonObject shop = req.store.shop(Json.str(a, "shopId"));
        return Json.obj("id", (int) Json.num(a, "id", 0), "shopId", Json.str(a, "shopId"), "remark", Json.str(a, "remark"),
                "beginTime", Json.lng(a, "beginTime", 0), "endTime", Json.lng(a, "endTime", 0),
                "shop", Json.obj("shopName", shop == null ? "" : Json.str(shop, "shopName")));
    }

    /**
     * voip/recharge/card (token, cardnum, cardpwd): charges the card's value onto the call-fee
     * balance, once per card. Answers "money" and, when the card opens a shop lottery,
     * "activeRules".
     */
    static JsonObject rechargeCard(Request req) {
        Store.User u = req.user();
        String num = req.require("cardnum", "请输入卡号").trim();
        String pwd = req.require("cardpwd", "请输入卡密").trim();
        JsonObject c = card(req, num);
        if (c == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "卡号不存在");
        }
        if (!Json.str(c, "cardpwd").equals(pwd)) {
            throw new Reply.Failure(Reply.WRONG_PASSWORD, "卡密错误");
        }
        if (req.store.usedCards.containsKey(num)) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, "该卡已充值");
        }
        double money = Json.num(c, "money", 0);
        u.balance += money;
        req.store.usedCards.put(num, Json.obj("userId", u.id, "time", Store.nowSeconds(), "drawn", false));
        u.recharges.add(Json.obj("rechargeDate", now("yyyy-MM-dd HH:mm:ss"), "receivedmoney", Json.money(money),
                "rechargetype", 4, "rechargeRemark", "充值卡充值", "symbol", "+"));
        JsonObject o = Reply.ok("充值成功");
        o.addProperty("money", money);
        JsonObject a = active(req, (int) Json.num(c, "lotteryactiveId", -1));
        if (a != null) {
            o.add("activeRules", activeRules(req, a));
        }
        return o;
    }

    private static int wins(Store st, int activeId, int itemId) {
        int n = 0;
        List<JsonObject> list = st.lotteryWins.get(activeId);
        if (list != null) {
            for (JsonObject w : list) {
                if (Json.num(w, "itemId", -1) == itemId) {
                    n++;
                }
            }
        }
        return n;
    }

    private static JsonObject nearestStore(Request req, String shopId, double lat, double lng) {
        List<JsonObject> stores = new ArrayList<>(req.store.storesOfShop(shopId));
        stores.sort(Comparator.comparingDouble(s -> Store.distanceKm(lat, lng, Json.num(s, "latitude", 0), Json.num(s, "longitude", 0))));
        return stores.isEmpty() ? new JsonObject() : stores.get(0);
    }

    /**
     * voip/shoplotteryactive/lottery (token, shopId, cardNum, cardPwd, lotteryactiveId,
     * longitude, latitude): one draw for a card this user charged: the prize with the most stock
     * left. "data" {winningRecord {exchangeCode}, receiveStore {shopId, storeName} (the nearest
     * store), prize {id, lotteryactiveId, name, img}}.
     */
    static JsonObject lottery(Request req) {
        Store.User u = req.user();
        String num = req.require("cardNum", "缺少卡号");
        JsonObject c = card(req, num);
        JsonObject use = req.store.usedCards.get(num);
        if (c == null || !Json.str(c, "cardpwd").equals(req.str("cardPwd")) || use == null || !Json.str(use, "userId").equals(u.id)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "请先使用该卡充值");
        }
        int activeId = req.intParam("lotteryactiveId", -1);
        JsonObject a = active(req, activeId);
        if (a == null || Json.num(c, "lotteryactiveId", -2) != activeId) {
            throw new Reply.Failure(Reply.NOT_FOUND, "抽奖活动不存在");
        }
        long now = Store.nowSeconds();
        if (now < Json.lng(a, "beginTime", 0) || now > Json.lng(a, "endTime", Long.MAX_VALUE)) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, "不在活动时间内");
        }
        if (use.get("drawn").getAsBoolean()) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, "该卡已抽过奖");
        }
        JsonObject prize = null;
        int best = 0;
        for (JsonObject item : Json.list(Json.arr(a, "items"))) {
            int id = (int) Json.num(item, "id", 0);
            int left = (int) (Json.num(item, "totalNum", 0) - Json.num(item, "winningNum", 0)) - wins(req.store, activeId, id);
            if (left > best) {
                best = left;
                prize = item;
            }
        }
        if (prize == null) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, "奖品已抽完");
        }
        use.addProperty("drawn", true);
        String shopId = Json.str(a, "shopId");
        JsonObject store = nearestStore(req, shopId, req.doubleParam("latitude", 0), req.doubleParam("longitude", 0));
        JsonObject shop = req.store.shop(shopId);
        String exchangeCode = String.format(java.util.Locale.ROOT, "%08d", req.store.nextId() * 7919 % 100000000L);
        req.store.lotteryWins.computeIfAbsent(activeId, k -> new ArrayList<>()).add(Json.obj(
                "itemId", (int) Json.num(prize, "id", 0), "phone", maskPhone(u.phone), "createTime", now,
                "remark", Json.str(prize, "name")));
        u.lotteryRecords.add(Json.obj("createDateStr", Store.formatTime(now, "yyyy-MM-dd HH:mm"),
                "receiveStateStr", "待领取", "receiveCloseDateStr", Store.formatTime(now + 30L * 86400, "yyyy-MM-dd"),
                "exchangeCode", exchangeCode, "prize", Json.obj("img", Json.str(prize, "img"), "name", Json.str(prize, "name")),
                "shop", Json.obj("shopName", shop == null ? "" : Json.str(shop, "shopName"),
                        "nearestStore", Json.obj("address", Json.str(store, "address")))));
        return Reply.data("恭喜您抽中" + Json.str(prize, "name"), Json.obj(
                "winningRecord", Json.obj("exchangeCode", exchangeCode),
                "receiveStore", Json.obj("shopId", shopId, "storeName", Json.str(store, "storeName")),
                "prize", Json.obj("id", (int) Json.num(prize, "id", 0), "lotteryactiveId", activeId,
                        "name", Json.str(prize, "name"), "img", Json.str(prize, "img"))));
    }

    /**
     * voip/shoplotteryactive/rules (token, shopId, lotteryactiveId): activeRules, winningUsers
     * [{phone (masked), createTime, remark}] newest first, activeItems [{img, name, winningNum,
     * totalNum}].
     */
    static JsonObject lotteryRules(Request req) {
        req.user();
        int activeId = req.intParam("lotteryactiveId", -1);
        JsonObject a = active(req, activeId);
        if (a == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "抽奖活动不存在");
        }
        JsonObject o = Reply.ok("获取成功");
        o.add("activeRules", activeRules(req, a));
        JsonArray winners = new JsonArray();
        List<JsonObject> wins = req.store.lotteryWins.get(activeId);
        if (wins != null) {
            for (int i = wins.size() - 1; i >= 0; i--) {
                JsonObject w = wins.get(i);
                winners.add(Json.obj("phone", Json.str(w, "phone"), "createTime", Json.lng(w, "createTime", 0), "remark", Json.str(w, "remark")));
            }
        }
        o.add("winningUsers", winners);
        JsonArray items = new JsonArray();
        for (JsonObject item : Json.list(Json.arr(a, "items"))) {
            int id = (int) Json.num(item, "id", 0);
            items.add(Json.obj("id", id, "img", Json.str(item, "img"), "name", Json.str(item, "name"),
                    "winningNum", (int) Json.num(item, "winningNum", 0) + wins(req.store, activeId, id),
                    "totalNum", (int) Json.num(item, "totalNum", 0)));
        }
        o.add("activeItems", items);
        return o;
    }

    /**
     * voip/shoplotteryactive/more/receiveStores (token, shopId, lotteryactiveId,
     * lotteryactiveItemsId, longitude, latitude): moreReceiveStores [{storeLogo, storeName,
     * address, distance, tel}], nearest first.
     */
    static JsonObject receiveStores(Request req) {
        req.user();
        double lat = req.doubleParam("latitude", 0);
        double lng = req.doubleParam("longitude", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : req.store.storesOfShop(req.require("shopId", "缺少店铺"))) {
            out.add(Json.obj("storeLogo", Json.str(s, "storeLogo"), "storeName", Json.str(s, "storeName"),
                    "address", Json.str(s, "address"), "distance", NearbyApi.distance(s, lat, lng), "tel", Json.str(s, "mobilePhone")));
        }
        out.sort(Comparator.comparingDouble(s -> Json.num(s, "distance", 0)));
        JsonObject o = Reply.ok("获取成功");
        o.add("moreReceiveStores", Json.array(out));
        return o;
    }

    /** voip/shoplotteryactive/user/records (token, pageNum, limit, isWin, longitude, latitude): "data" the user's prizes, newest first. */
    static JsonObject lotteryRecords(Request req) {
        Store.User u = req.user();
        List<JsonObject> out = new ArrayList<>();
        for (int i = u.lotteryRecords.size() - 1; i >= 0; i--) {
            out.add(u.lotteryRecords.get(i));
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    // ------------------------------------------------------------------ third-party recharge

    private static JsonObject newPayOrder(Store.User u, Request req, String kind, double pay, double received) {
        if (!(pay > 0) || received < 0) {
            throw new Reply.Failure(Reply.BAD_PARAM, "充值金额不正确");
        }
        String orderNum = "RC" + now("yyyyMMddHHmmss") + req.store.nextId();
        JsonObject o = Json.obj("orderNum", orderNum, "kind", kind, "actualpayment", Json.money(pay),
                "actuallyReceived", Json.money(received), "state", 0, "createTime", Store.nowSeconds());
        u.payOrders.add(o);
        return o;
    }

    /**
     * voip/recharge/partypayment (token, type, actualpayment, actuallyReceived, paymentAccount):
     * an unpaid recharge order; "ordernum".
     */
    static JsonObject partyPayment(Request req) {
        Store.User u = req.user();
        JsonObject o = newPayOrder(u, req, "partypayment", req.doubleParam("actualpayment", 0), req.doubleParam("actuallyReceived", 0));
        o.addProperty("paymentAccount", req.str("paymentAccount"));
        JsonObject r = Reply.ok("下单成功");
        r.addProperty("ordernum", Json.str(o, "orderNum"));
        return r;
    }

    /**
     * voip/recharge/ordernum (Alipay) and voip/recharge/ordernum/wx (WeChat) (token,
     * actualpayment, actuallyReceived, productType, receivePhone): an unpaid recharge order and
     * its pay data (see OrderApi.payReply).
     */
    static JsonObject rechargeOrder(Request req, int payWay) {
        Store.User u = req.user();
        double pay = req.doubleParam("actualpayment", 0);
        JsonObject o = newPayOrder(u, req, "recharge", pay, req.doubleParam("actuallyReceived", 0));
        o.addProperty("productType", req.str("productType"));
        o.addProperty("receivePhone", req.has("receivePhone") ? req.str("receivePhone") : u.phone);
        return OrderApi.payReply(payWay, Json.str(o, "orderNum"), pay, "话费充值" + Json.money(pay) + "元");
    }

    /**
     * voip/recharge/ordernum/usermemberpackage (token, data = URL-encoded JSON {packagePrice,
     * payWay}): an unpaid VIP package order with its pay data.
     */
    static JsonObject vipOrder(Request req) {
        Store.User u = req.user();
        JsonObject d;
        try {
            d = new JsonParser().parse(java.net.URLDecoder.decode(req.require("data", "缺少套餐信息"), "UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new Reply.Failure(Reply.BAD_PARAM, "套餐信息格式错误");
        }
        double price = Json.num(d, "packagePrice", 0);
        JsonObject o = newPayOrder(u, req, "vip", price, price);
        int payWay = (int) Json.num(d, "payWay", 1);
        return OrderApi.payReply(payWay, Json.str(o, "orderNum"), price, "会员套餐");
    }

    // ------------------------------------------------------------------ records

    /** voip/recharge/query (token, startDate, endDate "yyyy-MM-dd", pageNum, limit): "data" recharges in that range. */
    static JsonObject rechargeQuery(Request req) {
        Store.User u = req.user();
        String from = req.str("startDate");
        String to = req.str("endDate");
        List<JsonObject> out = new ArrayList<>();
        for (int i = u.recharges.size() - 1; i >= 0; i--) {
            String day = Json.str(u.recharges.get(i), "rechargeDate");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                out.add(u.recharges.get(i));
            }
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /** voip/recharge/noDateQuery (token, pageNum, limit): "data" the recharges (moneyRecordBean), newest first. */
    static JsonObject rechargeNoDate(Request req) {
        Store.User u = req.user();
        return Reply.data("获取成功", Reply.page(reversed(u.recharges), req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /** voip/recharge/query/all (token, pageNum, limit): "data" the recharges of the users this user invited. */
    static JsonObject rechargeOfTeam(Request req) {
        Store.User u = req.user();
        List<JsonObject> out = new ArrayList<>();
        for (Store.User m : req.store.teamOf(u)) {
            for (JsonObject r : m.recharges) {
                JsonObject c = r.deepCopy();
                c.addProperty("phone", maskPhone(m.phone));
                out.add(c);
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "rechargeDate")).reversed());
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /**
     * voip/reward/query and voip/reward/noDateQuery (token, activeCode optional, pageNum, limit):
     * "data" the rewards (moneyRecordBean), newest first.
     */
    static JsonObject rewardQuery(Request req) {
        Store.User u = req.user();
        String code = req.str("activeCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reversed(u.rewards)) {
            if (code.isEmpty() || Json.str(r, "activeCode").equals(code)) {
                out.add(r);
            }
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    static List<JsonObject> reversed(List<JsonObject> in) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = in.size() - 1; i >= 0; i--) {
            out.add(in.get(i));
        }
        return out;
    }

    // ------------------------------------------------------------------ traffic and packages

    /**
     * voip/query/trafficepackage (token, packageType "0" packages for sale, "1" packages to
     * exchange for the user's traffic; phone): "data" the packages [{amount, favourNumber,
     * salesPrice}] of that type for a mobile number.
     */
    static JsonObject trafficPackages(Request req) {
        req.user();
        String phone = req.require("phone", "请输入手机号");
        if (!LoginApi.isCellPhone(phone)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "请输入正确的手机号码");
        }
        JsonArray list = Json.arr(req.store.dataObject("trafficPackages"), req.str("packageType", "1"));
        return Reply.data("获取成功", list.deepCopy());
    }

    /**
     * voip/recharge/exchangeTraffice (token, actualpayment (MB), actuallyReceived,
     * receivedPhone): pays a package with the user's traffic; "orderNum" and the "realTraffic" left.
     */
    static JsonObject exchangeTraffic(Request req) {
        Store.User u = req.user();
        double mb = req.doubleParam("actualpayment", 0);
        String phone = req.require("receivedPhone", "请输入手机号");
        if (!(mb > 0)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "兑换数量不正确");
        }
        if (!LoginApi.isCellPhone(phone)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "请输入正确的手机号码");
        }
        if (u.realTraffic < mb) {
            throw new Reply.Failure(Reply.NO_BALANCE, "流量余额不足");
        }
        u.realTraffic -= mb;
        u.exchangedTraffic += mb;
        String orderNum = "TF" + now("yyyyMMddHHmmss") + req.store.nextId();
        u.trafficLog.add(Json.obj("sourceType", "兑换流量包(" + phone + ")", "createTime", String.valueOf(Store.nowSeconds()),
                "amount", Json.money(mb), "symbol", "-", "orderNum", orderNum));
        JsonObject o = Reply.ok("兑换成功");
        o.addProperty("orderNum", orderNum);
        o.addProperty("realTraffic", Json.money(u.realTraffic));
        return o;
    }

    /**
     * voip/user/trafficDetail (token, pageNum, limit): "data" {exchangedTraffic, realTraffic,
     * virtualTraffic} and "records" [{sourceType, createTime (Unix seconds), amount, symbol}],
     * newest first.
     */
    static JsonObject trafficDetail(Request req) {
        Store.User u = req.user();
        JsonObject o = Reply.data("获取成功", Json.obj("exchangedTraffic", Json.money(u.exchangedTraffic),
                "realTraffic", Json.money(u.realTraffic), "virtualTraffic", Json.money(u.virtualTraffic)));
        o.add("records", Reply.page(reversed(u.trafficLog), req.intParam("pageNum", 1), req.intParam("limit", 20)));
        return o;
    }

    /** voip/callpackageactive (token): "data" the call packages [{rechargeMoney, receivedMoney}]. */
    static JsonObject callPackages(Request req) {
        req.user();
        return Reply.data("获取成功", Json.arr(req.store.dataObject("home"), "callPackages").deepCopy());
    }

    /** voip/callFeeRedpacket/query (token, pageNum, limit): "data" the red packets received (RedPacketRecordBean). */
    static JsonObject redPacketRecords(Request req) {
        Store.User u = req.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reversed(u.rewards)) {
            if (Json.str(r, "activeCode").equals("redpacket")) {
                out.add(r);
            }
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /** voip/redpacket/token (token): "data" a one-time token for the red packet page. */
    static JsonObject redPacketToken(Request req) {
        Store.User u = req.user();
        return Reply.data("获取成功", Store.md5(u.id + ":" + req.store.nextId()));
    }
}
