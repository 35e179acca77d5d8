package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore's splash slot settings: the ad's size in pixels and the load time-out. */
public class GMAdSlotSplash {
    public final int width;
    public final int height;
    public final int timeOut;

    private GMAdSlotSplash(Builder builder) {
        width = builder.width;
        height = builder.height;
        timeOut = builder.timeOut;
    }

    public static class Builder {
        private int width;
        private int height;
        private int timeOut = 3500;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Milliseconds the load may take before onAdLoadTimeout. */
        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(this);
        }
    }
}
