// Stand-in for ML Kit on-device text recognition (com.google.mlkit:text-recognition and its
// chinese/japanese/korean variants): not served by any registry here, and the real SDK needs native
// code and bundled recognition models, so it cannot run on a JVM. Tasks come from the real
// com.google.android.gms:play-services-tasks.
// Plain holders built with their content, so real results could be fed through them.
package com.google.mlkit.vision.text;

import android.graphics.Rect;
import java.util.Collections;
import java.util.List;

public class Text {
    private final List<TextBlock> textBlocks;

    public Text(List<TextBlock> textBlocks) {
        this.textBlocks = Collections.unmodifiableList(textBlocks);
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            this.lines = Collections.unmodifiableList(lines);
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final String text;
        private final Rect boundingBox;

        /** boundingBox may be null, as in the real API. */
        public Line(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        /** Nullable. */
        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
