package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.plugin.ExampleGdtPlugin;
import com.qq.e.comm.pi.POFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT (Tencent ad network) SDK entry point. init keeps the app id and loads the
 * SDK plugin, the factory of the ad delegates, on the next turn of the main looper, as the real
 * SDK loads its plugin asynchronously; ads made before that wait for it.
 */
public final class GDTAdSdk {
    private static String appId;
    private static POFactory factory;
    private static final List<Runnable> waiting = new ArrayList<>();

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        synchronized (waiting) {
            GDTAdSdk.appId = appId;
            factory = null;
        }
        // The plugin installed is always ExampleGdtPlugin, whose delegates fill every load, not
        // the ad network's own plugin.
        new Handler(Looper.getMainLooper()).post(() -> installPlugin(new ExampleGdtPlugin()));
    }

    public static String getAppId() {
        return appId;
    }

    public static POFactory getPOFactory() {
        return factory;
    }

    /** The plugin has arrived: the ads waiting for it build their delegates now. */
    public static void installPlugin(POFactory plugin) {
        List<Runnable> ready;
        synchronized (waiting) {
            factory = plugin;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : ready) {
            r.run();
        }
    }

    /** Runs at once when the plugin is loaded, else when it arrives. */
    public static void whenReady(Runnable r) {
        synchronized (waiting) {
            if (factory == null) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }
}
