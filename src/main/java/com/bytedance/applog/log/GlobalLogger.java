/*
 * Process-wide logger returned by DefaultLogger.getInstance. Its records carry no appId tag and go
 * to every general listener, then to every named listener whatever key it was registered under.
 * setAppId is refused, so this instance never enters the appId map.
 */
package com.bytedance.applog.log;

import java.util.Iterator;
import java.util.List;

public final class GlobalLogger extends DefaultLogger {

    @Override
    public void emitLog(int level, int type, List<String> tags, Throwable throwable, String messageFormat, Object... params) {
        if (LogRegistry.hasNoListeners()) return;
        LogRecord record = LogRecord.builder()
                .setLevel(level)
                .setType(type)
                .setThreadName(Thread.currentThread().getName())
                .setThrowable(throwable)
                .setTags(withTags(tags))
                .setMessage(formatMessage(messageFormat, params))
                .build();
        LogRegistry.dispatch(record);
        Iterator<LogListener> iterator = LogRegistry.namedListenerIterator();
        while (iterator.hasNext()) {
            LogListener listener = iterator.next();
            listener.onLogRecord(record);
        }
    }

    @Override
    public void setAppId(String appId) {
        warnMessage("You should not set appId on global logger instance");
    }
}
