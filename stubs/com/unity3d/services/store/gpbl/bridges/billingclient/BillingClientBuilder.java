package com.unity3d.services.store.gpbl.bridges.billingclient;

import android.content.Context;

import com.unity3d.services.store.gpbl.bridges.BridgeBase;
import com.unity3d.services.store.gpbl.proxies.PurchasesUpdatedProxy;

import java.lang.reflect.InvocationTargetException;

/** Stand-in for the Unity Ads SDK's bridge over Play Billing's BillingClient.Builder. */
public class BillingClientBuilder extends BridgeBase {
    private BillingClientBuilder(Object builder) {
        super(builder);
    }

    @Override
    public String getClassName() {
        return "com.android.billingclient.api.BillingClient$Builder";
    }

    public static BillingClientBuilder newBuilder(Context context)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return new BillingClientBuilder(callStatic(BillingClient.CLASS_NAME, "newBuilder", context));
    }

    public BillingClientBuilder setListener(PurchasesUpdatedProxy proxy)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        callMethod("setListener", proxy.getProxyInstance());
        return this;
    }

    public BillingClientBuilder enablePendingPurchases()
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        callMethod("enablePendingPurchases");
        return this;
    }

    public BillingClient build()
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return new BillingClient(callMethod("build"));
    }
}
