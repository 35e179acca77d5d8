/*
 * Declares three callbacks; onEventSaved and onEvent both receive a long, an event name and a
 * JSONObject.
 */
package com.bytedance.applog;

import org.json.JSONObject;

public interface EventCallback {
    void onEventSaved(long eventId, String eventName, org.json.JSONObject data);
    void onSessionStart(long sessionId, String sessionName);
    void onEvent(long timestamp, String eventName, JSONObject properties);
}
