/*
 * Holds one filter choice: its display text, its id, and a selected flag that callers toggle
 * through the setter.
 */
package com.hh.csipsimple.bean;

/**
 * 筛选分类
 */

public class ConditionBean {

    private String condition;
    private String conditionid;
    /**
     * Starts false, so a new condition is unselected until setIsselected(true) is called.
     */
    private boolean isselected = false;

    /**
     * The first argument is the display text and the second the id.
     */
    public ConditionBean(String string, String id) {
        this.isselected = isselected;
        this.condition = string;
        this.conditionid = id;
    }

    public String getConditionid() {
        return conditionid;
    }

    public void setConditionid(String conditionid) {
        this.conditionid = conditionid;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
