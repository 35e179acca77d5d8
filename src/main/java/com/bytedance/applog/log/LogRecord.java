/*
 * Holds one log line's fields, filled through setters, with builder giving a new LogRecordBuilder
 * on each call. Only some fields can be read back here: the timestamp, tags and thread name have
 * setters but no getters. Nothing checks that level and type agree, and fields never set stay at
 * zero or null.
 */
package com.bytedance.applog.log;

import java.util.List;

/**
 * One log line as the loggers emit it: level is the caller's number, type is what the line means
 * (0 verbose, 1 debug, 2 info, 3 warn, 4 error, 5 fatal).
 */
public class LogRecord {
    private long timestamp;
    private String tag;
    private int level;
    private int type;
    private List<String> tags;
    private String message;
    private String threadName;
    private Throwable throwable;

    public static LogRecordBuilder builder() {
        return new LogRecordBuilder();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
