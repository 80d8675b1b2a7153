/*
 * Opens the recording status panel as its own overlay window and relays record, cancel and volume
 * updates to the VoiceInputView it created.
 */
package com.weldadex.widget

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.weldadex.frog.FrogApp

class VoiceInputViewOpenHelper: AbsViewOpenHelper(){
    override fun createView(): View {
        return VoiceInputView(FrogApp.getFrogAppInstance())
    }

    /**
     * Unlike the floating button's window, this one adds FLAG_WATCH_OUTSIDE_TOUCH, so it is sent
     * ACTION_OUTSIDE for touches that land outside its bounds.
     */
    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = 1
        params.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        params.gravity = Gravity.START or Gravity.TOP
        params.width = -1
        params.height = -1
        return params
    }

    /**
     * These forwarders cast getView() to VoiceInputView and so need createView to have run.
     */
    fun showRecord(){
        val view = getView()
        val recordView = view as VoiceInputView
        recordView.showRecord()
    }

    fun showCancel(){
        val view = getView()
        val recordView = view as VoiceInputView
        recordView.showCancel()
    }

    /**
     * percent goes straight to updateMicStatus, which turns it into one of seven level images.
     */
    fun updateVolume(percent:Int){
        val view = getView()
        val recordView = view as VoiceInputView
        recordView.updateMicStatus(percent)
    }


    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

}
