package com.unity3d.services.store.gpbl.proxies;

import com.unity3d.services.store.gpbl.bridges.BillingResult;
import com.unity3d.services.store.listeners.ConsumeListener;

/** Stand-in for the Unity Ads SDK's proxy of Play Billing's ConsumeResponseListener. */
public class ConsumeProxy extends GenericBridgeProxy {
    private final ConsumeListener listener;

    public ConsumeProxy(ConsumeListener listener) throws ClassNotFoundException {
        super("com.android.billingclient.api.ConsumeResponseListener");
        this.listener = listener;
    }

    @Override
    protected void onCall(String method, Object[] args) {
        if (method.equals("onConsumeResponse")) {
            listener.onConsumeResponse(new BillingResult(args[0]), (String) args[1]);
        }
    }
}
