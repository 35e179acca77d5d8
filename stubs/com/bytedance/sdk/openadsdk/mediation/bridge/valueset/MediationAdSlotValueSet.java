package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

/** Stand-in for the GroMore slot settings handed to a custom adapter. */
public interface MediationAdSlotValueSet {
    float getExpressWidth();

    String getADNId();

    int getGdtMaxVideoDuration();

    int getGdtMinVideoDuration();

    Object getGdtVideoOption();

    Object getGdtDownAPPConfirmPolicy();

    int getAdCount();

    boolean isExpress();

    Object getGdtNativeLogoParams();
}
