package com.bytedance.applog;

/**
 * Filter the SDK facade keeps for urls; callers only pass it around as a type.
 */
public interface UrlFilter {
}
