/*
 * An Event subclass whose name is fixed per instance: params are parsed from a JSON string at
 * construction, and an optional label is added to the base JSON.
 */
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom event (EventBuilder, trackEvent, logEvent); "$crash" is one of its names.
 */
public class CrashEvent extends Event {
    public final String eventName;
    public final boolean autoTracked;
    public final int flags;
    /**
     * The only mutable field; toJson writes it even when null, and JSONObject.put with a null
     * value removes the key, so a null label leaves no label entry.
     */
    public String label;

    public CrashEvent(String appId, String eventName, boolean autoTracked, String paramsJson, int flags) {
        this.appId = appId;
        this.eventName = eventName;
        this.autoTracked = autoTracked;
        this.flags = flags;
        // A null paramsJson leaves params unset, so the base toJson leaves out the params key.
        if (paramsJson != null) {
            try {
                this.params = new JSONObject(paramsJson);
            } catch (JSONException ignored) {
                // unparsable params are dropped; the event still goes out
            }
        }
    }

    @Override
    public String getName() {
        return eventName;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("label", label);
        return json;
    }

    @Override
    public String toString() {
        return "CrashEvent{" + eventName + ", " + params + "}";
    }
}
