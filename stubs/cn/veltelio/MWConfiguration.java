/*
 * Stand-in for the deep-link SDK's cn.veltelio.MWConfiguration (not served by any registry): the
 * settings handed to VelteLioSDK.initSDK.
 */
package cn.veltelio;

import android.content.Context;

public class MWConfiguration {

    private final Context context;
    private boolean logEnable;

    public MWConfiguration(Context context) {
        this.context = context;
    }

    public MWConfiguration setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }
}
