/*
 * Plain activity that only inflates activity_maintest as its content view.
 */
package com.hh.csipsimple.main;

import android.app.Activity;
import android.os.Bundle;

import com.hh.csipsimple.R;

public class MaintestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maintest);


    }


}
