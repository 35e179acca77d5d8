package mediation.core.internal.base;

import android.content.Context;

/** Stand-in for the GroMore core's holder of the application context, set when the SDK starts. */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
