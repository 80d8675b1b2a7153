/*
 * Runs an automatic capture loop over a floating overlay: while enabled, it grabs a screen bitmap
 * every 350 ms and compares sampled pixels with the previous capture. Once the screen stays
 * unchanged for SAME_TIME comparisons, it triggers a full-screen recognition through the inherited
 * confirmSelectView. The loop then pauses, resuming when the result overlay is dismissed by an
 * outside touch, when the error tip is removed or when the screen-record guide closes. The float
 * press toggles the loop, and stop tears down the timer and the outside-touch overlay on the main
 * thread. Loop state lives in fields shared by timer callbacks and main-thread listeners.
 */
package com.weldadex.frog.service

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import com.weldadex.frog.R
import com.weldadex.frog.records.RecordManager
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.widget.FastModeFlagViewOpenHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit
import kotlin.math.max

class AutoComicModeHelper(val coroutineScope: CoroutineScope) : StandardModeHelper(coroutineScope) {
    /**
     * Checked before scheduling and again inside each tick; clearing it makes a pending tick
     * return without rescheduling.
     */
    private var detectorRunning = false
    /**
     * Previous capture compared against the next one; while null, the next capture only seeds it.
     */
    private var lastBitmap: Bitmap? = null
    /**
     * Frame last sent to recognition; a stable frame matching it is not recognized again.
     * resetParam leaves it set, so restarting on an unchanged screen does not re-trigger
     * recognition.
     */
    private var lastOcrBitmap: Bitmap? = null
    /**
     * Consecutive similar comparisons; reset to 0 on any difference, in resetParam and when the
     * result overlay is dismissed.
     */
    private var compareSameTimes = 0

    //这里调整一下识别比对时间
    private var SAME_TIME = 2
    private val outTouchViewOpenHelper = FastModeFlagViewOpenHelper()
    /**
     * Counts result dismissals; checkShowTip tests it for equality with COUNT_THRESHOLD, so the
     * guide can only appear on the third dismissal.
     */
    private var useCount = 0
    //使用次数达到该值时提示开启录屏
    private val COUNT_THRESHOLD = 3
    /**
     * Holds only the latest scheduled tick, replaced on every reschedule.
     */
    private var autoDetectDisposable: Disposable? = null
    override fun initFloatViewHelper() {
        super.initFloatViewHelper()
        // The result overlay covers the screen in either orientation: both sides take the larger
        // of width or height plus the status bar, e.g. 1080×2340 with an 80 px bar gives
        // 2420×2420. It takes no touches or focus, so input passes through.
        rectViewOpenHelper.resetFullParam(WindowManager.LayoutParams().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            format = PixelFormat.RGBA_8888
            flags = (WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            gravity = Gravity.TOP or Gravity.START
            width =
                max(SystemInfo.screenWidth + SystemInfo.statusBarHeight, SystemInfo.screenHeight + SystemInfo.statusBarHeight)
            height =
                max(SystemInfo.screenWidth + SystemInfo.statusBarHeight, SystemInfo.screenHeight + SystemInfo.statusBarHeight)
            alpha = 0.8f
        })
        // Outside touches are how the user dismisses a shown result; they do nothing while the
        // overlay is hidden.
        outTouchViewOpenHelper.setOutSideTouchListener {
            XLog.e("AutoComicModeHelper setOutSideTouchListener show:" + rectViewOpenHelper.isShow)
            if (rectViewOpenHelper.isShow) {
                XLog.e("AutoComicModeHelper setOutSideTouchListener : start")
                rectViewOpenHelper.removeView()
                //关闭后重新识别
                compareSameTimes = 0
                //这里提示用户
                if (checkShowTip()) {
                    // When the guide is shown, its own callbacks resume the loop, so it is not
                    // resumed here.
                    return@setOutSideTouchListener
                }

                startOneTimeNext()
            }
        }
        outTouchViewOpenHelper.showView()
        // Removing the error tip resumes the paused loop.
        errorTipHelper.setRemoveListener {
            XLog.e("AutoComicModeHelper errorTipHelper startOneTimeNext")
            startOneTimeNext()
        }
        toastHelper.setToastAndShow(getString(R.string.float_comic_start), 4)
    }

    /**
     * The first start shows the overlay in initFloatViewHelper; a start after stop shows it again.
     */
    override fun start() {
        super.start()
        outTouchViewOpenHelper.showView()
    }

    /**
     * Toggles detection after checkRule allows it. Turning off clears comparison state and removes
     * the result overlay; turning on starts the loop.
     */
    override fun handFloatPress() {
        if (!checkRule()) {
            return
        }
        XLog.e("handFloatPress detectorRunning:$detectorRunning")
        if (detectorRunning) {
            detectorRunning = false
            resetParam()
            toastHelper.setToastAndShow(getString(R.string.float_comic_start_tip), 4)
        } else {
            toastHelper.setToastAndShow(getString(R.string.float_comic_stop_tip), 4)
            detectorRunning = true
            startOneTimeNext()
        }
    }

    /**
     * Disposing first cancels a pending tick; clearing lastBitmap makes the next run reseed before
     * comparing.
     */
    private fun resetParam() {
        autoDetectDisposable?.dispose()
        compareSameTimes = 0
        rectViewOpenHelper.removeView()
        lastBitmap = null
    }

