/*
 * Fills a request header from the device store's preferences with bd_did, install_id, ssid and
 * register_time. The ssid is read under a key chosen by the store.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerIdHeader extends BaseHeaderProvider {

    public final DeviceStore storage;

    public ServerIdHeader(Context context, DeviceStore storage, JsonUtils jsonUtils) {
        super(true, false, false);
        this.storage = storage;
    }

    @Override
    public String getPluginName() {
        return "ServerId";
    }

    @Override
    public boolean fill(JSONObject object) throws JSONException {
        SharedPreferences preferences = this.storage.prefs;
        String did = preferences.getString("bd_did", null);
        JsonUtils.putString(object, "bd_did", did);

        String installId = preferences.getString("install_id", null);
        String ssid = preferences.getString(this.storage.getSsidKey(), null);

        JsonUtils.putString(object, "install_id", installId);
        JsonUtils.putString(object, "ssid", ssid);

        // A register time is only kept while all ids are valid
        long registerTime = preferences.getLong("register_time", 0L);
        // For example, if the stored time is 1000 and any of the three ids fails isValidId, the
        // header gets 0 and 0 is written back. When the time is already 0, no write happens.
        if ((!DbNames.isValidId(installId)
                || !DbNames.isValidId(did)
                || !DbNames.isValidId(ssid))
                && registerTime != 0) {
            registerTime = 0;
            this.storage.prefs.edit()
                    .putLong("register_time", 0)
                    .apply();
        }

        object.put("register_time", registerTime);
        // It returns true on every path that completes; only a JSONException from put ends it
        // early.
        return true;
    }
}
