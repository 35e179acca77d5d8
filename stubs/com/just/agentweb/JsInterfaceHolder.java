/*
 * Stand-in for AgentWeb (com.just.agentweb): adds Java objects to the page's JavaScript.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint("JavascriptInterface")
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
