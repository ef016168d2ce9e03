/*
 * Holds an app version, a device type and the log text as strings, with plain getters and setters.
 */
package com.hh.csipsimple.bean;

/**
 * 提交错误日志的bean
 */

public class ErrorLogBean {
    /**
     * Only these three fields are kept.
     */
    private String appVersion;
    //"deviceType": "2|Nexus5|android6.0.1",
    private String deviceType;
    /**
     * Stored as given; nothing here limits or trims the log text.
     */
    private String logContent;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
