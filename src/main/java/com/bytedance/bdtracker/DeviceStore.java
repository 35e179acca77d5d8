/*
 * Opens three private SharedPreferences files whose names end in the same app id, so each app id
 * gets its own set; a null app id gives just the bare prefixes.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored state for one app id: server ids (prefs), app flags (appPrefs) and the session
 * count (sessionPrefs), with the config it was started with.
 */
public class DeviceStore {
    public final com.bytedance.applog.AppConfig appConfig;
    public final SharedPreferences prefs;
    public final SharedPreferences appPrefs;
    public final SharedPreferences sessionPrefs;

    public DeviceStore(Context context, com.bytedance.applog.AppConfig appConfig) {
        this.appConfig = appConfig;
        String suffix = DbNames.forAppId(appConfig.getAppId());
        this.prefs = PrefsCache.openPreferences(context, "applog_device_" + suffix, Context.MODE_PRIVATE);
        this.appPrefs = PrefsCache.openPreferences(context, "applog_app_" + suffix, Context.MODE_PRIVATE);
        this.sessionPrefs = PrefsCache.openPreferences(context, "applog_session_" + suffix, Context.MODE_PRIVATE);
    }

    /**
     * The key under which JsonUtils.getSsid reads the ssid from prefs.
     */
    public String getSsidKey() {
        return "ssid";
    }
}
