package com.unity3d.services.store.listeners;

import com.unity3d.services.store.gpbl.bridges.BillingResult;
import com.unity3d.services.store.gpbl.bridges.PurchaseHistoryRecordBridge;

import java.util.List;

/** Stand-in for the Unity Ads SDK's callback of a purchase history query. */
public interface PurchaseHistoryListener {
    void onResult(BillingResult result, List<PurchaseHistoryRecordBridge> records);
}
