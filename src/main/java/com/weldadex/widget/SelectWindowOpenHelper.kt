/*
 * Supplies a full-screen overlay window that holds a SelectView, for use by the AbsViewOpenHelper
 * base. The accessors below cast the base's `view` to SelectView, so they rely on it being the
 * view built by `createView`. They forward listeners and appearance values to that view.
 */
package com.weldadex.widget

import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.weldadex.frog.FrogApp

class SelectWindowOpenHelper : AbsViewOpenHelper() {

    override fun createView(): View {
        return SelectView(FrogApp.frogAppInstance)
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        // From API 26, apps must use TYPE_APPLICATION_OVERLAY for overlay windows; older versions
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        params.format = PixelFormat.RGBA_8888
        // NOT_FOCUSABLE keeps key input with the app behind. KEEP_SCREEN_ON keeps the screen on
        // while the overlay is shown.
        params.flags = (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        params.gravity = Gravity.LEFT or Gravity.TOP
        // The window fills the screen, so a drag can start anywhere.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        return params
    }

    val rectCornerHeight: Int
        get() = (view as SelectView).cornerHeight

    val rectCornerColor: Int
        get() = (view as SelectView).cornerColor

    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

    fun setChoiceListener(listener: (Boolean, Rect?) -> Unit) {
        (view as SelectView).setChoiceClickListener(listener)
    }

    fun setOnOrientationChangeListener(e: (Boolean) -> Unit) {
        (view as SelectView).setOrientationChangeListener(e)
    }

}
