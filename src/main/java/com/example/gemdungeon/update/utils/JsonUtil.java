package com.example.gemdungeon.update.utils;

import com.welsalix.fly.integration.gson.GsonFactory;

/** JSON to the update module's models, through the app's Gson. */
public class JsonUtil {
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonFactory.INSTANCE.getGson().fromJson(json, clazz);
    }
}
