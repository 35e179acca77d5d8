/*
 * Bundles the context, device store, utils and engine for the session code; hasLaunched is the one
 * mutable field, and the engine's pause sets it.
 */
package com.bytedance.bdtracker;

import android.content.Context;

/**
 * What the session code reads about the running SDK instance.
 */
public class AppContext {
    private final Context context;
    public final DeviceStore deviceStore;
    public final JsonUtils utils;
    public final AppConfig3 appConfig;
    /**
     * Volatile so a write on one thread is seen on the others.
     */
    public volatile boolean hasLaunched;

    public AppContext(Context context, DeviceStore deviceStore, JsonUtils utils, AppConfig3 appConfig) {
        this.context = context;
        this.deviceStore = deviceStore;
        this.utils = utils;
        this.appConfig = appConfig;
    }

    public Context getContext() {
        return context;
    }
}
