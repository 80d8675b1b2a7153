/*
 * Supplies the body of the overlay toast: an inflated text layout that the user can drag up and
 * down. Dragging works by changing the y value of the window layout parameters passed in at
 * construction and handing them to the WindowManager again. A press records where the finger is
 * inside the view, and each move or release places the window top at that offset below the finger.
 * A touch outside the window only calls the stored listener.
 */
package com.weldadex.widget.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.databinding.FloatHelperToastBinding
import com.weldadex.frog.utils.XLog

class MToastView : LinearLayout {

    private var rawX: Float = 0f
    private var rawY: Float = 0f

    private lateinit var binding: FloatHelperToastBinding

    /**
     * Finger offset inside the view at ACTION_DOWN, which keeps the grab point steady under the
     * finger while dragging.
     */
    private var mTouchX = 0f
    private var mTouchY = 0f

    private var mStartX = 0f
    private var mStartY = 0f

    private var mWindowsLayoutParams: WindowManager.LayoutParams? = null
    private lateinit var mWm: WindowManager
    /**
     * Becomes true after the first drag and never resets.
     */
    private var hasUpdate = false
    private var outSideTouchListener:() -> Unit = {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * Only this constructor sets the binding, the window params and the WindowManager, which
     * setText and dragging need.
     */
    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.float_helper_toast,
            this, true)
        mWindowsLayoutParams = wp
        mWm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            outSideTouchListener()
            XLog.e("TranslateView ACTION_OUTSIDE")
            return super.onTouchEvent(event)
        }
        rawX = event.rawX
        rawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.isPressed = true
                mTouchX = event.x
                mTouchY = event.y
                mStartX = rawX
                mStartY = rawY
            }
            MotionEvent.ACTION_MOVE -> {
                updateViewPosition(false)
            }
            MotionEvent.ACTION_UP -> {
                this.isPressed = false
                updateViewPosition(true)
                mTouchX = 0f
                mTouchY = 0f
            }
        }
        // Consumes every event so that the MOVE and UP events of a gesture reach this view.
        return true
    }
    private fun updateViewPosition(isRelease: Boolean) {
        hasUpdate = true
        // Only y changes, so x stays fixed. Example: pressing 30px below the view's top and moving
        // to rawY 500 gives y = 470.
        mWindowsLayoutParams!!.y = (rawY - mTouchY).toInt()
        mWm.updateViewLayout(this, mWindowsLayoutParams)
    }

    fun getLayoutParam(): WindowManager.LayoutParams? {
        return mWindowsLayoutParams
    }

    fun positionHasUpdate() = hasUpdate

    fun setOutSideTouchListener(l:() -> Unit) {
        outSideTouchListener = l
    }

    fun setText(text: String) {
        binding.tvText.text = text
    }

}
