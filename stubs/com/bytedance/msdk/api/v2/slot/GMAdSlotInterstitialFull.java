// Stand-in for the GroMore v2 full-screen interstitial slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {
    public final int width;
    public final int height;
    public final int orientation;

    private GMAdSlotInterstitialFull(Builder b) {
        width = b.width;
        height = b.height;
        orientation = b.orientation;
    }

    public static class Builder {
        private int width;
        private int height;
        private int orientation;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(this);
        }
    }
}
