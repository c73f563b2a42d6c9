// Stand-in for the GroMore v2 native slot. Style type 1 asks for express (SDK-rendered) ads,
// 2 for self-rendered ones.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    public final int adStyleType;
    public final int width;
    public final int height;
    public final int adCount;
    public final int downloadType;

    private GMAdSlotNative(Builder b) {
        adStyleType = b.adStyleType;
        width = b.width;
        height = b.height;
        adCount = b.adCount;
        downloadType = b.downloadType;
    }

    public static class Builder {
        private int adStyleType = 1;
        private int width;
        private int height;
        private int adCount = 1;
        private int downloadType;

        public Builder setAdStyleType(int adStyleType) {
            this.adStyleType = adStyleType;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
