package com.hh.csipsimple.ui.base.adapter;

/**
 * Picks the row layout for an item; the returned layout id is also used as the view type.
 */
public interface MultiTypeSupport<T> {
    int getLayoutId(T item, int postion);
}
