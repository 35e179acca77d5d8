/*
 * Page event carrying the page name, title, referring page and duration, serialized by toJson on
 * top of Event's fields. The same class carries engine wiring (logger, block list, owner check
 * flag), which the page events AppConfig3 makes leave unset.
 */
package com.bytedance.bdtracker;

import com.bytedance.applog.log.Logger2;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page event: made with duration -1 when the page resumes and again with its duration when it
 * pauses. The engine's own instance (one per AppConfig3) is also the host EventBuilder hands events
 * to, and the config EventFilter reads.
 */
public class AppConfig extends Event {
    public String pageName;
    public String pageTitle;
    public String lastPage;
    public long duration = -1;
    public boolean isLaunchPage;

    public Logger2 logger;
    public final HashSet<String> blockList = new HashSet<String>();
    public boolean ownerCheckEnabled;

    public boolean isResumeEvent() {
        return duration == -1;
    }

    /**
     * Forwards to the owner, so owner has to be set first.
     */
    public void receive(CrashEvent event) {
        owner.receive(event);
    }

    @Override
    public String getName() {
        return "page";
    }

    @Override
    public String getCategory() {
        return "page";
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        // A null value leaves its key out, because org.json's put removes a key when given null.
        json.put("page_key", pageName);
        json.put("page_title", pageTitle);
        json.put("refer_page_key", lastPage);
        json.put("duration", duration);
        json.put("is_resume", isResumeEvent());
        return json;
    }
}
