package com.unity3d.services.store.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.unity3d.services.store.billing.BillingManager;

import java.util.ArrayList;

/**
 * Stand-in for the Unity Ads SDK's purchase tracking over the activities' life. The stand-in
 * billing has nothing paid, so there is never a completed purchase of a tracked product to report.
 */
public class PurchaseLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final ArrayList<String> skus;
    private final BillingManager billingManager;

    public PurchaseLifecycleCallbacks(ArrayList<String> skus, BillingManager billingManager) {
        this.skus = skus;
        this.billingManager = billingManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
