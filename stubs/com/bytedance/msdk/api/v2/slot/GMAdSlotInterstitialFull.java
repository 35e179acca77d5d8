package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore's full-screen interstitial slot settings: the orientation it plays in. */
public class GMAdSlotInterstitialFull {
    public final int orientation;

    private GMAdSlotInterstitialFull(int orientation) {
        this.orientation = orientation;
    }

    public static class Builder {
        private int orientation = 1;

        /** 1 portrait, 2 landscape. */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(orientation);
        }
    }
}
