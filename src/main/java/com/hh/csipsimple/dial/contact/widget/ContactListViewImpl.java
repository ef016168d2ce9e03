package com.hh.csipsimple.dial.contact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Contact list. Outside search mode it offers the letter fast scroller fed by the adapter's
 * sections; search results are a plain list.
 */
public class ContactListViewImpl extends ListView {

    private boolean inSearchMode = false;

    public ContactListViewImpl(Context context) {
        super(context);
    }

    public ContactListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactListViewImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isInSearchMode() {
        return inSearchMode;
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
        setFastScrollEnabled(!inSearchMode);
    }
}
