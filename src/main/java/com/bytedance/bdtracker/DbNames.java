/*
 * Static helpers that turn an app id into a name prefix and check or compare ids.
 */
package com.bytedance.bdtracker;

import android.text.TextUtils;

/**
 * Names and ids as the SDK stores them.
 */
public final class DbNames {
    private DbNames() {
    }

    /**
     * The database name prefix of an app id; an empty id gives an empty prefix.
     */
    public static String forAppId(String appId) {
        return appId == null ? "" : appId;
    }

    /**
     * An id the server gave out: present and not the "0" it sends for none.
     */
    public static boolean isValidId(String id) {
        // For example, null and "0" both give false, while "10" gives true, since only the exact
        // string "0" is excluded.
        return !TextUtils.isEmpty(id) && !"0".equals(id);
    }

    public static boolean safeEquals(String a, String b) {
        // Tolerates null: two nulls count as equal.
        return TextUtils.equals(a, b);
    }
}
