/*
 * Logging contract with one entry point per combination of severity, explicit level, extra tags
 * and Throwable, each taking a format string plus params. In DefaultLogger every method ends in a
 * single emitLog call, where {} placeholders are filled in order and per-call tags are appended
 * after the logger's own.
 */
package com.bytedance.applog.log;

import java.util.List;

public interface Logger2 {

    /**
     * Set an Application ID as the unique identification for current logger instance.
     */
    void setAppId(String appId);

    /**
     * In DefaultLogger the level is only copied into the record; nothing filters by it.
     */
    void warnTaggedAt(int level, List<String> tags, String messageFormat, Object... params);

    void logTagged(int level, List<String> tags, String messageFormat, Object... params);

    void warnMessage(String messageFormat, Object... params);

    void logAt(int level, String messageFormat, Object... params);

    void debugAt(int level, String messageFormat, Object... params);

    void errorMessage(String messageFormat, Object... params);

    void verboseMessage(String messageFormat, Object... params);

    void errorWithThrowable(String messageFormat, Throwable throwable, Object... params);

    void errorTagged(List<String> tags, String messageFormat, Object... params);

    void infoTaggedAt(int level, List<String> tags, String messageFormat, Object... params);

    void verboseTagged(List<String> tags, String messageFormat, Object... params);

    void verboseTaggedAt(int level, List<String> tags, String messageFormat, Object... params);

    void logWithLevel(int level, String messageFormat, Object... params);

    /**
     * The Throwable sits before the varargs so it is never taken as a format parameter.
     */
    void errorTaggedWithThrowable(List<String> tags, String messageFormat, Throwable throwable, Object... params);

    void verboseAt(int level, String messageFormat, Object... params);

    void fatalWithThrowable(String messageFormat, Throwable throwable, Object... params);

    void warnTagged(List<String> tags, String messageFormat, Object... params);

    void debugTaggedAt(int level, List<String> tags, String messageFormat, Object... params);

    void infoTagged(List<String> tags, String messageFormat, Object... params);

    void infoMessage(String messageFormat, Object... params);

    void debugMessage(String messageFormat, Object... params);

    void errorTaggedAt(int level, List<String> tags, String messageFormat, Throwable throwable, Object... params);

    void infoAtLevel(int level, String messageFormat, Object... params);

    void errorAtWithThrowable(int level, String messageFormat, Throwable throwable, Object... params);

    void traceTagged(List<String> tags, String messageFormat, Object... params);

}
