/*
 * Fills HeaderNearView's two view fields from the inflated row by id, failing if either is missing
 * or of the wrong type, and clears them again on unbind.
 */
package com.hh.csipsimple.nearby.headview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.csipsimple.R;

public class HeaderNearView_ViewBinding implements Unbinder {
    private HeaderNearView target;

    @UiThread
    public HeaderNearView_ViewBinding(HeaderNearView target, View source) {
        this.target = target;

        // The quoted field description is used in the error message when the view can't be found
        // or cast.
        target.near_title = Utils.findRequiredViewAsType(source, R.id.nearby_city, "field 'near_title'", TextView.class);
        target.nearByLayout = Utils.findRequiredViewAsType(source, R.id.nearby_layout, "field 'nearByLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderNearView target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.near_title = null;
        target.nearByLayout = null;
    }
}
