// Stand-in for the app's backend (no registry serves it): good-show posts and their share tasks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Good-show posts (GoodShowActivity and the screens it opens): publishing a post costs call fee
 * by its reach (same city, same province, everyone); its owner may edit it and set a share task
 * paid from the call-fee balance ("话呗") or in cash, and end the task, which refunds what was
 * not handed out.
 */
final class GoodShowApi {

    /** Publishing or editing: the call-fee balance does not cover the fee. */
    static final int NO_CALL_FEE = 803109;
    static final double FEE_CITY = 20;
    static final double FEE_PROVINCE = 40;
    static final double FEE_COUNTRY = 100;
    /** Area code of "everyone". */
    static final int COUNTRY = 86;
    static final int MIN_IMAGES = 6;
    static final int MAX_IMAGES = 11;
    static final int MIN_TASK_TIMES = 10;
    /** payType of a task paid from the call-fee balance; 1 is cash. */
    static final int PAY_HUABEI = 2;
    /** productType of the pay order that pays a cash task (AliPayAvtivity.PRODUCT_TYPE_COMMISSION). */
    static final String PRODUCT_COMMISSION = "5";
    private static final String[] TYPES = {"美食餐饮", "服饰鞋包", "数码家电", "美妆个护", "生活服务", "其他"};

    private GoodShowApi() {
    }

    static void register(Router r) {
        r.add("voip/goodshow/tips", GoodShowApi::tips);
        r.add("voip/goodshow/type/list", GoodShowApi::types);
        r.add("voip/goodshow/add", GoodShowApi::add);
        r.add("voip/goodshow/edit", GoodShowApi::edit);
        r.add("voip/goodshow/detail", GoodShowApi::detail);
        r.add("voip/goodshow/mission/create", GoodShowApi::createMission);
        r.add("voip/goodshow/mission", GoodShowApi::mission);
        r.add("voip/goodshow/mission/end", GoodShowApi::endMission);
    }

    /** voip/goodshow/tips (token): "data" {tip, city, province, country} (the fees). */
    static JsonObject tips(Request req) {
        req.user();
        return Reply.data("获取成功", Json.obj(
                "tip", "发布产品秀将消耗话费：同城" + GoodsApi.plain(FEE_CITY) + "元，同省" + GoodsApi.plain(FEE_PROVINCE)
                        + "元，全部用户" + GoodsApi.plain(FEE_COUNTRY) + "元",
                "city", FEE_CITY, "province", FEE_PROVINCE, "country", FEE_COUNTRY));
    }

