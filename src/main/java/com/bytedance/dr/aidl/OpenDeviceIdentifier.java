/*
 * A minimal IInterface for a remote id service: Stub carries the service descriptor and wraps any
 * non-null binder in a Proxy whose only method returns that binder.
 */
package com.bytedance.dr.aidl;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of the device's open device id service (descriptor
 * com.uodis.opendevice.aidl.OpenDeviceIdentifierService); RemoteIdentifierService speaks its
 * transactions on the proxy's binder.
 */
public interface OpenDeviceIdentifier extends IInterface {

    abstract class Stub {
        public static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

        /**
         * Always a Proxy, as the raw transactions need its binder.
         */
        public static OpenDeviceIdentifier asInterface(IBinder binder) {
            // No queryLocalInterface check is made, so even an in-process binder is wrapped; a
            // null binder gives null.
            return binder == null ? null : new Proxy(binder);
        }

        public static class Proxy implements OpenDeviceIdentifier {
            /**
             * Public so callers can transact on it directly.
             */
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
