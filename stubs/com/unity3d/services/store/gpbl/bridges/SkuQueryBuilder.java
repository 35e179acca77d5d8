package com.unity3d.services.store.gpbl.bridges;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

/**
 * Stand-in for the Unity Ads SDK's bridge over Play Billing's SkuDetailsParams builder; build()
 * gives a bridge over the built query.
 */
public class SkuQueryBuilder extends BridgeBase {
    private static final String PARAMS = "com.android.billingclient.api.SkuDetailsParams";

    private SkuQueryBuilder(Object bridged) {
        super(bridged);
    }

    @Override
    public String getClassName() {
        return bridgedObject.getClass().getName();
    }

    public static SkuQueryBuilder newBuilder()
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return new SkuQueryBuilder(callStatic(PARAMS, "newBuilder"));
    }

    public SkuQueryBuilder setSkusList(ArrayList<String> skus)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        callMethod("setSkusList", skus);
        return this;
    }

    public SkuQueryBuilder setType(String type)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        callMethod("setType", type);
        return this;
    }

    public SkuQueryBuilder build()
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return new SkuQueryBuilder(callMethod("build"));
    }
}
