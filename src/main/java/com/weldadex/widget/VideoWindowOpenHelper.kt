/*
 * Places the draggable VideoWindow record button and keeps its position between removals.
 * getWindowManagerParams builds a 35 dp square window at recordX and recordY, falling back to a
 * default spot when that position is unset or off screen. removeView copies the button's current x
 * and y into recordX and recordY before removal. startRecord and stopRecord swap the icon, and a
 * configuration change re-applies freshly built params.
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

class VideoWindowOpenHelper : AbsViewOpenHelper() {
    override fun isOutSideTouchHideView(): Boolean = false

    override fun createView(): View {

         return VideoWindow(FrogApp.frogAppInstance, windowManagerParams);
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
            SystemInfo.initData(FrogApp.frogAppInstance)
            // A saved position of (0, 0) counts as unset. The default is x 0 and y of half the
            // screen height plus dip(42) plus 20. For example, with screenHeight 2000 and dip(42)
            // = 126, y = 1146.
            if (recordX == 0 && recordY == 0) {
                recordX = 0
                recordY = SystemInfo.screenHeight / 2 + PixValueUtil.dip.valueOf(42f) + 20
            } else {
                // A saved point outside the current screen, for example after a rotation, is
                // replaced by the same default.
                if (recordX >= SystemInfo.screenWidth || recordY >= SystemInfo.screenHeight) {
                    recordX = 0
                    recordY = SystemInfo.screenHeight / 2 + PixValueUtil.dip.valueOf(42f) + 20
                }
            }
            val wm = WindowManager.LayoutParams()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                wm.type = 2038
            } else {
                wm.type = 2003
            }
            wm.format = 1
            wm.flags = 424
            wm.gravity = Gravity.TOP or Gravity.START
            // 35 dp square.
            wm.width = PixValueUtil.dip.valueOf(35f)
            wm.height = PixValueUtil.dip.valueOf(35f)
            wm.setTitle("ScreenRecorderAnimation")
            wm.x = recordX
            wm.y = recordY
            return wm
        }
    var recordX = 0
    var recordY = 0

    /**
     * Linking the helper lets configuration changes reach resetConfigurationChanged. The button
     * starts with the start icon.
     */
    override fun viewCreated() {
        val window: VideoWindow = view as VideoWindow
        window.setVideoWindowOpenHelper(this);
        window.setImageResource(R.drawable.video_start)
    }
    override fun removeView(){
        // The position must be saved before super.removeView runs.
        val layoutParams: WindowManager.LayoutParams? =
            (view as com.weldadex.widget.VideoWindow).getLayoutParam()
        if (layoutParams != null) {
            recordX = layoutParams.x
            recordY = layoutParams.y
        }
        super.removeView()
    }
    fun startRecord() {
        (view as com.weldadex.widget.VideoWindow).setImageResource(R.drawable.video_stop)
    }

    fun stopRecord() {
        (view as com.weldadex.widget.VideoWindow).setImageResource(R.drawable.video_start)
    }

    fun setOnclickListener(l: View.OnClickListener) {
        (view as com.weldadex.widget.VideoWindow).setOnClickListener(l)
    }

    fun setOnLongClickListener(ll: View.OnLongClickListener) {
        (view as com.weldadex.widget.VideoWindow).setOnLongClickListener(ll)
    }

    fun setOnOrientationChangeListener(e: (Boolean) -> Unit) {
        (view as com.weldadex.widget.VideoWindow).setOrientationChangeListener(e)
    }

    fun resetConfigurationChanged() {
        // Fresh params come from recordX and recordY, which only removeView updates. Dragging
        // since the view was added therefore does not carry over into them.
        upDateLayoutParams(windowManagerParams)
    }
}
