// Stand-in for the Tencent GDT/union ad SDK (com.qq.e, com.qq.e.union:union): not served by any
// registry here, and the real SDK needs device/network services that cannot run on a JVM.
package com.qq.e.ads.cfg;

public class VideoOption {
    private VideoOption() {}

    public static final class AutoPlayPolicy {
        private AutoPlayPolicy() {}

        public static final int WIFI = 0;
    }

    public static final class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
