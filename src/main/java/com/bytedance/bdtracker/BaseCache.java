/*
 * Declares the string and string-array get and put operations a cache must supply; remove is the
 * only method with a body, and it does nothing unless a subclass overrides it.
 */
package com.bytedance.bdtracker;

/**
 * Base of the SDK's string caches; the subclass decides where the values live.
 */
public abstract class BaseCache {

    /**
     * The base holds nothing of its own, so there is nothing more to drop here.
     */
    public void remove(String key) {
    }

    public abstract String getString(String key);

    public abstract void putString(String key, String value);

    public abstract String[] getStringArray(String key);

    public abstract void putStringArray(String key, String[] value);
}
