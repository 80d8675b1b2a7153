package com.weldadex.widget

import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.weldadex.frog.FrogApp

/**
 * Opens the full-screen ChoiceBorderView overlay (the movable selection frame of the border mode)
 * and exposes its listeners, the recorded frame and the corner styling.
 */
class ChoiceBorderWindowOpenHelper : AbsViewOpenHelper() {

    override fun createView(): View {
        return ChoiceBorderView(FrogApp.frogAppInstance)
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        params.format = PixelFormat.RGBA_8888
        params.flags = (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        params.gravity = Gravity.LEFT or Gravity.TOP
        // Full screen, so the frame can be moved anywhere.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        return params
    }

    val rectCornerHeight: Int
        get() = (view as ChoiceBorderView).getCornerHeight()

    val rectCornerColor: Int
        get() = (view as ChoiceBorderView).cornerColor

    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

    fun setChoiceListener(listener: (Boolean, Rect?) -> Unit) {
        (view as ChoiceBorderView).setChoiceClickListener(listener)
    }

    fun setOnOrientationChangeListener(e: (Boolean) -> Unit) {
        (view as ChoiceBorderView).setOrientationChangeListener(e)
    }

    /**
     * Back to the centred default frame.
     */
    fun resetRect() {
        (view as ChoiceBorderView).resetRect()
    }

    /**
     * Shows the frame recorded earlier, in screen coordinates.
     */
    fun setRecordRect(rect: Rect) {
        (view as ChoiceBorderView).setRecordRect(rect)
    }
}
