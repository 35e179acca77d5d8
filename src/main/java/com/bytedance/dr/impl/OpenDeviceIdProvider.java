/*
 * A provider aimed at one fixed package. It builds the bind intent for that package's id service,
 * and a ServiceCaller.Callback that hands conversion and querying to a RemoteIdentifierService.
 * The callback reduces the service's pair answer to its first element, so a ServiceCaller run with
 * it yields a string or null.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.ServiceCaller;
import com.bytedance.dr.aidl.OpenDeviceIdentifier;

/**
 * The OAID of the device's open device id service (the HMS core package), read through
 * RemoteIdentifierService. Only the id goes on; the limit flag stays with the service's answer.
 */
public class OpenDeviceIdProvider extends BaseIdentifierProvider<OpenDeviceIdentifier> {
    public static final String SERVICE_PACKAGE = "com.huawei.hwid";
    public static final String SERVICE_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE";

    public OpenDeviceIdProvider() {
        // The package passed up becomes the packageName the intent is pinned to.
        super(SERVICE_PACKAGE);
    }

    @Override
    public Intent createServiceIntent(Context context) {
        Intent intent = new Intent(SERVICE_ACTION);
        // setPackage makes the intent explicit, as bindService requires.
        intent.setPackage(packageName);
        return intent;
    }

    @Override
    public ServiceCaller.Callback<OpenDeviceIdentifier, String> createServiceConverter() {
        // Each callback gets a new RemoteIdentifierService built with this provider.
        final RemoteIdentifierService service = new RemoteIdentifierService(this);
        return new ServiceCaller.Callback<OpenDeviceIdentifier, String>() {
            @Override
            public OpenDeviceIdentifier asInterface(IBinder binder) {
                return service.asInterface(binder);
            }

            @Override
            public String queryIdentifiers(OpenDeviceIdentifier identifier) throws RemoteException {
                Pair<String, Boolean> answer = service.queryIdentifiers(identifier);
                // A null pair gives null, which ServiceCaller.call passes on as is.
                return answer == null ? null : answer.first;
            }
        };
    }
}
