package mediation.core.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the GroMore core's key-value store, over SharedPreferences (a null name is the SDK's own file). */
public class SharedPrefsStore {
    private final SharedPreferences prefs;

    private SharedPrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefsStore getInstance(String name, Context context) {
        return new SharedPrefsStore(context.getSharedPreferences(name == null ? "tt_mediation_sdk" : name,
                Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
