// Stand-in for the app's backend (no registry serves it): order paths.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Orders: the user's shop orders (list, counts, state changes, comments, paying later, placing
 * one), and the Taobao/JD orders the user reports.
 *
 * Shop order "deliveryState": 1 waiting for payment, 2 paid (waiting for delivery), 3 delivered
 * (waiting for receipt), 4 received, 6 refund asked; "evaluationState" 0 not yet commented,
 * 1 commented. A deleted order leaves every list.
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(Router r) {
        r.add("voip/zst/onlineorder/list", OrderApi::list);
        r.add("voip/zst/onlineorder/count/state", OrderApi::count);
        r.add("voip/zst/onlineorder/update/state", OrderApi::updateState);
        r.add("voip/zst/onlineorder/commit/comment", OrderApi::comment);
        r.add("voip/zst/get/ordernum/later", OrderApi::payLater);
        r.add("voip/zst/good/onlineorder/ordernum", OrderApi::placeOrder);
        r.add("voip/user/shopingorder", OrderApi::shopingOrders);
        r.add("voip/tbk/commit/order", OrderApi::commitTbkOrder);
        r.add("voip/zst/onlineorder/detail", OrderApi::detail);
        r.add("voip/zst/onlineorder/writeoff/state", OrderApi::writeOffState);
        r.add("voip/zst/onlineorder/refund", OrderApi::refund);
        r.add("voip/express/company/list", OrderApi::expressCompanies);
    }

    /** The express companies a returned parcel may go by. */
    static final String[][] EXPRESS = {
            {"顺丰速运", "SF"}, {"中通快递", "ZTO"}, {"圆通速递", "YTO"}, {"申通快递", "STO"},
            {"韵达快递", "YD"}, {"邮政EMS", "EMS"}, {"京东物流", "JD"}};

    private static List<JsonObject> visible(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : u.onlineOrders) {
            if (!Json.str(o, "deleted").equals("1")) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "createTime", 0)).reversed());
        return out;
    }

    /**
     * voip/zst/onlineorder/list (token, deliveryState, evaluationState, pageNum, pageSize):
     * "data" the orders (NewOrderBean.DataBean), newest first. evaluationState 0 lists received
     * orders not yet commented.
     */
    static JsonObject list(Request req) {
        Store.User u = req.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : visible(u)) {
            if (req.has("deliveryState") && Json.num(o, "deliveryState", 0) != req.intParam("deliveryState", 0)) {
                continue;
            }
            if (req.has("evaluationState")) {
                if (Json.num(o, "evaluationState", 0) != req.intParam("evaluationState", 0) || Json.num(o, "deliveryState", 0) != 4) {
                    continue;
                }
            }
            out.add(o);
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 20)));
    }

    /**
     * voip/zst/onlineorder/count/state (token): "data" {waitpayOrderCount, waitdeliveryCount,
     * waitreceivedCount, waitevaluationCount, refundCount}.
     */
    static JsonObject count(Request req) {
        Store.User u = req.user();
        int[] n = new int[7];
        int toComment = 0;
        for (JsonObject o : visible(u)) {
            int d = (int) Json.num(o, "deliveryState", 0);
            if (d >= 0 && d < n.length) {
                n[d]++;
            }
            if (d == 4 && Json.num(o, "evaluationState", 0) == 0) {
                toComment++;
            }
        }
        return Reply.data("获取成功", Json.obj("waitpayOrderCount", n[1], "waitdeliveryCount", n[2],
                "waitreceivedCount", n[3], "waitevaluationCount", toComment, "refundCount", n[6]));
    }

    private static JsonObject findOrder(Store.User u, Request req) {
        String orderNum = req.str("orderNum");
        String id = req.str("onlineorderGoodsId");
        for (JsonObject o : u.onlineOrders) {
            if (Json.str(o, "deleted").equals("1")) {
                continue;
            }
            boolean idOk = id.isEmpty() || id.equals("0") || id.equals("-1") || Json.str(o, "id").equals(id);
            if (Json.str(o, "orderNum").equals(orderNum) && idOk) {
                return o;
            }
        }
        throw new Reply.Failure(Reply.NOT_FOUND, "订单不存在");
    }

    /**
     * voip/zst/onlineorder/update/state (token, orderNum, onlineorderGoodsId = the order's id,
     * deliveryState: -2 delete (unpaid, received or refunded orders), 4 confirm receipt
     * (delivered orders), 6 ask a refund (paid orders); state, usedIntegralCount, refund,
     * preRefundState are taken as sent).
     */
    static JsonObject updateState(Request req) {
        Store.User u = req.user();
        JsonObject o = findOrder(u, req);
        int now = (int) Json.num(o, "deliveryState", 0);
        int to = req.intParam("deliveryState", Integer.MIN_VALUE);
        switch (to) {
            case -2:
                if (now != 1 && now != 4 && now != 6) {
                    throw new Reply.Failure(Reply.STATE_CONFLICT, "订单进行中，不能删除");
                }
                o.addProperty("deleted", "1");
                return Reply.ok("订单已删除");
            case 4:
                if (now != 3) {
                    throw new Reply.Failure(Reply.STATE_CONFLICT, now < 3 ? "商家尚未发货，不能确认收货" : "订单已确认收货");
                }
                o.addProperty("deliveryState", 4);
                o.addProperty("deliveryDateTime", Store.nowSeconds());
                return Reply.ok("确认收货成功");
            case 6:
                if (now < 2 || now > 4) {
                    throw new Reply.Failure(Reply.STATE_CONFLICT, "该订单不能申请退款");
                }
                o.addProperty("deliveryState", 6);
                o.addProperty("preRefundState", now);
                return Reply.ok("退款申请已提交");
            default:
                throw new Reply.Failure(Reply.BAD_PARAM, "不支持的订单操作");
        }
    }

    /**
     * voip/zst/onlineorder/commit/comment (token, goodsId, content, evaluationState,
     * onlineOrderId, onlineOrdergoodsId, goodsItemNO): comments a received order once.
     */
    static JsonObject comment(Request req) {
        Store.User u = req.user();
        String content = req.require("content", "评论不能为空").trim();
        if (content.isEmpty()) {
            throw new Reply.Failure(Reply.BAD_PARAM, "评论不能为空");
        }
        if (req.intParam("evaluationState", 0) != 0) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, "该订单已评价");
        }
        String id = req.require("onlineOrdergoodsId", "缺少订单编号");
        for (JsonObject o : u.onlineOrders) {
            if (Json.str(o, "id").equals(id) && !Json.str(o, "deleted").equals("1")) {
                if (Json.num(o, "deliveryState", 0) != 4) {
                    throw new Reply.Failure(Reply.STATE_CONFLICT, "确认收货后才能评价");
                }
                if (Json.num(o, "evaluationState", 0) != 0) {
                    throw new Reply.Failure(Reply.STATE_CONFLICT, "该订单已评价");
                }
                o.addProperty("evaluationState", 1);
                o.addProperty("comment", content);
                return Reply.ok("评论成功");
            }
        }
        throw new Reply.Failure(Reply.NOT_FOUND, "订单不存在");
    }

    /**
     * voip/zst/get/ordernum/later (token, orderNum, onlineorderId, payWay 1 Alipay | 2 WeChat):
     * pay data for an unpaid order: Alipay gives "biz_content" and "ordernum" at the top, WeChat
     * gives "data" {ordernum, wxResponse}.
     */
    static JsonObject payLater(Request req) {
        Store.User u = req.user();
        String orderNum = req.require("orderNum", "缺少订单号");
        JsonObject order = null;
        double total = 0;
        for (JsonObject o : u.onlineOrders) {
            if (Json.str(o, "orderNum").equals(orderNum) && !Json.str(o, "deleted").equals("1")) {
                order = o;
                total += Json.num(o, "goodsTotalPrice", 0);
            }
        }
        if (order == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "订单不存在");
        }
        if (Json.num(order, "deliveryState", 0) != 1) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, "订单已支付");
        }
        return payReply(req.intParam("payWay", 1), orderNum, total, Json.str(order, "goodsName"));
    }

    /** The pay data for one order: Alipay (payWay 1) or WeChat (payWay 2). */
    static JsonObject payReply(int payWay, String orderNum, double amount, String subject) {
        JsonObject o = Reply.ok("下单成功");
        if (payWay == 2) {
            o.add("data", Json.obj("ordernum", orderNum, "wxResponse", Json.obj(
                    "appid", "wx-stand-in",
                    "partnerid", "stand-in",
                    "prepayid", "prepay" + orderNum,
                    "package", "Sign=WXPay",
                    "noncestr", Store.md5(orderNum).substring(0, 16),
                    "timestamp", String.valueOf(Store.nowSeconds()),
                    "sign", Store.md5(orderNum + amount).toUpperCase())));
        } else if (payWay == 1) {
            o.add("biz_content", Json.obj(
                    "body", subject,
                    "subject", subject,
                    "out_trade_no", orderNum,
                    "total_amount", Json.money(amount),
                    "product_code", "QUICK_MSECURITY_PAY",
                    "timeout_express", "30m"));
            o.addProperty("ordernum", orderNum);
        } else {
            throw new Reply.Failure(Reply.BAD_PARAM, "不支持的支付方式");
        }
        return o;
    }

    /**
     * voip/zst/good/onlineorder/ordernum (token, data = JSON {goodsId, goodsCount, addressId,
     * payWay} or an array of them): places an unpaid order for shop goods of the data file
     * (delivered to the given or default address) and answers "ordernum", "totalPrice" and the
     * pay data of payWay.
     */
    static JsonObject placeOrder(Request req) {
        Store.User u = req.user();
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(req.require("data", "缺少购买信息"));
        } catch (RuntimeException e) {
            throw new Reply.Failure(Reply.BAD_PARAM, "购买信息格式错误");
        }
        List<JsonObject> lines = new ArrayList<>();
        if (parsed.isJsonArray()) {
            lines.addAll(Json.list(parsed.getAsJsonArray()));
        } else if (parsed.isJsonObject()) {
            lines.add(parsed.getAsJsonObject());
        }
        if (lines.isEmpty()) {
            throw new Reply.Failure(Reply.BAD_PARAM, "购买信息格式错误");
        }
        JsonObject address = null;
        String addressId = Json.str(lines.get(0), "addressId");
        for (JsonObject a : u.addresses) {
            if (Json.str(a, "id").equals(addressId) || (addressId.isEmpty() && Json.str(a, "isDefault").equals("1"))) {
                address = a;
            }
        }
        if (address == null) {
            throw new Reply.Failure(Reply.BAD_PARAM, "请选择收货地址");
        }
        String orderNum = "ZST" + Store.formatTime(Store.nowSeconds(), "yyyyMMddHHmmss") + req.store.nextId();
        int payWay = (int) Json.num(lines.get(0), "payWay", 1);
        double total = 0;
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject line : lines) {
            JsonObject goods = null;
            for (JsonObject g : req.store.dataList("shopGoods")) {
                if (Json.str(g, "goodsId").equals(Json.str(line, "goodsId"))) {
                    goods = g;
                }
            }
            if (goods == null) {
                throw new Reply.Failure(Reply.NOT_FOUND, "商品不存在或已下架");
            }
            int count = (int) Json.num(line, "goodsCount", 1);
            if (count < 1) {
                throw new Reply.Failure(Reply.BAD_PARAM, "购买数量不正确");
            }
            double price = Json.num(goods, "singlePrice", 0);
            double freight = Json.num(goods, "freight", 0);
            double sum = price * count + freight;
            total += sum;
            long id = req.store.nextId();
            made.add(Json.obj("id", id, "onlineorderId", id, "orderNum", orderNum, "unifyOrderNum", orderNum,
                    "goodsId", (int) Json.num(goods, "goodsId", 0), "goodsName", Json.str(goods, "goodsName"),
                    "goodsItemNO", Json.str(goods, "goodsItemNO"), "imgUrl", Json.str(goods, "imgUrl"),
                    "goodsCount", count, "singlePrice", price, "freight", (int) freight, "costPrice", (int) price,
                    "goodsTotalPrice", sum, "orderTotalPrice", sum, "createTime", Store.nowSeconds(),
                    "deliveryState", 1, "evaluationState", 0, "payWay", payWay, "preRefundState", 0, "state", 1,
                    "receiverName", Json.str(address, "consignee"), "receiverPhone", Json.str(address, "phone"),
                    "receiverAddress", Json.str(address, "regionInfo") + Json.str(address, "detailAddress"),
                    "shopName", Json.str(goods, "shopName"), "storeName", Json.str(goods, "storeName"),
                    "specParamsIds", "", "specParamsName", Json.str(goods, "specParamsName"),
                    "usedIntegralCount", 0, "usedThirdPayment", sum, "userId", u.id,
                    "couriercompanyCode", "", "deliveryNO", "", "isMultiOrderPay", lines.size() > 1 ? 1 : 0));
        }
        u.onlineOrders.addAll(made);
        JsonObject o = payReply(payWay, orderNum, total, Json.str(made.get(0), "goodsName"));
        o.addProperty("ordernum", orderNum);
        o.addProperty("totalPrice", Json.money(total));
        return o;
    }

    /**
     * voip/user/shopingorder (token, platform, pageNum, limit): "data" the reported Taobao/JD
     * orders of that platform [{orderNum, name, shopName, state, reportingTimeStr}], newest first.
     */
    static JsonObject shopingOrders(Request req) {
        Store.User u = req.user();
        String platform = req.str("platform");
        List<JsonObject> out = new ArrayList<>();
        for (int i = u.shopingOrders.size() - 1; i >= 0; i--) {
            JsonObject o = u.shopingOrders.get(i);
            if (platform.isEmpty() || platform.equals("0") || Json.str(o, "platform").equals(platform)) {
                out.add(o);
            }
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /**
     * voip/tbk/commit/order (token, orderNum (10 to 20 digits), userType, isManual 1 typed in |
     * 0 reported after paying): records the order once, state 0 (under review).
     */
    static JsonObject commitTbkOrder(Request req) {
        Store.User u = req.user();
        String orderNum = req.require("orderNum", "请输入订单号").trim();
        if (!orderNum.matches("\\d{10,20}")) {
            throw new Reply.Failure(Reply.BAD_PARAM, "订单号格式不正确");
        }
        for (Store.User other : req.store.users.values()) {
            for (JsonObject o : other.shopingOrders) {
                if (Json.str(o, "orderNum").equals(orderNum)) {
                    throw new Reply.Failure(Reply.STATE_CONFLICT, "该订单已提交过");
                }
            }
        }
        u.shopingOrders.add(Json.obj("orderNum", orderNum, "name", "淘宝订单", "shopName", "",
                "state", 0, "platform", "1", "isManual", req.intParam("isManual", 0),
                "reportingTimeStr", Store.formatTime(Store.nowSeconds(), "yyyy-MM-dd HH:mm:ss")));
        return Reply.ok("订单提交成功，审核后计入收益");
    }

    /** The order's code a store scans to write it off (核销), fixed by the order's id. */
    static String writeOffCode(JsonObject o) {
        return String.format(java.util.Locale.ROOT, "%012d", (Json.lng(o, "id", 0) * 7919L + 13) % 1000000000000L);
    }

    private static JsonObject orderById(Store.User u, String id) {
        for (JsonObject o : u.onlineOrders) {
            if (Json.str(o, "id").equals(id) && !Json.str(o, "deleted").equals("1")) {
                return o;
            }
        }
        throw new Reply.Failure(Reply.NOT_FOUND, "订单不存在");
    }

    /**
     * voip/zst/onlineorder/detail (token, orderNum): "data" the order (NewOrderHeXiaoBean.DataBean)
     * with its write-off code and state, pay and delivery times, and the store it is used in
     * (unitAddress, contactPhone, latitude, longitude, distance from the user's last position).
     */
    static JsonObject detail(Request req) {
        Store.User u = req.user();
        String orderNum = req.require("orderNum", "缺少订单号");
        JsonObject order = null;
        for (JsonObject o : visible(u)) {
            if (Json.str(o, "orderNum").equals(orderNum)) {
                order = o;
            }
        }
        if (order == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "订单不存在");
        }
        JsonObject d = order.deepCopy();
        d.remove("daysAgo");
        JsonObject goods = null;
        for (JsonObject g : req.store.dataList("shopGoods")) {
            if (Json.str(g, "goodsId").equals(Json.str(order, "goodsId"))) {
                goods = g;
            }
        }
        JsonObject store = null;
        if (goods != null) {
            for (JsonObject s : req.store.storesOfShop(Json.str(goods, "shopId"))) {
                if (store == null || Json.str(s, "storeName").equals(Json.str(order, "storeName"))) {
                    store = s;
                }
            }
            d.addProperty("shopId", Json.str(goods, "shopId"));
            d.addProperty("goodsRemark", Json.str(goods, "goodsRemark", Json.str(goods, "goodsName")));
            d.addProperty("originalPrice", Json.num(goods, "originalPrice", Json.num(goods, "singlePrice", 0)));
        }
        if (store != null) {
            d.addProperty("storeName", Json.str(store, "storeName"));
            d.addProperty("unitAddress", Json.str(store, "address"));
            d.addProperty("contactPhone", Json.str(store, "mobilePhone"));
            d.addProperty("latitude", Json.num(store, "latitude", 0));
            d.addProperty("longitude", Json.num(store, "longitude", 0));
            d.addProperty("distance", NearbyApi.distance(store, u.lastLat, u.lastLng));
        }
        d.addProperty("writeOffCode", writeOffCode(order));
        d.addProperty("writeOffState", (int) Json.num(order, "writeOffState", 0));
        long created = Json.lng(order, "createTime", 0);
        d.addProperty("payDateTime", Json.num(order, "deliveryState", 0) >= 2 ? Json.lng(order, "payDateTime", created) : 0);
        // A delivered order of the data file has no delivery time: a day after it was placed.
        d.addProperty("deliveryDateTime", Json.lng(order, "deliveryDateTime",
                Json.num(order, "deliveryState", 0) >= 3 ? created + 86400 : 0));
        return Reply.data("获取成功", d);
    }

    /** voip/zst/onlineorder/writeoff/state (token, onlineorderGoodsId): "data" {writeOffState 0 | 1}. */
    static JsonObject writeOffState(Request req) {
        Store.User u = req.user();
        JsonObject o = orderById(u, req.require("onlineorderGoodsId", "缺少订单编号"));
        return Reply.data("获取成功", Json.obj("writeOffState", (int) Json.num(o, "writeOffState", 0)));
    }

    /**
     * A store scans an order's write-off code (BackendServer.writeOffOrder): a paid or delivered
     * order not yet written off becomes received (deliveryState 4) and written off.
     */
    static String writeOff(Store st, String code) {
        for (Store.User u : st.users.values()) {
            for (JsonObject o : u.onlineOrders) {
                if (!Json.str(o, "deleted").equals("1") && writeOffCode(o).equals(code)) {
                    int d = (int) Json.num(o, "deliveryState", 0);
                    if ((d != 2 && d != 3) || Json.num(o, "writeOffState", 0) == 1) {
                        throw new IllegalStateException("order cannot be written off: " + code);
                    }
                    o.addProperty("writeOffState", 1);
                    o.addProperty("deliveryState", 4);
                    o.addProperty("deliveryDateTime", Store.nowSeconds());
                    return Json.str(o, "orderNum");
                }
            }
        }
        throw new IllegalStateException("write-off code unknown: " + code);
    }

    /**
     * voip/zst/onlineorder/refund (token, onlineorderGoodsId, reason, contactName, contactPhone,
     * remark, returnType 1 money only | 2 goods sent back (received orders: expressCode,
     * expressNum and a picture in "files"), goodsId, onlineorderId, goodsItemNO, imgUrl): a paid,
     * delivered or received order moves to refund asked (deliveryState 6).
     */
    static JsonObject refund(Request req) {
        Store.User u = req.user();
        JsonObject o = orderById(u, req.require("onlineorderGoodsId", "缺少订单编号"));
        String reason = req.require("reason", "请选择退款原因");
        String name = req.require("contactName", "请输入联系人姓名");
        String phone = req.require("contactPhone", "请输入联系人电话");
        int now = (int) Json.num(o, "deliveryState", 0);
        if (now < 2 || now > 4) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, now == 6 ? "已申请退款，请等待商家处理" : "该订单不能申请退款");
        }
        int type = req.intParam("returnType", 1);
        JsonObject r = Json.obj("reason", reason, "contactName", name, "contactPhone", phone,
                "remark", req.str("remark"), "returnType", type, "createTime", Store.nowSeconds());
        if (type == 2) {
            if (now != 4) {
                throw new Reply.Failure(Reply.BAD_PARAM, "未收货的订单请选择仅退款");
            }
            String code = req.require("expressCode", "请选择物流类型");
            boolean known = false;
            for (String[] c : EXPRESS) {
                known |= c[1].equals(code);
            }
            if (!known) {
                throw new Reply.Failure(Reply.BAD_PARAM, "请选择物流类型");
            }
            r.addProperty("expressCode", code);
            r.addProperty("expressNum", req.require("expressNum", "请输入物流单号"));
            if (req.files.isEmpty()) {
                throw new Reply.Failure(Reply.BAD_PARAM, "请上传商品图片");
            }
            com.google.gson.JsonArray imgs = new com.google.gson.JsonArray();
            for (byte[] f : req.files.values()) {
                String file = "refund" + req.store.nextId() + ".jpg";
                req.store.files.put(file, f);
                imgs.add(req.baseUrl + Store.FILES + "/" + file);
            }
            r.add("imgs", imgs);
        } else if (type != 1) {
            throw new Reply.Failure(Reply.BAD_PARAM, "不支持的退款类型");
        }
        o.add("refund", r);
        o.addProperty("preRefundState", now);
        o.addProperty("deliveryState", 6);
        return Reply.ok("申请退款成功");
    }

    /** voip/express/company/list (token): "data" [{companyName, companyCode}]. */
    static JsonObject expressCompanies(Request req) {
        req.user();
        List<JsonObject> out = new ArrayList<>();
        for (String[] c : EXPRESS) {
            out.add(Json.obj("companyName", c[0], "companyCode", c[1]));
        }
        return Reply.data("获取成功", Json.array(out));
    }
}
