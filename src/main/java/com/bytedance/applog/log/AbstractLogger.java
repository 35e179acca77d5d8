/*
 * Base for loggers that turn a format string and arguments into a LogRecord and hand it to
 * LogRegistry. Each instance carries its own tag list and can be bound to an appId. Binding
 * registers the instance in a static appId-to-logger map and selects the named listener that also
 * receives its records. emitLog builds each record from formatMessage, which fills {}
 * placeholders, and withTags, which appends per-call tags after the instance tags.
 */
package com.bytedance.applog.log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractLogger implements Logger2 {
    /**
     * Shared by all instances. setAppId overwrites any logger bound earlier to the same appId, and
     * ConcurrentHashMap rejects a null appId with a NullPointerException.
     */
    public static final Map<String, Logger2> LOGGERS = new ConcurrentHashMap<String, Logger2>();
    public final List<String> tags = new ArrayList<String>();
    public static final char PLACEHOLDER = ' ';

    public String appId;

    public AbstractLogger() {
        // Every record from this instance carries this first tag, built from hashCode.
        tags.add("logger@" + hashCode());
    }

    public static Logger2 getLogger(String appId) {
        return LOGGERS.get(appId);
    }

    public void setAppId(String appId) {
        this.appId = appId;
        LOGGERS.put(appId, this);
        verboseMessage("Current logger bind to appId {}", appId);
    }

    /**
     * Replaces each "{}" in the format with the next parameter; extra placeholders are dropped.
     */
    public String formatMessage(String messageFormat, Object... params) {
        String buffer;
        try {
            StringBuilder builder = new StringBuilder();
            if (params == null || params.length == 0 || !messageFormat.contains("{}")) {
                builder.append(messageFormat);
            } else {
                int count = messageFormat.length();
                char current;
                char next;
                // Example: "a {} b {}" with params ("x") gives "a x b ". The second pair has no
                // parameter left and yields nothing, a { not followed by } is copied as is, and
                // params beyond the placeholders are ignored.
                for (int i = 0, paramCount = 0; i < count; i++) {
                    current = messageFormat.charAt(i);
                    // PLACEHOLDER stands in for the character after the last one, so a trailing {
                    // never matches.
                    next = i < count - 1 ? messageFormat.charAt(i + 1) : PLACEHOLDER;
                    if (current == '{' && next == '}') {
                        if (paramCount < params.length) {
                            builder.append(stringify(params[paramCount]));
                            paramCount += 1;
                        }
                        // Skips the } of the matched pair.
                        i += 1;
                    } else {
                        builder.append(current);
                    }
                }
            }
            buffer = builder.toString();
        } catch (Throwable ignored) {
            buffer = messageFormat;
        }
        return buffer;
    }

    public List<String> withTags(List<String> moreTags) {
        if (moreTags == null || moreTags.size() <= 0) {
            // Returns the instance's own list, not a copy, when there are no extra tags.
            return tags;
        }
        List<String> target = new ArrayList<String>();
        target.addAll(tags);
        target.addAll(moreTags);
        return target;
    }

    public void emitLog(int level, int type, List<String> tags, Throwable throwable, String messageFormat, Object... params) {
        // Skips building and formatting the record when neither a general nor a named listener
        // exists.
        if (LogRegistry.hasNoListeners()) return;
        LogRecord record = LogRecord.builder()
                .setTag(appId)
                .setLevel(level)
                .setType(type)
                .setThreadName(Thread.currentThread().getName())
                .setThrowable(throwable)
                .setTags(withTags(tags))
                .setMessage(formatMessage(messageFormat, params))
                .build();
        LogRegistry.dispatch(record);
        // After all general listeners, the listener registered under this logger's appId also gets
        // the record. A null or empty appId finds none.
        LogListener listener = LogRegistry.getNamedListener(appId);
        if (listener != null) {
            listener.onLogRecord(record);
        }
    }

    public final String stringify(Object param) {
        // null arguments format as an empty string.
        return param == null ? "" : param.toString();
    }
}
