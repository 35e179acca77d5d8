package com.unity3d.services.core.properties;

import android.app.Application;
import android.content.Context;

/** Stand-in for the Unity Ads SDK's properties: the application, set when the SDK starts. */
public final class SdkProperties {
    private static Application application;

    private SdkProperties() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }
}
