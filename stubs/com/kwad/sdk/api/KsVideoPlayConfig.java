// Stand-in for the Kuaishou video play options.
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    final boolean soundEnable;
    final boolean landscape;

    KsVideoPlayConfig(boolean soundEnable, boolean landscape) {
        this.soundEnable = soundEnable;
        this.landscape = landscape;
    }

    static String describe(KsVideoPlayConfig config) {
        return config == null ? "" : (config.landscape ? " landscape" : " portrait") + (config.soundEnable ? "" : " muted");
    }

    public static final class Builder {
        private boolean soundEnable = true;
        private boolean landscape;

        public Builder videoSoundEnable(boolean enable) {
            this.soundEnable = enable;
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(soundEnable, landscape);
        }
    }
}