    /**
     * Each tick either reschedules itself or, after triggering recognition, returns and leaves the
     * loop paused until a listener calls this again.
     */
    private fun startOneTimeNext() {
        if (!detectorRunning) {
            return
        }
        XLog.e("startOneTimeNext areBitmapsSimilar start show: " + outTouchViewOpenHelper.isShow())
        // The tick runs on an RxJava background scheduler, not the main thread.
        autoDetectDisposable = Observable
            .timer(350, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (!detectorRunning) {
                    return@subscribe
                }
                // A missing capture, including a null foodService, just retries on the next tick.
                val newBitmap = foodService?.eatBitmapFood()
                if (newBitmap == null) {
                    XLog.e("startOneTimeNext areBitmapsSimilar null1")
                    startOneTimeNext()
                    return@subscribe
                }
                val oldBitmap = lastBitmap
                if (oldBitmap == null) {
                    XLog.e("startOneTimeNext areBitmapsSimilar null2")
                    // The first capture after a reset only seeds the comparison.
                    lastBitmap = newBitmap
                    startOneTimeNext()
                    return@subscribe
                }
                if (areBitmapsSimilar(newBitmap, oldBitmap)) {
                    XLog.e("startOneTimeNext areBitmapsSimilar true $compareSameTimes")
                    compareSameTimes++
                    //检测到相同了就开始识别
                    if (compareSameTimes >= SAME_TIME) {
                        // A stable frame matching the last recognized one is skipped; the counter
                        // keeps rising and the loop continues.
                        if (!areBitmapsSimilar(lastBitmap, lastOcrBitmap)) {
                            goMainTreadConfirm()
                            // lastBitmap is not advanced here; within the sampled pixels it
                            // already equals the stable frame.
                            lastOcrBitmap = lastBitmap
                            return@subscribe
                        }
                    }
                } else {
                    XLog.e("startOneTimeNext areBitmapsSimilar false $compareSameTimes")
                    //不相同就重新检测
                    compareSameTimes = 0
                }
                lastBitmap = newBitmap
                startOneTimeNext()
            }, {
                // Any error in a tick restarts the loop rather than ending it.
                XLog.e("startOneTimeNext areBitmapsSimilar error $it")
                startOneTimeNext()
            })
    }

    /**
     * Emits a dummy value only to reach the main thread, where confirmSelectView runs with an
     * empty Rect; an error shows its message without restarting the loop.
     */
    private fun goMainTreadConfirm() {
        Observable.just("Hello, RxJava!")
            .subscribeOn(Schedulers.io())  // 指定在I/O线程执行
            .observeOn(AndroidSchedulers.mainThread())  // 指定在主线程观察者
            .subscribe({
                confirmSelectView(Rect(), true)
            }, {
                showErrorInfo(it.message ?: "", false)
            })
    }

    /**
     * Compares sparse samples, not whole images: null or differently sized bitmaps are never
     * similar. Three 3-row bands start at half, three-quarter and quarter height, and every third
     * index of each band buffer must match exactly. For 1080×2400 the bands start at rows 1200,
     * 1800 and 600, checking 1080 of 3240 pixels each.
     */
    private fun areBitmapsSimilar(bitmap1: Bitmap?, bitmap2: Bitmap?): Boolean {
        bitmap1 ?: return false
        bitmap2 ?: return false
        if (bitmap1.width != bitmap2.width || bitmap1.height != bitmap2.height) {
            return false
        }

        val rows = listOf(bitmap1.height / 2 ,bitmap1.height * 3/4, bitmap1.height / 4)
        val pixels1 = IntArray(bitmap1.width * 3)
        val pixels2 = IntArray(bitmap2.width * 3)
        for (y in rows) {
            bitmap1.getPixels(pixels1, 0, bitmap1.width, 0, y, bitmap1.width, 3)
            bitmap2.getPixels(pixels2, 0, bitmap2.width, 0, y, bitmap2.width, 3)

            for (index in 0 until bitmap2.width * 3 step 3) {
                if (pixels1[index] != pixels2[index]) {
                    return false
                }
            }

        }

        return true
    }

    override fun getFloatShowType(): Int {
        return FloatShowType.COVER.type
    }

    /**
     * Clears the flag first so an in-flight tick stops rescheduling; view removal and super.stop
     * are posted to the main thread and tracked in compositeDisposable.
     */
    override fun stop() {
        detectorRunning = false
        autoDetectDisposable?.dispose()
        compositeDisposable.add(Observable.just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                outTouchViewOpenHelper.removeView()
                super.stop()
            }, {}))
    }

    /**
     * Returns true when it shows the screen-record guide, and every guide callback then removes
     * the guide and resumes the loop. Shown only while the don't-ask preference is unset and
     * recording is off.
     */
    private fun checkShowTip(): Boolean {
        useCount++
        if (useCount == COUNT_THRESHOLD && !PreferenceUtil.get(PreferenceKey.ROOM_SCREEN_NEW_FOLDER_TIP.key, false) && !RecordManager.isEnableRecord()) {
            guideHelper.setGuideInfo(
                getString(R.string.tip_open_screen_record),
                getString(R.string.tip_no), getString(R.string.tip_yes),
                getString(R.string.tip_open_screen_title)
            )
            // One callback only saves the don't-ask preference when requested; the other also
            // enables recording and confirms with a toast.
            guideHelper.setGuideListener({ noMore ->
                XLog.e("realDetectorOcrInfo noMore:$noMore")
                if (noMore) {
                    PreferenceUtil.save(PreferenceKey.ROOM_SCREEN_NEW_FOLDER_TIP.key, true)
                }
                guideHelper.removeView()
                startOneTimeNext()
            }) {
                if (it) {
                    PreferenceUtil.save(PreferenceKey.ROOM_SCREEN_NEW_FOLDER_TIP.key, true)
                }
                RecordManager.setEnableRecord(true)
                toastHelper.setToastAndShow(getString(R.string.setting_success), 3)
                guideHelper.removeView()
                startOneTimeNext()
            }
            guideHelper.setOutTouchListener {
                XLog.e("guideHelper.setOutTouchListener")
                guideHelper.removeView()
                startOneTimeNext()
            }
            guideHelper.showView()
            return true
        }
        return false
    }
}
