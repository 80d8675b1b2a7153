// Stand-in for ML Kit on-device text recognition (com.google.mlkit:text-recognition and its
// chinese/japanese/korean variants): not served by any registry here, and the real SDK needs native
// code and bundled recognition models, so it cannot run on a JVM. Tasks come from the real
// com.google.android.gms:play-services-tasks.
// No recognition model is available here: every process() call answers a failed Task.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

final class UnavailableTextRecognizer implements TextRecognizer {
    private final TextRecognizerOptionsInterface options;

    UnavailableTextRecognizer(TextRecognizerOptionsInterface options) {
        this.options = options;
    }

    @Override
    public Task<Text> process(InputImage image) {
        return Tasks.forException(new MlKitException(
                "The on-device text recognition model is not available", MlKitException.UNAVAILABLE));
    }

    @Override
    public void close() {
    }
}
