// Stand-in for the Baidu cloud OCR SDK (com.baidu.ocr.sdk): distributed only as a vendor
// download (aar + native libocr-sdk.so), not served by any registry here, so it cannot run on a JVM.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
