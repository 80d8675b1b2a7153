// Stand-in for ML Kit on-device translation (com.google.mlkit:translate): not served by any
// registry here, and the real SDK needs native code and downloaded models, so it cannot run on a
// JVM. Tasks come from the real com.google.android.gms:play-services-tasks.
package com.google.mlkit.nl.translate;

public final class Translation {
    private Translation() {}

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
