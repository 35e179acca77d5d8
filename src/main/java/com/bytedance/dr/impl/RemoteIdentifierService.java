/*
 * Turns a binder from the open device identifier service into an (id, limit flag) pair with two
 * raw Binder transactions on its proxy. Each transaction writes the same interface token and
 * rethrows any remote exception through readException. Both of its parcels are recycled in
 * finally, even when transact or a read throws.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.ServiceCaller;
import com.bytedance.dr.aidl.OpenDeviceIdentifier;

public class RemoteIdentifierService implements ServiceCaller.Callback<OpenDeviceIdentifier, Pair<String, Boolean>> {

    public RemoteIdentifierService(OpenDeviceIdProvider provider) {}

    @Override
    public OpenDeviceIdentifier asInterface(IBinder binder) {
        return OpenDeviceIdentifier.Stub.asInterface(binder);
    }

    @Override
    public Pair<String, Boolean> queryIdentifiers(OpenDeviceIdentifier identifier) throws RemoteException {
        if (identifier == null) {
            return null;
        }
        // The cast expects the proxy that asInterface returns for a binder from another process.
        OpenDeviceIdentifier.Stub.Proxy proxy = (OpenDeviceIdentifier.Stub.Proxy) identifier;

        // Transaction 1 returns the identifier string.
        String id;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.remote.transact(1, data, reply, 0);
            // The service writes its exception status ahead of the payload, so this read must come
            // before readString.
            reply.readException();
            id = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // Transaction 2 returns the tracking-limit flag as an int.
        Boolean limitEnabled;
        Parcel limitData = Parcel.obtain();
        Parcel limitReply = Parcel.obtain();
        try {
            limitData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.remote.transact(2, limitData, limitReply, 0);
            limitReply.readException();
            // Any nonzero int counts as enabled, so 1 gives true and 0 gives false.
            limitEnabled = limitReply.readInt() != 0;
        } finally {
            limitReply.recycle();
            limitData.recycle();
        }
        // The id may be null if the service wrote none.
        return new Pair<String, Boolean>(id, limitEnabled);
    }
}
