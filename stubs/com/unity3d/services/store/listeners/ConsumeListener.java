package com.unity3d.services.store.listeners;

import com.unity3d.services.store.gpbl.bridges.BillingResult;

/** Stand-in for the Unity Ads SDK's callback of a consume request. */
public interface ConsumeListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
