package com.bytedance.applog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener {

    /**
     * Both event and label must be non-null; value and extValue are plain longs.
     */
    void onEventRecord(@NonNull String event, @NonNull String label, String category, long value, long extValue, String extJson);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
