package com.unity3d.services.store.gpbl.proxies;

import com.unity3d.services.store.gpbl.bridges.BillingResult;
import com.unity3d.services.store.gpbl.bridges.PurchaseHistoryRecordBridge;
import com.unity3d.services.store.listeners.PurchaseHistoryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity Ads SDK's proxy of Play Billing's PurchaseHistoryResponseListener; it
 * passes on at most maxPurchases records (all of them when that is 0 or less).
 */
public class PurchaseHistoryProxy extends GenericBridgeProxy {
    private final PurchaseHistoryListener listener;
    private final int maxPurchases;

    public PurchaseHistoryProxy(PurchaseHistoryListener listener, int maxPurchases) throws ClassNotFoundException {
        super("com.android.billingclient.api.PurchaseHistoryResponseListener");
        this.listener = listener;
        this.maxPurchases = maxPurchases;
    }

    @Override
    protected void onCall(String method, Object[] args) {
        if (method.equals("onPurchaseHistoryResponse")) {
            List<PurchaseHistoryRecordBridge> records = null;
            if (args[1] != null) {
                records = new ArrayList<>();
                for (Object r : (List<?>) args[1]) {
                    if (maxPurchases > 0 && records.size() >= maxPurchases) {
                        break;
                    }
                    records.add(new PurchaseHistoryRecordBridge(r));
                }
            }
            listener.onResult(new BillingResult(args[0]), records);
        }
    }
}
