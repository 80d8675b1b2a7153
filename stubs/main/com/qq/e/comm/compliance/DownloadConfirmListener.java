// Stand-in for the Tencent GDT/union ad SDK (com.qq.e, com.qq.e.union:union): not served by any
// registry here, and the real SDK needs device/network services that cannot run on a JVM.
// Never invoked by the stand-in (no ad is ever shown or clicked).
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int clickFrom, String apkUrl, DownloadConfirmCallBack callBack);
}
