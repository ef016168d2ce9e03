/*
 * Stand-in for the Alibaba sign-in SDK's com.ali.auth.third.ui.context.CallbackContext (not served
 * by any registry). Plain: no sign-in page was ever started, so no result is its.
 */
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
