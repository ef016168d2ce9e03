package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.view.LayoutInflater;

/**
 * Base of the list headers: fillView hands the data and the list to the subclass, whose getView
 * builds the header view and adds it to that list (as a ListView header or an adapter header).
 *
 * @param <T> the data the header shows
 * @param <V> the list the header is added to
 */
public abstract class AbsHeaderView<T, V> {

    protected Activity mActivity;
    protected LayoutInflater mInflate;
    protected T mEntity;

    public AbsHeaderView(Activity activity) {
        this.mActivity = activity;
        this.mInflate = LayoutInflater.from(activity);
    }

    /**
     * Builds the header from t and adds it to v. Nothing is added for null data, and false is
     * returned.
     */
    public boolean fillView(T t, V v) {
        if (t == null) {
            return false;
        }
        this.mEntity = t;
        getView(t, v);
        return true;
    }

    protected abstract void getView(T t, V v);
}
