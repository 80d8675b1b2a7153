// Stand-in for the Baidu cloud OCR SDK (com.baidu.ocr.sdk): distributed only as a vendor
// download (aar + native libocr-sdk.so), not served by any registry here, and it needs the cloud
// service, so it cannot run on a JVM.
// The service is unreachable here: every call answers onError on a background thread with
// error code 283504 (network request failed), never a quota code (17/18/19).
package com.baidu.ocr.sdk;

import android.content.Context;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {
    private static final int NETWORK_REQUEST_ERROR = 283504;
    private static OCR instance;

    private OCR() {}

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        fail(listener);
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        fail(listener);
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        fail(listener);
    }

    public void recognizeAccurate(GeneralParams params, OnResultListener<GeneralResult> listener) {
        fail(listener);
    }

    public void recognizeGeneral(GeneralParams params, OnResultListener<GeneralResult> listener) {
        fail(listener);
    }

    public void release() {
    }

    private static void fail(final OnResultListener<?> listener) {
        if (listener == null) return;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(NETWORK_REQUEST_ERROR,
                        "Network request failed (Baidu OCR SDK stand-in: cloud OCR service unreachable)"));
            }
        }, "baidu-ocr-standin");
        t.setDaemon(true);
        t.start();
    }
}
