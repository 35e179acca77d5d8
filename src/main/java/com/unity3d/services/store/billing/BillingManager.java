/*
 * Owns one billing client, built with a purchase-updates proxy and with pending purchases enabled,
 * and adapts this package's listener interfaces to the client through proxy objects. Every method
 * except checkFeatureSupport wraps its listener in a matching proxy and starts an asynchronous
 * client call; checkFeatureSupport answers synchronously. The constructor and some methods declare
 * the checked exceptions ClassNotFoundException, NoSuchMethodException, IllegalAccessException and
 * InvocationTargetException.
 */
package com.unity3d.services.store.billing;

import android.content.Context;

import com.unity3d.services.store.gpbl.bridges.SkuQueryBuilder;
import com.unity3d.services.store.gpbl.bridges.billingclient.BillingClient;
import com.unity3d.services.store.gpbl.bridges.billingclient.BillingClientBuilder;
import com.unity3d.services.store.gpbl.proxies.BillingSetupProxy;
import com.unity3d.services.store.gpbl.proxies.ConsumeProxy;
import com.unity3d.services.store.gpbl.proxies.PurchaseHistoryProxy;
import com.unity3d.services.store.gpbl.proxies.PurchasesUpdatedProxy;
import com.unity3d.services.store.gpbl.proxies.SkuDetailsListProxy;
import com.unity3d.services.store.listeners.ConsumeListener;
import com.unity3d.services.store.listeners.PurchaseHistoryListener;
import com.unity3d.services.store.listeners.PurchasesUpdatedListener;
import com.unity3d.services.store.listeners.SkuDetailsListListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class BillingManager {
    /**
     * Created once in the constructor and shared by all calls on this manager.
     */
    public final BillingClient client;

    public BillingManager(Context context, PurchasesUpdatedListener purchaseUpdatedListener) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        BillingClientBuilder clientBuilder = BillingClientBuilder.newBuilder(context);
        client = clientBuilder
                .setListener(new PurchasesUpdatedProxy(purchaseUpdatedListener))
                .enablePendingPurchases()
                .build();
    }

    /**
     * Returns 0 when the feature is supported and -1 otherwise. "inapp" only checks that the
     * client is ready, "subs" is renamed to "subscriptions", and any other name is passed through
     * unchanged; these count as supported only when the client answers OK.
     */
    public int checkFeatureSupport(String feature) {
        boolean isSupported;
        if (feature.equals("inapp")) {
            isSupported = client.isReady();
        } else {
            String localFeature = feature.equals("subs") ? "subscriptions" : feature;
            isSupported = client.isFeatureSupported(localFeature) == BillingResponseCode.OK;
        }
        return isSupported ? 0 : -1;
    }

    public void startConnection(BillingSetupListener billingSetupListener) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        client.startConnection(new BillingSetupProxy(billingSetupListener));
    }

    public void queryPurchaseHistory(String type, int maxPurchases, PurchaseHistoryListener historyListener) throws ClassNotFoundException {
        // maxPurchases is handed to the proxy, not to the client.
        client.queryPurchaseHistoryAsync(type, new PurchaseHistoryProxy(historyListener, maxPurchases));
    }

    public void consumePurchase(String purchaseToken, ConsumeListener consumeListener) throws ClassNotFoundException {
        client.consumeAsync(purchaseToken, new ConsumeProxy(consumeListener));
    }

    public void querySkuDetails(String itemType, ArrayList<String> skus, SkuDetailsListListener listener) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The query is built from the SKU list and the item type before the asynchronous lookup
        // starts.
        SkuQueryBuilder skuQuery = SkuQueryBuilder
                .newBuilder()
                .setSkusList(skus)
                .setType(itemType)
                .build();
        client.querySkuDetailsAsync(skuQuery, new SkuDetailsListProxy(listener));
    }
}
