/*
 * Each read of adRequest builds a new AdRequest with four fixed test device IDs registered, so
 * callers never share one instance.
 */
package com.weldadex.frog.utils

import com.google.android.gms.ads.AdRequest

object AdMobRequest {

    val adRequest: AdRequest
        get() = AdRequest.Builder().addTestDevice("C6B6A9727CDC168B0D5AA060A86830FA")
                .addTestDevice("B4249191357B99FE0A33081600E299D8")
                .addTestDevice("D270E57D89DE17287FCFD258DB9FB7F2")
                .addTestDevice("CA4A3242D9EE64A4467C94A8D8687748")
                .build()
}
