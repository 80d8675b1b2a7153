/*
 * A started service that turns on and off, from intent extras, the float window translator, screen
 * video recording, voice input, edit input mode and IE lookup, all driven by one FoodService that
 * is set from outside through the companion object. Each onStartCommand reads every feature key on
 * its own, in a fixed order, so one intent can switch several features; a config-change key is
 * handled last. The float window, edit input mode and IE lookup share one counted ten-minute ad
 * timer. The float window and IE lookup share FoodService capture, which is stopped only once both
 * are idle or on forced release.
 */
package com.weldadex.frog.service

import android.content.Intent

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope

import com.weldadex.frog.R
import com.weldadex.frog.ad.Ad
import com.weldadex.frog.body.FoodService
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.utils.NotificationHelper
import com.weldadex.frog.utils.ReWardAdManger
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.XLog
import com.weldadex.widget.reward.AdTipHelper
import com.weldadex.widget.reward.AdVideoWindowOpenHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.internal.format

/**
 * 单独的Service，负责悬浮窗开关、屏幕录制开关、声音输入开关、输入模式开关、IE查词开关，
 * 并使用外部设置进来的FoodService
 */
class SmallPlaneService:LifecycleService() {


    /**
     * Companion state lives for the whole process, not for one service instance, so callers can
     * set the FoodService and read the flags before the service starts or after it stops.
     */
    companion object {


        /**
         * 各开关的运行状态
         */
        private var running = false
        private var voiceRecording = false
        private var inputRunning = false
        private var ieRunning = false


        /**
         * Doubles as the readiness signal: a float-window open with no FoodService sends the user
         * home and stops the service instead of starting translation.
         */
        private var foodService: FoodService? = null

        /**
         * 更新FoodService
         */
        fun setFoodService(fs:FoodService) {
            foodService = fs
        }

        fun isFoodServiceRunning():Boolean {
            // Reports only that a FoodService has been set and not yet dropped, not whether it is
            // capturing.
            return foodService != null
        }

        fun isRunning():Boolean {
            return running
        }

        fun isVoiceRecording():Boolean {
            return voiceRecording
        }

        fun isInputRunning():Boolean {
            return inputRunning
        }

        fun isIeRunning():Boolean {
            return ieRunning
        }


        /**
         * Values for the FLOAT_STATUS extra; DEFAULT, which is also what a missing extra reads as,
         * matches no branch and so changes nothing.
         */
        const val FLOAT_WINDOW_DEFAULT = 0
        const val FLOAT_WINDOW_OPEN = 1
        const val FLOAT_WINDOW_CLOSE = 2
        const val FLOAT_STOP = 3
        const val FLOAT_PERMISSION_LOSS = 4

        const val VIDEO_DEFAULT = 0
        const val VIDEO_OPEN = 1
        const val VIDEO_CLOSE = 2

        const val INPUT_DEFAULT = 0
        const val INPUT_OPEN = 1
        const val INPUT_CLOSE = 2

        const val VOICE_DEFAULT = 0
        const val VOICE_OPEN = 1
        const val VOICE_CLOSE = 2

        const val IE_FIND_DEFAULT = 0
        const val IE_FIND_OPEN = 1
        const val IE_FIND_CLOSE = 2


        /**
         * Intent extra keys; each is read separately, so an intent may carry any mix of them.
         */
        const val FLOAT_STATUS = "float_status"
        const val VIDEO_STATUS = "video_status"
        const val VOICE_INPUT = "voice_input"
        const val EDIT_INPUT_MODE = "edit_input_mode"
        const val IE_FIND_MODE = "ie_find_mode"

        /**
         * Read last, after all feature keys, so a translate-mode change applies on top of whatever
         * this same intent switched.
         */
        const val CONFIG_CHANGE = "config_change"
    }



    private var videoRecordHelper:VideoRecordHelper? = null

    private var voiceInputHelper:VoiceInputHelper? = null

    private var editInputModeHelper:EditInputModeHelper? = null

    private var answerModelHelper:AnswerModelHelper? = null

