package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore's native slot settings: the express ad's size in pixels and how many ads. */
public class GMAdSlotNative {
    public final int width;
    public final int height;
    public final int adCount;

    private GMAdSlotNative(Builder builder) {
        width = builder.width;
        height = builder.height;
        adCount = builder.adCount;
    }

    public static class Builder {
        private int width;
        private int height;
        private int adCount = 1;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
