/*
 * Single-method callback; implementers react in onBottom when notified.
 */
package com.hh.csipsimple.ui.base;

public interface OnBottomListener {
    void onBottom();
}
