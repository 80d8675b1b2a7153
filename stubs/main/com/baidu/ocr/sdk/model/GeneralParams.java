// Stand-in for the Baidu cloud OCR SDK (com.baidu.ocr.sdk): distributed only as a vendor
// download (aar + native libocr-sdk.so), not served by any registry here, and it needs the cloud
// service, so it cannot run on a JVM.
package com.baidu.ocr.sdk.model;

public class GeneralParams extends GeneralBasicParams {
    private boolean detectDirection;

    public boolean isDetectDirection() {
        return detectDirection;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }
}
