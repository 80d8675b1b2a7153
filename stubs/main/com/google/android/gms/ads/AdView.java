// Stand-in for Google AdMob (com.google.android.gms:play-services-ads 19.x, the pre-20 API the app
// calls): the served SDK needs its app id in the manifest, WebView and the network to start. An ad
// service is not rebuilt: every load answers "no ad" and no reward is ever given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The banner: stays empty. */
public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
