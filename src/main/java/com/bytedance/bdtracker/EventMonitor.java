/*
 * Passes the name and provider to sendLazy on the dispatcher that INSTANCE_FACTORY returns; the
 * provider is not called here.
 */
package com.bytedance.bdtracker;

import com.bytedance.applog.log.EventDispatcher;

/**
 * Reports the SDK's own events to the listeners of the shared EventDispatcher.
 */
public final class EventMonitor {
    private EventMonitor() {
    }

    public static void report(String name, EventDispatcher.ValueProvider provider) {
        EventDispatcher.INSTANCE_FACTORY.get().sendLazy(name, provider);
    }
}
