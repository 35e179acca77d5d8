package com.bytedance.applog;

import org.json.JSONObject;

public interface PageInfo {

    /**
     * Gives a page path, a title and extra JSON data.
     */
    String path();
    String title();
    JSONObject getExtras();

}
