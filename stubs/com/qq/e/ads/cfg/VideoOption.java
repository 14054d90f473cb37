// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; it delivers
// one placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.qq.e.ads.cfg;

public class VideoOption {
    boolean muted;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            option.muted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
