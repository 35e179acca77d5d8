/*
 * Callbacks for a finished billing connection setup and a later service disconnection.
 */
package com.unity3d.services.store.billing;

import com.unity3d.services.store.gpbl.bridges.BillingResult;

public interface BillingSetupListener {
    void onSetupFinished(BillingResult result);
    void onServiceDisconnected();
}
