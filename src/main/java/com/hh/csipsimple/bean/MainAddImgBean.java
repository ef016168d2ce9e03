package com.hh.csipsimple.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pages of the start-up advertisement.
 */
public class MainAddImgBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String urlPath;
        private String targetHref;

        public String getUrlPath() {
            return urlPath;
        }

        public void setUrlPath(String urlPath) {
            this.urlPath = urlPath;
        }

        public String getTargetHref() {
            return targetHref;
        }

        public void setTargetHref(String targetHref) {
            this.targetHref = targetHref;
        }
    }
}
