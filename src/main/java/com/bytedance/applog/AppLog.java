/*
 * Forwards every call to a single engine held in a static field; until it exists, setters are
 * dropped, getHeaders gives an empty object and getConfigValue gives its default. init makes the
 * engine at most once, and onResume can make it later from a config parked by start with a null
 * activity. setBootEnabled has to come before the engine is made, because init copies the flag
 * into the config only at that moment.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.log.DefaultLogger;
import com.bytedance.bdtracker.AppConfig3;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Static entry of the SDK. init or start makes the one engine (AppConfig3) from an AppConfig;
 * the calls before that do nothing and the getters answer null. start without an activity keeps
 * the config until the first page resumes.
 */
public final class AppLog {
    /**
     * Volatile so unsynchronized callers such as onResume see the engine that init publishes; once
     * set it is never reset.
     */
    private static volatile AppConfig3 engine;
    /**
     * Config parked by start with a null activity, waiting for the next onResume.
     */
    private static AppConfig waitingConfig;
    private static boolean bootEnabled;

    private AppLog() {
    }

    public static void setBootEnabled(boolean enabled) {
        bootEnabled = enabled;
    }

    /**
     * A second call only logs a warning with the running app id; its config is dropped, even if it
     * differs.
     */
    public static synchronized void init(Context context, AppConfig config) {
        if (engine != null) {
            DefaultLogger.getInstance().warnMessage("AppLog is already started for {}", engine.appId);
            return;
        }
        config.setBootEnabled(bootEnabled);
        engine = new AppConfig3(context, config);
        // The parked config is no longer needed once the engine exists.
        waitingConfig = null;
    }

    /**
     * Starts the SDK; the activity, already resumed, is the first page.
     */
    public static synchronized void start(Activity activity, AppConfig config) {
        // With no activity, nothing is sent now; the next onResume makes the engine from this
        // config and reports that activity as the first page.
        if (activity == null) {
            waitingConfig = config;
            return;
        }
        init(activity, config);
        // The given activity is reported as resumed at once, since it is already on screen.
        onResume(activity);
    }

    public static void onResume(Activity activity) {
        // Reads the field once so the check and the init use the same config.
        AppConfig waiting = waitingConfig;
        if (engine == null && waiting != null) {
            init(activity, waiting);
        }
        if (engine != null) {
            engine.onActivityResumed(activity);
        }
    }

    /**
     * The activity is not passed on; the engine ends whichever page it last saw resume.
     */
    public static void onPause(Activity activity) {
        if (engine != null) {
            engine.pause();
        }
    }

    public static void trackEvent(String eventName, JSONObject params) {
        if (engine != null) {
            engine.trackEvent(eventName, params);
        }
    }

    public static void flush() {
        if (engine != null) {
            engine.flush();
        }
    }

    public static String getDeviceId() {
        return engine == null ? null : engine.getDid();
    }

    public static String getInstallId() {
        return engine == null ? null : engine.getInstallId();
    }

    public static String getSessionId() {
        return engine == null ? null : engine.getSessionId();
    }

    public static String getSsid() {
        return engine == null ? null : engine.getSsid();
    }

    public static String getAbVersion() {
        return engine == null ? null : engine.getAbSdkVersion();
    }

    public static String getUniqueId() {
        return engine == null ? null : engine.getUserUniqueId();
    }

    /**
     * The common header; empty before the SDK starts.
     */
    public static JSONObject getHeaders() {
        return engine == null ? new JSONObject() : engine.getHeader();
    }

    public static void setHeader(JSONObject header) {
        if (engine != null) {
            engine.setHeader(header);
        }
    }

    public static <T> T getConfigValue(String key, T def) {
        return engine == null ? def : engine.getConfigValue(key, def);
    }

    public static void setUserUniqueId(String uniqueId) {
        if (engine != null) {
            engine.setUserUniqueId(uniqueId);
        }
    }

    public static void setUserId(String userId) {
        if (engine != null) {
            engine.config.setUserId(userId);
        }
    }

    public static void setCustomParam(String key, String value) {
        if (engine != null) {
            // Locking the config keeps two callers from each making a map and losing one entry.
            synchronized (engine.config) {
                if (engine.config.getCustomParams() == null) {
                    engine.config.setCustomParams(new HashMap<String, Object>());
                }
                engine.config.getCustomParams().put(key, value);
            }
        }
    }

    /**
     * The environment the app runs in goes into the header under "environment".
     */
    public static void setEnvironment(String environment) {
        // Goes through setHeader, so it merges into the custom header fields kept for later
        // headers instead of replacing them.
        if (engine != null) {
            JSONObject header = new JSONObject();
            try {
                header.put("environment", environment);
            } catch (org.json.JSONException ignored) {
                // a string value always fits
            }
            engine.setHeader(header);
        }
    }

    /**
     * Events go to this url from now on.
     */
    public static void setAppLogUrl(String url) {
        if (engine != null) {
            // send tries the app log urls in order and stops at the first that answers.
            engine.urls.setAppLogUrls(new String[]{url});
        }
    }

    public static void setUserProfile(JSONObject properties) {
        if (engine != null) {
            // Profile calls post at once on the engine's sender thread; they do not wait for flush
            // or batchSize.
            engine.sendProfile("set", properties);
        }
    }

    public static void updateUserInfo(JSONObject properties) {
        if (engine != null) {
            engine.sendProfile("update", properties);
        }
    }

    public static void setUserProfileOnce(JSONObject properties) {
        if (engine != null) {
            engine.sendProfile("set_once", properties);
        }
    }
}
