/*
 * Holds a user's cash-account figures as strings: four amounts set together by the constructor,
 * plus historical trade commission and last month's pre-income, which only their setters fill.
 * ModeUtils builds a local instance with "0.00" and also parses one from server JSON through
 * DataFactory before posting it on the event bus.
 */
package com.hh.csipsimple.distribution.Bean;

public class CashAccountBean {
    private String lastMthInCome;
    private String thisMthPreInCome;
    private String canPostalAmounts;
    private String unclaimedAmounts;

    public String getHisTradeCommission() {
        return hisTradeCommission;
    }

    public void setHisTradeCommission(String hisTradeCommission) {
        this.hisTradeCommission = hisTradeCommission;
    }

    private String hisTradeCommission;
    private String lastMthPreInCome;

    public String getLastMthPreInCome() {
        return lastMthPreInCome;
    }

    public void setLastMthPreInCome(String lastMthPreInCome) {
        this.lastMthPreInCome = lastMthPreInCome;
    }

    /**
     * Copies one value into the four main amounts only, so hisTradeCommission and lastMthPreInCome
     * stay null until set; the "0.00" bean from getAccountData therefore still returns null for
     * those two.
     */
    public CashAccountBean(String value) {
        lastMthInCome = value;
        thisMthPreInCome = value;
        canPostalAmounts = value;
        unclaimedAmounts = value;
    }

    public String getCanPostalAmounts() {
        return canPostalAmounts;
    }

    public String getLastMthInCome() {
        return lastMthInCome;
    }

    public String getThisMthPreInCome() {
        return thisMthPreInCome;
    }

    public String getUnclaimedAmounts() {
        return unclaimedAmounts;
    }

    public void setCanPostalAmounts(String canPostalAmounts) {
        this.canPostalAmounts = canPostalAmounts;
    }

    public void setLastMthInCome(String lastMthInCome) {
        this.lastMthInCome = lastMthInCome;
    }

    public void setThisMthPreInCome(String thisMthPreInCome) {
        this.thisMthPreInCome = thisMthPreInCome;
    }

    public void setUnclaimedAmounts(String unclaimedAmounts) {
        this.unclaimedAmounts = unclaimedAmounts;
    }
}
