/*
 * Manages a full-screen overlay window holding a RectTextView and forwards drawing data, text
 * style and click handling to that view. getWindowManagerParams supplies the window layout for
 * that view. The setters cast the view and do nothing if it is not a RectTextView.
 * setOnDrawFinishListener arms a one-shot layout callback, so a caller learns when the rectangles
 * have been laid out.
 */
package com.weldadex.widget

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.weldadex.frog.FrogApp

class RectTextViewOpenHelper : AbsViewOpenHelper() {

    private var finishListener: () -> Unit = {}

    override fun createView(): View {
        return RectTextView(FrogApp.frogAppInstance)
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams? {
        val params = WindowManager.LayoutParams()
        /**
         * 设置x，y时.必须为gravity  Gravity.START | Gravity.TOP
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // From Android O onward, overlay windows must use TYPE_APPLICATION_OVERLAY; older
            // versions use TYPE_PHONE.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }else{
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        // NOT_FOCUSABLE leaves key input with whatever is underneath, and KEEP_SCREEN_ON added
        // next keeps the display awake while the overlay is attached.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        params.gravity =  Gravity.START or Gravity.TOP
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        return params
    }

    fun setDrawList(list: MutableList<RectTextView.RectTextInfo>) {
        (getView() as? RectTextView)?.setDrawList(list)
    }

    fun setClickListener(listener: View.OnClickListener) {
        getView().setOnClickListener(listener)
    }

    fun setInfo(bgAlphaColor: Int, textSize: Float, textColor: Int) {
        (getView() as? RectTextView)?.setInfo(bgAlphaColor,textSize,textColor)
    }

    fun setAutoSize(auto: Boolean) {
        (getView() as? RectTextView)?.setAutoTextSize(auto)
    }

    /**
     * Runs on the first global layout after registration, calls the stored callback, then
     * unregisters itself, so the callback fires once per setOnDrawFinishListener call.
     */
    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        //框框绘制完成
        finishListener()
        removeFinishListener()
    }

    fun getListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return listener
    }

    private fun removeFinishListener() {
        getView().viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    fun setOnDrawFinishListener(finishListener: () -> Unit) {
        // The listener is registered only when the view is a RectTextView. Otherwise the callback
        // is stored but never invoked.
        this.finishListener = finishListener
        (getView() as? RectTextView)?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

    override fun viewCreated() {
    }
}
