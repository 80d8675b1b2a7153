// Stand-in for the Huawei HMS ML Kit SDK (com.huawei.hms:ml-computer-*): served only by Huawei's own
// repository, not here, and it needs HMS Core and native code, so it cannot run on a JVM.
// The result of a background job; listeners run on the main thread, also when added after it ended.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        whenDone(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    private synchronized void whenDone(Runnable runnable) {
        if (done) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            waiting.add(runnable);
        }
    }

    synchronized void finish(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
        done = true;
        Handler main = new Handler(Looper.getMainLooper());
        waiting.forEach(main::post);
        waiting.clear();
    }
}
