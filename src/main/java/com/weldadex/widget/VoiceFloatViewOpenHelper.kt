/*
 * Builds the floating voice button as an overlay window and keeps its last position between
 * removal and re-creation. getWindowManagerParams decides the start position from recordX/recordY.
 * createView hands those params to a VoiceFloatView so it can drag itself. removeView copies the
 * dragged position back into recordX/recordY before the base class removes the view.
 */
package com.weldadex.widget

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.SystemInfo

class VoiceFloatViewOpenHelper : AbsViewOpenHelper() {
    var recordX = 0
    var recordY = 0
    public override fun createView(): View {
        return VoiceFloatView(FrogApp.getFrogAppInstance(), getWindowManagerParams())
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        SystemInfo.initData(FrogApp.getFrogAppInstance())
        // (0, 0) means no saved position, so a window actually left at the top-left corner also
        // returns to the default. The default sits at the left edge, with y taken from the screen
        // height: for height 2000 and PixValueUtil.dip.valueOf(42f) of 126, y = 1000 + 126 + 20 =
        // 1146.
        if (recordX == 0 && recordY == 0) {
            recordX = 0
            recordY = SystemInfo.getScreenHeight() / 2 + PixValueUtil.dip.valueOf(42f) + 20
        } else if (recordX >= SystemInfo.getScreenWidth() || recordY >= SystemInfo.getScreenHeight()) {
            recordX = 0
            recordY = SystemInfo.getScreenHeight() / 2 + PixValueUtil.dip.valueOf(42f) + 20
        }
        val params = WindowManager.LayoutParams()
        // From API 26, TYPE_APPLICATION_OVERLAY is the overlay type apps may use; older releases
        // get TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = 1
        params.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        // Top-left gravity makes x and y plain offsets from the screen corner, matching how
        // VoiceFloatView computes them while dragging.
        params.gravity = Gravity.START or Gravity.TOP
        params.width = PixValueUtil.dip.valueOf(40f)
        params.height = PixValueUtil.dip.valueOf(40f)
        params.x = recordX
        params.y = recordY
        return params
    }

    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

    override fun viewCreated() {
        val view = getView()
        val voiceFloatView = view as VoiceFloatView
        voiceFloatView.setImageResource(R.drawable.voice_input)
    }

    override fun removeView() {
        val view = getView()
        val voiceFloatView = view as VoiceFloatView
        val layoutParams = voiceFloatView.layoutParam
        // The snapshot is taken before super.removeView, so the next createView opens the button
        // at the same place.
        if (layoutParams != null) {
            recordX = layoutParams.x
            recordY = layoutParams.y
        }
        super.removeView()
    }

    /**
     * Both setters cast getView() to VoiceFloatView, so they need the view made by createView to
     * exist.
     */
    fun setOnLongClickListener(ll: View.OnLongClickListener) {
        val view = getView()
        val voiceFloatView = view as VoiceFloatView
        voiceFloatView.setOnLongClickListener(ll)
    }

    fun setMoveListener(l: VoiceFloatView.VoiceDownOrUpListener) {
        val view = getView()
        val voiceFloatView = view as VoiceFloatView
        voiceFloatView.setVoiceMoveListener(l)
    }
}
