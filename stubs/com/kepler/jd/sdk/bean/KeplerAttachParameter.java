/*
 * Stand-in for JD Kepler's com.kepler.jd.sdk.bean.KeplerAttachParameter (shop service not served
 * by any registry): extra tracking values for a JD page; none are set by the app.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
