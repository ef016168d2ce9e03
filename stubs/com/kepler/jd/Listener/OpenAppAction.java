/*
 * Stand-in for JD Kepler's com.kepler.jd.Listener.OpenAppAction (shop service not served by any
 * registry).
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {

    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status, String url);
}
