package com.unity3d.services.store.listeners;

import com.unity3d.services.store.gpbl.bridges.BillingResult;
import com.unity3d.services.store.gpbl.bridges.PurchaseRecord;

import java.util.List;

/** Stand-in for the Unity Ads SDK's callback of updated purchases. */
public interface PurchasesUpdatedListener {
    void onPurchaseUpdated(BillingResult result, List<PurchaseRecord> purchases);
}
