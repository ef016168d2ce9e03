/*
 * Static helpers for the earnings screens: they supply fixed tab data and a default account, and
 * they start server requests whose results arrive as EventBus events rather than return values.
 * Each request method parses the JSON reply with DataFactory and posts an eranEvent, and the two
 * paging methods put the next page number into that event.
 */
package com.hh.csipsimple.distribution.ModeUtil;

import android.content.Context;

import com.hh.csipsimple.distribution.Bean.CashAccountBean;
import com.hh.csipsimple.distribution.Bean.EarnIncomeBean;
import com.hh.csipsimple.distribution.eranEvent.eranEvent;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.tagBar.Channel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ModeUtils {
    /**
     * Two tabs in fixed order, ids "1" and "2", each with its display label.
     */
    public static ArrayList<Channel> getTabData() {
        ArrayList<Channel> list = new ArrayList<>();
        list.add(0, new Channel("1", "已结算"));
        list.add(1, new Channel("2", "预收入"));
        return list;
    }

    public static CashAccountBean getAccountData() {
        CashAccountBean bean = new CashAccountBean("0.00");
        return bean;
    }

    /**
     * Posts getAmountDataEvent with the parsed bean on success; on failure nothing is posted, so
     * subscribers get no event for that call.
     */
    public static void getAccountDataForServer(final Context mContext) {
        UrlHandle.getUserCashAccount(mContext, new StringMsgParser() {

            @Override
            public void onSuccess(String result) throws JSONException {
                CashAccountBean bean = DataFactory.getInstanceByJson(CashAccountBean.class, result);
                EventBus.getDefault().post(new eranEvent.getAmountDataEvent(bean));
            }

            @Override
            public void onFailed(String result) {

            }
        });
    }

    public static void getIncomeAmmount(int orderType, Context mContext, long startTime, long endTime, final int pageNum,
                                        String limit) {
        UrlHandle.getUserIncomeAmountsLog(orderType,
                mContext, startTime, endTime, String.valueOf(pageNum), limit,
                new StringMsgParser() {

                    @Override
                    public void onSuccess(String result) throws JSONException {
                        // An empty JSON array means the page has no rows: a toast is shown and the
                        // event carries null with the same pageNum, so the caller keeps that page
                        // number. Otherwise it carries pageNum + 1; for example, a successful
                        // request for page 3 reports 4 as the next page.
                        if (result.equals("[]")) {
                            ToastHelper.showToast("已经没有更多数据了!");
                            EventBus.getDefault().post(new eranEvent.getIncomeLogEvent(null, pageNum));
                            return;
                        }
                        EarnIncomeBean list = DataFactory.getInstanceByJson(EarnIncomeBean.class, result);
                        EventBus.getDefault().post(new eranEvent.getIncomeLogEvent(list, pageNum + 1));
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                });
    }

    public static void getAmmountDataLog(int orderType, Context mContext, long startTime, long endTime, final int pageNum, String limit) {
        // Same paging rules as getIncomeAmmount, but calls getAmonutLog with two fixed extra
        // arguments and posts getAmmountsLogEvent instead.
        UrlHandle.getAmonutLog(orderType, mContext, "11", "", startTime, endTime,
                String.valueOf(pageNum), limit,
                new StringMsgParser() {

                    @Override
                    public void onSuccess(String result) throws JSONException {
                        if (result.equals("[]")) {
                            ToastHelper.showToast("已经没有更多数据了！");
                            EventBus.getDefault().post(new eranEvent.getAmmountsLogEvent(null, pageNum));
                            return;
                        }
                        EarnIncomeBean list = DataFactory.getInstanceByJson(EarnIncomeBean.class, result);
                        EventBus.getDefault().post(new eranEvent.getAmmountsLogEvent(list, pageNum + 1));
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                });
    }
}
