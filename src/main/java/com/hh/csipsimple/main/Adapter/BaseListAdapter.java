package com.hh.csipsimple.main.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over its own copy of a list of T. Subclasses build the rows in
 * getView and read rows with getItem. The list passed in is copied, so a caller that clears its
 * own list and hands it back through clearAll/addALL keeps its rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseListAdapter(Context context, List<T> list) {
        this(context);
        if (list != null) {
            mList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getData() {
        return mList;
    }

    /**
     * Appends the rows; the caller redraws with notifyDataSetChanged.
     */
    public void addALL(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void clearAll() {
        mList.clear();
    }
}
