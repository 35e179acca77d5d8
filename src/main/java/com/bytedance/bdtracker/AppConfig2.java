package com.bytedance.bdtracker;

/**
 * What AppLogApi.getConfig returns; callers only pass it around as a type.
 */
public class AppConfig2 {
}
