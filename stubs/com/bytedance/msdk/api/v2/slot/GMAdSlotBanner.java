package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore's banner slot settings: the size of the banner in pixels. */
public class GMAdSlotBanner {
    public final int width;
    public final int height;

    private GMAdSlotBanner(Builder builder) {
        width = builder.width;
        height = builder.height;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner(this);
        }
    }
}
