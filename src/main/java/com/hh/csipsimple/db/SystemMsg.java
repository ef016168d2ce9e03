package com.hh.csipsimple.db;

/**
 * A pushed message (pushType "1" system, "0" from the shop shopId) kept for the user userId.
 * msgId is the server's id of the message and is unique, so storing it again replaces it.
 * company is the sender as JSON; createTime is in seconds.
 */
public class SystemMsg implements java.io.Serializable {
    private Long id;
    private String msgId;
    private String userId;
    private String shopId;
    private String pushType;
    private String company;
    private String coverPhoto;
    private String createDate;
    private String createTime;
    private String mediaType;
    private String remark;
    private String shareIcoUrl;
    private String title;
    private String url;

    public SystemMsg() {
    }

    public SystemMsg(Long id, String msgId, String userId, String shopId, String pushType,
            String company, String coverPhoto, String createDate, String createTime,
            String mediaType, String remark, String shareIcoUrl, String title, String url) {
        this.id = id;
        this.msgId = msgId;
        this.userId = userId;
        this.shopId = shopId;
        this.pushType = pushType;
        this.company = company;
        this.coverPhoto = coverPhoto;
        this.createDate = createDate;
        this.createTime = createTime;
        this.mediaType = mediaType;
        this.remark = remark;
        this.shareIcoUrl = shareIcoUrl;
        this.title = title;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShareIcoUrl() {
        return shareIcoUrl;
    }

    public void setShareIcoUrl(String shareIcoUrl) {
        this.shareIcoUrl = shareIcoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
