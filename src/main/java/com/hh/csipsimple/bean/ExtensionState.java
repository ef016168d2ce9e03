package com.hh.csipsimple.bean;

/**
 * Conference state of one member number, as the conference server reports it.
 */
public class ExtensionState {
    private Long number;
    private int stateValue;

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public int getStateValue() {
        return stateValue;
    }

    public void setStateValue(int stateValue) {
        this.stateValue = stateValue;
    }
}
