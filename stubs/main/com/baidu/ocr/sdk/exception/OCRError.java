// Stand-in for the Baidu cloud OCR SDK (com.baidu.ocr.sdk): distributed only as a vendor
// download (aar + native libocr-sdk.so), not served by any registry here, and it needs the cloud
// service, so it cannot run on a JVM.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
