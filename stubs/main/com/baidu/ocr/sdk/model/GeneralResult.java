// Stand-in for the Baidu cloud OCR SDK (com.baidu.ocr.sdk): distributed only as a vendor
// download (aar + native libocr-sdk.so), not served by any registry here, so it cannot run on a JVM.
// The recognised words, as the OCR API's words_result_num and words_result give them.
package com.baidu.ocr.sdk.model;

import java.util.List;

public class GeneralResult {
    private final int wordsResultNumber;
    private final List<? extends WordSimple> wordList;

    public GeneralResult(int wordsResultNumber, List<? extends WordSimple> wordList) {
        this.wordsResultNumber = wordsResultNumber;
        this.wordList = wordList;
    }

    public int getWordsResultNumber() {
        return wordsResultNumber;
    }

    public List<? extends WordSimple> getWordList() {
        return wordList;
    }
}
