package com.hh.csipsimple.bean;

public class DistrubutionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int todayInviteCount;
        private String thisMthPreincome;
        private String canPostalAmounts;

        public int getTodayInviteCount() {
            return todayInviteCount;
        }

        public void setTodayInviteCount(int todayInviteCount) {
            this.todayInviteCount = todayInviteCount;
        }

        public String getThisMthPreincome() {
            return thisMthPreincome;
        }

        public void setThisMthPreincome(String thisMthPreincome) {
            this.thisMthPreincome = thisMthPreincome;
        }

        public String getCanPostalAmounts() {
            return canPostalAmounts;
        }

        public void setCanPostalAmounts(String canPostalAmounts) {
            this.canPostalAmounts = canPostalAmounts;
        }
    }
}
