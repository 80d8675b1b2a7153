/*
 * Shows a StoryDisplayView in a floating overlay window and remembers its size and position
 * between removals, so the window reopens where it was. getWindowManagerParams builds the window
 * parameters from the recorded values, or from defaults when none are recorded. removeView saves
 * the view's current parameters before the base class removes it. setRecordPosition stores a new
 * rectangle and reapplies the parameters only while the view is showing. Every setter forwards to
 * the view by casting getView(), so getView() must return a StoryDisplayView.
 */
package com.weldadex.widget.story

import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.dp2px
import com.weldadex.frog.utils.moveModeFlag
import com.weldadex.widget.AbsViewOpenHelper
import java.io.File

class StoryDisplayViewOpenHelper : AbsViewOpenHelper() {

    /**
     * A value of 0 in any of these four fields means nothing has been recorded, and
     * getWindowManagerParams then uses its defaults.
     */
    private var recordX = 0

    private var recordY = 0

    private var recordWidth = 0

    private var recordHeight = 0

    override fun createView(): View {
        return StoryDisplayView(
            FrogApp.getFrogAppInstance(), getWindowManagerParams()
        )
    }

    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        val windowParams = WindowManager.LayoutParams()
        // Initialised here, before screenWidth, screenHeight and statusBarHeight are read further
        // down.
        SystemInfo.initData(FrogApp.getFrogAppInstance())
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions
        // use TYPE_SYSTEM_ALERT.
        windowParams.type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        windowParams.format = PixelFormat.RGBA_8888
        windowParams.flags = windowParams.flags.moveModeFlag
        windowParams.gravity = Gravity.TOP or Gravity.START
        // The recorded size is reused only when both dimensions are nonzero. Otherwise the window
        // is the screen width minus 40dp and 100dp tall.
        if (recordWidth != 0 && recordHeight != 0) {
            windowParams.width = recordWidth
            windowParams.height = recordHeight
        } else {
            windowParams.width = SystemInfo.screenWidth -  dp2px(40f)
            windowParams.height = dp2px(100f)
        }
        // A missing Y, or one at or below the bottom of the screen, is reset to the status bar
        // height so the window stays visible below it.
        if (recordY == 0 || recordY >= SystemInfo.screenHeight) {
            recordY = SystemInfo.statusBarHeight
        }
        // With no recorded X the window starts 20dp from the left, which centres the default
        // width. A recorded left edge of exactly 0 also falls back to 20dp.
        windowParams.x = if (recordX == 0) {
            dp2px(20f)
        } else {
            recordX
        }
        windowParams.y = recordY

        return windowParams
    }

    /**
     * The parameters are captured before super.removeView() so the next getWindowManagerParams
     * call restores them. If the view returns null, the earlier record is kept.
     */
    override fun removeView() {
        (getView() as StoryDisplayView).getLayoutParam()?.let {
            recordWidth = it.width
            recordHeight = it.height
            recordY = it.y
            recordX = it.x
        }

        super.removeView()
    }

    fun setCloseListener(close: () -> Unit) {
        (getView() as StoryDisplayView).setCloseListener(close)
    }

    fun setOnOrientationChangeListener(e: (Boolean) -> Unit) {
        (getView() as StoryDisplayView).setOrientationChangeListener(e)
    }

    fun setScreenTranslateListener(listener: () -> Unit) {
        (getView() as StoryDisplayView).setScreenTranslateListener(listener)
    }

    fun setMiniSizeListener(listener: (WindowManager.LayoutParams) -> Unit) {
        (getView() as StoryDisplayView).setMiniSizeListener(listener)
    }

    fun setStroke(strokeEnable: Boolean, color: Int, width: Float) {
        (getView() as StoryDisplayView).setStroke(strokeEnable, color, width)
    }

    fun setBgColor(color: Int) {
        (getView() as StoryDisplayView).setBgColor(color)
    }

    fun setTextSize(pxTextSize: Float) {

        (getView() as StoryDisplayView).setTextSize(pxTextSize)
    }

    fun setTextColor(color: Int) {
        (getView() as StoryDisplayView).setTextColor(color)
    }

    fun setText(text: String, showAi: Boolean) {
        (getView() as StoryDisplayView).setText(text, showAi)
    }

    fun setShareFileListener(shareL: (File) -> Unit) {
        (getView() as StoryDisplayView).setShareFileListener(shareL)
    }

    fun getDisplayView() = getView()

    fun setRecordPosition(rect: Rect) {
        recordX = rect.left
        recordY = rect.top
        recordWidth = rect.width()
        recordHeight = rect.height()
        // Window parameters are pushed only while showing. The view is still told the rectangle
        // and whether it is shown.
        if (isShow()) {
            upDateLayoutParams(getWindowManagerParams())
        }
        (getView() as StoryDisplayView).setRecordPosition(rect, isShow())
    }

    fun setWindowParamsUpdateListener(listener: (WindowManager.LayoutParams) -> Unit) {
        (getView() as StoryDisplayView).setWindowParamsUpdateListener(listener)
    }

}
