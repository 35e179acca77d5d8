package com.bytedance.applog.network;

/**
 * Network interceptor kept in AppConfig; callers only pass it around as a type.
 */
public interface NetworkInterceptor {
}
