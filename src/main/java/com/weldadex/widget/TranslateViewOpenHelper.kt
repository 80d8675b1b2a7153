/*
 * Shows a full-width floating panel built on AbsViewOpenHelper and remembers its vertical position
 * between one removal and the next creation. createView builds a TranslateView with params from
 * getWindowManagerParams. removeView reads the panel's current y into recordY, which the next
 * params build reuses. Nearly every other member casts view to TranslateView and forwards to it,
 * so those calls need the view to exist. viewCreated keeps a copy of the result box's layout
 * params.
 */
package com.weldadex.widget

import android.os.Build
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.utils.SystemInfo

class TranslateViewOpenHelper : AbsViewOpenHelper() {

    override fun isOutSideTouchHideView(): Boolean = false

    override fun createView(): View {

        // The windowManagerParams access runs getWindowManagerParams below, so the new view gets
        // the y saved by the last removeView.
        return TranslateView(FrogApp.frogAppInstance, windowManagerParams)
    }

    override fun getWindowManagerParams(): WindowManager.LayoutParams {
            val wm = WindowManager.LayoutParams()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                wm.type = 2038
            } else {
                wm.type = 2003
            }
            wm.format = 1
            // Not focusable, so key input stays with the app underneath. Not touch-modal, so
            // touches outside the panel pass through. Watching outside touches still reports them
            // to the panel.
            wm.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH


            wm.gravity = Gravity.TOP or Gravity.START

            wm.width = ViewGroup.LayoutParams.MATCH_PARENT
            wm.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // initData runs first so that screenHeight and statusBarHeight are current, for
            // example after a rotation.
            SystemInfo.initData(FrogApp.frogAppInstance)
            // A y of 0 counts as unsaved. A saved y that is now off screen is also reset. For
            // example, y 1900 saved in portrait becomes statusBarHeight once screenHeight is 1080.
            if (recordY == 0 || recordY >= SystemInfo.screenHeight) {
                recordY = SystemInfo.statusBarHeight
            }
            wm.y = recordY

            return wm
        }
    /**
     * Lives on the helper rather than the view, so it survives removing and re-creating the panel.
     */
    var recordY=0
    override fun removeView(){
        // The y must be read before super.removeView runs, while the view is still reachable.
        val layoutParams = (view as TranslateView).layoutParam
        layoutParams?.let {
            recordY = it.y
        }
        super.removeView()
    }
    fun setText(text: Spanned) {

        (view as TranslateView).setTranslateText(text)
    }

    fun setText(text: String, textColor: Int) {

        (view as TranslateView).setTranslateText(text, textColor)
    }

    fun setEditText(text: String) {
        (view as TranslateView).setEditString(text)
    }

    fun setStokeConfig(open: Boolean, color: Int, width: Float) {
        (view as TranslateView).setStokeConfig(open, color, width)
    }

    fun setExitListener(listener: View.OnClickListener) {
        (view as TranslateView).setExitListener(listener)
    }

    fun setOnOrientationChangeListener(e: (Boolean) -> Unit) {
        (view as TranslateView).setOrientationChangeListener(e)
    }

    fun setEditConfirmListener(l: (String) -> Unit) {
        (view as TranslateView).setEditConfirmListener(l);
    }

    fun setShowSecond(second: Int) {
        (view as TranslateView).setShowSecond(second);
    }

    fun setOutSideTouchListener(l: () -> Unit) {
        (view as TranslateView).setOutSideTouchListener(l);
    }

    /**
     * This cast needs the view to be a LinearLayout. Both the result box and the edit box get the
     * colour, so switching between them keeps it.
     */
    fun setBgColor(color: Int) {
        (view as LinearLayout).findViewById<LinearLayout>(R.id.ll_result).setBackgroundColor(color)
        (view as LinearLayout).findViewById<LinearLayout>(R.id.ll_edit).setBackgroundColor(color)
    }

    fun setTextSize(pxTextSize: Float) {
        (view as TranslateView).setTextSize(pxTextSize);
    }

    fun setShowAi(show: Boolean) {
        (view as TranslateView).setShowAiTag(show);
    }

    fun setEntryEditListener(l: () -> Unit) {
        (view as TranslateView).setEntryEditListener(l);
    }

    // Parts of the panel and the result box's size as laid out, which FloatWindowService restores
    // after an outside touch.
    val translateLayout: View?
        get() = (view as TranslateView).binding.llResult

    val translateTextView: View?
        get() = (view as TranslateView).binding.text

    val livTextView: View?
        get() = (view as TranslateView).binding.timer

    /**
     * Built with the copy constructor, so later changes to llResult's params leave this width and
     * height unchanged.
     */
    var originaloLayoutParams: ViewGroup.LayoutParams? = null

    override fun viewCreated() {
        // Throws if llResult has no layout params at this point.
        originaloLayoutParams = ViewGroup.LayoutParams(translateLayout!!.layoutParams)
    }

    /**
     * Flashes the panel to show a new result arrived while it stayed open.
     */
    fun blinkView() {
        view.animate().cancel()
        view.alpha = 0.3f
        view.animate().alpha(1f).setDuration(300).start()
    }

    /**
     * When disabled, a long press no longer opens the recognised text for editing.
     */
    fun disableCopyTextView(disable: Boolean) {
        (view as TranslateView).editEnable = !disable
    }

    var isSrcEditMode: Boolean
        get() = (view as TranslateView).isEditMode()
        set(edit) {
            // Setting true shows the edit box and setting false shows the result. The getter
            // reports whichever mode TranslateView is in.
            if (edit) (view as TranslateView).showEdit() else (view as TranslateView).showResult()
        }

    fun getSrcEditString(): String = (view as TranslateView).getEditText()

    /**
     * The recognised lines, offered for editing.
     */
    fun setSrcString(list: List<String>) {
        // Each item becomes one line. For example, ["a", "b"] becomes "a\nb".
        setEditText(list.joinToString("\n"))
    }

    /**
     * The result text is dimmed while a new one is being worked out.
     */
    fun setAnalyzeStatus(analyzing: Boolean) {
        translateTextView?.alpha = if (analyzing) 0.5f else 1f
    }

    fun setVisibility(visibility: Int) {
        view.visibility = visibility
    }

    /**
     * Pushes the panel's own (dragged) params back to the WindowManager.
     */
    fun updataDragViewLocation() {
        (view as TranslateView).layoutParam?.let { upDateLayoutParams(it) }
    }
}
