/*
 * Builds query maps for product and category list requests and sends each one as a GET through
 * NavoteRequestUtil, choosing the endpoint from the platform and from the form of the title
 * argument. Every callback takes the "data" member of the JSON reply as a raw string and hands it
 * to the caller's StringMsgParser; failures go to parser.onFailed and are also shown as a toast.
 * The onSucess overload taking a String errorCode has an empty body in every request here. The
 * int-platform getTbkShopItem feeds the boolean one, which forwards to getDefaultTbkShopItem with
 * coupons required.
 */
package com.hh.csipsimple.tbk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.Navote.NavoteCallBack;
import com.hh.csipsimple.utils.http.Navote.NavoteRequestUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TbkUrlHandle {

    /**
     * istaobao only picks the category endpoint; both endpoints receive the same pageNum and limit
     * values.
     */
    public static void getTbkCateoryList(boolean istaobao, final Context mContext, String pageNum, String limit, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("limit", limit);
        String url;
        if (istaobao) {
            url = "voip/tbk/category/list";
        } else {
            url = "voip/jdk/find/category";
        }
        NavoteRequestUtil.RequestGET(url, params, new NavoteCallBack() {
            @Override
            public void onSucess(int resultCode, String result, String errorCode) throws JSONException {

            }

            @Override
            public void onSucess(int resultCode, String result, JSONObject data) throws JSONException {
                // getString throws JSONException when the reply has no "data" member; that
                // exception leaves onSucess through its throws clause and the parser is not
                // called.
                String listData = data.getString("data");
                parser.onSuccess(listData);
            }

            @Override
            public void onFailed(int errorId, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Hits the same category endpoint as the non-Taobao case above, but with an empty parameter
     * map, so no paging values are sent.
     */
    public static void getJdkCateoryList(final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        NavoteRequestUtil.RequestGET("voip/jdk/find/category", params, new NavoteCallBack() {
            @Override
            public void onSucess(int resultCode, String result, String errorCode) throws JSONException {

            }

            @Override
            public void onSucess(int resultCode, String result, JSONObject data) throws JSONException {
                String listData = data.getString("data");
                parser.onSuccess(listData);
            }

            @Override
            public void onFailed(int errorId, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }


    public static void getTbkShopItem(
            String sortCondition,
            boolean istaobao,
            String pageNum,
            String limit,
            String categoryId,
            String begin_rate,
            String end_rate,
            String tbk_pId,
            String sortField,
            String title,
            StringMsgParser parser,
            boolean... istaosuperprice) {
        // Fixes isHasCoupon to true and passes istaosuperprice on as the same array, so a call
        // with no trailing booleans reaches getDefaultTbkShopItem with an empty array.
        getDefaultTbkShopItem(true, sortCondition, istaobao, pageNum, limit, categoryId, begin_rate, end_rate, tbk_pId, sortField, title, parser, istaosuperprice);
    }


    /**
     * Same request by platform: 0 Taobao, 1 JD, 2 Pinduoduo (title is then the Pinduoduo category
     * id); any other value asks Taobao.
     */
    public static void getTbkShopItem(
            String sortCondition,
            int platform,
            String pageNum,
            String limit,
            String categoryId,
            String begin_rate,
            String end_rate,
            String tbk_pId,
            String sortField,
            String title,
            final StringMsgParser parser) {
        // On this path categoryId, begin_rate, end_rate, tbk_pId and sortField are ignored, and
        // sortCondition is sent unchanged instead of being split as on the JD path.
        if (platform == 2) {
            Map<String, Object> params = new HashMap<>();
            params.put("page", pageNum);
            params.put("pageSize", limit);
            if (!TextUtils.isEmpty(title)) {
                params.put("categoryId", title);
            }
            if (sortCondition != null && !sortCondition.equals("")) {
                params.put("sortCondition", sortCondition);
            }
            NavoteRequestUtil.RequestGET("voip/pdd/find/goodslist", params, new NavoteCallBack() {
                @Override
                public void onSucess(int resultCode, String result, String errorCode) throws JSONException {

                }

                @Override
                public void onSucess(int resultCode, String result, JSONObject data) throws JSONException {
                    parser.onSuccess(data.getString("data"));
                }

                @Override
                public void onFailed(int errorId, String msg, String result) {
                    parser.onFailed(msg);
                    ToastHelper.showToast(msg);
                }
            });
        } else {
            // platform != 1 sends 0 and any value other than 1 or 2 down the Taobao branch; no
            // trailing booleans are passed, so that branch skips its istaosuperprice block.
            getTbkShopItem(sortCondition, platform != 1, pageNum, limit, categoryId, begin_rate, end_rate, tbk_pId, sortField, title, parser);
        }
    }

    /**
     * isHasCoupon reaches the request only on the dgMaterial and JD paths; the item/list path
     * never sends it.
     */
    public static void getDefaultTbkShopItem(boolean isHasCoupon, String sortCondition, boolean istaobao, String pageNum, String limit, String categoryId, String begin_rate, String end_rate, String tbk_pId, String sortField, String title, final StringMsgParser parser, boolean... istaosuperprice) {
        Map<String, Object> params = new HashMap<>();
        String url;
        if (istaobao) {
            params.put("pageNum", pageNum);
            params.put("limit", limit);
            if (!TextUtils.isEmpty(categoryId)) {
                params.put("categoryId", categoryId);
            }
            if (!TextUtils.isEmpty(begin_rate)) {
                params.put("startPrice", begin_rate);
            }
            if (!TextUtils.isEmpty(end_rate)) {
                params.put("endPrice", end_rate);
            }
            if (!TextUtils.isEmpty(tbk_pId)) {
                params.put("tbk_pId", tbk_pId);
            }

            if (!TextUtils.isEmpty(sortField)) {
                params.put("sortField", sortField);
            }

            // Java passes an empty array, not null, when the caller gives no trailing booleans, so
            // this block runs only when at least one is given, even if it is false.
            if (istaosuperprice != null && istaosuperprice.length > 0) {
                if (istaosuperprice[0]) {
                    // title must be non-null here, since equals is called on it directly without
                    // an emptiness check.
                    if (!title.equals("综合") && !title.equals("全部")) {
                        params.put("keyword", title);
                    }
                    if (sortCondition != null && !sortCondition.equals("")) {
                        params.put("sortCondition", sortCondition);
                    }
                }
                params.put("isHasCoupon", isHasCoupon);
                // HashMap.put replaces any startPrice and endPrice taken from begin_rate and
                // end_rate above: begin_rate "10" and end_rate "20" end up as startPrice 5 and
                // endPrice 500, sent as Integers rather than strings.
                params.put("startPrice", 5);
                params.put("endPrice", 500);
                url = "voip/tbk/find/dgMaterial";
            } else {
                if (!TextUtils.isEmpty(title)) {
                    // A search title is "sertch__" followed by the keyword, and split("__")[1]
                    // keeps the text up to any next "__": "sertch__red shoes" sends "red shoes",
                    // "sertch__a__b" sends "a". "sertch__" alone splits into one element, and
                    // index 1 then throws ArrayIndexOutOfBoundsException.
                    if (title.startsWith("sertch__")) {
                        if (sortCondition != null && !sortCondition.equals("")) {
                            params.put("sortCondition", sortCondition);
                        }

                        params.put("keyword", title.split("__")[1]);
                        params.put("isHasCoupon", isHasCoupon);
                        url = "voip/tbk/find/dgMaterial";
                    } else {
                        // The two fixed labels compared here add no title filter, so item/list
                        // returns the page unfiltered by title.
                        if (!title.equals("综合") && !title.equals("全部")) {
                            params.put("title", title);
                        }
                        url = "voip/tbk/item/list";
                    }
                } else {
                    // With no title, the request falls back to dgMaterial with the fixed 5 to 500
                    // price window, replacing any begin_rate and end_rate already put.
                    params.put("startPrice", 5);
                    params.put("endPrice", 500);
                    params.put("isHasCoupon", isHasCoupon);
                    url = "voip/tbk/find/dgMaterial";
                }
            }
        } else {
            params.put("page", pageNum);
            params.put("pageSize", limit);
            if (sortCondition != null && !sortCondition.equals("")) {
                // sortCondition must contain "_": "price_desc" gives sort "price" and sortby
                // "desc", while a value without an underscore makes str[1] throw. The iscoupon put
                // here is later replaced.
                String[] str = sortCondition.split("_");
                params.put("sort", str[0]);
                params.put("iscoupon", 1);
                params.put("sortby", str[1]);
            }
            if (!TextUtils.isEmpty(title)) {
                if (title.startsWith("sertch__")) {
                    params.put("keyword", title.split("__")[1]);
                } else {
                    // Any non-search title is sent as cname; categoryId, begin_rate, end_rate,
                    // tbk_pId and sortField are never read on this branch.
                    params.put("cname", title);

                }
            }

            // Overwrites the iscoupon 1 set alongside sorting, so isHasCoupon alone decides the
            // value: 1 when true, 0 when false.
            params.put("iscoupon", isHasCoupon ? 1 : 0);
            url = "voip/jdk/find/goodslist";
        }

        NavoteRequestUtil.RequestGET(url, params, new NavoteCallBack() {
            @Override
            public void onSucess(int resultCode, String result, String errorCode) throws JSONException {

            }

            @Override
            public void onSucess(int resultCode, String result, JSONObject data) throws JSONException {
                String listData = data.getString("data");
                parser.onSuccess(listData);
            }

            @Override
            public void onFailed(int errorId, String msg, String result) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
}
