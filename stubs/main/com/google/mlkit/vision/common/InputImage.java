// Stand-in for ML Kit on-device text recognition (com.google.mlkit:text-recognition and its
// chinese/japanese/korean variants): not served by any registry here, and the real SDK needs native
// code and bundled recognition models, so it cannot run on a JVM. Tasks come from the real
// com.google.android.gms:play-services-tasks.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, rotationDegrees);
    }

    /** The bitmap, for the recognizer. */
    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
