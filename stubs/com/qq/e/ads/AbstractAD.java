package com.qq.e.ads;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

/**
 * Stand-in for the GDT SDK's ad base class (its obfuscated names kept): a(Context, ...) checks the
 * ids and asks the SDK plugin for the delegate; once it exists it sits in a_4, b() turns true and
 * a(Object) lets the subclass pass on what it queued.
 */
public abstract class AbstractAD {
    protected volatile Object a_4;
    private volatile boolean ready;
    private boolean valid;

    protected final void a(Context context, String posId) {
        a(context, GDTAdSdk.getAppId(), posId);
    }

    protected final void a(final Context context, final String appId, final String posId) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            GDTLogger.e("init error: context, appId or posId is empty");
            a(4001);
            return;
        }
        valid = true;
        GDTAdSdk.whenReady(() -> {
            Object delegate = a(context, GDTAdSdk.getPOFactory(), appId, posId, null);
            if (delegate == null) {
                a(2001);
                return;
            }
            a_4 = delegate;
            ready = true;
            a(delegate);
        });
    }

    /** Whether the ad was set up with valid ids. */
    protected final boolean a() {
        return valid;
    }

    /** Whether the delegate exists. */
    protected final boolean b() {
        return ready;
    }

    protected final void a(String method) {
        GDTLogger.e(method + ": the ad has no delegate yet");
    }

    protected final void a(int errorCode) {
        b(errorCode);
    }

    public abstract Object a(Context context, POFactory poFactory, String appId, String posId, String extraInfo);

    public abstract void a(Object delegate);

    public abstract void b(int errorCode);
}
