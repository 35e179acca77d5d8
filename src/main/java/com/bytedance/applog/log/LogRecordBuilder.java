/*
 * Fluent builder that fills one LogRecord through setters that each return the builder for
 * chaining.
 */
package com.bytedance.applog.log;

import java.util.List;

public class LogRecordBuilder {
    public final LogRecord record;

    public LogRecordBuilder() {
        record = new LogRecord();
        // The timestamp is taken when the builder is created, not at build; setTimestamp can
        // override it.
        setTimestamp(System.currentTimeMillis());
    }

    public LogRecordBuilder setTimestamp(long milliSeconds) {
        record.setTimestamp(milliSeconds);
        return this;
    }

    public LogRecordBuilder setTag(String tag) {
        record.setTag(tag);
        return this;
    }

    public LogRecord build() {
        // Returns the same instance the setters wrote to, with no copy, so setters called after
        // build still change it.
        return record;
    }

    public LogRecordBuilder setLevel(int level) {
        record.setLevel(level);
        return this;
    }

    public LogRecordBuilder setType(int type) {
        record.setType(type);
        return this;
    }

    public LogRecordBuilder setTags(List<String> tags) {
        record.setTags(tags);
        return this;
    }

    public LogRecordBuilder setMessage(String message) {
        record.setMessage(message);
        return this;
    }

    public LogRecordBuilder setThreadName(String threadName) {
        record.setThreadName(threadName);
        return this;
    }

    public LogRecordBuilder setThrowable(Throwable throwable) {
        record.setThrowable(throwable);
        return this;
    }
}
