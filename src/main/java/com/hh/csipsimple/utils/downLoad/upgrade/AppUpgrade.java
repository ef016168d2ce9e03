/*
 * Contract for app upgrading: setup and teardown through init and unInit, plus latest-version
 * checks run either for an activity or in the background.
 */
package com.hh.csipsimple.utils.downLoad.upgrade;

import android.app.Activity;
import android.content.Context;

public interface AppUpgrade {

    public void init(Context context);

    public void unInit();

    public void checkLatestVersion(Activity activity);

    public void checkLatestVersionBackground();

    public void foundLatestVersion(Activity activity);

}
