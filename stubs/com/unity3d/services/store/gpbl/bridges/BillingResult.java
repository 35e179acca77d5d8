package com.unity3d.services.store.gpbl.bridges;

import com.unity3d.services.store.billing.BillingResponseCode;

/** Stand-in for the Unity Ads SDK's bridge over Play Billing's BillingResult. */
public class BillingResult extends BridgeBase {
    public BillingResult(Object billingResult) {
        super(billingResult);
    }

    @Override
    public String getClassName() {
        return "com.android.billingclient.api.BillingResult";
    }

    /** ERROR when the code can't be read. */
    public BillingResponseCode getResponseCode() {
        try {
            return BillingResponseCode.fromResponseCode((Integer) callMethod("getResponseCode"));
        } catch (ReflectiveOperationException e) {
            return BillingResponseCode.ERROR;
        }
    }
}
