package com.hh.csipsimple.main.model;

/**
 * One choice of a filter bar: the text shown (key), the value sent to the server and, for
 * on/off filters, whether it is chosen.
 */
public class FilterEntity {
    private String key;
    private String value;
    private boolean selected;

    public FilterEntity() {
    }

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
