// Stand-in for Google AdMob (com.google.android.gms:play-services-ads 19.x, the pre-20 API the app
// calls): the served SDK needs its app id in the manifest, WebView and the network to start. An ad
// service is not rebuilt: every load answers "no ad" and no reward is ever given.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
