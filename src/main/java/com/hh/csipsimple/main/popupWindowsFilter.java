/*
 * PopupWindow subclass that only declares a private SlidingTabLayout field, tabs.
 */
package com.hh.csipsimple.main;

import android.widget.PopupWindow;

import com.flyco.tablayout.SlidingTabLayout;

public class popupWindowsFilter extends PopupWindow {

    private SlidingTabLayout tabs;
}
