/*
 * Opens a floating LiveDisplayView overlay window and passes data and callbacks through to it.
 * getWindowManagerParams builds the overlay layout, reusing the size and position that removeView
 * saved, so a reopened window comes back where it was closed. Every setter casts getView() to
 * LiveDisplayView, so each one needs the view from createView to exist first.
 */
package com.weldadex.widget.live

import android.graphics.PixelFormat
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

class LiveDisplayViewOpenHelper : AbsViewOpenHelper() {
    /**
     * Last size and position captured in removeView; zero means nothing saved yet, so defaults
     * apply.
     */
    private var recordWidth: Int = 0
    private var recordHeight: Int = 0
    private var recordY: Int = 0
    private var recordX: Int = 0
    val liveDisplayView: View?
        get() = getView()

    override fun createView(): View {
        return LiveDisplayView(FrogApp.frogAppInstance, windowManagerParams)
    }

    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
            val params = WindowManager.LayoutParams()
            // Refreshes the screen metrics that the status bar and screen height checks below
            // read.
            SystemInfo.initData(FrogApp.frogAppInstance)
            // Overlay window type from Android O on; older releases use the phone window type.
            params.type =
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_PHONE
            //设置生效的范围,系统顶层,可响应事件
            //设置图片格式，效果为背景透明
            params.format = PixelFormat.RGBA_8888
            //设置焦点，window的标记
            params.flags = params.flags.moveModeFlag
            // 显示窗口的原点
            params.gravity = Gravity.START or Gravity.TOP
            //设置悬浮窗口长宽数据
            if (recordWidth == 0 || recordHeight == 0) {
                // If either recorded dimension is zero, the 300x450 dp default is used; e.g. width
                // 0 with height 600 still gives 300x450 dp.
                params.width = dp2px(300f)
                params.height = dp2px(450f)
            } else {
                params.width = recordWidth
                params.height = recordHeight
            }
            //设置窗口初始停靠位置
            if (recordY == 0 || recordY >= SystemInfo.screenHeight) {
                // A Y of zero or at or beyond the screen height is reset to just below the status
                // bar; X is used as recorded.
                recordY = SystemInfo.statusBarHeight
            }
            params.x = recordX
            params.y = recordY
            return params
        }

    override fun removeView() {
        // Saves the window's current geometry before super.removeView for the next
        // getWindowManagerParams; a null layout param keeps the earlier record.
        val view = getView() as LiveDisplayView
        val layoutParam = view.getLayoutParam()
        if (layoutParam != null) {
            recordWidth = layoutParam.width
            recordHeight = layoutParam.height
            recordY = layoutParam.y
            recordX = layoutParam.x
        }
        super.removeView()

    }

    fun setCloseListener(close: () -> Unit) {
        // Assumes the view exists and is a LiveDisplayView; a null or different view makes the
        // cast throw.
        val view = getView() as LiveDisplayView
        view.setCloseListener(close)
    }

    fun setOnOrientationChangeListener(e: (Boolean) -> Unit) {
        val view = getView() as LiveDisplayView
        view.setOrientationChangeListener(e)
    }

    fun appendData(list: List<LiveDisplayItem>) {
        val view = getView() as LiveDisplayView
        view.appendData(list)
    }

    fun setBg(bg: Int) {
        val view = getView() as LiveDisplayView
        view.setBg(bg)
    }

    fun setExportFileListener(listener: (File) -> Unit) {
        val view = getView() as LiveDisplayView
        view.setExportFileListener(listener)
    }

    fun setMiniSizeListener(listener: (WindowManager.LayoutParams) -> Unit) {
        val view = getView() as LiveDisplayView
        view.setMiniSizeListener(listener)
    }

    fun updateParams(params: WindowManager.LayoutParams) {
        val view = getView() as LiveDisplayView
        view.updateParams(params)
    }
}
