/*
 * Subclasses pair a fill step that writes their fields into a shared header JSONObject with a
 * plugin name, and carry three flags that are fixed at construction.
 */
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One part of the common header. A required part that fails leaves the header incomplete, which
 * the engine logs. The two other flags are kept as given; nothing reads them yet.
 */
public abstract class BaseHeaderProvider {
    public final boolean required;
    public final boolean second;
    public final boolean third;

    /**
     * The two-flag constructor leaves third false.
     */
    public BaseHeaderProvider(boolean required, boolean second) {
        this(required, second, false);
    }

    public BaseHeaderProvider(boolean required, boolean second, boolean third) {
        this.required = required;
        this.second = second;
        this.third = third;
    }

    /**
     * Writes this part into the header; false when it could not.
     */
    public abstract boolean fill(JSONObject header) throws JSONException;

    public abstract String getPluginName();
}
