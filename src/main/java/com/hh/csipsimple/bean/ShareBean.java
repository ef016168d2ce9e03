package com.hh.csipsimple.bean;

/**
 * What to share: type 0 a web page (title, content, url, shareImage), otherwise an image
 * file at sharePath.
 */
public class ShareBean {
    private int type;
    private String title;
    private String content;
    private String url;
    private String shareImage;
    private String sharePath;

    /**
     * Named like a boolean getter, as the share code calls it, but returns the type: 0 a web
     * page, 1 an image.
     */
    public int isType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }
}
