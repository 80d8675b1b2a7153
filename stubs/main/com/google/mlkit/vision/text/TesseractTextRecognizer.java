// Stand-in for ML Kit on-device text recognition (com.google.mlkit:text-recognition and its
// chinese/japanese/korean variants): not served by any registry here, and the real SDK needs native
// code and bundled recognition models, so it cannot run on a JVM. Tasks come from the real
// com.google.android.gms:play-services-tasks.
// Recognition runs Debian's tesseract (stub.backend.Ocr) on the bitmap, with the languages of the
// options' script, on a background thread: its blocks and lines with their boxes. Without tesseract
// the model is not available: the task fails with that message.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import stub.backend.Ocr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class TesseractTextRecognizer implements TextRecognizer {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "mlkit-text-standin");
        t.setDaemon(true);
        return t;
    });
    /** The app's LanguageType index of the script, as stub.backend.Ocr takes it. */
    private final long language;

    TesseractTextRecognizer(TextRecognizerOptionsInterface options) {
        language = options instanceof ChineseTextRecognizerOptions ? 0 : options instanceof JapaneseTextRecognizerOptions ? 2
                : options instanceof KoreanTextRecognizerOptions ? 9 : 1;
    }

    @Override
    public Task<Text> process(InputImage image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, png);
        return Tasks.call(EXECUTOR, () -> {
            List<List<Ocr.Line>> blocks;
            try {
                blocks = Ocr.recognise(png.toByteArray(), language);
            } catch (IOException e) {
                throw new MlKitException("The on-device text recognition model is not available", MlKitException.UNAVAILABLE);
            }
            List<Text.TextBlock> textBlocks = new ArrayList<>();
            for (List<Ocr.Line> block : blocks) {
                List<Text.Line> lines = new ArrayList<>();
                for (Ocr.Line line : block) {
                    lines.add(new Text.Line(line.text, new Rect(line.left, line.top, line.left + line.width, line.top + line.height)));
                }
                textBlocks.add(new Text.TextBlock(lines));
            }
            return new Text(textBlocks);
        });
    }

    @Override
    public void close() {
    }
}
