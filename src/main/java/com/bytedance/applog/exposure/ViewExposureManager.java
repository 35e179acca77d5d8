package com.bytedance.applog.exposure;

/**
 * View exposure tracking returned by the SDK facade; callers only pass it around as a type.
 */
public interface ViewExposureManager {
}
