package com.unity3d.services.store.gpbl.proxies;

import com.unity3d.services.store.gpbl.bridges.BillingResult;
import com.unity3d.services.store.gpbl.bridges.SkuDetailsBridge;
import com.unity3d.services.store.listeners.SkuDetailsListListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Unity Ads SDK's proxy of Play Billing's SkuDetailsResponseListener. */
public class SkuDetailsListProxy extends GenericBridgeProxy {
    private final SkuDetailsListListener listener;

    public SkuDetailsListProxy(SkuDetailsListListener listener) throws ClassNotFoundException {
        super("com.android.billingclient.api.SkuDetailsResponseListener");
        this.listener = listener;
    }

    @Override
    protected void onCall(String method, Object[] args) {
        if (method.equals("onSkuDetailsResponse")) {
            List<SkuDetailsBridge> details = null;
            if (args[1] != null) {
                details = new ArrayList<>();
                for (Object d : (List<?>) args[1]) {
                    details.add(new SkuDetailsBridge(d));
                }
            }
            listener.onResult(new BillingResult(args[0]), details);
        }
    }
}
