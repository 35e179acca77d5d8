/*
 * Exposes AppLog to callers that pass only strings, booleans and JSON text. init builds an
 * AppConfig from its arguments, finds a host Activity and starts AppLog; every other method
 * forwards to one static AppLog call. The JSON-taking setters parse their string into a JSONObject
 * first. When parsing fails they report the JSONException through the global logger with the tag
 * "UnityPlugin" and skip the AppLog call. init is the only method here that calls AppLog.start.
 */
package com.bytedance.applog.game;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppConfig;
import com.bytedance.applog.ApiUrls;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ErrorLogger;
import com.bytedance.applog.log.DefaultLogger;

import java.lang.reflect.Field;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityBridge {
    /**
     * Host Activity handed to AppLog.start. Callers may assign it before init; otherwise init
     * fills it by reflection.
     */
    public Activity activity;

    public UnityBridge() {
        // no init
    }

    /**
     * Initializes AppLog, falling back to UnityPlayer's current activity when none is set.
     */
    public void init(String appId, String channel, boolean deviceIdFetchable, boolean debuggable, boolean crashCapture, String baseUrl) {

        AppConfig appConfig = new AppConfig(appId, "");
        appConfig.setChannel(channel);
        appConfig.setEncryptEnabled(deviceIdFetchable);
        AppLog.setBootEnabled(debuggable);
        // When crash capture is requested, an ErrorLogger is installed that writes each reported
        // message and Throwable to Logcat at debug level under the tag AppLog.
        if(crashCapture) {
            appConfig.setPipeline(new ErrorLogger() {
                @Override
                public void onError(String msg, Throwable t) {
                    Log.d("AppLog", msg, t);
                }
            });
        }
        // A null or empty baseUrl leaves the config's URLs untouched here; otherwise the whole URL
        // set is derived from it.
        if(!TextUtils.isEmpty(baseUrl)) {
            appConfig.setUrls(ApiUrls.fromBaseUrl(baseUrl, null));
        }

        // The static currentActivity field of UnityPlayer is read by reflection only when no
        // Activity was assigned beforehand, so this class needs no compile-time dependency on that
        // class.
        if (activity == null) {
            //UnityPlayer
            try {
                Class<?> mClass = Class.forName("com.unity3d.player.UnityPlayer");
                Field field = mClass.getDeclaredField("currentActivity");
                // Field.get ignores its argument for a static field. Any failure, such as the
                // class or field being absent, is swallowed and leaves activity null.
                activity = (Activity) field.get(mClass);
            } catch (Exception e) {

            }
        }
        // Runs whether or not an Activity was found, using the config built above.
        AppLog.start(activity, appConfig);
    }

    public String getDeviceId() {
        return AppLog.getDeviceId();
    }

    public void flush() {
        AppLog.flush();
    }

    public String getConfigValue(String key, String def) {
        return AppLog.getConfigValue(key, def);
    }

    public String getSessionId() {
        return AppLog.getSessionId();
    }

    public String getUniqueId() {
        return AppLog.getUniqueId();
    }

    public String getInstallId() {
        return AppLog.getInstallId();
    }

    public String getHeaders() {
        // Returns the text form of the object AppLog.getHeaders returns.
        return AppLog.getHeaders().toString();
    }

    public String getAbVersion() {
        return AppLog.getAbVersion();
    }

    public String getSsid() {
        return AppLog.getSsid();
    }

    /**
     * params must be JSON object text, e.g. {"level":3}. On a JSONException the event is not
     * tracked and the error is logged instead.
     */
    public void trackEvent(String eventPoint, String params) {
        try {
            AppLog.trackEvent(eventPoint, new JSONObject(params));
        } catch (JSONException e) {
            DefaultLogger.getInstance().errorTaggedWithThrowable(Collections.singletonList("UnityPlugin"), "JSON handle failed", e);
        }
    }

    public void setHeader(String paramsJson) {
        try {
            AppLog.setHeader(new JSONObject(paramsJson));
        } catch (JSONException e) {
            DefaultLogger.getInstance().errorTaggedWithThrowable(Collections.singletonList("UnityPlugin"), "JSON handle failed", e);
        }
    }

    /**
     * Same parse-or-log pattern as trackEvent: the profile is left unchanged when paramsJson is
     * not valid JSON object text.
     */
    public void setUserProfile(String paramsJson) {
        try {
            AppLog.setUserProfile(new JSONObject(paramsJson));
        } catch (JSONException e) {
            DefaultLogger.getInstance().errorTaggedWithThrowable(Collections.singletonList("UnityPlugin"), "JSON handle failed", e);
        }
    }

    public void updateUserInfo(String paramsJson) {
        try {
            AppLog.updateUserInfo(new JSONObject(paramsJson));
        } catch (JSONException e) {
            DefaultLogger.getInstance().errorTaggedWithThrowable(Collections.singletonList("UnityPlugin"), "JSON handle failed", e);
        }
    }

    public void setUserProfileOnce(String paramsJson) {
        try {
            AppLog.setUserProfileOnce(new JSONObject(paramsJson));
        } catch (JSONException e) {
            DefaultLogger.getInstance().errorTaggedWithThrowable(Collections.singletonList("UnityPlugin"), "JSON handle failed", e);
        }
    }

    public void setUserUniqueId(String uniqueId) {
        AppLog.setUserUniqueId(uniqueId);
    }

    public void setCustomParam(String key, String value) {
        AppLog.setCustomParam(key, value);
    }

    public void setAppLogUrl(String url) {
        AppLog.setAppLogUrl(url);
    }

    public void setUserId(String userId) {
        AppLog.setUserId(userId);
    }

    public void setEnvironment(String environment) {
        AppLog.setEnvironment(environment);
    }
}
