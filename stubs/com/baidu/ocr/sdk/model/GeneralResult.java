// Stand-in for the Baidu cloud OCR SDK (com.baidu.ocr.sdk): distributed only as a vendor
// download (aar + native libocr-sdk.so), not served by any registry here, and it needs the cloud
// service, so it cannot run on a JVM.
// Never produced by the stand-in (every call fails); only the getters the app reads.
package com.baidu.ocr.sdk.model;

import java.util.List;

public class GeneralResult {
    private int wordsResultNumber;
    private List<? extends WordSimple> wordList;

    public int getWordsResultNumber() {
        return wordsResultNumber;
    }

    public List<? extends WordSimple> getWordList() {
        return wordList;
    }
}
