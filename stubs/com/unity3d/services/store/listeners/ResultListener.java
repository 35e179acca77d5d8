package com.unity3d.services.store.listeners;

import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;
import com.unity3d.services.store.StoreEvent;
import com.unity3d.services.store.billing.BillingResponseCode;
import com.unity3d.services.store.gpbl.bridges.BillingResult;

/**
 * Stand-in for the Unity Ads SDK's consume callback: sends the result event with the token on
 * OK, else the error event with the response code.
 */
public class ResultListener implements ConsumeListener {
    private final int requestId;
    private final StoreEvent resultEvent;
    private final StoreEvent errorEvent;

    public ResultListener(int requestId, StoreEvent resultEvent, StoreEvent errorEvent) {
        this.requestId = requestId;
        this.resultEvent = resultEvent;
        this.errorEvent = errorEvent;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        if (result.getResponseCode() == BillingResponseCode.OK) {
            WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, resultEvent, requestId, purchaseToken);
        } else {
            WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, errorEvent, requestId, result.getResponseCode());
        }
    }
}
