/*
 * Shows an AnswerView in a floating overlay window and keeps its size and position between
 * openings. getWindowManagerParams builds the params for createView and reuses values that
 * removeView copied from the view just before the base removal. The other methods forward
 * listeners and problem text to the current view, cast to AnswerView.
 */
package com.weldadex.widget.answer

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

class AnswerViewOpenHelper : AbsViewOpenHelper() {
    /**
     * 缓存窗口宽高，当方向改变，窗口变化时需要记录原来窗口显示的位置
     */
    private var recordWidth: Int = 0
    /**
     * Width and height are reused only when both are nonzero, and a zero recordY falls back to the
     * status bar height.
     */
    private var recordHeight: Int = 0
    private var recordX: Int = 0
    private var recordY: Int = 0

    override fun createView(): View {
        return AnswerView(FrogApp.frogAppInstance, (getWindowManagerParams()))
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        val param = WindowManager.LayoutParams()
        SystemInfo.initData(FrogApp.frogAppInstance)
        //设置type
        val mType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        param.type = mType
        //设置效果为背景透明
        param.format = PixelFormat.RGBA_8888
        //设置FLAG
        param.flags = param.flags.moveModeFlag
        //设置显示的模式
        param.gravity = Gravity.START or Gravity.TOP
        /**
         * 在横竖屏切换以及各种屏幕大小的Pad大小切换时需要考虑到原来窗口的宽高以及显示的位置
         */
        if (recordWidth != 0 && recordHeight != 0) {
            param.width = recordWidth
            param.height = recordHeight
        } else {
            param.width = dp2px(300f)
            param.height = dp2px(450f)
        }
        // Example: a saved y of 2000 after rotating to a screen 1080 high is off-screen, so y
        // restarts just below the status bar.
        if (recordY == 0 || recordY >= SystemInfo.getScreenHeight()) {
            recordY = SystemInfo.getStatusBarHeight()
        }
        param.x = recordX
        param.y = recordY
        return param
    }

    fun setProblem(problem: String, key: String) {
        (getView() as AnswerView).setProblem(problem, key)
    }

    fun setCloseListener(close: () -> Unit) {
        (getView() as AnswerView).setCloseListener(close)
    }

    fun setOnOrientationChangeListener(e: (isVertical: Boolean) -> Unit) {
        (getView() as AnswerView).setOrientationChangeListener(e)
    }

    fun setSearchListener(searchCb: (text: String) -> Unit) {
        (getView() as AnswerView).setSearchListener(searchCb)
    }

    override fun isOutSideTouchHideView(): Boolean = false

    /**
     * Saves the live size and position before the base removal, so the next getWindowManagerParams
     * reopens the window where it was left. If getLayoutParam returns null, the previous record is
     * kept.
     */
    override fun removeView() {
        (getView() as AnswerView).getLayoutParam()?.run {
            recordWidth = width
            recordHeight = height
            recordY = y
            recordX = x
        }
        super.removeView()
    }
}
