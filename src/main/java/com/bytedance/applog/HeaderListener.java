package com.bytedance.applog;

import org.json.JSONObject;

/**
 * 获取 Header 的监听器
 */
public interface HeaderListener {
    /**
     * Receives the header JSON object as built.
     */
    void onHeader(JSONObject header);
}
