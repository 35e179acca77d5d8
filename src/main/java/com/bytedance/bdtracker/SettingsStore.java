package com.bytedance.bdtracker;

/**
 * Settings store of AppLogApi; callers only pass it around as a type.
 */
public class SettingsStore {
}
