/*
 * Wraps a single agCenter string with a getter and setter; Sysprop holds one instance.
 */
package com.hh.csipsimple.bean;

public class zstwapsiteUrl {
    private String agCenter;

    public String getAgCenter() {
        return agCenter;
    }

    public void setAgCenter(String agCenter) {
        this.agCenter = agCenter;
    }
}
