package com.unity3d.services.store.gpbl.proxies;

import com.unity3d.services.store.gpbl.bridges.BillingResult;
import com.unity3d.services.store.gpbl.bridges.PurchaseRecord;
import com.unity3d.services.store.listeners.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Unity Ads SDK's proxy of Play Billing's PurchasesUpdatedListener. */
public class PurchasesUpdatedProxy extends GenericBridgeProxy {
    private final PurchasesUpdatedListener listener;

    public PurchasesUpdatedProxy(PurchasesUpdatedListener listener) throws ClassNotFoundException {
        super("com.android.billingclient.api.PurchasesUpdatedListener");
        this.listener = listener;
    }

    @Override
    protected void onCall(String method, Object[] args) {
        if (method.equals("onPurchasesUpdated")) {
            List<PurchaseRecord> purchases = null;
            if (args[1] != null) {
                purchases = new ArrayList<>();
                for (Object p : (List<?>) args[1]) {
                    purchases.add(new PurchaseRecord(p));
                }
            }
            listener.onPurchaseUpdated(new BillingResult(args[0]), purchases);
        }
    }
}
