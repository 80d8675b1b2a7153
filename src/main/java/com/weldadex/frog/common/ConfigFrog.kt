/*
 * Holds app-wide string constants: WeChat app credentials, two sets of Tencent ad slot identifiers
 * (an older set and a newer one marked by comments), three share links and one preference key.
 * Everything except the preference key is a plain val read through the object, so none of them can
 * be used where a compile-time constant is required.
 */
package com.weldadex.frog.common

object ConfigFrog {
    /**
     * WX_APP_ID and WX_PAY_APP_ID hold the same value here, so login and payment share one app id
     * until they are set apart.
     */
    val WX_APP_ID: String = "YOUR_WX_APP_ID"
    val WX_SECRET: String = "YOUR_WX_SECRET"
    val WX_PAY_APP_ID: String = "YOUR_WX_APP_ID"


    //老的
    val TENCENT_AD_ID: String = "YOUR_TENCENT_AD_APP_ID"
    val TENCENT_AD_POS_SPLASH: String = "YOUR_TENCENT_AD_POS_SPLASH"
    val TENCENT_AD_POS_INTERSTITIAL: String = "YOUR_TENCENT_AD_POS_INTERSTITIAL"
    val TENCENT_AD_REWARD_ID: String = "YOUR_TENCENT_AD_REWARD_ID"
    val TENCENT_AD_POS_BANNER: String = "YOUR_TENCENT_AD_POS_BANNER"

    //新用户下载
    val NEW_USER_LINK = "https://v.douyin.com/iDBk8Gke"

    //实时
    val REAL_TIME_NEW_USER_LINK = "https://v.douyin.com/LYd3SpIcKNI"

    //语音
    val VOICE_LINK = " https://v.douyin.com/2uIpWYhIFTQ/"


    //新
    val NEW_TENCENT_AD_POS_SPLASH: String = "YOUR_NEW_TENCENT_AD_POS_SPLASH"
    /**
     * This reward id belongs to the newer set even though it lacks the NEW_ prefix.
     */
    val TENCENT_TASK_AD_REWARD_ID: String = "YOUR_TENCENT_TASK_AD_REWARD_ID"
    val NEW_TENCENT_AD_POS_BANNER: String = "YOUR_NEW_TENCENT_AD_POS_BANNER"
    val NEW_TENCENT_AD_POS_INTERSTITIAL: String = "YOUR_NEW_TENCENT_AD_POS_INTERSTITIAL"
    val NEW_TENCENT_AD_REWARD_ID: String = "YOUR_NEW_TENCENT_AD_REWARD_ID"

    // preference key: how many "hairs" the float ball has given the author (support page)
    const val SP_SMALL_PLANE_HAIR = "sp_small_plane_hair"
}
