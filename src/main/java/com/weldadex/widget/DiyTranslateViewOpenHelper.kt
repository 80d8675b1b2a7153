/*
 * Builds and drives a floating overlay window that holds a DiyTranslateView, which shows
 * translated text beside an editable copy of the source text. getWindowManagerParams builds the
 * window from the stored size and position. removeView saves the view's current position first, so
 * the next time the window is built it comes back at the same place. Most setters cast the
 * helper's view to DiyTranslateView and pass the call on. For these casts to hold, the view must
 * be the one createView made. viewCreated keeps a copy of the result box's layout size for later
 * restoring.
 */
package com.weldadex.widget

import android.graphics.PixelFormat
import android.os.Build
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.dp2px

class DiyTranslateViewOpenHelper : AbsViewOpenHelper() {
    /**
     * Last window position. removeView writes it and getWindowManagerParams reads it. A recordY of
     * 0 counts as no saved position.
     */
    private var recordX: Int = 0
    private var recordY: Int = 0

    /**
     * Window size used the next time the params are built. It starts as full width and content
     * height, and setWidthAndHeight replaces it.
     */
    private var diyWidth: Int = WindowManager.LayoutParams.MATCH_PARENT
    private var diyHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun createView(): View {
        return DiyTranslateView(FrogApp.frogAppInstance, getWindowManagerParams())
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
        val wp = WindowManager.LayoutParams()
        // From Android 8.0, app overlays must use TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        wp.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so keys and touches outside the window go to the app
        // below. Outside touches still arrive as ACTION_OUTSIDE. The screen stays on while the
        // window is shown.
        wp.flags =
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        wp.gravity = Gravity.TOP or Gravity.LEFT
        wp.width = diyWidth
        wp.height = diyHeight
        // Initialises SystemInfo before its screenHeight and statusBarHeight are read below.
        SystemInfo.initData(FrogApp.frogAppInstance)
        // An unset or off-screen Y is moved just below the status bar. For example, recordY 2500
        // on a 2400-pixel screen becomes statusBarHeight.
        if (recordY == 0 || recordY >= SystemInfo.screenHeight) {
            recordY = SystemInfo.statusBarHeight
        }
        wp.y = recordY
        wp.x = recordX
        return wp
    }

    /**
     * Stores the size for later rebuilds of the window and also resizes the view now.
     */
    fun setWidthAndHeight(w: Int, h: Int) {
        XLog.e("setWidthAndHeight w=$w h =$h")
        diyWidth = w
        diyHeight = h
        (getView() as DiyTranslateView).resetWidthAndHeight(w, h)
    }

    override fun removeView() {
        XLog.e("removeView-------------")
        // If the view has no layout params, the old recorded position is kept.
        val x = (getView() as DiyTranslateView).getLayoutParam()
        x?.run {
            recordY = this.y
            recordX = this.x
        }
        super.removeView()
    }

    fun getShowView(): View {
        return getView()
    }

    /**
     * The window stays open on outside touches; the listeners deal with them instead.
     */
    override fun isOutSideTouchHideView(): Boolean {
        return false
    }

    fun setText(text: Spanned) {
        (getView() as DiyTranslateView).setTranslateText(text)
    }

    fun setText(text: String) {
        (getView() as DiyTranslateView).setTranslateText(text)
    }

    fun setPadding(padding: Int) {
        (getView() as DiyTranslateView).setPadding(padding)
    }

    fun setEditText(text: String) {
        (getView() as DiyTranslateView).setEditString(text)
    }

    fun setExitListener(listener: View.OnClickListener) {
        (getView() as DiyTranslateView).setExitListener(listener)
    }

    fun setOnOrientationChangeListener(e: (Boolean) -> Unit) {
        (getView() as DiyTranslateView).setOrientationChangeListener(e)
    }

    fun setEditConfirmListener(l: (String) -> Unit) {
        (getView() as DiyTranslateView).setEditConfirmListener(l)
    }

