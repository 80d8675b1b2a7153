/*
 * Extends the standard helper into a repeating capture loop over a recorded screen region. A touch
 * outside the flag view, or a dismissed translation, calls startFast. startFast begins analysis
 * and, after TranslateModeControl.fastModeDelayTime milliseconds, animates the button and shows
 * the recorded region's result. A long press pauses or resumes the loop by toggling running and
 * dimming the button. stop ends the loop for good by setting the stop flag.
 */
package com.weldadex.frog.service

import com.weldadex.frog.R
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatOptMode
import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.XLog
import com.weldadex.widget.FastModeFlagViewOpenHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

class FastModeHelper(coroutineScope: CoroutineScope) : StandardModeHelper(coroutineScope) {

    private val fastModeFlagViewOpenHelper = FastModeFlagViewOpenHelper()
    /**
     * Never reset once stop sets it, so this instance does not restart the loop after stop.
     */
    private var stop = false
    /**
     * Alpha saved when pausing. The first long press always pauses, so this is written before any
     * resume reads it.
     */
    private var recordAlpha = 0f
    private var running = true

    override fun handFloatPress() {
        if (analyzeItem.isAnalyze){
            return
        }
        // A tap while idle hides the button and opens region selection.
        floatWindowOpenHelper.removeView()
        showSelectView()
    }

    override fun initFloatViewHelper() {
        super.initFloatViewHelper()
        floatWindowOpenHelper.setOnLongClickListener {
            stopAnalyze()
            if (SettingValueHelper.floatOptMode == FloatOptMode.MENU_OPT){
                floatWindowOpenHelper.removeView()
                floatMenuViewHelper.setFloatXAndY(floatWindowOpenHelper.getCurrentX(),floatWindowOpenHelper.getCurrentY(),PixValueUtil.dip.valueOf(
                    SettingValueHelper.floatSize))
                floatMenuViewHelper.setAlpha(SettingValueHelper.floatAlpha)
                floatMenuViewHelper.showView()
            }
            // Pausing dims the button to 0.5 and resuming restores the saved value, e.g. 0.8 → 0.5
            // → 0.8. This toggle also runs when the menu was opened above.
            if (running){
                recordAlpha = floatWindowOpenHelper.getAlpha()
                floatWindowOpenHelper.setAlpha(0.5f)
                ToastUtil.makeToast(R.string.setting_fast_mode_pause)
            }else{
                floatWindowOpenHelper.setAlpha(recordAlpha)
                ToastUtil.makeToast(R.string.setting_fast_mode_resume)
            }
            running = !running
            true
        }
        floatWindowOpenHelper.setOnOrientationChangeListener {
            orientationChange()
        }
        fastModeFlagViewOpenHelper.setOutSideTouchListener{
            XLog.e("try try setOutSideTouchListener :${it.action}" )
            // The loop restarts only when idle, not paused, not stopped, and the recorded region
            // is at least 10 by 10.
            if (!analyzeItem.isAnalyze && running && recordRect.width() >= 10 && recordRect.height() >= 10 && !stop) {
                fastModeFlagViewOpenHelper.removeView()
                startFast()
            }
        }
    }

    override fun translateDismiss() {
        if (!stop){
            startFast()
        }
    }

    override fun timerDissmiss() {
        super.timerDissmiss()
        if (!(fastModeFlagViewOpenHelper.isShow())){
            fastModeFlagViewOpenHelper.showView()
        }
    }

    override fun stop() {
        super.stop()
        stop = true
        fastModeFlagViewOpenHelper.removeView()
    }

    private fun startFast(){
        // When these conditions fail, the flag view is shown instead, so the user can restart the
        // loop by touching outside it.
        if (!analyzeItem.isAnalyze && running && recordRect.width() >= 10 && recordRect.height() >= 10) {
            startAnalyze()
            val timer = Observable.timer(
                TranslateModeControl.fastModeDelayTime,
                TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread())
            // The timer is added to compositeDisposable. If the loop was paused during the delay,
            // neither the animation nor the result is shown. A timer failure is reported through
            // showErrorInfo.
            compositeDisposable.add(timer.subscribe({ interval: Long ->
                if (running) {
                    floatWindowOpenHelper.startAnim()
                    showRecordInfo()
                }
            }) {
                showErrorInfo("快速模式定时器问题～")
            })
        }else{
            fastModeFlagViewOpenHelper.showView()
        }
    }

    override fun showErrorInfo(error: String, payInfo: Boolean) {
        super.showErrorInfo(error, payInfo)
        // After the base error handling, the flag view is shown again through a main-thread
        // Single, so an error still leaves a way to restart the loop.
        val dis = Single.just(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (!fastModeFlagViewOpenHelper.isShow()){
                fastModeFlagViewOpenHelper.showView()
            }
        },{

        })
        compositeDisposable.add(dis)
    }

    override fun destroy() {
        super.destroy()
        fastModeFlagViewOpenHelper.removeView()
    }
}
