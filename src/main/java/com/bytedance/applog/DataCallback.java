package com.bytedance.applog;

import org.json.JSONObject;

public interface DataCallback {

    /**
     * Success brings a JSON object; failure brings only a message string.
     */
    void onData(JSONObject data);

    void onError(String message);
}
