package com.weldadex.widget.menu

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.dp2px
import com.weldadex.widget.AbsViewOpenHelper

/**
 * Opens the floating menu where the float ball stands; on the right half of the screen the menu's
 * right edge lines up with the ball's.
 */
class FloatMenuHelper : AbsViewOpenHelper() {

    private var recordX = 0
    private var recordY = 0
    private val menuWidth = dp2px(160f)

    override fun createView(): View {
        return MenuView(FrogApp.frogAppInstance, getWindowManagerParams())
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            gravity = Gravity.START or Gravity.TOP
            width = menuWidth
            height = WindowManager.LayoutParams.WRAP_CONTENT
            x = recordX
            y = recordY
        }
    }

    override fun isOutSideTouchHideView(): Boolean = false

    /**
     * x and y are the ball's window position, floatSize its size in px.
     */
    fun setFloatXAndY(x: Int, y: Int, floatSize: Int) {
        SystemInfo.initData(FrogApp.frogAppInstance)
        recordX = if (x + floatSize / 2 > SystemInfo.getScreenWidth() / 2) {
            (x + floatSize - menuWidth).coerceAtLeast(0)
        } else {
            x
        }
        recordY = y
        (getView() as MenuView).resetPosition(recordX, recordY)
    }

    fun setAlpha(alpha: Float) {
        getView().alpha = alpha
    }

    /**
     * Switches to the items of the accessibility (app) mode and shows them at once.
     */
    fun setAppModeMenu() {
        (getView() as MenuView).apply {
            setAppModeMenu()
            resetMainMenu()
        }
    }

    fun setMenuListener(listener: MenuView.MenuSelectListener) {
        (getView() as MenuView).setMenuSelectListener(listener)
    }

    fun setOnOrientationChangeListener(e: (Boolean) -> Unit) {
        (getView() as MenuView).setOrientationChangeListener(e)
    }
}
