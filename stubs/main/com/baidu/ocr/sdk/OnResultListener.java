// Stand-in for the Baidu cloud OCR SDK (com.baidu.ocr.sdk): distributed only as a vendor
// download (aar + native libocr-sdk.so), not served by any registry here, and it needs the cloud
// service, so it cannot run on a JVM.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
