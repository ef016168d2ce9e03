package com.hh.csipsimple.main;

import android.app.Activity;

import com.hh.csipsimple.main.Smooth.HeaderOperationView;

/**
 * Header of operation blocks on the points and multi-goods pages: the home page's grid of promotion
 * images, bound by IntegerOperationView_ViewBinding.
 */
public class IntegerOperationView extends HeaderOperationView {

    public IntegerOperationView(Activity activity) {
        super(activity);
    }
}
