/*
 * Stand-in for ZLoading (com.zyao89.view.zloading), which no registry serves: the loading
 * animation styles the app picks.
 */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CIRCLE, CIRCLE_CLOCK, ROTATE_CIRCLE
}