    fun setShowSecond(second: Int) {
        (getView() as DiyTranslateView).setShowSecond(second)
    }

    fun setOutSideTouchListener(l: () -> Unit) {
        (getView() as DiyTranslateView).setOutSideTouchListener(l)
    }

    //背景颜色和透明度
    fun setBgColor(color: Int) {
        (getView() as LinearLayout).findViewById<LinearLayout>(R.id.ll_result)
            .setBackgroundColor(color)

        (getView() as LinearLayout).findViewById<LinearLayout>(R.id.ll_edit)
            .setBackgroundColor(color)
    }

    //文字大小
    fun setTextSize(pxTextSize: Float) {
        (getView() as DiyTranslateView).setTextSize(pxTextSize)
    }

    //文字颜色
    fun setTextColor(color: Int) {
        (getView() as DiyTranslateView).setTextColor(color)
    }

    //描边
    fun setStroke(strokeEnable: Boolean, color: Int, width: Float) {
        (getView() as DiyTranslateView).setStroke(strokeEnable, color, width)
    }

    //全局点击事件
    fun setFullClick(listener: () -> Unit) {
        (getView() as DiyTranslateView).setFullClickListener(listener)
    }

    // Parts of the view and the result box's size as laid out, which FloatWindowService restores
    // after an outside touch.
    val translateLayout: View?
        get() = getView().findViewById(R.id.ll_result)

    val translateTextView: View?
        get() = getView().findViewById(R.id.tv_text)

    val livTextView: View?
        get() = getView().findViewById(R.id.timer)

    /**
     * Copy of ll_result's width and height taken when the view is created. Later changes to the
     * live params leave this copy unchanged.
     */
    var originaloLayoutParams: ViewGroup.LayoutParams? = null

    // Width added on each side of the result in portrait on a landscape-shaped screen
    val defaultWidthSize = dp2px(20f)

    override fun viewCreated() {
        // The !! throws if the view has no ll_result.
        originaloLayoutParams = ViewGroup.LayoutParams(translateLayout!!.layoutParams)
    }

    /**
     * Cancelling first makes a repeated call restart the fade from 0.3 alpha. The fade then
     * reaches full alpha over 300 ms.
     */
    fun blinkView() {
        getView().animate().cancel()
        getView().alpha = 0.3f
        getView().animate().alpha(1f).setDuration(300).start()
    }

    /**
     * When disabled, a long press no longer opens the recognised text for editing.
     */
    fun disableCopyTextView(disable: Boolean) {
        (getView() as DiyTranslateView).editEnable = !disable
    }

    /**
     * Reading it tells whether the edit panel is visible. Setting it to true does nothing. Setting
     * it to false while editing clicks the cancel button.
     */
    var isSrcEditMode: Boolean
        get() = getView().findViewById<View>(R.id.ll_edit).visibility == View.VISIBLE
        set(edit) {
            // Leaving goes the way of the cancel button, back to the result.
            if (!edit && isSrcEditMode) getView().findViewById<View>(R.id.tv_cancel).performClick()
        }

    fun getSrcEditString(): String = getView().findViewById<EditText>(R.id.edit).text.toString()

    /**
     * Lines are joined with newlines; an empty list gives an empty edit text.
     */
    fun setSrcString(list: List<String>) {
        setEditText(list.joinToString("\n"))
    }

    fun setTranslateString(text: String) {
        setText(text)
    }

    fun setAnalyzeStatus(analyzing: Boolean) {
        // Text is dimmed to half alpha while analysis runs.
        translateTextView?.alpha = if (analyzing) 0.5f else 1f
    }

    fun setVisibility(visibility: Int) {
        getView().visibility = visibility
    }

    /**
     * Pushes the view's current layout params to the window. Nothing happens if the view has none.
     */
    fun updataDragViewLocation() {
        (getView() as DiyTranslateView).getLayoutParam()?.let { upDateLayoutParams(it) }
    }
}
