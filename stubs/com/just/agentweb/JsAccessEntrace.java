/*
 * Stand-in for AgentWeb (com.just.agentweb): calls a function of the page's JavaScript.
 */
package com.just.agentweb;

import android.webkit.WebView;

import org.json.JSONObject;

public final class JsAccessEntrace {
    private final WebView webView;

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    /** Calls the page's function [method] with [params] as JavaScript strings. */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
        for (int i = 0; params != null && i < params.length; i++) {
            if (i > 0) {
                js.append(',');
            }
            js.append(JSONObject.quote(params[i]));
        }
        js.append(')');
        webView.post(() -> webView.evaluateJavascript(js.substring("javascript:".length()), null));
    }
}
