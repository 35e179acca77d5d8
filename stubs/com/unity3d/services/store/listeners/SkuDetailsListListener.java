package com.unity3d.services.store.listeners;

import com.unity3d.services.store.gpbl.bridges.BillingResult;
import com.unity3d.services.store.gpbl.bridges.SkuDetailsBridge;

import java.util.List;

/** Stand-in for the Unity Ads SDK's callback of a product details query. */
public interface SkuDetailsListListener {
    void onResult(BillingResult result, List<SkuDetailsBridge> details);
}
