/*
 * Static registry of log listeners in two forms. General listeners in a set are called in turn by
 * dispatch, while named listeners in a string-keyed map are looked up by the loggers themselves.
 * Loggers call hasNoListeners first to skip building records.
 */
package com.bytedance.applog.log;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class LogRegistry {

    /**
     * Copy-on-write set: adding the same listener twice has no effect, and iteration sees a
     * snapshot, so listeners may be added during dispatch.
     */
    public static final CopyOnWriteArraySet<LogListener> listeners = new CopyOnWriteArraySet<LogListener>();
    public static final Map<String, LogListener> namedListeners = new ConcurrentHashMap<String, LogListener>();


    public static void addListener(LogListener listener) {
        listeners.add(listener);
    }

    public static void dispatch(LogRecord record) {
        if (record == null) {
            return;
        }
        if (listeners.isEmpty()) {
            return;
        }
        Iterator<LogListener> iterator = listenerIterator();
        while (iterator.hasNext()) {
            LogListener next = iterator.next();
            next.onLogRecord(record);
        }
    }

    public static boolean isValidKey(String key) {
        return key != null && key.length() > 0;
    }

    public static void registerNamed(String key, LogListener listener) {
        // Holds one listener per key, so a later registration replaces the earlier one; a null key
        // or listener throws NullPointerException.
        namedListeners.put(key, listener);
    }

    public static LogListener getNamedListener(String key) {
        // Null or empty keys return null without touching the map, which would throw on a null
        // key.
        if (isValidKey(key)) {
            return namedListeners.get(key);
        }
        return null;
    }

    public static Iterator<LogListener> listenerIterator() {
        return listeners.iterator();
    }

    public static Iterator<LogListener> namedListenerIterator() {
        return namedListeners.values().iterator();
    }

    public static boolean hasNoListeners() {
        return listeners.isEmpty() && namedListeners.isEmpty();
    }

}
