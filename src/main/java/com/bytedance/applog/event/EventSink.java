/*
 * Receivers that report a mode and return an EventPolicy for each event.
 */
package com.bytedance.applog.event;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface EventSink {
    int getMode();

    EventPolicy apply(int type, @NonNull String version, @NonNull JSONObject event);
}
