/*
 * Shows a short text message in a full-width overlay window and hides it again after a given
 * number of seconds. The window parameters put the view on top of other apps, let touches pass to
 * windows beneath, and start it near the vertical centre of the screen. setToastAndShow is the
 * entry point: it first removes any toast already on screen and cancels its timer, then sets the
 * text, shows the view and starts a new timer. The timer field is the only state kept between
 * calls.
 */
package com.weldadex.widget.toast

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.dp2px
import com.weldadex.widget.AbsViewOpenHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

 class MToastHelper : AbsViewOpenHelper() {

    var recordY = 0


    /**
     * Holds the pending auto-hide timer so that a newer toast can cancel it; otherwise an older
     * timer could remove the newer toast early.
     */
    private var timerDisposable: Disposable? = null

    override fun createView(): View {
        return MToastView(FrogApp.frogAppInstance, getWindowManagerParams())
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        XLog.e("MToastHelper getWindowManagerParams")
        return WindowManager.LayoutParams().apply {
            // From API 26 overlay windows must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_SYSTEM_ALERT.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            format = PixelFormat.RGBA_8888
            // Not focusable and not touch-modal, so keys and touches outside the toast reach the
            // windows beneath, while FLAG_WATCH_OUTSIDE_TOUCH still delivers ACTION_OUTSIDE to the
            // view.
            flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.START or Gravity.TOP
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // Called before screenHeight is read below. For a 2000px screen and a 40dp height of
            // 120px, y = 1000 - 60 = 940.
            SystemInfo.initData(FrogApp.frogAppInstance)

            // vertically centred for a toast about 40dp high
            y = SystemInfo.screenHeight / 2 - 40f.dp2px() / 2
        }
    }

    override fun showView() {
        super.showView()
    }

    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

    /**
     * showSec is counted in whole seconds.
     */
    fun setToastAndShow(text: String, showSec: Int) {
        if (isShow()) {
            removeView()
            timerDisposable?.dispose()
        }
        (getView() as MToastView).setText(text)
        showView()
        // The result is delivered on the main thread because removing the view changes the window.
        timerDisposable = Observable.timer(showSec.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // The toast may already be gone by the time the timer fires, so the view is
                    // removed only while it is shown.
                    if (isShow()) {
                        removeView()
                    }
                },
                Consumer {
                    // On a timer error the error is only logged and the toast stays on screen.
                    XLog.e("setToastAndShow timer error")
                }
            )
    }
}
