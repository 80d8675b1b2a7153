/*
 * Builds and manages a full-width overlay window holding an AdTipView, which shows a description
 * and two click targets. createView gives the view the params from getWindowManagerParams, and the
 * view then drags itself vertically. removeView copies the dragged y into recordY, so the next
 * getWindowManagerParams reopens the tip at the same height. The setters cast the current view to
 * AdTipView, so they need a created view.
 */
package com.weldadex.widget.reward

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.widget.AbsViewOpenHelper

class AdTipHelper : AbsViewOpenHelper() {

    override fun createView(): View = AdTipView(FrogApp.frogAppInstance, windowManagerParams)

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
            val params = WindowManager.LayoutParams()
            // TYPE_APPLICATION_OVERLAY is required for overlays from Android O on; older releases
            // use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            params.format = PixelFormat.RGBA_8888
            // FLAG_WATCH_OUTSIDE_TOUCH delivers outside touches to AdTipView as ACTION_OUTSIDE.
            // NOT_TOUCH_MODAL and NOT_FOCUSABLE let other input reach the windows below.
            params.flags = (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            params.gravity = Gravity.START or Gravity.TOP
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            SystemInfo.initData(FrogApp.frogAppInstance)
            // A recordY of 0 means no saved position, and one at or past screenHeight no longer
            // fits. Either way the tip goes 200 px above the middle: screenHeight 2400 gives y
            // 1000.
            if (recordY == 0 || recordY >= SystemInfo.screenHeight) {
                recordY = SystemInfo.screenHeight / 2 - 200
            }
            params.y = recordY
            return params
        }

    override fun isOutSideTouchHideView(): Boolean = false

    var recordY = 0

    /**
     * Saves y before the base class removes the view, so the next show keeps the dragged height.
     */
    override fun removeView() {
        (view as AdTipView).apply {
            layoutParam?.let {
                recordY = it.y
            }
        }
        super.removeView()
    }

    fun setDescInfo(info: String) {
        (view as AdTipView).apply {
            setAdInfo(info)
        }
    }

    fun setWatchListener(watch: () -> Unit, delay: () -> Unit) {
        (view as AdTipView).apply {
            setListener(delay, watch)
        }
    }

    fun setOutTouchListener(l: () -> Unit) {
        (view as AdTipView).apply {
            setOutSideTouchListener(l)
        }
    }
}
