// Stand-in for the Tencent ad SDK's VideoOption (no registry serves the SDK). The stand-in's ads have no video, so the
// options are only collected.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setNeedCoverImage(boolean need) {
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            return this;
        }

        /**
         * Gives an option with no settings, since the setters above drop their values, unlike the
         * SDK's builder, which keeps them.
         */
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
