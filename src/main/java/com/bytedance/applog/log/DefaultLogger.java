/*
 * Concrete Logger2 in which every entry point reduces, directly or through another overload, to
 * emitLog with a level, a numeric type, optional tags and an optional Throwable. Type 0 comes from
 * the verbose and trace methods, 1 from debug, 2 from info and logAt, 3 from warn, 4 from error,
 * logTagged and logWithLevel, and 5 from fatalWithThrowable. Overloads without a level pass 0, and
 * those without tags pass null, which withTags treats as no extra tags. getInstance returns one
 * lazily created GlobalLogger, not a DefaultLogger.
 */
package com.bytedance.applog.log;

import java.util.List;

public class DefaultLogger extends AbstractLogger {

    /**
     * Creates the GlobalLogger on the first getInstance call; Lazy then returns that same instance
     * to every caller.
     */
    public static final Lazy<Logger2> LOGGER_FACTORY = new Lazy<Logger2>() {
        @Override
        public Logger2 create(Object... params) {
            return new GlobalLogger();
        }
    };


    public DefaultLogger() {
    }

    public static Logger2 getInstance() {
        return LOGGER_FACTORY.get();
    }

    @Override
    public void warnTaggedAt(int level, List<String> tags, String messageFormat, Object... params) {
        emitLog(level, 3, tags, null, messageFormat, params);
    }

    @Override
    public void logTagged(int level, List<String> tags, String messageFormat, Object... params) {
        // Routes to the error path, so records from this method get type 4 and no Throwable.
        errorTaggedAt(level, tags, messageFormat, null, params);
    }

    @Override
    public void warnMessage(String messageFormat, Object... params) {
        warnTagged(null, messageFormat, params);
    }

    @Override
    public void logAt(int level, String messageFormat, Object... params) {
        // Goes through infoTaggedAt, so records get type 2.
        infoTaggedAt(level, null, messageFormat, params);
    }

    @Override
    public void debugAt(int level, String messageFormat, Object... params) {
        debugTaggedAt(level, null, messageFormat, params);
    }

    @Override
    public void errorMessage(String messageFormat, Object... params) {
        errorWithThrowable(messageFormat, null, params);
    }

    @Override
    public void verboseMessage(String messageFormat, Object... params) {
        verboseTagged(null, messageFormat, params);
    }

    @Override
    public void errorWithThrowable(String messageFormat, Throwable throwable, Object... params) {
        errorTaggedWithThrowable(null, messageFormat, throwable, params);
    }

    @Override
    public void errorTagged(List<String> tags, String messageFormat, Object... params) {
        errorTaggedWithThrowable(tags, messageFormat, null, params);
    }

    @Override
    public void infoTaggedAt(int level, List<String> tags, String messageFormat, Object... params) {
        emitLog(level, 2, tags, null, messageFormat, params);
    }

    @Override
    public void verboseTagged(List<String> tags, String messageFormat, Object... params) {
        verboseTaggedAt(0, tags, messageFormat, params);
    }

    @Override
    public void verboseTaggedAt(int level, List<String> tags, String messageFormat, Object... params) {
        emitLog(level, 0, tags, null, messageFormat, params);
    }

    @Override
    public void logWithLevel(int level, String messageFormat, Object... params) {
        // Ends in errorTaggedAt through logTagged, giving type 4.
        logTagged(level, null, messageFormat, params);
    }

    @Override
    public void errorTaggedWithThrowable(List<String> tags, String messageFormat, Throwable throwable, Object... params) {
        // The level is fixed at 0 here; errorTaggedAt lets the caller choose it.
        errorTaggedAt(0, tags, messageFormat, throwable, params);
    }

    @Override
    public void verboseAt(int level, String messageFormat, Object... params) {
        verboseTaggedAt(level, null, messageFormat, params);
    }

    @Override
    public void fatalWithThrowable(String messageFormat, Throwable throwable, Object... params) {
        // Fatal records always carry level 0 and no extra tags, whatever the caller passes.
        emitLog(0, 5, null, throwable, messageFormat, params);
    }

    @Override
    public void warnTagged(List<String> tags, String messageFormat, Object... params) {
        warnTaggedAt(0, tags, messageFormat, params);
    }

    @Override
    public void debugTaggedAt(int level, List<String> tags, String messageFormat, Object... params) {
        emitLog(level, 1, tags, null, messageFormat, params);
    }

    @Override
    public void infoTagged(List<String> tags, String messageFormat, Object... params) {
        infoTaggedAt(0, tags, messageFormat, params);
    }

    @Override
    public void infoMessage(String messageFormat, Object... params) {
        infoTagged(null, messageFormat, params);
    }

    @Override
    public void debugMessage(String messageFormat, Object... params) {
        debugTaggedAt(0, null, messageFormat, params);
    }

    @Override
    public void errorTaggedAt(int level, List<String> tags, String messageFormat, Throwable throwable, Object... params) {
        emitLog(level, 4, tags, throwable, messageFormat, params);
    }

    @Override
    public void infoAtLevel(int level, String messageFormat, Object... params) {
        infoTaggedAt(level, null, messageFormat, params);
    }

    @Override
    public void errorAtWithThrowable(int level, String messageFormat, Throwable throwable, Object... params) {
        errorTaggedAt(level, null, messageFormat, throwable, params);
    }

    @Override
    public void traceTagged(List<String> tags, String messageFormat, Object... params) {
        // Produces the same record as verboseTagged: type 0 at level 0.
        verboseTaggedAt(0, tags, messageFormat, params);
    }

}
