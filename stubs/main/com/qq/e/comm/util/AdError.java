// Stand-in for the Tencent GDT/union ad SDK (com.qq.e, com.qq.e.union:union): not served by any
// registry here, and the real SDK needs device/network services that cannot run on a JVM.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
