/*
 * Reads event fields for one app id: version data from the config or the package manager, and user
 * ids from the store's prefs. It also converts between comma-joined strings and ordered sets.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's version and the user's ids as events carry them.
 */
public class JsonUtils {
    private final Context context;
    private final DeviceStore store;

    public JsonUtils(Context context, DeviceStore store) {
        this.context = context;
        this.store = store;
    }

    public static void putString(JSONObject json, String key, String value) throws JSONException {
        // Null or empty values are skipped, so the key stays absent instead of holding an empty
        // string.
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    public String getVersionName() {
        // A version set in the config wins; the installed package's versionName is the fallback,
        // and the result is null when the package lookup fails.
        String configured = store.appConfig.getAppVersion();
        if (!TextUtils.isEmpty(configured)) {
            return configured;
        }
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        // Returns 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public String getUserUniqueId() {
        // All four id getters return null when their key was never written.
        return store.prefs.getString("user_unique_id", null);
    }

    public String getUserUniqueIdType() {
        return store.prefs.getString("user_unique_id_type", null);
    }

    public String getSsid() {
        return store.prefs.getString(store.getSsidKey(), null);
    }

    public String getAbSdkVersion() {
        return store.prefs.getString("ab_sdk_version", null);
    }

    public Set<String> splitToSet(String value) {
        // LinkedHashSet keeps the order of the parts and drops repeats; "a,b,a" gives [a, b].
        Set<String> set = new LinkedHashSet<String>();
        if (!TextUtils.isEmpty(value)) {
            // split drops trailing empty parts but keeps inner ones, so "a,,b" yields a, an empty
            // string and b.
            set.addAll(Arrays.asList(value.split(",")));
        }
        return set;
    }

    public String joinSet(Set<String> set) {
        // Joining what splitToSet("a,b") returns gives "a,b" back.
        return TextUtils.join(",", set);
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            // Any failure, not only a missing package, ends as null.
            return null;
        }
    }
}
