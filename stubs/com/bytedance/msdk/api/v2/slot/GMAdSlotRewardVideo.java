// Stand-in for the GroMore v2 rewarded-video slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    public final int orientation;

    private GMAdSlotRewardVideo(Builder b) {
        orientation = b.orientation;
    }

    public static class Builder {
        private int orientation;

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}
