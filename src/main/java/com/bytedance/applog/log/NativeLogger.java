/*
 * Logger that writes straight to Logcat through android.util.Log under a configurable tag. It
 * bypasses LogRegistry entirely: it neither checks for nor notifies listeners, and it sets no
 * appId on the record. The record built in emitLog formats the message and supplies the type that
 * picks the Log priority.
 */
package com.bytedance.applog.log;

import android.util.Log;

import java.util.List;

public class NativeLogger extends DefaultLogger {

    /**
     * Logcat tag for every line; the one-argument constructor replaces this default.
     */
    public String tag = "NativeLoggerImpl";

    @Override
    public void emitLog(int level, int type, List<String> tags, Throwable throwable, String messageFormat, Object... params) {
        LogRecord record = LogRecord.builder()
                .setLevel(level)
                .setType(type)
                .setThreadName(Thread.currentThread().getName())
                .setThrowable(throwable)
                .setTags(withTags(tags))
                .setMessage(formatMessage(messageFormat, params))
                .build();
        // Map the record's type to the matching android.util.Log priority
        switch (record.getType()) {
            // Types 4 and 5 map to error, 3 to warn, 2 to info and 0 to verbose; type 1 and any
            // other value fall through to debug.
            case 4:
            case 5:
                Log.e(tag, record.getMessage(), record.getThrowable());
                break;
            case 3:
                Log.w(tag, record.getMessage(), record.getThrowable());
                break;
            case 2:
                Log.i(tag, record.getMessage(), record.getThrowable());
                break;
            case 0:
                Log.v(tag, record.getMessage(), record.getThrowable());
                break;
            default:
                Log.d(tag, record.getMessage(), record.getThrowable());
        }
    }

    public NativeLogger() {
    }

    public NativeLogger(String tag) {
        this.tag = tag;
    }
}
