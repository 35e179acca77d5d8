package com.bytedance.applog;

import java.util.HashMap;

public interface ParamsProvider {

    /**
     * Called with a Level so the params can depend on it.
     */
    HashMap<String, String> getParams(Level level);

}
