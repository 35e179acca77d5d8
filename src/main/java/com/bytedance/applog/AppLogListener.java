package com.bytedance.applog;

/**
 * Listener registered on the SDK facade; callers only pass it around as a type.
 */
public interface AppLogListener {
}
