/*
 * Connects the web-view JavaScript layer to the in-app billing client and sends every answer back
 * as a STORE event on the current WebViewApp. initialize builds the shared static billingManager
 * and starts its connection. The query, consume, feature-check and tracking methods all use that
 * manager, so initialize must run first. Each request method tags its reply with the caller's
 * requestId so the JS side can match replies to requests. Exceptions thrown while starting a call
 * go to the static errorHandler, and asynchronous results come back through listeners that turn
 * the returned records into a JSONArray.
 */
package com.unity3d.services.store;

import android.annotation.TargetApi;
import android.os.Build;

import com.unity3d.services.store.billing.BillingManager;
import com.unity3d.services.store.billing.BillingResponseCode;
import com.unity3d.services.store.billing.BillingSetupListener;
import com.unity3d.services.store.gpbl.bridges.BillingResult;
import com.unity3d.services.store.gpbl.bridges.PurchaseHistoryRecordBridge;
import com.unity3d.services.store.gpbl.bridges.PurchaseRecord;
import com.unity3d.services.store.gpbl.bridges.SkuDetailsBridge;
import com.unity3d.services.store.core.PurchaseLifecycleCallbacks;
import com.unity3d.services.store.core.StoreErrorHandler;
import com.unity3d.services.store.listeners.PurchaseHistoryListener;
import com.unity3d.services.store.listeners.PurchasesUpdatedListener;
import com.unity3d.services.store.listeners.ResultListener;
import com.unity3d.services.store.listeners.SkuDetailsListListener;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

