/*
 * Shows the guide image as a fixed-size overlay window placed next to a point on the screen.
 * setFloatXAndY works out the window position from that point and the screen width. The new
 * position takes effect only the next time getWindowManagerParams builds the window.
 */
package com.weldadex.widget

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.dp2px

class FloatGuideViewOpenHelper : AbsViewOpenHelper() {
    /**
     * Position in pixels, used until setFloatXAndY is called.
     */
    private var recordX: Int = 100
    private var recordY: Int = 100
    /**
     * WIDTH and HEIGHT are in dp and are turned into pixels by dp2px.
     */
    companion object {
        /**
         * 引导图的宽度(dp)
         */
        private const val WIDTH = 137.0f * 2
        /**
         * 引导图的高度(dp)
         */
        private const val HEIGHT = 69.0f * 2

        private const val DIVIDE_OFFSET = 5.0f * 2
    }

    override fun createView(): View {
        return FloatGuideView(FrogApp.frogAppInstance)
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        val wp = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        wp.format = PixelFormat.RGBA_8888;
        wp.flags =
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        wp.gravity = Gravity.START or Gravity.TOP
        // The window size is fixed in pixels from the dp constants.
        wp.width = dp2px(WIDTH)
        wp.height = dp2px(HEIGHT)
        wp.x = recordX
        wp.y = recordY
        return wp
    }

    override fun viewCreated() {
        (getView() as AppCompatImageView).setImageResource(R.drawable.float_guide)
    }

    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

    /**
     * A point on the right half of the screen puts the guide to its left. For example, on a
     * 1080-pixel screen with x=900, size=60 and dp2px(WIDTH)=822, recordX becomes 138. When x=100
     * it becomes 160. recordY puts the bottom edge of the guide at y.
     */
    fun setFloatXAndY(x: Int, y: Int, size: Int) {
        XLog.e("setFloatXAndY x =$x  y= $y + size$size")
        SystemInfo.initData(FrogApp.frogAppInstance)
        if (x > SystemInfo.screenWidth / 2) {//右侧
            recordX = x - dp2px(WIDTH) + size
        } else {//左侧
            recordX = x + size
        }
        recordY = y - dp2px(HEIGHT)
    }


    /**
     * The outside-touch listener is set only when the view is a FloatGuideView. A click on the
     * guide calls the same callback.
     */
    fun setOutSideTouchListener(l: () -> Unit) {
        (getView() as? FloatGuideView)?.setOutSideTouchListener(l)
        getView().setOnClickListener {
            l.invoke()
        }
    }


}
