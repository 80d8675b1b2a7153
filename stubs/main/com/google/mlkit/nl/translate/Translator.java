// Stand-in for ML Kit on-device translation (com.google.mlkit:translate): not served by any
// registry here, and the real SDK needs native code and downloaded models, so it cannot run on a
// JVM. Tasks come from the real com.google.android.gms:play-services-tasks.
// No translation model is available offline: downloadModelIfNeeded succeeds, and translate(text)
// answers the input marked with the target language, e.g. "[zh] hello".
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

public class Translator {
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return Tasks.forResult(null);
    }

    public Task<String> translate(String text) {
        return Tasks.forResult("[" + options.targetLanguage + "] " + text);
    }

    // The stand-in holds no model, so there is nothing to release.
    public void close() {
    }
}
