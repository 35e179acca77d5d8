/*
 * Collects an event name, an optional label and JSON parameters through chained setters, then
 * turns them into a CrashEvent for the given AppConfig. build only creates and logs the event,
 * while track also hands it to the config's receive method, so the setters must be called before
 * either.
 */
package com.bytedance.applog.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdtracker.AppConfig;
import com.bytedance.bdtracker.CrashEvent;
import com.bytedance.bdtracker.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {

    public final AppConfig host;

    public String eventName;

    public JSONObject params;

    public String label;

    public EventBuilder setLabel(@Nullable String label) {
        this.label = label;
        return this;
    }

    public EventBuilder(@NonNull AppConfig host) {
        this.host = host;
    }

    public EventBuilder setEventName(@NonNull String eventName) {
        this.eventName = eventName;
        return this;
    }

    public EventBuilder putParam(@NonNull String key, @Nullable Object value) {
        // The params object is created on first use, so an event with no params passes null to
        // CrashEvent rather than an empty JSON string.
        if (params == null) {
            params = new JSONObject();
        }
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public CrashEvent build() {
        // Params are converted to a string at this point, so later putParam calls do not change an
        // event that was already built.
        CrashEvent crashEvent = new CrashEvent(
                this.host.appId,
                this.eventName,
                false,
                this.params != null ? this.params.toString() : null,
                0
        );

        crashEvent.label = label;

        this.host.logger.logAt(4, "EventBuilder build: {}", crashEvent);
        return crashEvent;
    }

    public void track() {
        // Each call builds a new event, so calling track twice delivers two separate events.
        CrashEvent crashEvent = build();

        this.host.logger.logAt(4, PrefsUtils.stringBuilder("EventBuilder track: ").append(this.eventName).toString());

        this.host.receive(crashEvent);
    }
}
