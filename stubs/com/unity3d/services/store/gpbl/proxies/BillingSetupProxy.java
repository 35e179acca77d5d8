package com.unity3d.services.store.gpbl.proxies;

import com.unity3d.services.store.billing.BillingSetupListener;
import com.unity3d.services.store.gpbl.bridges.BillingResult;

/** Stand-in for the Unity Ads SDK's proxy of Play Billing's BillingClientStateListener. */
public class BillingSetupProxy extends GenericBridgeProxy {
    private final BillingSetupListener listener;

    public BillingSetupProxy(BillingSetupListener listener) throws ClassNotFoundException {
        super("com.android.billingclient.api.BillingClientStateListener");
        this.listener = listener;
    }

    @Override
    protected void onCall(String method, Object[] args) {
        if (method.equals("onBillingSetupFinished")) {
            listener.onSetupFinished(new BillingResult(args[0]));
        } else if (method.equals("onBillingServiceDisconnected")) {
            listener.onServiceDisconnected();
        }
    }
}
