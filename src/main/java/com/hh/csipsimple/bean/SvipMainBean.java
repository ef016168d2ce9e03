package com.hh.csipsimple.bean;

/**
 * Head of the SVIP page: title (HTML), number of the user's cards and background page.
 */
public class SvipMainBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String bg_title;
        private int bg_my_card_num;
        private String bg_images;

        public String getBg_title() {
            return bg_title;
        }

        public void setBg_title(String bg_title) {
            this.bg_title = bg_title;
        }

        public int getBg_my_card_num() {
            return bg_my_card_num;
        }

        public void setBg_my_card_num(int bg_my_card_num) {
            this.bg_my_card_num = bg_my_card_num;
        }

        public String getBg_images() {
            return bg_images;
        }

        public void setBg_images(String bg_images) {
            this.bg_images = bg_images;
        }
    }
}
