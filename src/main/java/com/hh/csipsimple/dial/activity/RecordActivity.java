/*
 * An empty activity subclass that adds nothing to BaseActivity.
 */
package com.hh.csipsimple.dial.activity;

import com.hh.csipsimple.ui.base.BaseActivity;

public class RecordActivity extends BaseActivity {

}
