/*
 * Groups three small event payload classes, each filled once through its constructor and read back
 * through getters: one carries a cash account bean, and the other two pair an earnings bean with
 * the page number it belongs to.
 */
package com.hh.csipsimple.distribution.eranEvent;

import com.hh.csipsimple.distribution.Bean.CashAccountBean;
import com.hh.csipsimple.distribution.Bean.EarnIncomeBean;

public class eranEvent {



    public static class getAmountDataEvent{
        CashAccountBean bean;

        public getAmountDataEvent(CashAccountBean _bean) {
            bean = _bean;
        }

        public CashAccountBean getBean() {
            return bean;
        }

    }

    /**
     * Unlike getIncomeLogEvent, pageNum here is public, so a holder of the event can change it
     * after construction.
     */
    public static class getAmmountsLogEvent{
        EarnIncomeBean list;
        public   int pageNum;

        public getAmmountsLogEvent(EarnIncomeBean _list, int _pageNum) {
            list = _list;
            pageNum = _pageNum;
        }

        public EarnIncomeBean getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }
    }
    //获取提成列表
    public static class getIncomeLogEvent{
        EarnIncomeBean list;
        int pageNum;

        public getIncomeLogEvent(EarnIncomeBean _list, int page) {
            list = _list;
            pageNum = page;
        }
        public EarnIncomeBean getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

}
