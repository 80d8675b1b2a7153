// Stand-in for Google AdMob (com.google.android.gms:play-services-ads 19.x, the pre-20 API the app
// calls): the served SDK needs its app id in the manifest, WebView and the network to start. An ad
// service is not rebuilt: every load answers "no ad" and no reward is ever given.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/** A class here (an interface in the SDK): loads fail with "no fill", so nothing is shown or rewarded. */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return listener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (listener != null) {
            listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
    }
}
