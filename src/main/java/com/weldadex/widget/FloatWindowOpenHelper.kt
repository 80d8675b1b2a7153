/*
 * Builds and places the FloatWindow overlay and keeps its position in recordX and recordY, so that
 * position survives removal, configuration changes, size changes and side switches. Each call to
 * getWindowManagerParams first runs getXAndY. When nothing is recorded, getXAndY picks a screen
 * edge and a random height. When the recorded point lies beyond the screen, it resets the point.
 * Most other methods cast the view to FloatWindow and pass the call on to it.
 */
package com.weldadex.widget

import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.weldadex.frog.FrogApp
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog

import java.io.File

class FloatWindowOpenHelper : AbsViewOpenHelper() {
    override fun createView(): View {
        return FloatWindow(FrogApp.frogAppInstance, getWindowManagerParams())
    }

    var recordX = 0
    var recordY = 0
    // size of the ball in dp
    var floatSize = SettingValueHelper.floatSize
    /**
     * Defaults to false, which places the window at x = screen width instead of 0.
     */
    private var left = false;
    fun getXAndY(){
        // Both records at zero means no position yet. Example: with height 2000 and valueOf(42f)
        // giving 126, y is random within 630..1496. On a short screen the bounds swap, so the
        // range is still valid.
        if (recordX == 0 && recordY == 0) {
            recordX = if (left) 0 else SystemInfo.getScreenWidth()
            val startY = PixValueUtil.dip.valueOf(42f) * 5
            val endY = SystemInfo.getScreenHeight() - PixValueUtil.dip.valueOf(42f) * 4
            recordY = if (endY > startY) {
                (startY..endY).random()
            } else {
                (endY..startY).random()
            }
            XLog.e("left =$left Random Y=$recordY")
        } else if (recordX > SystemInfo.getScreenWidth() || recordY > SystemInfo.getScreenHeight()) {
            XLog.e("Reset Random Y=$recordY")
            recordX = if (left) 0 else SystemInfo.getScreenWidth()
            recordY = SystemInfo.getScreenHeight() / 2 + PixValueUtil.dip.valueOf(42f) + 20
        }
    }
    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        // SystemInfo is initialised before getXAndY reads the screen width and height.
        SystemInfo.initData(FrogApp.frogAppInstance);
        getXAndY()
        val params = WindowManager.LayoutParams()
        params.type =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                }
        params.format = PixelFormat.RGBA_8888
        // The window never takes focus, lets touches outside it pass to the windows behind, and
        // keeps the screen on while shown.
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        // With gravity START|TOP, x and y are offsets from the top-left corner, which is what
        // FloatWindow's drag arithmetic assumes.
        params.gravity = Gravity.START or Gravity.TOP

        params.width = PixValueUtil.dip.valueOf(floatSize.toFloat())
        params.height = PixValueUtil.dip.valueOf(floatSize.toFloat())
        params.x = recordX
        params.y = recordY
        params.title = "ScreenRecorderAnimation"
        XLog.e("FloatWindowOpenHelper getWindowManagerParams x=${params.x}" + "y=${params.y}")
        return params
    }

    override fun isOutSideTouchHideView() = false

    override fun viewCreated() {
        (view as FloatWindow).setFloatWindowOpenHelper(this)
    }

    override fun removeView() {
        (view as FloatWindow).getLayoutParam()?.run {
            // The last position is saved before the view goes away, so the next params reuse it.
            recordX = x
            recordY = y
        }
        super.removeView()
    }

    fun getCurrentX():Int{
        // Falls back to the recorded value when the view has no params.
        return (view as FloatWindow).getLayoutParam()?.x ?: recordX
    }

    fun getCurrentY():Int{
        return (view as FloatWindow).getLayoutParam()?.y ?: recordY
    }

    fun setDrawable(d:Drawable) {
        (view as FloatWindow).setSingImage(d)
    }

    fun setRoundImage(file: File) {
        (view as FloatWindow).setRoundImage(file)
    }

    fun setAnimatable(res: Int) {
        setDrawable(view.context.getDrawable(res)!!)
    }

    fun startAnim() {
        (view as FloatWindow).startFloatAnimate()
    }

    fun stopAnim() {
        (view as FloatWindow).stopFloatAnimate()
    }

    fun setOnclickListener(l:View.OnClickListener) {
        (view as FloatWindow).setOnClickListener(l)
    }

    fun setOnLongClickListener(ll:View.OnLongClickListener) {
        (view as FloatWindow).setOnLongClickListener(ll)
    }

    fun setOnOrientationChangeListener(e:(Boolean)->Unit) {
        (view as FloatWindow).setOrientationChangeListener(e)
    }

    fun resetConfigurationChanged(){
        // The live position is captured first, so that getXAndY can test it against the new screen
        // size.
        recordX = getCurrentX()
        recordY = getCurrentY()
        upDateLayoutParams(getWindowManagerParams())
    }

    fun setAlpha(alpha:Float){
        view.alpha = alpha
    }

    fun getAlpha():Float{
        return view.alpha
    }

    fun setPositionMoveListener(move:(Int,Int)->Unit) {
        (view as FloatWindow).setPositionMoveListener(move)
    }

    fun setRestorePosition(x:Int,y:Int) {
        recordX = x
        recordY = y
        if(isShow){
            // The params are rebuilt from the records, which may first be reset if they lie off
            // screen. The result is then written into the view's own params so that later drags
            // start from there.
            upDateLayoutParams(getWindowManagerParams())
            (view as FloatWindow).getLayoutParam()?.run {
                this.x = recordX
                this.y = recordY
            }
        }
    }

    fun changeFloatSize(floatSize:Float){
        this.floatSize = floatSize
        val param = getWindowManagerParams()
        (view as FloatWindow).resetParam(param)
        if(isShow){
            upDateLayoutParams(param)
        }
    }

    fun setLeft(l2l:Boolean){
        if(this.left!=l2l) {
            this.left = l2l
            SystemInfo.initData(FrogApp.frogAppInstance);
            // Zeroing both records sends getXAndY into its first branch, so the window moves to
            // the new edge with a fresh random height.
            recordX = 0
            recordY = 0
            getXAndY()
        }
    }
}
