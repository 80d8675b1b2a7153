/*
 * Wraps one interstitial ad and acts as its listener. The constructor creates the ad, init()
 * starts loading, and show() sets the video options and displays the ad, but returns early once
 * the activity is gone. Each close starts a new load. Each received ad gets DownloadHelper's
 * confirmation listener when its flag allows.
 */
package com.weldadex.frog.ad

import android.app.Activity
import android.util.Log
import com.weldadex.frog.common.ConfigFrog
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

@Suppress("MemberVisibilityCanBePrivate")
class InterstitialAd(activity: Activity): UnifiedInterstitialADListener {
    companion object {
        private const val TAG = "Kyle"
        private fun logError(s: String) = Log.e(TAG, s)
        private fun logInfo(s: String) = Log.i(TAG, s)
    }
    /**
     * Held weakly so this wrapper does not keep the activity alive itself.
     */
    private val ref = WeakReference(activity)
    private var ad: UnifiedInterstitialAD? = null
    init {
        ad = UnifiedInterstitialAD(activity, ConfigFrog.NEW_TENCENT_AD_POS_INTERSTITIAL, this)
    }
    fun init() {
        ad?.loadAD()
    }
    fun show() {
        logInfo("show")
        val activity = ref.get()
        if (activity == null) {
            logError("activity was destroyed")
            return
        }
        // Plays with sound, auto-plays only on Wi-Fi, and leaves the detail page unmuted.
        val option = VideoOption.Builder().setAutoPlayMuted(false).setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setDetailPageMuted(false) .build()
        ad?.setVideoOption(option)
        ad?.show()
    }

    /**
     * Resumed with true on a received ad or false on no ad, then cleared so that it resumes at
     * most once.
     */
    private var showContinuation: Continuation<Boolean>? = null

    override fun onADReceive() {
        logInfo("onADReceive")
        showContinuation?.resume(true)
        showContinuation = null
        // The flag is read when each ad arrives, so changing it affects ads received afterwards.
        if (DownloadHelper.showDownloadDialog) {
            ad?.setDownloadConfirmListener(DownloadHelper.downloadConfirmListener)
        }
    }
    override fun onVideoCached() {
        logInfo("onVideoCached")
    }
    override fun onNoAD(e: AdError) {
        logInfo("onNoAD InterstitialAd: ${e.errorCode}, ${e.errorMsg}")
        showContinuation?.resume(false)
        showContinuation = null
    }
    override fun onADOpened() {
        logInfo("onADOpened")
    }
    override fun onADExposure() {
        logInfo("onADExposure")
    }
    override fun onADClicked() {
        logInfo("onADClicked")
    }
    override fun onADLeftApplication() {
        logInfo("onADLeftApplication")
    }
    override fun onADClosed() {
        logInfo("onADClosed")
        ad?.loadAD()
    }
    override fun onRenderSuccess() {
        logInfo("onRenderSuccess")
    }
    override fun onRenderFail() {
        logInfo("onRenderFail")
    }
}
