/*
 * Callback that receives each LogRecord dispatched through LogRegistry or directly by a logger.
 */
package com.bytedance.applog.log;

public interface LogListener {

    void onLogRecord(LogRecord record);

}
