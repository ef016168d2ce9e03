package com.hh.csipsimple.bean;

import java.util.List;

public class ActivityRuleBean {
    private ActivityItemBean.ActiveRulesBean activeRules;
    private List<WinningUsersBean> winningUsers;
    private List<ActiveItemsBean> activeItems;

    public ActivityItemBean.ActiveRulesBean getActiveRules() {
        return activeRules;
    }

    public void setActiveRules(ActivityItemBean.ActiveRulesBean activeRules) {
        this.activeRules = activeRules;
    }

    public List<WinningUsersBean> getWinningUsers() {
        return winningUsers;
    }

    public void setWinningUsers(List<WinningUsersBean> winningUsers) {
        this.winningUsers = winningUsers;
    }

    public List<ActiveItemsBean> getActiveItems() {
        return activeItems;
    }

    public void setActiveItems(List<ActiveItemsBean> activeItems) {
        this.activeItems = activeItems;
    }

    public static class WinningUsersBean {
        private String phone;
        private long createTime;
        private String remark;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public static class ActiveItemsBean {
        private String img;
        private String name;
        private int winningNum;
        private int totalNum;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWinningNum() {
            return winningNum;
        }

        public void setWinningNum(int winningNum) {
            this.winningNum = winningNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
