/*
 * Shows and hides the floating AdVideoWindow button as a small square overlay and remembers where
 * it was left. getWindowManagerParams places the window at recordX/recordY, and viewCreated sets
 * the button's image and a rounded coloured background. removeView, also reached through
 * hideAdView, copies the dragged position back, so the next showAdView reopens the button there.
 */
package com.weldadex.widget.reward

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.weldadex.binding.bindingBgShape
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.utils.dp2px
import com.weldadex.frog.utils.getColor
import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.widget.AbsViewOpenHelper

class AdVideoWindowOpenHelper : AbsViewOpenHelper() {

    override fun createView(): View =
        AdVideoWindow(FrogApp.frogAppInstance, windowManagerParams)

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
            SystemInfo.initData(FrogApp.frogAppInstance)

            // A saved position of exactly (0, 0) counts as none, and an off-screen one as stale.
            // Both reset to the left edge below the middle: screenHeight 2400 and a dip value of
            // 126 give y 1200 + 126 + 20 = 1346.
            if (recordX == 0 && recordY == 0) {
                recordX = 0
                recordY = SystemInfo.screenHeight / 2 + PixValueUtil.dip.valueOf(42.0f) + 20
            } else if (recordX >= SystemInfo.screenWidth || recordY >= SystemInfo.screenHeight) {
                recordX = 0
                recordY = SystemInfo.screenHeight / 2 + PixValueUtil.dip.valueOf(42.0f) + 20
            }
            val params = WindowManager.LayoutParams()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            params.format = PixelFormat.RGBA_8888
            // Without FLAG_WATCH_OUTSIDE_TOUCH the button never receives ACTION_OUTSIDE.
            params.flags = (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            params.gravity = Gravity.START or Gravity.TOP
            params.width = PixValueUtil.dip.valueOf(35.0f)
            params.height = PixValueUtil.dip.valueOf(35.0f)
            params.x = recordX
            params.y = recordY
            return params
        }

    override fun viewCreated() {
        (view as AdVideoWindow).apply {
            setImageResource(R.drawable.common_incentive_video)
            bindingBgShape(this, getColor(R.color.color_FE1431),  dp2px(18.0f).toFloat())
        }
    }

    var recordX = 0
    var recordY = 0

    override fun removeView() {
        (view as AdVideoWindow).apply {
            // Reads the position before super.removeView detaches the view, so a dragged and
            // snapped location survives a hide.
            getLayoutParam()?.let {
                recordX = it.x
                recordY = it.y
            }
        }
        super.removeView()
    }

    fun showAdView() {
        showView()
    }

    fun hideAdView() {
        removeView()
    }

    /**
     * Reaches AdVideoWindow's own setOnClickListener, so the listener fires only for taps that
     * moved less than VIEW_OFFSET.
     */
    fun setOnclickListener(l: View.OnClickListener) {
        (view as AdVideoWindow).apply {
            setOnClickListener(l)
        }
    }

    override fun isOutSideTouchHideView() = false
}
