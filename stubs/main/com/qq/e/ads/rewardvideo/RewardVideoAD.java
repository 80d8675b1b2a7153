// Stand-in for the Tencent GDT/union ad SDK (com.qq.e, com.qq.e.union:union): not served by any
// registry here, and the real SDK needs device/network services that cannot run on a JVM.
// loadAD() reports "no ad" through onError on the main looper; the ad is never valid, never
// shown and never rewards.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError(5004, "no ad (GDT ad SDK stand-in: ad service not available)"));
            }
        });
    }

    public boolean isValid() {
        return false;
    }

    public void showAD() {
    }
}
