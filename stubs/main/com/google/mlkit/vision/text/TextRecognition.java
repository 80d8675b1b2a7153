// Stand-in for ML Kit on-device text recognition (com.google.mlkit:text-recognition and its
// chinese/japanese/korean variants): not served by any registry here, and the real SDK needs native
// code and bundled recognition models, so it cannot run on a JVM. Tasks come from the real
// com.google.android.gms:play-services-tasks.
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {}

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TesseractTextRecognizer(options);
    }
}
