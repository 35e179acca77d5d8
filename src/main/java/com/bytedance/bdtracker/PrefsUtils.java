/*
 * Only wraps a start string in a new StringBuilder.
 */
package com.bytedance.bdtracker;

public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }
}
