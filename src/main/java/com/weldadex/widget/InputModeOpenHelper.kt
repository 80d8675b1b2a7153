package com.weldadex.widget

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.moveModeFlag

/**
 * Floating window of the input translation mode. It opens in move mode and is reopened where it was
 * last left.
 */
class InputModeOpenHelper : AbsViewOpenHelper() {

    private var recordX = 0
    private var recordY = 0

    override fun createView(): View {
        return InputModeView(FrogApp.frogAppInstance, getWindowManagerParams())
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        val param = WindowManager.LayoutParams()
        SystemInfo.initData(FrogApp.frogAppInstance)
        param.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        param.format = PixelFormat.RGBA_8888
        // InputModeView switches to the edit-mode flags while the user types.
        param.flags = param.flags.moveModeFlag
        param.gravity = Gravity.START or Gravity.TOP
        param.width = WindowManager.LayoutParams.MATCH_PARENT
        param.height = WindowManager.LayoutParams.WRAP_CONTENT
        // After rotation the old y can lie below the new screen height.
        if (recordY == 0 || recordY >= SystemInfo.getScreenHeight()) {
            recordY = SystemInfo.getStatusBarHeight()
        }
        param.x = recordX
        param.y = recordY
        return param
    }

    override fun isOutSideTouchHideView(): Boolean = false

    /**
     * Saves the position before super removes the view.
     */
    override fun removeView() {
        (getView() as InputModeView).getLayoutParam()?.run {
            recordX = x
            recordY = y
        }
        super.removeView()
    }

    fun setChangeLanguageListener(src: (position: Int) -> Unit, dst: (position: Int) -> Unit) {
        (getView() as InputModeView).setChangeLanguageListener(src, dst)
    }

    fun setConfirmListener(confirm: (result: String) -> Unit) {
        (getView() as InputModeView).setConfirmListener(confirm)
    }

    fun setTranslateResult(result: String) {
        (getView() as InputModeView).setTranslateResult(result)
    }

    fun setCloseListener(close: () -> Unit) {
        (getView() as InputModeView).setCloseListener(close)
    }

    fun setSrcLanguage(position: Int) {
        (getView() as InputModeView).setSrcLanguage(position)
    }

    fun setDstLanguage(position: Int) {
        (getView() as InputModeView).setDstLanguage(position)
    }
}
