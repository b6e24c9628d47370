// Stand-in for the Tencent ad SDK's VideoOption2 (no registry serves the SDK). The stand-in's ads have no video, so the
// options are only collected.
package com.qq.e.ads.nativ.express2;

public class VideoOption2 {
    public enum AutoPlayPolicy { NEVER }

    public static class Builder {
        public Builder setAutoPlayPolicy(AutoPlayPolicy policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setMinVideoDuration(int seconds) {
            return this;
        }

        public Builder setMaxVideoDuration(int seconds) {
            return this;
        }

        /**
         * Returns a bare option, since the setters drop their values, unlike the SDK's builder.
         */
        public VideoOption2 build() {
            return new VideoOption2();
        }
    }
}