    /**
     * Built once per service instance and reused; its translate service is swapped by
     * initTranslateService instead of creating a new helper.
     */
    private val ocrTranslateHelper = OcrTranslateServiceHelper()


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        XLog.e("onStartCommand --------")
        intent?.apply {
            when (getIntExtra(FLOAT_STATUS, FLOAT_WINDOW_DEFAULT)) {
                FLOAT_WINDOW_OPEN -> {
                    //开启浮窗，开始新的翻译,提示通知已经开启成功
                    //注意：打开浮窗之前需要先准备好采集机制
                    foodService?.let{
                        fs->
                        NotificationHelper.notifyInfo(this@SmallPlaneService, true)
                        // Saved so that a repeated open while already running restarts translation
                        // without adding a second count to the ad timer.
                        val wasRunning = running
                        running = true
                        // Must come before ocrTranslateHelper.start() so the helper starts with a
                        // translator built for the current mode and this FoodService.
                        initTranslateService(fs)
                        fs.reStartEat()
                        ocrTranslateHelper.start()
                        if (!wasRunning) startAdViewRecord()
                    }?:let {
                        //主动触发打开主页
                        RouterManager.goOpenHome()
                        stopSelf()
                    }
                }
                FLOAT_WINDOW_CLOSE -> {
                    // Only a close that follows a real open gives back its ad-timer count, keeping
                    // startTime matched with the opens.
                    val wasRunning = running
                    running = false
                    ocrTranslateHelper.stop()
                    NotificationHelper.notifyInfo(this@SmallPlaneService, false)
                    if (wasRunning) stopAdViewRecord()
                    // Stops capture only if IE lookup is idle too; otherwise capture keeps feeding
                    // IE lookup.
                    checkReleaseFoodService()
                }
                FLOAT_STOP -> {
                    //关闭服务，release资源
                    XLog.e("FLOAT_STOP entry")
                    running = false
                    ocrTranslateHelper.destroy()
                    NotificationHelper.close(this@SmallPlaneService)
                    //彻底关闭这个Service
                    stopAdViewRecord()
                    stopSelf()
                }
                FLOAT_PERMISSION_LOSS -> {
                    //失去悬浮窗权限，release资源并关闭通知
                    if (running) stopAdViewRecord()
                    running = false
                    ocrTranslateHelper.stop()
                    checkReleaseFoodService(true)
                    // Capture is force-stopped first, then the FoodService is released and dropped,
                    // so a later open takes the go-home path until a new FoodService is set.
                    foodService?.release()
                    foodService = null
                    NotificationHelper.close(this@SmallPlaneService)
                }
            }

            when(getIntExtra(VIDEO_STATUS, VIDEO_DEFAULT)) {
                VIDEO_OPEN -> {
                    foodService?.let {
                        NotificationHelper.notifyInfo(this@SmallPlaneService, true)
                        it.reStartEat()
                        // Any earlier recorder is closed first, so at most one VideoRecordHelper
                        // is live; with no FoodService the open is ignored.
                        videoRecordHelper?.closeVideoRecord()
                        videoRecordHelper = VideoRecordHelper(it)
                        videoRecordHelper!!.openVideoView()
                    }
                }
                VIDEO_CLOSE -> {
                    videoRecordHelper?.closeVideoRecord()
                }
            }

            when(getIntExtra(VOICE_INPUT, VOICE_DEFAULT)) {
                VOICE_OPEN -> {
                    // A helper is created and started only when none exists; a repeated open just
                    // sets the flag again.
                    voiceInputHelper ?: let {
                        voiceInputHelper = VoiceInputHelper(this@SmallPlaneService.lifecycleScope)
                        voiceInputHelper!!.start()
                    }
                    voiceRecording = true
                }
                VOICE_CLOSE -> {
                    voiceInputHelper?.close()
                    voiceInputHelper = null
                    voiceRecording = false
                }
            }

            when(getIntExtra(EDIT_INPUT_MODE, INPUT_DEFAULT)) {
                INPUT_OPEN -> {
                    // The helper is kept across opens, but start() runs on every open.
                    if (editInputModeHelper == null) {
                        editInputModeHelper = EditInputModeHelper(this@SmallPlaneService.lifecycleScope)
                    }
                    editInputModeHelper?.start()
                    // Counts into the ad timer only on the first open, so repeated opens don't
                    // need matching closes.
                    if (!inputRunning) startAdViewRecord()
                    inputRunning = true

                }
                INPUT_CLOSE -> {
                    editInputModeHelper?.stop()
                    editInputModeHelper = null
                    if (inputRunning) stopAdViewRecord()
                    inputRunning = false
                }
            }

            when(getIntExtra(IE_FIND_MODE, IE_FIND_DEFAULT)) {
                IE_FIND_OPEN -> {
                    if (answerModelHelper == null) {
                        answerModelHelper = AnswerModelHelper(this@SmallPlaneService.lifecycleScope)
                    }
                    // Without a FoodService, IE lookup still starts but gets no FoodService and
                    // capture is not restarted.
                    foodService?.let {
                        fs->
                        NotificationHelper.notifyInfo(this@SmallPlaneService, true)
                        fs.reStartEat()
                        answerModelHelper?.setFoodService(fs)
                    }
                    answerModelHelper?.start()
                    if (!ieRunning) startAdViewRecord()
                    ieRunning = true
                }
                IE_FIND_CLOSE -> {
                    answerModelHelper?.stop()
                    answerModelHelper = null
                    if (ieRunning) stopAdViewRecord()
                    ieRunning = false
                    // Runs after ieRunning is cleared, so capture stops here when the float window
                    // is also closed.
                    checkReleaseFoodService()
                }
            }
            initIntentSetting(this)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * With force false, capture stops only when both capture users are off; for example, running
     * true and ieRunning false leaves capture on.
     */
    private fun checkReleaseFoodService(force:Boolean = false) {
        //悬浮窗和IE查词都已空闲，或者要求强制释放时，停止采集
        if (!running && !ieRunning || force) {
            foodService?.stopEat()
        }
    }


    /**
     * Only TRANSLATE_MODE acts: it rebuilds the translator for the current mode and restarts
     * capture, without touching running or the ad count; with no FoodService it does nothing.
     */
    private fun initIntentSetting(it:Intent) {

        when (
            it.getIntExtra(
                CONFIG_CHANGE,
                ChangeType.INVAILED.type
            )
        ) {
            ChangeType.TRANSLATE_MODE.type -> {
                foodService?.apply {
                    NotificationHelper.notifyInfo(this@SmallPlaneService, true)
                    initTranslateService(this)
                    reStartEat()
                    ocrTranslateHelper.start()
                }
                return
            }

            ChangeType.INVAILED.type -> {
                //不做额外设置变更
            }

        }

    }


    override fun onDestroy() {
        XLog.e("onDestroy --------")
        // Setting the count to 0 first makes the next stopAdViewRecord skip the count check and
        // always dispose the timer and remove the ad views.
        startTime = 0
        stopAdViewRecord()
        videoRecordHelper?.closeVideoRecord()
        voiceInputHelper?.close()
        voiceRecording = false
        editInputModeHelper?.stop()
        inputRunning = false
        answerModelHelper?.destroy()
        ieRunning = false
        ocrTranslateHelper.destroy()
        // Capture is stopped by force, then the FoodService is released and dropped, so the flags
        // and FoodService read as off for callers after this instance is gone.
        checkReleaseFoodService(true)
        foodService?.release()
        foodService = null
        running = false
        super.onDestroy()
    }

    /**
     * 根据当前翻译模式初始化翻译服务
     */
    private fun initTranslateService(fs:FoodService) {
        // The running translator is stopped before a new one replaces it, so two mode helpers
        // never run on the same capture.
        ocrTranslateHelper.stop()
        when (TranslateModeControl.translateMode) {
            TranslateModeControl.STANDARD_MODE -> {
                ocrTranslateHelper.setTranslateService(StandardModeHelper(this@SmallPlaneService.lifecycleScope).also {
                    it.setFoodService(fs)
                })
            }


            TranslateModeControl.FAST_MODE -> {
                ocrTranslateHelper.setTranslateService(FastModeHelper(this@SmallPlaneService.lifecycleScope).also {
                    it.setFoodService(fs)
                })
            }


            TranslateModeControl.DOUBLE_FLOAT_MODE -> {
                ocrTranslateHelper.setTranslateService(DoubleModeHelper(this@SmallPlaneService.lifecycleScope).also {
                    it.setFoodService(fs)
                })
            }

            TranslateModeControl.FULL_SCREEN_MODE -> {
                ocrTranslateHelper.setTranslateService(FullScreenModeHelper(this@SmallPlaneService.lifecycleScope).also {
                    it.setFoodService(fs)
                })
            }

            TranslateModeControl.STORY_MODE -> {
                ocrTranslateHelper.setTranslateService(StoryModeHelper(this@SmallPlaneService.lifecycleScope).also {
                    it.setFoodService(fs)
                })
            }

            TranslateModeControl.JP_COMIC ->{
                ocrTranslateHelper.setTranslateService(JapanComicModeHelper(this@SmallPlaneService.lifecycleScope).also {
                    it.setFoodService(fs)
                })
            }
            TranslateModeControl.AUTO_COMIC -> {
                ocrTranslateHelper.setTranslateService(AutoComicModeHelper(this@SmallPlaneService.lifecycleScope).also {
                    it.setFoodService(fs)
                })
            }

            else -> {
                // Any mode value not listed above falls back to the standard translator.
                ocrTranslateHelper.setTranslateService(StandardModeHelper(lifecycleScope).also {
                    it.setFoodService(fs)
                })
            }
        }

    }





    /**
     * The small ad entry window and the reward tip dialog hand off to each other through the
     * listeners set in startAdViewRecord.
     */
    private var adVideoWindowOpenHelper = AdVideoWindowOpenHelper()
    private var adTipVideoRecordHelper = AdTipHelper()

    /**
     * Counts the features that asked for the ad timer: float window, edit input mode and IE lookup.
     * A start builds the listeners and the interval only when no timer is running; other starts
     * just add one.
     */
    private var startTime = 0
    /**
     * Non-null and not disposed means the interval is live; a tick that finds ads no longer
     * allowed disposes it, so a later start builds a new one.
     */
    private var timeDisposable:Disposable? = null

    private fun startAdViewRecord() {
        // The count goes up even when ads are not shown, so each stop still finds its matching
        // start.
        startTime++
        if (!Ad.showAdRule()) {
            //不需要播放广告，就不需要一直检测了
            return
        }
        if (timeDisposable?.isDisposed == false) {
            //已经开始了
            return
        }
        timeDisposable?.dispose()

        // Tapping the ad entry swaps it for the tip, whose text is filled with the watch count and
        // the remaining count for today.
        adVideoWindowOpenHelper.setOnclickListener {
            adVideoWindowOpenHelper.removeView()
            adTipVideoRecordHelper.setDescInfo(format(getString(R.string.reward_desc_info),ReWardAdManger.getWatchTimes(),ReWardAdManger.getCurrentDaySurplus()))
            adTipVideoRecordHelper.showView()
        }
        adTipVideoRecordHelper.setOutTouchListener {
            adTipVideoRecordHelper.removeView()
            adVideoWindowOpenHelper.showAdView()
        }

        // The first callback closes both views and plays the video ad; the second hides the tip
        // and brings the ad entry back.
        adTipVideoRecordHelper.setWatchListener(
            {
                adTipVideoRecordHelper.removeView()
                adVideoWindowOpenHelper.removeView()
                Ad.showVideoAd()
            }, {
                adTipVideoRecordHelper.removeView()
                adVideoWindowOpenHelper.showAdView()
            }
        )

        XLog.e("startAdViewRecord")
        // Interval emits its first tick only after ten minutes, then every ten minutes, each
        // handled on the main thread.
        timeDisposable =
            Observable.interval(10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    XLog.e("interval = ${!AppUserInfoManager.isMember()}ReWardAdManger.getCurrentDaySurplus() =${ReWardAdManger.getCurrentDaySurplus()}")
                    // Checked again on each tick, since whether ads should be shown can change
                    // while the timer runs.
                    if (Ad.showAdRule()) {
                        adVideoWindowOpenHelper.showAdView()
                    }else{
                        timeDisposable?.dispose()
                    }
                }
    }

    private fun stopAdViewRecord() {
        XLog.e("stopAdViewRecord")
        // Decrements before comparing. With two users the first stop leaves 1 and returns, and
        // only the stop that brings the count to 0, or finds it already 0, disposes the timer and
        // removes both views.
        if (startTime > 0 && --startTime > 0) {
            //仍有其他功能在使用，暂不结束
            return
        }
        // Reached only when no feature still holds a count, so the timer and both ad views go away
        // together.
        timeDisposable?.dispose()
        adVideoWindowOpenHelper.removeView()
        adTipVideoRecordHelper.removeView()

    }

}
