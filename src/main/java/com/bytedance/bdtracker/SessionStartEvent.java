/*
 * A launch event that adds app version, first-run, last page and background state to the base
 * JSON, and goes into its own "launch" list.
 */
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launch record SessionManager writes when a session starts.
 */
public class SessionStartEvent extends Event {
    public boolean isBackground;
    public String versionName;
    public int versionCode;
    public int isFirstTime;
    public String lastPageName;
    public String lastPageTitle;
    public boolean isLaunchPending;

    public SessionStartEvent() {
    }

    public void setLaunchTime(long launchTime) {
        // Replaces the creation time set by the base, so local_time_ms and datetime show the
        // launch time.
        this.timestamp = launchTime;
    }

    @Override
    public String getName() {
        return "launch";
    }

    @Override
    public String getCategory() {
        return "launch";
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("is_background", isBackground);
        json.put("app_version", versionName);
        json.put("version_code", versionCode);
        json.put("is_first_time", isFirstTime);
        // A null page name or title drops its key, because put with null removes it.
        json.put("last_page", lastPageName);
        json.put("last_page_title", lastPageTitle);
        json.put("resume_from_background", isLaunchPending);
        return json;
    }
}
