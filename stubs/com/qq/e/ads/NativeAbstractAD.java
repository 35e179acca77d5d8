package com.qq.e.ads;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.ADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GDTLogger;

/**
 * Stand-in for the GDT SDK's base of the native ads: initAd asks the SDK plugin for the delegate,
 * attachDelegate receives it; the download policy set before then is passed on when it arrives.
 */
public abstract class NativeAbstractAD {
    protected volatile Object delegate;
    private boolean valid;
    private DownAPPConfirmPolicy downAPPConfirmPolicy;

    public interface BasicADListener {
        void onNoAD(AdError error);
    }

    protected final void initAd(Context context, String posId) {
        initAd(context, GDTAdSdk.getAppId(), posId);
    }

    protected final void initAd(final Context context, final String appId, final String posId) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            GDTLogger.e("init error: context, appId or posId is empty");
            onError(4001);
            return;
        }
        valid = true;
        GDTAdSdk.whenReady(() -> {
            Object d = createDelegate(context, GDTAdSdk.getPOFactory(), appId, posId, null);
            if (d == null) {
                onError(2001);
            } else {
                attachDelegate(d);
            }
        });
    }

    public abstract Object createDelegate(Context context, POFactory factory, String appId, String posId, String devId);

    public abstract void onError(int errorCode);

    protected final void logMissingDelegate(String method) {
        GDTLogger.e(method + ": the ad has no delegate yet");
    }

    protected final boolean checkState() {
        return valid;
    }

    protected final boolean hasDelegate() {
        return delegate != null;
    }

    public void attachDelegate(Object delegate) {
        attachDelegate((ADI) delegate);
    }

    public void attachDelegate(ADI adi) {
        this.delegate = adi;
        if (downAPPConfirmPolicy != null) {
            adi.setDownAPPConfirmPolicy(downAPPConfirmPolicy);
        }
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
        this.downAPPConfirmPolicy = policy;
        Object d = this.delegate;
        if (d != null && policy != null) {
            ((ADI) d).setDownAPPConfirmPolicy(policy);
        }
    }
}
