/*
 * Inflates the tip layout, puts the description into it and routes its two buttons to callbacks.
 * It also lets the user drag its overlay window up or down. Every touch except ACTION_OUTSIDE is
 * consumed. Each move rewrites only the y of the LayoutParams the view was built with, so the
 * owning helper can read the final position back through layoutParam.
 */
package com.weldadex.widget.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.databinding.FloatHelperAdBinding
import com.weldadex.frog.utils.XLog

class AdTipView : LinearLayout {

    private lateinit var binding: FloatHelperAdBinding

    private var mWindowsLayoutParams: WindowManager.LayoutParams? = null
    private var rawX = 0f
    private var rawY = 0f
    private lateinit var mWm: WindowManager
    private var mTouchX = 0f
    private var mTouchY = 0f
    private var mStartX = 0f
    private var mStartY = 0f
    private var outSideTouchListener: () -> Unit = { }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)
    /**
     * Only this constructor sets binding, mWindowsLayoutParams and mWm. setAdInfo, setListener and
     * dragging all depend on them.
     */
    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.float_helper_ad, this, true)
        mWindowsLayoutParams = wp
        mWm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Arrives only for windows added with FLAG_WATCH_OUTSIDE_TOUCH. It goes to the listener
        // and never moves the window.
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            outSideTouchListener.invoke()
            XLog.e("TranslateView ACTION_OUTSIDE")
            return super.onTouchEvent(event)
        }
        rawX = event.rawX
        rawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                // mTouchY is the finger's offset inside the view. Subtracting it later keeps the
                // grab point under the finger instead of snapping the window's top edge to it.
                mTouchX = event.x
                mTouchY = event.y
                mStartX = rawX
                mStartY = rawY
            }
            MotionEvent.ACTION_MOVE -> updateViewPosition(false)
            MotionEvent.ACTION_UP -> {
                isPressed = false
                updateViewPosition(true)
                mTouchX = 0f
                mTouchY = 0f
            }
            else -> {
            }
        }
        return true
    }


    private fun updateViewPosition(isRelease: Boolean) {
        // Example: a finger at rawY 800 that went down 30 px into the view puts the window's top
        // at y 770.
        mWindowsLayoutParams!!.y = (rawY - mTouchY).toInt()
        mWm.updateViewLayout(this, mWindowsLayoutParams)
    }


    fun setOutSideTouchListener(l: () -> Unit) {
        outSideTouchListener = l
    }

    val layoutParam: WindowManager.LayoutParams?
        get() = mWindowsLayoutParams

    fun setAdInfo(info: String) {
        binding.tvDesc.text = info
    }

    fun setListener(watchDelay: () -> Unit, watch: () -> Unit) {
        binding.tvWatch.setOnClickListener {
            watch.invoke()
        }

        binding.tvWatchDelay.setOnClickListener {
            watchDelay.invoke()
        }
    }

}
