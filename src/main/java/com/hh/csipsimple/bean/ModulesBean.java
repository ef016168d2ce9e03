/*
 * Describes one module entry by code, image, name, sort number and target link, all held as
 * strings behind plain getters and setters with no checks. Because sortNumber is text, ordering by
 * it needs parsing first, since a text comparison puts "10" before "9".
 */
package com.hh.csipsimple.bean;

public class ModulesBean {

    private String moduleCode;
    private String moduleImg;
    private String moduleName;
    private String sortNumber;
    private String targetLink;

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleImg() {
        return moduleImg;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getSortNumber() {
        return sortNumber;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleImg(String moduleImg) {
        this.moduleImg = moduleImg;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setSortNumber(String sortNumber) {
        this.sortNumber = sortNumber;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }
}
