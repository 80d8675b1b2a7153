/*
 * Holds one app-wide set of GDT SDK ads: a rewarded video, a task rewarded video and an
 * interstitial, and it also builds banners. showAdRule gates most entry points, so members and
 * users with no daily allowance left get no ads; the task video path skips that check. Each
 * rewarded video is built once, on its first load, with the application instance. Each one reloads
 * from its own onADClose callback whenever the cached ad is no longer valid. initAdInfo
 * initializes and starts the SDK that these ad classes use.
 */
package com.weldadex.frog.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.weldadex.frog.FrogApp
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.utils.ReWardAdManger
import com.weldadex.frog.utils.XLog
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

object Ad {
    /**
     * Created lazily by loadVideoAd and null until then, so showVideoAd does nothing before the
     * first load.
     */
    private var rwAd: RewardVideoAD? = null
    /**
     * Created by loadTaskRewardAd, which never checks showAdRule, so unlike rwAd it is also built
     * for members.
     */
    private var taskRwAd: RewardVideoAD? = null
    /**
     * Replaced on each initInternalAd call that passes its checks; stays null if the rule blocked
     * creation.
     */
    private var internalAd: InterstitialAd? = null

    /**
     * 影响广告显示的两个因素
     *
     * 1. 用户是否购买了会员
     * 2. 广告观看记录
     */
    fun showAdRule(): Boolean {
        // Both conditions must hold: a member gets false at once, a non-member with 0 views left
        // today also gets false, and a non-member with 2 left gets true.
        return !AppUserInfoManager.isMember() && ReWardAdManger.getCurrentDaySurplus() > 0
    }


    fun initAdInfo(context: Context) {
        //初始化并启动广告SDK
        val sdk = ConfigFrog.TENCENT_AD_ID
        // Registers the app ID without starting; start below does the startup, and a start failure
        // is only logged and never retried here.
        GDTAdSdk.initWithoutStart(context, sdk)

        //开启SDK的初始化和启动。
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() {
            }

            override fun onStartFailed(e: Exception) {
                XLog.e("gdt onStartFailed:$e")
            }
        })
    }

    fun initInternalAd(activity: Activity?) {
        if (activity == null) {
            return
        }
        // Checked at creation and checked again in showInterstitialAd, since membership or the
        // daily count can change between the two calls.
        if (!showAdRule()) return

        internalAd = InterstitialAd(activity).also {
            it.init()
        }
    }

    fun showInterstitialAd() {
        if (!showAdRule()) return

        internalAd?.show()
    }

    fun showBannerAd2(activity: FragmentActivity, container: ViewGroup) {
        if (!showAdRule()) return

        // The banner registers its own lifecycle observer in its constructor, so the instance does
        // not need to be kept here.
        BannerAd2(activity, container)
    }

    fun loadTaskRewardAd(userId: String, taskID: String) {
        XLog.e("loadTaskRewardAd")
        // Built once per process; later calls reuse the same ad and only refresh its verification
        // data and load state.
        if (taskRwAd == null) {
            taskRwAd = RewardVideoAD(FrogApp.frogAppInstance,
                ConfigFrog.TENCENT_TASK_AD_REWARD_ID,
                object : RewardVideoADListener {
                    override fun onADLoad() {

                    }

                    override fun onVideoCached() {
                        XLog.e("onVideoCached")
                    }

                    override fun onADShow() {
                        XLog.e("onADShow")
                    }

                    override fun onADExpose() {
                        XLog.e("onADExpose")
                    }

                    override fun onReward(map: MutableMap<String, Any>?) {
                        XLog.e("onReward")
                    }

                    override fun onADClick() {
                        XLog.e("onADClick")
                    }

                    override fun onVideoComplete() {
                        XLog.e("onVideoComplete")
                    }

                    override fun onADClose() {
                        // Reloading after close keeps an ad ready for the next showTaskVideoAd
                        // when the old one is no longer valid.
                        reloadTaskAd()
                        XLog.e("onADClose")
                    }

                    override fun onError(p0: AdError?) {
                        XLog.e("onError${p0?.errorMsg} code=${p0?.errorCode}")
                    }
                },
                false)
        }
        // Set on every call, so the latest userId and taskID replace earlier ones on the shared
        // ad.
        val serverSideVerificationOptions = ServerSideVerificationOptions.Builder()
            .setUserId(userId)//服务器验证的参数
            .setCustomData(taskID)//服务器验证的参数
            .build()
        taskRwAd?.setServerSideVerificationOptions(serverSideVerificationOptions)

        // A valid cached ad is not requested again; a null ad counts as invalid.
        if (!checkTaskVideoValidity()) {
            XLog.e("-----------------taskRwAd -loadAD------------------")
            taskRwAd?.loadAD()
        }
    }


    fun loadVideoAd() {
        if (!showAdRule()) return

        if (rwAd == null) {
            rwAd = RewardVideoAD(FrogApp.frogAppInstance,
                ConfigFrog.NEW_TENCENT_AD_REWARD_ID,
                object : RewardVideoADListener {
                    override fun onADLoad() {

                    }

                    override fun onVideoCached() {
                        XLog.e("onVideoCached")
                    }

                    override fun onADShow() {
                        XLog.e("onADShow")
                    }

                    override fun onADExpose() {
                        XLog.e("onADExpose")
                    }

                    override fun onReward(map: MutableMap<String, Any>?) {
                        XLog.e("onReward")
                        // Only this video records a reward with ReWardAdManger; the task video's
                        // onReward only logs.
                        ReWardAdManger.watchRewardOnce()
                    }

                    override fun onADClick() {
                        XLog.e("onADClick")
                    }

                    override fun onVideoComplete() {
                        XLog.e("onVideoComplete")
                    }

                    override fun onADClose() {
                        reloadAd()
                        XLog.e("onADClose")
                    }

                    override fun onError(p0: AdError?) {
                        XLog.e("onError$p0")
                    }
                },
                false)
        }
        if (!checkVideoValidity()) {
            XLog.e("------------------loadAD------------------")
            rwAd?.loadAD()
        }
    }



    /**
     * 检查任务视频是否有效
     */
    fun checkTaskVideoValidity(): Boolean {
        // isValid is null when the ad was never created, and the == true test turns that into
        // false.
        val isValid = taskRwAd?.isValid
        XLog.e("checkTaskVideoValidity =$isValid")
        return isValid == true
    }

    private fun reloadTaskAd() {
        if (!checkTaskVideoValidity()) {
            taskRwAd?.loadAD()
        }
    }




    fun showTaskVideoAd() {
        // An invalid ad starts a load and returns without showing, so the caller must call again
        // once the ad is ready.
        if (!checkTaskVideoValidity()) {
            XLog.e("showTaskVideoAd validity")
            taskRwAd?.loadAD()
            return
        } else {
            XLog.e("showTaskVideoAd success")
            taskRwAd?.showAD()
        }
    }


    private fun reloadAd() {
        if (!checkVideoValidity()) {
            rwAd?.loadAD()
        }
    }


    /**
     * 检查视频是否有效
     */
    fun checkVideoValidity(): Boolean {
        val isValid = rwAd?.isValid
        XLog.e("checkVideoValidity =$isValid")
        return isValid == true
    }


    fun showVideoAd() {
        // Shows without checking validity or showAdRule, and does nothing if loadVideoAd never
        // created the ad.
        rwAd?.showAD()
    }

}
