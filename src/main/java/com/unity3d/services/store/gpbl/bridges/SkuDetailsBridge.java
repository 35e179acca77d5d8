/*
 * Wraps a SKU details object and reports its fully qualified billing library class name through
 * getClassName.
 */
package com.unity3d.services.store.gpbl.bridges;

public class SkuDetailsBridge extends BridgeBase {
    public SkuDetailsBridge(Object bridgedObject) {
        super(bridgedObject);
    }

    @Override
    public String getClassName() {
        return "com.android.billingclient.api.SkuDetails";
    }
}
