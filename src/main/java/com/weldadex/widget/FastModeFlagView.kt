/*
 * A layout for the fast-mode flag, whose icon spins without stopping. Touches outside its window
 * go to a listener, and every other touch is consumed.
 */
package com.weldadex.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.weldadex.frog.R
import com.weldadex.frog.utils.XLog

class FastModeFlagView : LinearLayout {
    private var outSideTouchListener: (MotionEvent) -> Unit = {}
    private var rotationAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Inflates the flag layout into this view and starts the spin at once. The wp argument is not
     * read.
     */
    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.fast_mode_flag,
            this
        ) as LinearLayout
        //启动图标旋转动画
        rotationAnimator = ObjectAnimator.ofFloat(view.findViewById<View>(R.id.v_rotation), "rotation", 0f, 360f).apply {
            // One full turn every 1000 ms. A repeatCount of -1 means it repeats forever, and the
            // linear interpolator keeps the speed even.
            duration = 1000
            repeatCount = -1
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * ACTION_OUTSIDE events go to the listener and then to the base class. All other events return
     * true early, so the base class never handles them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            outSideTouchListener.invoke(event)
            XLog.e("FastModeFlagView ACTION_OUTSIDE")
        } else {
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setOutSideTouchListener(l: (MotionEvent) -> Unit) {
        outSideTouchListener = l
    }
}
