/*
 * Draws a floating image button that the user drags around the screen, with its own click and
 * long-press detection. onTouchEvent consumes every event and writes the finger position into the
 * WindowManager params passed to the constructor. On release the button snaps to the left or right
 * edge. A tap or long press counts only if the finger stayed within 20 px of where it went down.
 * Configuration changes go to the linked VideoWindowOpenHelper and then to the orientation
 * listener.
 */
package com.weldadex.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView

import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.SystemInfo

class VideoWindow : AppCompatImageView  {
    /**
     * Movement threshold in pixels on each axis, below which a press still counts as a click or a
     * long press.
     */
    private val VIEW_OFFSET = 20
    /**
     * Set by the helper's viewCreated and used in onConfigurationChanged.
     */
    internal var mVideoWindowOpenhelper:VideoWindowOpenHelper ? =null
    private var orientationChangeListener:(Boolean)->Unit={}
    /**
     * mTouchX and mTouchY hold the finger's offset inside the view at touch-down. screenX and
     * screenY hold the latest raw screen position. mStartX and mStartY hold the raw position at
     * touch-down.
     */
    private var mTouchX = 0f
    private var mTouchY = 0f
    private var screenX = 0f
    private var screenY = 0f
    private var mStartX = 0f
    private var mStartY = 0f
    private val mWm: WindowManager = context
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private var mWindowsLayoutParams: WindowManager.LayoutParams? = null
    private var mClickListener: View.OnClickListener? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
    }

    /**
     * Only this constructor sets the params, and updateViewPosition uses them with !!.
     */
    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        mWindowsLayoutParams = wp
    }

    /**
     * Always true, so horizontal dragging and edge snapping always apply.
     */
    private val isXActionMove: Boolean = true


    /**
     * Whether the view has been long pressed.
     */
    private var mHasPerformedLongPress = false

    /**
     * Counts touch-downs so a pending long-press check can tell whether it is stale.
     */
    private var mWindowAttachCount = 0

    /**
     * A Runnable that fires the long-click listener if the press is still held in place.
     */
    private val mPendingCheckForLongPress = CheckForLongPress()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        screenX = event.rawX
        screenY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                mTouchX = event.x
                mTouchY = event.y
                mStartX = screenX
                mStartY = screenY
                // The counter is copied into the single CheckForLongPress instance, which fires
                // only if the two still match when it runs.
                mWindowAttachCount++
                mHasPerformedLongPress = false
                mPendingCheckForLongPress.rememberWindowAttachCount()
                postDelayed(
                    mPendingCheckForLongPress,
                    ViewConfiguration.getLongPressTimeout().toLong()
                )
            }
            MotionEvent.ACTION_MOVE -> {
                // Every move event repositions the window, with no threshold.
                updateViewPosition(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                // The final position is applied with edge snapping before the click check.
                updateViewPosition(true)
                mTouchY = 0f
                mTouchX = 0f
                // A click fires only if no long press fired and the finger moved under 20 px on
                // both axes since touch-down.
                if (!mHasPerformedLongPress && Math.abs(screenX - mStartX) < VIEW_OFFSET
                    && Math.abs(screenY - mStartY) < VIEW_OFFSET && mClickListener != null
                ) {
                    mClickListener!!.onClick(this)
                }
            }
        }
        // Returning true keeps the later events of the gesture coming to this view.
        return true
    }

    /**
     * The listener is only stored, so that onTouchEvent alone decides when it fires.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mClickListener = l
    }

    /**
     * Provide a callback to the user for info once item was successfully long
     * clicked.
     */
    private var mLongClickListener: OnLongClickListener? = null

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        mLongClickListener = l
    }

    fun setOrientationChangeListener(e: (Boolean) -> Unit) {
        orientationChangeListener = e
    }

    private fun updateViewPosition(isUp: Boolean) {
        if (isXActionMove) {
            // Subtracting the grab offset keeps the grabbed point under the finger. For example,
            // rawX 500 with touchX 15 gives x 485.
            mWindowsLayoutParams!!.x = (screenX - mTouchX).toInt()
            if (isUp) {
                // For example, with screenWidth 1080, x 600 is at least 540, so x becomes 1080
                // minus dip(42). Any x below 540 snaps to 0.
                if (mWindowsLayoutParams!!.x < SystemInfo.screenWidth / 2) {
                    mWindowsLayoutParams!!.x = 0
                } else {
                    mWindowsLayoutParams!!.x = SystemInfo.screenWidth - PixValueUtil.dip.valueOf(42f)
                }
            }
        }
        // The vertical position follows the finger and is never snapped.
        mWindowsLayoutParams!!.y = (screenY - mTouchY).toInt()
        mWm.updateViewLayout(this, mWindowsLayoutParams)
    }

    private inner class CheckForLongPress : Runnable {
        private var mOriginalWindowAttachCount = 0
        fun rememberWindowAttachCount() {
            mOriginalWindowAttachCount = mWindowAttachCount
        }

        override fun run() {
            // Fires only while the view is still pressed, attached and within the threshold, with
            // a listener set and no newer touch-down counted.
            if (isPressed && parent != null && Math.abs(screenX - mStartX) < VIEW_OFFSET && Math.abs(
                    screenY - mStartY
                ) < VIEW_OFFSET && mLongClickListener != null
                && mOriginalWindowAttachCount == mWindowAttachCount
            ) {
                mLongClickListener!!.onLongClick(this@VideoWindow)
                // Setting this flag stops ACTION_UP from also firing a click.
                mHasPerformedLongPress = true
            }
        }
    }


    fun setVideoWindowOpenHelper(hleper: VideoWindowOpenHelper){
        mVideoWindowOpenhelper = hleper
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        // The helper re-applies the window params before the orientation listener hears whether
        // the new orientation is landscape.
        mVideoWindowOpenhelper?.let {
            it.resetConfigurationChanged()
        }
        orientationChangeListener.invoke(Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation)
        super.onConfigurationChanged(newConfig)
    }
    fun getLayoutParam():WindowManager.LayoutParams?{
        return mWindowsLayoutParams;
    }
}
