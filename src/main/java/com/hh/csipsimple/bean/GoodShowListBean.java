package com.hh.csipsimple.bean;

import java.util.List;

public class GoodShowListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ShowsBean> shows;

        public List<ShowsBean> getShows() {
            return shows;
        }

        public void setShows(List<ShowsBean> shows) {
            this.shows = shows;
        }

        public static class ShowsBean {
            private int id;
            private String goodsName;
            private String nick;
            private String ico;
            private List<String> imgUrls;
            private String goodsTypeName;
            private int readCount;
            private int praiseCount;
            private double singleMoney;
            private int taskType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getIco() {
                return ico;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public List<String> getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(List<String> imgUrls) {
                this.imgUrls = imgUrls;
            }

            public String getGoodsTypeName() {
                return goodsTypeName;
            }

            public void setGoodsTypeName(String goodsTypeName) {
                this.goodsTypeName = goodsTypeName;
            }

            public int getReadCount() {
                return readCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public double getSingleMoney() {
                return singleMoney;
            }

            public void setSingleMoney(double singleMoney) {
                this.singleMoney = singleMoney;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }
        }
    }
}
