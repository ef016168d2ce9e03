package com.hh.csipsimple.bean;

import java.util.List;

/**
 * Categories of the points mall, each with its banner images.
 */
public class IntegerTypeAndBanerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String idPath;
        private String typeName;
        private List<ADInfo> advertImgs;

        public String getIdPath() {
            return idPath;
        }

        public void setIdPath(String idPath) {
            this.idPath = idPath;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<ADInfo> getAdvertImgs() {
            return advertImgs;
        }

        public void setAdvertImgs(List<ADInfo> advertImgs) {
            this.advertImgs = advertImgs;
        }
    }
}
