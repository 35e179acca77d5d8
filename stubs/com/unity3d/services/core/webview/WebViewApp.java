package com.unity3d.services.core.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONArray;

/**
 * Stand-in for the Unity Ads SDK's web view app: native events go to the SDK's JavaScript in its
 * web view as window.nativebridge.handleEvent([category, event, params...]).
 */
public class WebViewApp {
    private static WebViewApp currentApp;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final WebView webView;

    public WebViewApp(WebView webView) {
        this.webView = webView;
    }

    public static WebViewApp getCurrentApp() {
        return currentApp;
    }

    public static void setCurrentApp(WebViewApp app) {
        currentApp = app;
    }

    public boolean sendEvent(Enum<?> category, Enum<?> event, Object... params) {
        JSONArray args = new JSONArray();
        args.put(category.name());
        args.put(event.name());
        for (Object p : params) {
            args.put(p instanceof Enum ? ((Enum<?>) p).name() : p);
        }
        final String js = "javascript:window.nativebridge.handleEvent(" + args + ");";
        MAIN.post(() -> webView.evaluateJavascript(js, null));
        // Always true here, even when the web app has not loaded; the SDK's sendEvent returns
        // false until it has.
        return true;
    }
}
