/*
 * Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve: its chrome client
 * is the platform's.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
