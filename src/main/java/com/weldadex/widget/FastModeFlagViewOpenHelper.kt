/*
 * Shows a full-width overlay window asked for at the top-left corner. After the next layout pass,
 * it reads where the window really sits on screen, reports one coordinate through a callback, and
 * removes the window again. The layout listener is removed after its first run, so each
 * getObserverOffset call reports once.
 */
package com.weldadex.widget

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.utils.SystemInfo

class FastModeFlagViewOpenHelper : AbsViewOpenHelper() {

    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

    override fun createView(): View {
        return FastModeFlagView(FrogApp.frogAppInstance, getWindowManagerParams())
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        val wp = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        wp.format = PixelFormat.RGBA_8888;
        wp.flags =
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // The window is asked for at 0,0, so any nonzero screen position comes from the system
        // moving it.
        wp.gravity = Gravity.START or Gravity.TOP
        wp.width = WindowManager.LayoutParams.MATCH_PARENT
        wp.height = WindowManager.LayoutParams.WRAP_CONTENT
        SystemInfo.initData(FrogApp.frogAppInstance)
        wp.y = 0
        wp.x = 0
        return wp
    }

    fun setOutSideTouchListener(l: (MotionEvent) -> Unit) {
        (getView() as FastModeFlagView).setOutSideTouchListener(l)
    }

    /**
     * Reports the horizontal offset when it is positive and the vertical one otherwise. For
     * example, position (96, 0) reports 96, and (0, 63) reports 63.
     */
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val location = IntArray(2)
        getView().getLocationOnScreen(location)
        if (location[0] > 0) {//水平方向
            offsetListener.invoke(location[0])
            removeObserverOffset()
        } else {
            offsetListener.invoke(location[1])
            removeObserverOffset()
        }
    }

    private fun removeObserverOffset() {
        getView().viewTreeObserver.removeOnGlobalLayoutListener(listener)
        removeView()
    }

    /**
     * Starts as a no-op until getObserverOffset sets the callback.
     */
    private var offsetListener: ((Int) -> Unit) = {}
    /**
     * Shows the window before adding the listener. The callback runs after the layout pass that
     * follows.
     */
    fun getObserverOffset(offsetListener: ((Int) -> Unit)) {
        showView()
        this.offsetListener = offsetListener
        getView().viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
