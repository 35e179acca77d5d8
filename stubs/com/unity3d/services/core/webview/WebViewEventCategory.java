package com.unity3d.services.core.webview;

/** Stand-in for the Unity Ads SDK's event categories of its web view. */
public enum WebViewEventCategory {
    STORE
}
