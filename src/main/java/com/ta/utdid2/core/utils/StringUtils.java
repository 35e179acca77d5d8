/*
 * One null-safe check: true for null and for a string of length zero.
 */
package com.ta.utdid2.core.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
