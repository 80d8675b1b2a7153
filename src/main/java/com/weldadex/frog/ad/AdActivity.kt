/*
 * Shows a full-screen splash ad at launch and then routes to the main screen. The ad is fetched in
 * onCreate and drawn over the content view once it loads. Dismissal, or no ad at all, ends in
 * jump, which opens the main page and finishes this activity. canJump, flipped by onResume and
 * onPause, holds the jump until the activity is in the foreground, and when no ad arrives the
 * splash stays up for at least minSplashTimeWhenNoAD milliseconds.
 */
package com.weldadex.frog.ad

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import com.weldadex.base.cp.CpBaseActivity
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.utils.XLog
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class AdActivity:CpBaseActivity(),SplashADListener {

    /**
     * Minimum splash time in milliseconds when no ad arrives; onNoAD pads the wait up to this
     * value.
     */
    private val minSplashTimeWhenNoAD = 2000L

    private val handler = Handler(Looper.getMainLooper())

    /** 开屏广告开始拉取的时间 */
    private var fetchSplashADTime: Long = 0

    private var splashAD: SplashAD? = null
    /**
     * 能否跳转到主页
     */
    private var canJump: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchSplashAD(this, this)

    }

    override fun onResume() {
        super.onResume()
        // When the ad was dismissed while paused, next() already set canJump, so returning to the
        // foreground jumps now.
        if (canJump) {
            next()
        }
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        // In the background a dismissal only sets canJump, and the jump waits for onResume.
        canJump = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any delayed jump posted by onNoAD so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes back and home, so this activity does not pass them on while
        // routing is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun fetchSplashAD(activity: Activity, adListener: SplashADListener) {
        fetchSplashADTime = System.currentTimeMillis()
        splashAD = SplashAD(activity, ConfigFrog.NEW_TENCENT_AD_POS_SPLASH, adListener, 0).also {
            it.fetchFullScreenAdOnly()
        }

    }

    override fun onADPresent() {
        XLog.i("AdActivity: onADPresent")
    }

    override fun onNoAD(p0: AdError) {
        XLog.i("AdActivity.onNoAD")
        val alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime//从拉广告开始到onNoAD已经消耗了多少时间
        // For example, onNoAD after 500 ms waits 1500 ms more, and after 2500 ms it jumps with no
        // delay.
        val shouldDelayMills =
            if (alreadyDelayMills > minSplashTimeWhenNoAD) 0 else minSplashTimeWhenNoAD - alreadyDelayMills//不足最短停留时间时延迟跳转
        handler.postDelayed({ jump() }, shouldDelayMills.toLong())
    }

    override fun onADLoaded(l: Long) {
        XLog.i("AdActivity: onADLoaded")

        // The ad draws into the activity's root content view; the download listener is attached
        // only when DownloadHelper.showDownloadDialog is set.
        this.splashAD?.showFullScreenAd(findViewById<ViewGroup>(android.R.id.content))
        if (DownloadHelper.showDownloadDialog) {
            splashAD?.setDownloadConfirmListener(DownloadHelper.downloadConfirmListener);
        }

    }

    override fun onADExposure() {
        XLog.i("AdActivity: onADExposure")
    }

    override fun onADClicked() {
        XLog.i("AdActivity: onADClicked")
    }


    override fun onADTick(l: Long) {
        XLog.i("AdActivity: onADTick")
    }

    override fun onADDismissed() {
        XLog.i("AdActivity: onADDismissed")
        next()
    }

    private fun next() {
        if (canJump) {
            jump()
        } else {
            canJump = true
        }
    }

    private fun jump() {
        RouterManager.goMain(this, 0)
        finish()
    }


}
