// Stand-in for the Huawei HMS ML Kit SDK (com.huawei.hms:ml-computer-*): served only by Huawei's own
// repository, not here, and it needs HMS Core and native code, so it cannot run on a JVM.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