/**
 * This class provides bridge for the javascript to the native IAP Plugin.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class StoreBridge {
    /**
     * Set to true only when the setup listener reports OK, so it stays false while a connection is
     * pending or after a failed setup.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Assigned in initialize and used by every request method here, so those methods need
     * initialize to have run first.
     */
    public static BillingManager billingManager;
    /**
     * Taken from the initialize argument only on the path that builds a new manager.
     */
    public static StoreErrorHandler errorHandler;
    /**
     * Holds the callbacks currently registered on the application, or null; the two tracking
     * methods keep at most one set registered.
     */
    public static PurchaseLifecycleCallbacks lifecycleCallbacks;

    /**
     * Creates the {@link BillingManager} and calls
     * {@link BillingManager#startConnection(BillingSetupListener)}.
     * When already initialized, only reports success.
     */
    public static void initialize(StoreErrorHandler errorHandler) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InterruptedException, InvocationTargetException {

        // Once setup has succeeded, a repeat call answers OK straight away and keeps the existing
        // manager and the error handler from the earlier call.
        if (initialized.get()) {
            WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, StoreEvent.INITIALIZATION_REQUEST_RESULT, BillingResponseCode.OK.getResponseCode());
            return;
        }

        StoreBridge.errorHandler = errorHandler;

        // The purchase listener receives updates from any purchase flow rather than from one
        // request, so its events carry no requestId.
        billingManager = new BillingManager(SdkProperties.getApplicationContext(),
                new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchaseUpdated(BillingResult result, List<PurchaseRecord> list) {
                        // On OK, each record's original JSON is added to the array, and a null
                        // list sends an empty array; any other code sends only that code as
                        // PURCHASES_UPDATED_ERROR.
                        if (result.getResponseCode() == BillingResponseCode.OK) {
                            JSONArray purchaseArray = new JSONArray();
                            if (list != null) {
                                for (PurchaseRecord o : list) {
                                    purchaseArray.put(o.getOriginalJson());
                                }
                            }
                            WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, StoreEvent.PURCHASES_UPDATED_RESULT, purchaseArray);
                        } else {
                            WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, StoreEvent.PURCHASES_UPDATED_ERROR, result.getResponseCode());
                        }
                    }
                });

        // Setup finishes asynchronously, so initialize returns before the result is known, and the
        // flag flips only inside onSetupFinished.
        billingManager.startConnection(new BillingSetupListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingResponseCode.OK) {
                    WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, StoreEvent.INITIALIZATION_REQUEST_RESULT, result.getResponseCode());
                    getInitialized().set(true);
                } else {
                    // The flag stays false here, so a later initialize call runs the full setup
                    // again with a new manager.
                    WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, StoreEvent.INITIALIZATION_REQUEST_FAILED, result.getResponseCode());
                }
            }

            @Override
            public void onServiceDisconnected() {
                // A disconnection sends an event with no payload and leaves the flag unchanged, so
                // a later initialize call still short-circuits with OK.
                WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, StoreEvent.DISCONNECTED_RESULT);
            }
        });

    }

    /**
     * Called by javascript to query the details of the given skus.
     *
     * @param requestId Id of calling request.
     * @param type      Product type (can be subs or inapp)
     * @param skus      array of skus from javascript.
     */
    public static void querySkuDetails(final int requestId, String type, ArrayList<String> skus) {
        SkuDetailsListListener listener;
        try {
            // The listener captures the final requestId so the asynchronous reply can carry it. It
            // does not check the result code: any result sends the RESULT event, with an empty
            // array when the list is null.
            listener = new SkuDetailsListListener() {
                @Override
                public void onResult(BillingResult result, List<SkuDetailsBridge> list) {
                    JSONArray skuDetailsAsJson = new JSONArray();
                    if (list != null) {
                        for (SkuDetailsBridge o : list) {
                            skuDetailsAsJson.put(o.toJson());
                        }
                    }
                    WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, StoreEvent.SKU_DETAILS_LIST_REQUEST_RESULT, requestId, skuDetailsAsJson);
                }
            };
            // Only exceptions thrown while building or starting the query reach the catch below;
            // later outcomes arrive through the listener.
            billingManager.querySkuDetails(type, skus, listener);
        } catch (Exception e) {
            errorHandler.reportError(StoreEvent.SKU_DETAILS_LIST_REQUEST_ERROR, requestId, e);
        }
    }

    /**
     * Consumes the purchase with the given token; the listener reports the result.
     *
     * @param purchaseToken from JS
     * @param requestId     Id of calling request.
     */
    public static void consumePurchase(final int requestId, String purchaseToken) {
        ResultListener listener;
        try {
            // The ResultListener receives the request id together with the success and error
            // events to report under, and it is passed on as the consume listener.
            listener = new ResultListener(requestId, StoreEvent.PURCHASES_REQUEST_RESULT, StoreEvent.PURCHASES_REQUEST_ERROR);
            billingManager.consumePurchase(purchaseToken, listener);
        } catch (Exception e) {
            errorHandler.reportError(StoreEvent.PURCHASES_REQUEST_ERROR, requestId, e);
        }
    }

    /**
     * Query Google Play Billing API for the purchase history of the current user.
     *
     * @param requestId    Id of calling request.
     * @param purchaseType Product type of the queried purchases.
     * @param maxPurchases Passed on to the purchase history proxy.
     */
    public static void queryPurchaseHistory(final int requestId, String purchaseType, int maxPurchases) {
        PurchaseHistoryListener historyListener;
        try {
            // Works the same way as the SKU details listener: it echoes the requestId, adds each
            // record's JSON, and sends an empty array for a null list.
            historyListener = new PurchaseHistoryListener() {
                @Override
                public void onResult(BillingResult result, List<PurchaseHistoryRecordBridge> list) {
                    JSONArray purchaseHistoryAsJson = new JSONArray();
                    if (list != null) {
                        for (PurchaseHistoryRecordBridge o : list) {
                            purchaseHistoryAsJson.put(o.toJson());
                        }
                    }
                    WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, StoreEvent.PURCHASE_HISTORY_LIST_REQUEST_RESULT, requestId, purchaseHistoryAsJson);
                }
            };
            // maxPurchases goes to the history proxy, not to the client call itself.
            billingManager.queryPurchaseHistory(purchaseType, maxPurchases, historyListener);
        } catch (Exception e) {
            errorHandler.reportError(StoreEvent.PURCHASE_HISTORY_LIST_REQUEST_ERROR, requestId, e);
        }
    }

    /**
     * Unregisters the purchase tracking lifecycle callbacks, if any.
     */
    public static void clearLifecycleCallbacks() {
        // The null check makes repeat calls do nothing, and clearing the field afterwards stops
        // tracking from unregistering the same callbacks twice.
        if (lifecycleCallbacks != null) {
            SdkProperties.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    /**
     * Start purchase tracking: registers new {@link com.unity3d.services.store.core.PurchaseLifecycleCallbacks},
     * removing earlier ones through {@link StoreBridge#clearLifecycleCallbacks}
     *
     * @param skus skus to track for completed purchases.
     */
    public static void startPurchaseTracking(ArrayList<String> skus) {
        // A new tracking call replaces the earlier one instead of adding a second set of
        // callbacks.
        if (lifecycleCallbacks != null) {
            clearLifecycleCallbacks();
        }
        // The new callbacks receive the skus list as given and the current billingManager.
        lifecycleCallbacks = new PurchaseLifecycleCallbacks(skus, billingManager);
        SdkProperties.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Check if the Google Play BillingClient supports a specific feature.
     *
     * @param requestId Id of calling request.
     * @param feature   Feature in String format.
     */
    public static int isFeatureSupported(final int requestId, String feature) {
        // A result of -1 is returned when the check throws; in that case no RESULT event is sent,
        // only the error report. For example, "subs" on a client that supports subscriptions sends
        // and returns 0.
        int result = -1;
        try {
            result = billingManager.checkFeatureSupport(feature);
            WebViewApp.getCurrentApp().sendEvent(WebViewEventCategory.STORE, StoreEvent.IS_FEATURE_SUPPORTED_REQUEST_RESULT, requestId, result);
        } catch (Exception e) {
            errorHandler.reportError(StoreEvent.IS_FEATURE_SUPPORTED_REQUEST_ERROR, requestId, e);
        }
        return result;
    }

    public static boolean isInitialized() {
        return initialized.get();
    }

    /**
     * Returns the shared AtomicBoolean itself rather than its value, so the setup listener can set
     * it.
     */
    public static AtomicBoolean getInitialized() {
        return initialized;
    }
}
