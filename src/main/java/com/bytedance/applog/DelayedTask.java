package com.bytedance.applog;

import org.json.JSONObject;

public interface DelayedTask {

    /**
     * Delay is in long form, while scheduleTask takes an int timeout.
     */
    void onTimeout(long delay);

    void onCancel();

    /**
     * 当前任务完成，返回运行结果
     * @param result result
     */
    void onComplete(JSONObject result);

}
