// Stand-in for Google AdMob (com.google.android.gms:play-services-ads 19.x, the pre-20 API the app
// calls): the served SDK needs its app id in the manifest, WebView and the network to start. An ad
// service is not rebuilt: every load answers "no ad" and no reward is ever given.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();
}
