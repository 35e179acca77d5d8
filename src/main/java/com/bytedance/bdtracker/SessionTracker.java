/*
 * A volatile static field any thread can read; attach overwrites it, and it is null before the
 * first attach.
 */
package com.bytedance.bdtracker;

/**
 * Holds the config the session tracking was last attached to.
 */
public final class SessionTracker {
    public static volatile com.bytedance.applog.AppConfig attached;

    private SessionTracker() {
    }

    public static void attach(com.bytedance.applog.AppConfig config) {
        attached = config;
    }
}
