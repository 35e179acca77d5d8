package com.bytedance.applog.alink;

/**
 * Deep-link handler held by the SDK facade; callers only pass it around as a type.
 */
public interface AlinkHandler {
}
