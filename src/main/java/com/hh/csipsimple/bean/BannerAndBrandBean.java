package com.hh.csipsimple.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Head of a goods platform page: banners, brands and channel buttons. A channel opens by
 * openMode: 0 a goods search of its own, 1 a web page, 2 the platform app.
 */
public class BannerAndBrandBean {
    private List<ADInfo> data;
    private List<BrandListBean> brandList;
    private List<ChannelListBean> channelList;

    public List<ADInfo> getData() {
        return data;
    }

    public void setData(List<ADInfo> data) {
        this.data = data;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }

    public List<ChannelListBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelListBean> channelList) {
        this.channelList = channelList;
    }

    public static class BrandListBean implements Serializable {
        private int id;
        private String brandName;
        private String brandLogo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }
    }

    public static class ChannelListBean implements Serializable {
        private String channelName;
        private String channelImg;
        private int openMode;
        private int platform;
        private String targetHref;
        private boolean keyWords;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getChannelImg() {
            return channelImg;
        }

        public void setChannelImg(String channelImg) {
            this.channelImg = channelImg;
        }

        public int getOpenMode() {
            return openMode;
        }

        public void setOpenMode(int openMode) {
            this.openMode = openMode;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public String getTargetHref() {
            return targetHref;
        }

        public void setTargetHref(String targetHref) {
            this.targetHref = targetHref;
        }

        public boolean getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(boolean keyWords) {
            this.keyWords = keyWords;
        }
    }
}
