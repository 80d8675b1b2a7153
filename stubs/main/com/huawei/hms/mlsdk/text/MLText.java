// Stand-in for the Huawei HMS ML Kit SDK (com.huawei.hms:ml-computer-*): served only by Huawei's own
// repository, not here, and it needs HMS Core and native code, so it cannot run on a JVM.
// Recognised text: blocks of lines, each with its border in image pixels.
package com.huawei.hms.mlsdk.text;

import android.graphics.Rect;

import java.util.List;

public class MLText {
    private final List<Block> blocks;

    MLText(List<Block> blocks) {
        this.blocks = blocks;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public static class Block {
        private final String stringValue;
        private final Rect border;
        private final List<TextLine> contents;

        Block(String stringValue, Rect border, List<TextLine> contents) {
            this.stringValue = stringValue;
            this.border = border;
            this.contents = contents;
        }

        public String getStringValue() {
            return stringValue;
        }

        public Rect getBorder() {
            return border;
        }

        public List<TextLine> getContents() {
            return contents;
        }
    }

    public static class TextLine {
        private final String stringValue;
        private final Rect border;

        TextLine(String stringValue, Rect border) {
            this.stringValue = stringValue;
            this.border = border;
        }

        public String getStringValue() {
            return stringValue;
        }

        public Rect getBorder() {
            return border;
        }
    }
}