    /** voip/goodshow/type/list (token): "data" [{id, typeName}]. */
    static JsonObject types(Request req) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < TYPES.length; i++) {
            out.add(Json.obj("id", i + 1, "typeName", TYPES[i]));
        }
        return Reply.data("获取成功", out);
    }

    private static JsonObject find(Request req, Store.User owner) {
        int id = req.intParam("showId", -1);
        for (JsonObject s : req.store.goodShows) {
            if (Json.num(s, "id", 0) == id) {
                if (owner != null && !Json.str(s, "userId").equals(owner.id)) {
                    throw new Reply.Failure(Reply.STATE_CONFLICT, "只能操作自己发布的产品秀");
                }
                return s;
            }
        }
        throw new Reply.Failure(Reply.NOT_FOUND, "产品秀不存在");
    }

    /**
     * Checks the fields of voip/goodshow/add and edit and copies them into show; returns the fee
     * of the post's reach.
     */
    private static double fill(Request req, JsonObject show) {
        String name = req.require("goodsName", "请输入标题").trim();
        if (name.length() < 5 || name.length() > 20) {
            throw new Reply.Failure(Reply.BAD_PARAM, "标题长度不能小于5位或者大于20位");
        }
        String remark = req.require("goodsRemark", "请输入描述");
        List<String> imgs = new ArrayList<>();
        for (String s : req.str("imgUrls").split(",")) {
            if (!s.trim().isEmpty()) {
                imgs.add(s.trim());
            }
        }
        if (imgs.size() < MIN_IMAGES || imgs.size() > MAX_IMAGES) {
            throw new Reply.Failure(Reply.BAD_PARAM, "图片数量需在" + MIN_IMAGES + "到" + MAX_IMAGES + "张之间");
        }
        int typeId = req.intParam("typeId", 0);
        if (typeId < 1 || typeId > TYPES.length) {
            throw new Reply.Failure(Reply.BAD_PARAM, "请选择产品秀类型");
        }
        String wx = req.require("wxAccount", "请输入微信号");
        int area = req.intParam("areaCode", 0);
        double fee = req.doubleParam("fee", 0);
        boolean feeFits = area == COUNTRY ? fee == FEE_COUNTRY : fee == FEE_CITY || fee == FEE_PROVINCE;
        if (area <= 0 || !feeFits) {
            throw new Reply.Failure(Reply.BAD_PARAM, "发布范围与费用不符");
        }
        show.addProperty("goodsName", name);
        show.addProperty("goodsRemark", remark);
        show.add("imgUrls", Json.of(imgs));
        show.addProperty("goodsTypeId", typeId);
        show.addProperty("goodsTypeName", TYPES[typeId - 1]);
        show.addProperty("pushAreaCode", area);
        show.addProperty("pushAreaName", area == COUNTRY ? "全国" : req.str("locName"));
        show.addProperty("wxAccount", wx);
        show.addProperty("phone", req.str("phone"));
        return fee;
    }

    private static void charge(Store.User u, double fee) {
        if (u.balance + 1e-9 < fee) {
            throw new Reply.Failure(NO_CALL_FEE, "话费余额不足，需要" + GoodsApi.plain(fee) + "元");
        }
        u.balance -= fee;
    }

    /** The show as GoodShowBean / GoodShowDetailBean read it ("show"). */
    private static JsonObject view(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("imgUrls");
        v.remove("mission");
        return v;
    }

    /**
     * voip/goodshow/add (token, imgUrls (comma separated, 6 to 11), goodsName (5 to 20
     * characters), goodsRemark, typeId, typeName, areaCode (86 everyone), locName, fee (20 city,
     * 40 province, 100 everyone), wxAccount, phone, availableNum, singleMoney): takes the fee
     * from the call-fee balance (NO_CALL_FEE when short) and publishes; "data" {show}.
     */
    static JsonObject add(Request req) {
        Store.User u = req.user();
        JsonObject show = Json.obj("id", (int) req.store.nextId(), "userId", u.id);
        double fee = fill(req, show);
        charge(u, fee);
        long now = Store.nowSeconds();
        show.addProperty("consumeCallfee", fee);
        show.addProperty("beRewardMoney", 0);
        show.addProperty("state", 1);
        show.addProperty("readCount", 0);
        show.addProperty("praiseCount", 0);
        show.addProperty("negativeCount", 0);
        show.addProperty("createTime", (int) now);
        show.addProperty("releaseTime", (int) now);
        req.store.goodShows.add(show);
        return Reply.data("发布成功", Json.obj("show", view(show)));
    }

    /**
     * voip/goodshow/edit (showId and the fields of add): the owner's post takes the new fields; a
     * wider reach costs the difference of the fees (NO_CALL_FEE when short); "data" {show}.
     */
    static JsonObject edit(Request req) {
        Store.User u = req.user();
        JsonObject show = find(req, u);
        JsonObject changed = show.deepCopy();
        double fee = fill(req, changed);
        double paid = Json.num(show, "consumeCallfee", 0);
        if (fee > paid) {
            charge(u, fee - paid);
            changed.addProperty("consumeCallfee", fee);
        }
        for (String k : changed.keySet()) {
            show.add(k, changed.get(k));
        }
        return Reply.data("编辑成功", Json.obj("show", view(show)));
    }

    private static JsonObject activeMission(JsonObject show) {
        JsonObject m = Json.child(show, "mission");
        return Json.num(m, "active", 0) == 1 ? m : null;
    }

    /**
     * voip/goodshow/detail (token, showId): "data" {show, imgUrls, publishNick, publishIco,
     * isPublisher, isTaskExit, singleMoney, receiverCount, praiseRate, evaluateType}.
     */
    static JsonObject detail(Request req) {
        Store.User u = req.user();
        JsonObject show = find(req, null);
        Store.User owner = req.store.userById(Json.str(show, "userId"));
        JsonObject m = activeMission(show);
        return Reply.data("获取成功", Json.obj(
                "show", view(show),
                "imgUrls", Json.arr(show, "imgUrls").deepCopy(),
                "publishNick", owner == null ? "" : owner.displayNick(),
                "publishIco", owner == null ? "" : owner.ico,
                "isPublisher", owner == u ? 1 : 0,
                "isTaskExit", m == null ? 0 : 1,
                "singleMoney", m == null ? 0 : Json.num(m, "singleMoney", 0),
                "receiverCount", m == null ? 0 : (int) Json.num(m, "receivedNum", 0),
                "praiseRate", "100%",
                "evaluateType", 0));
    }

    /**
     * voip/goodshow/mission/create (token, showId, availableNum (at least 10), singleMoney,
     * payType 2 call-fee balance (at least 1 a share) | 1 cash (at least 0.1 a share)): a share
     * task on the owner's post. Call fee is taken from the balance (NO_BALANCE when short); cash
     * needs a paid, unused commission pay order of at least the total.
     */
    static JsonObject createMission(Request req) {
        Store.User u = req.user();
        JsonObject show = find(req, u);
        if (activeMission(show) != null) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, "该产品秀已有进行中的任务");
        }
        int times = req.intParam("availableNum", 0);
        double single = req.doubleParam("singleMoney", 0);
        int payType = req.intParam("payType", PAY_HUABEI);
        if (times < MIN_TASK_TIMES) {
            throw new Reply.Failure(Reply.BAD_PARAM, "次数不能小于" + MIN_TASK_TIMES);
        }
        if (single < (payType == PAY_HUABEI ? 1 : 0.1)) {
            throw new Reply.Failure(Reply.BAD_PARAM, payType == PAY_HUABEI ? "单次任务奖金不能小于1" : "单次任务奖金不能小于0.1");
        }
        double total = times * single;
        if (payType == PAY_HUABEI) {
            if (u.balance + 1e-9 < total) {
                throw new Reply.Failure(Reply.NO_BALANCE, "话呗余额不足，需要" + GoodsApi.plain(total));
            }
            u.balance -= total;
        } else {
            JsonObject paid = null;
            for (JsonObject o : u.payOrders) {
                if (Json.str(o, "productType").equals(PRODUCT_COMMISSION) && Json.num(o, "state", 0) == 1
                        && !o.has("usedFor") && Json.num(o, "actualpayment", 0) + 1e-9 >= total) {
                    paid = o;
                    break;
                }
            }
            if (paid == null) {
                throw new Reply.Failure(Reply.STATE_CONFLICT, "任务奖金尚未支付");
            }
            paid.addProperty("usedFor", Json.num(show, "id", 0));
        }
        show.add("mission", Json.obj("active", 1, "availableNum", times, "singleMoney", single,
                "payType", payType, "receivedNum", 0, "createTime", Store.nowSeconds()));
        return Reply.ok("设置任务成功");
    }

    /** voip/goodshow/mission (token, showId): "data" {singleMoney, availableNum} of the running task. */
    static JsonObject mission(Request req) {
        req.user();
        JsonObject m = activeMission(find(req, null));
        if (m == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "暂无进行中的任务");
        }
        return Reply.data("获取成功", Json.obj("singleMoney", Json.num(m, "singleMoney", 0),
                "availableNum", (int) Json.num(m, "availableNum", 0)));
    }

    /**
     * voip/goodshow/mission/end (token, showId): ends the owner's running task and refunds the
     * shares not handed out, call fee to the balance and cash to the withdrawable earnings.
     */
    static JsonObject endMission(Request req) {
        Store.User u = req.user();
        JsonObject m = activeMission(find(req, u));
        if (m == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "暂无进行中的任务");
        }
        double refund = (Json.num(m, "availableNum", 0) - Json.num(m, "receivedNum", 0)) * Json.num(m, "singleMoney", 0);
        if (Json.num(m, "payType", PAY_HUABEI) == PAY_HUABEI) {
            u.balance += refund;
        } else {
            u.canPostal += refund;
        }
        m.addProperty("active", 0);
        m.addProperty("endTime", Store.nowSeconds());
        return Reply.ok("任务已结束，退回" + GoodsApi.plain(refund));
    }
}
