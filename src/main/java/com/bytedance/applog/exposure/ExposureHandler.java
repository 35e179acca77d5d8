package com.bytedance.applog.exposure;

/**
 * Exposure handler kept in AppConfig; callers only pass it around as a type.
 */
public interface ExposureHandler {
}
