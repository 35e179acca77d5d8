package com.bytedance.applog;

/**
 * Level handed to ParamsProvider and to the device id lookup; callers only pass it around as a
 * type.
 */
public interface Level {
}
