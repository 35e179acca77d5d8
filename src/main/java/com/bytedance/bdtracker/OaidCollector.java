/*
 * Puts the map returned by OaidHelper.getOaidMap for the context into the header as a nested JSON
 * object under "oaid". The result is true when the entry was written or collection was skipped,
 * and false when no map was available.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.applog.AppConfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集OAID信息并写入header。{@link AppConfig#isLogEnabled()}为false时跳过收集。
 */
public final class OaidCollector extends BaseHeaderProvider {
    public final DeviceStore config;
    public final Context context;

    public OaidCollector(Context context, DeviceStore config) {
        super(true, false);
        this.context = context;
        this.config = config;
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        SharedPreferences sharedPreferences = config.prefs;
        AppConfig appConfig = config.appConfig;
        // A null appConfig does not skip collection; only an explicit disabled flag returns early,
        // leaving the header untouched.
        if (appConfig != null && !appConfig.isLogEnabled()) {
            return true;
        }
        final Map oaidMap = OaidHelper.getOaidMap(context);
        if (oaidMap != null) {
            // Each map entry becomes a member of the nested object, and any earlier "oaid" value
            // in the header is replaced.
            header.put("oaid", new JSONObject(oaidMap));
            return true;
        }
        // With no map, the header is left unchanged.
        return false;
    }

    @Override
    public String getPluginName() {
        return "Oaid";
    }
}
