/*
 * Abstract base for probes: it keeps the given SdkOptions for subclasses, and each subclass turns
 * a Context into an int result.
 */
package com.alibaba.alibclinkpartner.task;

import android.content.Context;

import com.alibaba.alibclinkpartner.config.SdkOptions;

public abstract class ProbeTask {
    protected SdkOptions config;

    public ProbeTask(SdkOptions config) {
        this.config = config;
    }

    public abstract int probe(Context context);
}
