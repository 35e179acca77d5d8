/*
 * Subclasses supply getName and may override getCategory or extend toJson, while the common fields
 * are public and are set from outside before the event is serialized. isBlockedBy checks the name
 * against a block list, and toJson builds the JSON sent for the event.
 */
package com.bytedance.bdtracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every tracked event: the common fields SessionManager fills, the filter's view of the
 * event (name, owner, block list) and its JSON form as sent.
 */
public abstract class Event {
    /**
     * Set when the object is created, so an event carries its construction time unless a subclass,
     * such as SessionStartEvent, resets it.
     */
    public long timestamp = System.currentTimeMillis();
    public String appId;
    public long sessionStartTime;
    public String userUniqueId;
    public String userUniqueIdType;
    public String ssid;
    public String sessionId;
    public long eventIndex;
    public String abSdkVersion;
    public String networkType;
    public JSONObject params;
    public AppConfig3 owner;

    public static String formatTime(long time) {
        // A new formatter is made on each call, so no SimpleDateFormat is shared between threads;
        // Locale.US keeps the digits ASCII, and the device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    /**
     * The name the event is sent and filtered under.
     */
    public abstract String getName();

    /**
     * The list of the upload body the event goes into.
     */
    public String getCategory() {
        return "event_v3";
    }

    public AppConfig3 getOwner() {
        return owner;
    }

    public boolean isBlockedBy(Set<String> blockList) {
        // A null block list blocks nothing.
        return blockList != null && blockList.contains(getName());
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event", getName());
        json.put("local_time_ms", timestamp);
        json.put("datetime", formatTime(timestamp));
        // String fields that are null drop out of the JSON, because put with null removes the key;
        // the numeric fields are always written, as 0 when unset.
        json.put("session_id", sessionId);
        json.put("tea_event_index", eventIndex);
        json.put("user_unique_id", userUniqueId);
        json.put("user_unique_id_type", userUniqueIdType);
        json.put("ssid", ssid);
        json.put("ab_sdk_version", abSdkVersion);
        json.put("nt", networkType);
        if (params != null) {
            json.put("params", params);
        }
        return json;
    }
}
