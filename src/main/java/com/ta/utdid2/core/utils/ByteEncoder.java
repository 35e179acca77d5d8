/*
 * Wraps android.util.Base64.encodeToString so that the utdid helpers reach it through one static
 * call.
 */
package com.ta.utdid2.core.utils;

import android.util.Base64;

/**
 * Base64 text of bytes; flags as android.util.Base64 takes them (2 is NO_WRAP).
 */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
