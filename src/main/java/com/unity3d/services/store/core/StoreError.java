/*
 * Store-domain web-view error that passes the event, message and arguments to WebViewAdsError and
 * reports STORE as its domain.
 */
package com.unity3d.services.store.core;

import com.unity3d.scar.adapter.common.WebViewAdsError;
import com.unity3d.services.core.webview.WebViewEventCategory;

public class StoreError extends WebViewAdsError {
    public StoreError(Enum<?> eventCategory, String specificMessage, Object... args) {
        super(eventCategory, specificMessage, args);
    }

    @Override
    public String getDomain() {
        return WebViewEventCategory.STORE.name();
    }
}
