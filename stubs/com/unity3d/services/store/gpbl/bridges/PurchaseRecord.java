package com.unity3d.services.store.gpbl.bridges;

/** Stand-in for the Unity Ads SDK's bridge over Play Billing's Purchase. */
public class PurchaseRecord extends BridgeBase {
    public PurchaseRecord(Object purchase) {
        super(purchase);
    }

    @Override
    public String getClassName() {
        return "com.android.billingclient.api.Purchase";
    }

    /** Null when it can't be read. */
    public String getOriginalJson() {
        try {
            return (String) callMethod("getOriginalJson");
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
