/*
 * Keeps string values in SharedPreferences. The key "device_id" goes to its own file when one was
 * opened, and all other keys go to the default file. On API 26 and later, each file is opened in
 * device-protected storage after migrating any existing copy. getOrLoad runs a provider only for
 * keys not yet stored and then persists the result. The global instance stores a null as "" so the
 * key counts as present. Other instances drop null or empty values, so those keys are loaded again
 * on the next call.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.applog.log.DefaultLogger;

import java.net.SocketException;
import java.util.Collections;

public class PrefsCache extends BaseCache {

    public final SharedPreferences defaultPrefs;
    public SharedPreferences deviceIdPrefs;
    /**
     * When true, save writes null as "" and keeps empty strings; when false, null and empty values
     * are never written.
     */
    public boolean global = false;
    public static PrefsCache instance;

    public interface ValueProvider {
        String provide() throws SocketException;
    }

    /**
     * The lock covers both the presence check and the provider call, so concurrent callers on one
     * instance cannot both run the provider for the same key.
     */
    public synchronized String getOrLoad(String key, ValueProvider provider) throws SocketException {
        String value = null;

        // This tests presence rather than a null value, so a stored "" in global mode returns ""
        // without calling the provider again.
        if (getPreferences(key).contains(key)) {
            return getStoredValue(key);
        } else {
            if (provider != null) {
                value = provider.provide();
            }
            // In non-global mode a null or empty result is not stored, so the next call for this
            // key runs the provider again.
            save(key, value);
            return value;
        }
    }

    public PrefsCache(Context context, String name, String deviceIdName) {
        this.defaultPrefs = openPreferences(context, name, Context.MODE_PRIVATE);
        this.deviceIdPrefs = openPreferences(context, deviceIdName, Context.MODE_PRIVATE);
    }

    /**
     * deviceIdPrefs stays null here, so "device_id" is stored in defaultPrefs like any other key.
     */
    public PrefsCache(Context context, String name, boolean global) {
        this.defaultPrefs = openPreferences(context, name, Context.MODE_PRIVATE);
        this.global = global;
    }

    public static SharedPreferences openPreferences(Context context, String name, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O /** 26 */) {
            Context deviceProtectedContext = context;
            try {
                deviceProtectedContext = context.createDeviceProtectedStorageContext();
                // A false result only logs a warning; the file is still opened from
                // device-protected storage.
                boolean migrateResult = deviceProtectedContext.moveSharedPreferencesFrom(context, name);
                if (!migrateResult) {
                    DefaultLogger.getInstance().warnTagged(
                            Collections.singletonList("SharedPreferenceCacheHelper"),
                            "Failed to migrate shared preferences."
                    );
                }
            } catch (Throwable th) {
                DefaultLogger.getInstance().errorTaggedWithThrowable(
                        Collections.singletonList("SharedPreferenceCacheHelper"),
                        "Create protected storage context failed", th
                );
            }
            // If creating the protected context threw, deviceProtectedContext still holds the
            // original context, so the file opens from ordinary storage.
            context = deviceProtectedContext;
        }
        return context.getSharedPreferences(name, mode);
    }

    public static synchronized PrefsCache getInstance(Context context) {
        if (instance == null) {
            // The context is used only on the first call; later calls return the same global
            // instance.
            instance = new PrefsCache(context, "_global_cache", true);
        }
        return instance;
    }

    @Override
    public void remove(String key) {
        SharedPreferences prefs = getPreferences(key);
        if (prefs != null && prefs.contains(key)) {
            getPreferences(key).edit().remove(key).apply();
        }
        super.remove(key);
    }

    @Override
    public String getString(String key) {
        return getPreferences(key).getString(key, null);
    }

    @Override
    public void putString(String key, String val) {
        save(key, val);
    }

    @Override
    public String[] getStringArray(String key) {
        // For example, a stored "a\nb" yields ["a", "b"], while a missing or empty value yields
        // null.
        String str = getPreferences(key).getString(key, null);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str.split("\n");
    }

    @Override
    public void putStringArray(String key, String[] val) {
        if (key == null || val == null) {
            return;
        }
        // An empty array joins to "", which save drops unless this cache is global.
        String str = TextUtils.join("\n", val);
        save(key, str);
    }

    public SharedPreferences getPreferences(String key) {
        if ("device_id".equals(key) && this.deviceIdPrefs != null) {
            return deviceIdPrefs;
        }
        return defaultPrefs;
    }

    public String getStoredValue(String key) {
        return getPreferences(key).getString(key, null);
    }

    public void save(String key, String value) {
        if (!global && TextUtils.isEmpty(value)) {
            return;
        }

        SharedPreferences.Editor editor = getPreferences(key).edit();
        value = global && value == null ? "" : value;
        editor.putString(key, value);
        editor.apply();
    }
}
