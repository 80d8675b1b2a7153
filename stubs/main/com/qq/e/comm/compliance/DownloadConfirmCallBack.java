// Stand-in for the Tencent GDT/union ad SDK (com.qq.e, com.qq.e.union:union): not served by any
// registry here, and the real SDK needs device/network services that cannot run on a JVM.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
