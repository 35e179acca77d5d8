/*
 * Defines a two-level logging interface that takes a tag, a message and a throwable, with a nested
 * Android implementation forwarding verbose to Log.v and debug to Log.d.
 */
package com.bytedance.mapplog_dr;

import android.util.Log;

public interface Logger2 {
    void debug(String str, String str2, Throwable th);

    void verbose(String str, String str2, Throwable th);

    public static class AndroidLogger implements Logger2 {
        @Override
        public void verbose(String tag, String msg, Throwable throwable) {
            Log.v(tag, msg, throwable);
        }

        @Override
        public void debug(String tag, String msg, Throwable throwable) {
            Log.d(tag, msg, throwable);
        }
    }
}
