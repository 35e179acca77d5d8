/*
 * Turns an asynchronous bind into a blocking call. The connection callback hands the binder to a
 * one-slot queue, and the calling thread waits on that queue; the Callback then converts the
 * binder and queries it. Unbinding in finally releases the connection however the call ends.
 */
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds a service, asks it once through the callback and unbinds. Blocks until the service
 * connects (at most 3 s), so it must not run on the main thread.
 */
public class ServiceCaller<S, R> {
    private static final long TIMEOUT_MS = 3000;

    public interface Callback<S, R> {
        S asInterface(IBinder binder);

        R queryIdentifiers(S service) throws RemoteException;
    }

    private final Context context;
    private final Intent intent;
    private final Callback<S, R> callback;

    public ServiceCaller(Context context, Intent intent, Callback<S, R> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    /**
     * The service's answer, or null when it cannot be bound or fails.
     */
    public R call() {
        // Capacity one: only the first binder is kept, and a second onServiceConnected after a
        // reconnect makes offer return false.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Delivered on the main thread, so a caller blocked on that thread would only ever
                // reach the timeout.
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            // false means the service could not be found or bound.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            // Null when no connection arrives within 3 s.
            IBinder binder = binders.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
            return binder == null ? null : callback.queryIdentifiers(callback.asInterface(binder));
        } catch (Exception e) {
            // RemoteException from the query, InterruptedException from the wait and any runtime
            // failure all end as null.
            return null;
        } finally {
            try {
                context.unbindService(connection);
            } catch (Exception ignored) {
                // never bound
            }
        }
    }
}
