package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore's rewarded video slot settings: the orientation the video plays in. */
public class GMAdSlotRewardVideo {
    public final int orientation;

    public GMAdSlotRewardVideo() {
        this(1);
    }

    private GMAdSlotRewardVideo(int orientation) {
        this.orientation = orientation;
    }

    public static class Builder {
        private int orientation = 1;

        /** 1 portrait, 2 landscape. */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(orientation);
        }
    }
}
