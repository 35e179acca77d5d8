package com.unity3d.services.store.gpbl.bridges.billingclient;

import com.unity3d.services.store.billing.BillingResponseCode;
import com.unity3d.services.store.gpbl.bridges.BillingResult;
import com.unity3d.services.store.gpbl.bridges.BridgeBase;
import com.unity3d.services.store.gpbl.bridges.SkuQueryBuilder;
import com.unity3d.services.store.gpbl.proxies.BillingSetupProxy;
import com.unity3d.services.store.gpbl.proxies.ConsumeProxy;
import com.unity3d.services.store.gpbl.proxies.PurchaseHistoryProxy;
import com.unity3d.services.store.gpbl.proxies.SkuDetailsListProxy;

import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for the Unity Ads SDK's bridge over Play Billing's BillingClient. Reflection failures
 * of the calls that declare none come out unchecked.
 */
public class BillingClient extends BridgeBase {
    static final String CLASS_NAME = "com.android.billingclient.api.BillingClient";

    BillingClient(Object client) {
        super(client);
    }

    @Override
    public String getClassName() {
        return CLASS_NAME;
    }

    public boolean isReady() {
        try {
            return (Boolean) callMethod("isReady");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public BillingResponseCode isFeatureSupported(String feature) {
        try {
            return new BillingResult(callMethod("isFeatureSupported", feature)).getResponseCode();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void startConnection(BillingSetupProxy proxy)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        callMethod("startConnection", proxy.getProxyInstance());
    }

    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryProxy proxy) throws ClassNotFoundException {
        callUnchecked("queryPurchaseHistoryAsync", type, proxy.getProxyInstance());
    }

    public void consumeAsync(String purchaseToken, ConsumeProxy proxy) throws ClassNotFoundException {
        callUnchecked("consumeAsync", purchaseToken, proxy.getProxyInstance());
    }

    public void querySkuDetailsAsync(SkuQueryBuilder query, SkuDetailsListProxy proxy)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        callMethod("querySkuDetailsAsync", query.getBridgedObject(), proxy.getProxyInstance());
    }

    private void callUnchecked(String name, Object... args) throws ClassNotFoundException {
        try {
            callMethod(name, args);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
