/*
 * Shows an error or guide message with two buttons in a floating overlay window, and remembers
 * where the user left it vertically. getWindowManagerParams builds overlay params that do not take
 * focus, and createView hands those params to ErrorTipView. The window's y is carried in recordY
 * between showings: removeView copies the view's current y into recordY, runs the removal listener
 * and then calls the base removal. The setters cast getView() to ErrorTipView and forward content
 * and click handlers to it.
 */
package com.weldadex.widget.errorhelper

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.widget.AbsViewOpenHelper

class ErrorTipHelper : AbsViewOpenHelper() {

    /**
     * Last vertical offset of the window. A value of 0, or any value at or beyond the screen
     * height, is replaced by a mid-screen default when the params are built.
     */
    var recordY = 0

    private var removedListener:  () -> Unit = {}

    override fun createView() = ErrorTipView(FrogApp.frogAppInstance, getWindowManagerParams())

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        params.format = PixelFormat.RGBA_8888
        // The window is not focusable and not touch-modal, so touches outside it reach the app
        // behind. FLAG_WATCH_OUTSIDE_TOUCH makes the view receive ACTION_OUTSIDE for those
        // touches.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            .or(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            .or(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            .or(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            .or(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        params.gravity = Gravity.START.or(Gravity.TOP)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        SystemInfo.initData(FrogApp.frogAppInstance)
        // initData refreshes screenHeight first. Example: with screenHeight 2000 and recordY 0, y
        // becomes 2000/2 - 200 = 800.
        if (recordY == 0 || recordY >= SystemInfo.screenHeight)
            recordY = SystemInfo.screenHeight / 2 - 200
        params.y = recordY

        return params
    }

    override fun isOutSideTouchHideView(): Boolean = false

    /**
     * Saves the dragged y before removal so the next set of params starts at the same height. The
     * listener runs before super.removeView.
     */
    override fun removeView() {
        val errorTipView = getView() as ErrorTipView
        errorTipView.getLayoutParam()?.let {
            recordY = it.y
        }

        removedListener.invoke()
        super.removeView()
    }

    fun setRemoveListener(rListener: () -> Unit){
        this.removedListener = rListener
    }

    fun setErrorInfo(errorInfo: String, left: String, right: String, title: String) {
        val errorView = getView() as ErrorTipView
        errorView.setErrorInfo(errorInfo, left, right, title)
    }

    fun setOutTouchListener(l: () -> Unit) {
        val errorView = getView() as ErrorTipView
        errorView.setOutSideTouchListener(l)
    }

    fun setFollowListener(left: () -> Unit, right: () -> Unit) {
        val errorView = getView() as ErrorTipView
        errorView.setListener(left, right)
    }

    fun setGuideInfo(errorInfo: String, left: String, right: String, title: String) {
        val errorView = getView() as ErrorTipView
        errorView.setGuideInfo(errorInfo, left, right, title)
    }

    fun setGuideListener(left: (Boolean) -> Unit, right: (Boolean) -> Unit) {
        val errorView = getView() as ErrorTipView
        errorView.setGuideListener(left, right)
    }

}
