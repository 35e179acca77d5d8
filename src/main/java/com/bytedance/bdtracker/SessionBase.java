/*
 * An Event subclass that only fixes the name "session" and keeps the base category and JSON.
 */
package com.bytedance.bdtracker;

/**
 * An event that only starts a session and is never sent.
 */
public class SessionBase extends Event {
    public SessionBase() {
    }

    @Override
    public String getName() {
        return "session";
    }
}
