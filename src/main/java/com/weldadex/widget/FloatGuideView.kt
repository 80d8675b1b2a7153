/*
 * An image overlay for the guide. Touches outside its window go to a listener, and then every
 * touch goes on to the normal ImageView handling.
 */
package com.weldadex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.weldadex.frog.utils.XLog

class FloatGuideView : AppCompatImageView {
    private var mWm: WindowManager? = null
    private var outSideTouchListener: () -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        // The !! throws if no window service is returned.
        mWm = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)!!
    }

    /**
     * Outside touches call the listener and still reach the base class.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            outSideTouchListener.invoke()
            XLog.e("FloatGuideView ACTION_OUTSIDE")
        }
        return super.onTouchEvent(event)
    }

    fun setOutSideTouchListener(l: () -> Unit) {
        outSideTouchListener = l
    }
}
