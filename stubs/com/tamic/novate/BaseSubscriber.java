/*
 * Stand-in for com.tamic.novate.BaseSubscriber of the Novate HTTP client (not served by any
 * registry): an rx.Subscriber whose errors arrive as com.tamic.novate.Throwable.
 */
package com.tamic.novate;

import android.util.Log;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    public BaseSubscriber() {
    }

    /**
     * Errors of the request come already converted; anything else (for example an exception thrown
     * by onNext) is converted here.
     */
    @Override
    public void onError(java.lang.Throwable e) {
        if (e instanceof Throwable) {
            onError((Throwable) e);
        } else {
            Log.e("Novate", "subscriber error", e);
            onError(Novate.toNovateThrowable(e));
        }
    }

    public abstract void onError(Throwable e);

    @Override
    public void onCompleted() {
    }
}
