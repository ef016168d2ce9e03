/*
 * Callback contract that lets a page be told its banner has changed.
 */
package com.hh.csipsimple.nearby;

/**
 * 页面回调类
 */
public interface INearByCallBack {

    void onChangedBanner();

}
