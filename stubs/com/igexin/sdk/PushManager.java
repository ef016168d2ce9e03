/*
 * Stand-in for Getui's push client (com.igexin.sdk.PushManager), a push service that no registry
 * serves. Plain: it remembers the app's push service classes and whether push is turned on; it
 * connects to nothing, so no client id and no message ever arrive from it.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<?> userPushService;
    private Class<?> pushIntentService;
    private boolean pushTurnedOn;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
        this.userPushService = userPushService;
        pushTurnedOn = true;
    }

    public void registerPushIntentService(Context context, Class<?> pushIntentService) {
        this.pushIntentService = pushIntentService;
    }

    public void turnOnPush(Context context) {
        pushTurnedOn = true;
    }

    public void turnOffPush(Context context) {
        pushTurnedOn = false;
    }

    public void stopService(Context context) {
        pushTurnedOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushTurnedOn;
    }
}
