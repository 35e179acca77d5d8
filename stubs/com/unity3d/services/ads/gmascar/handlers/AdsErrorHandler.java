package com.unity3d.services.ads.gmascar.handlers;

import com.unity3d.scar.adapter.common.WebViewAdsError;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;

/** Stand-in for the Unity Ads SDK's error reporter: sends the error as an event of its domain to the web view. */
public class AdsErrorHandler {
    public void handleError(WebViewAdsError error) {
        WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.valueOf(error.getDomain()),
                error.getErrorCategory(), error.getErrorArguments());
    }
}
