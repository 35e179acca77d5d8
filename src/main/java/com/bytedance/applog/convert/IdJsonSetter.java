/*
 * Callback contract: an implementation fetches an id using the application context and writes it
 * into the caller's JSONObject, possibly throwing JSONException.
 */
package com.bytedance.applog.convert;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public interface IdJsonSetter {

    /**
     * 获取你要转化的id并填入到jsonObject中
     * @param jsonObject ：要填入id的json对象
     * @param applicationContext :application的具体对象
     */
    void getIdAndSetIntoJson(JSONObject jsonObject, Context applicationContext)throws JSONException;
}
