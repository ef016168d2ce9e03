package com.hh.csipsimple.bean;

import java.util.List;

/**
 * Sort choices of a goods channel: the category list and the right-hand sort tabs.
 */
public class GoodSortBean {
    private List<DataBean> data;
    private List<LstSpGoodssortrulesettingsBean> lstSpGoodssortrulesettings;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<LstSpGoodssortrulesettingsBean> getLstSpGoodssortrulesettings() {
        return lstSpGoodssortrulesettings;
    }

    public void setLstSpGoodssortrulesettings(List<LstSpGoodssortrulesettingsBean> lstSpGoodssortrulesettings) {
        this.lstSpGoodssortrulesettings = lstSpGoodssortrulesettings;
    }

    public static class DataBean {
        private String remark;
        private String sortField;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSortField() {
            return sortField;
        }

        public void setSortField(String sortField) {
            this.sortField = sortField;
        }
    }

    public static class LstSpGoodssortrulesettingsBean {
        private String remark;
        private String sortField;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSortField() {
            return sortField;
        }

        public void setSortField(String sortField) {
            this.sortField = sortField;
        }
    }
}
