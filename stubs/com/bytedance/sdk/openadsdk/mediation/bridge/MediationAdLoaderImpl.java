package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GroMore base of a custom network adapter's loader. load(...) is the mediation
 * SDK's part: it hands the adapter a slot (with the bid markup when the slot is server-bid) and
 * takes back the loaded ads, each an AdBridge that keeps what its adapter reports.
 */
public abstract class MediationAdLoaderImpl {
    public interface Callback {
        void onAdLoaded(List<Bridge> ads);

        void onAdFailed(int code, String message);
    }

    /** A loaded ad as the SDK sees it: the events its adapter reported, in order. */
    public static class AdBridge implements Bridge {
        public final List<String> events = new ArrayList<>();

        @Override
        public void call(String event, Object... args) {
            events.add(event);
        }
    }

    private String adnId;
    private String adm;
    private Callback callback;

    public final void load(Context context, String adnId, String adm, MediationAdSlotValueSet slot, Callback callback) {
        this.adnId = adnId;
        this.adm = adm;
        this.callback = callback;
        realLoader(context, slot);
    }

    public abstract void realLoader(Context context, MediationAdSlotValueSet slot);

    public boolean isServerBidding() {
        return adm != null;
    }

    public String getAdm() {
        return adm;
    }

    public String getAdnId() {
        return adnId;
    }

    public Bridge getGMBridge() {
        return new AdBridge();
    }

    public void notifyAdSuccess(List<Bridge> ads) {
        if (callback != null) {
            callback.onAdLoaded(ads);
        }
    }

    public void notifyAdFailed(int code, String message) {
        if (callback != null) {
            callback.onAdFailed(code, message);
        }
    }
}
