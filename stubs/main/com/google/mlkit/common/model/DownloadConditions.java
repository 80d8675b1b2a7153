// Stand-in for ML Kit on-device translation (com.google.mlkit:translate): not served by any
// registry here, and the real SDK needs native code and downloaded models, so it cannot run on a
// JVM. Tasks come from the real com.google.android.gms:play-services-tasks.
package com.google.mlkit.common.model;

public class DownloadConditions {
    private DownloadConditions() {}

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
