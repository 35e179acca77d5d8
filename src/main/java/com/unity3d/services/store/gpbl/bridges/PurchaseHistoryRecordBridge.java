/*
 * Wraps a purchase history record object and reports its fully qualified billing library class
 * name through getClassName.
 */
package com.unity3d.services.store.gpbl.bridges;

public class PurchaseHistoryRecordBridge extends BridgeBase {
    public PurchaseHistoryRecordBridge(Object bridgedObject) {
        super(bridgedObject);
    }

    @Override
    public String getClassName() {
        return "com.android.billingclient.api.PurchaseHistoryRecord";
    }
}
