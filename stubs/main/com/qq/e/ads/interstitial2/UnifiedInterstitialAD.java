// Stand-in for the Tencent GDT/union ad SDK (com.qq.e, com.qq.e.union:union): not served by any
// registry here, and the real SDK needs device/network services that cannot run on a JVM.
// loadAD() reports "no ad" through onNoAD on the main looper; show() does nothing.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad (GDT ad SDK stand-in: ad service not available)"));
            }
        });
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void show() {
    }
}
