/*
 * Implements a small draggable floating button that tells taps, long presses and drags apart
 * itself. Each touch moves the overlay window through the LayoutParams it was given, and on
 * release the window snaps to the left or right screen edge. A tap fires the stored click listener
 * only if the finger moved under VIEW_OFFSET on both axes and no long press fired. A long press is
 * a CheckForLongPress posted at ACTION_DOWN. Configuration changes go to the VideoWindowOpenHelper
 * and to the orientation listener.
 */
package com.weldadex.widget.reward

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.widget.VideoWindowOpenHelper
import kotlin.math.abs

class AdVideoWindow : AppCompatImageView {

    private var mWindowsLayoutParams: WindowManager.LayoutParams? = null
    private var screenX = 0f
    private var screenY = 0f
    private val mWm: WindowManager

    private var mLongClickListener: OnLongClickListener? = null
    private var mClickListener: OnClickListener? = null
    private var mTouchX = 0f
    private var mTouchY = 0f
    private var mStartX = 0f
    private var mStartY = 0f
    /**
     * Movement tolerance in raw screen pixels, per axis, shared by the tap and long-press checks.
     */
    private val VIEW_OFFSET = 20

    internal var mVideoWindowOpenhelper: VideoWindowOpenHelper? = null

    private val isXActionMove = true

    private var mHasPerformedLongPress = false

    /**
     * Counts ACTION_DOWN events. The long-press runnable compares it with the count it stored when
     * posted.
     */
    private var mWindowAttachCount = 0

    private var orientationChangeListener: (isHorizontal: Boolean) -> Unit = { }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mWm = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    constructor(context: Context) : super(context) {
        mWm = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mWm = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        mWm = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        this.mWindowsLayoutParams = wp
    }

    @SuppressLint("ClickableViewAccessibility")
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
                // The same runnable object serves every press, so it records the current count
                // before being posted with the system long-press timeout.
                mWindowAttachCount++
                mHasPerformedLongPress = false
                mPendingCheckForLongPress.rememberWindowAttachCount()
                postDelayed(
                    mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout()
                        .toLong()
                )
            }
            MotionEvent.ACTION_MOVE -> updateViewPosition(false)
            MotionEvent.ACTION_UP -> {
                isPressed = false
                updateViewPosition(true)
                mTouchX = 0f
                mTouchY = 0f
                // Both axes must stay under VIEW_OFFSET: down at (100, 500) and up at (110, 512)
                // is a tap, while up at (100, 530) is not. The edge snap above has already run
                // either way.
                if (!mHasPerformedLongPress && abs(screenX - mStartX) < VIEW_OFFSET && abs(
                        screenY - mStartY
                    ) < VIEW_OFFSET
                ) {
                    mClickListener?.onClick(this)
                }
            }
            // Clearing isPressed makes a pending long-press check do nothing when it runs.
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
            }
            else -> {
            }
        }
        return true
    }


    /**
     * Stored instead of passed to View, so clicks come only from the distance check in
     * onTouchEvent.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mClickListener = l
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        mLongClickListener = l
    }

    fun setOrientationChangeListener(e: (isHorizontal: Boolean) -> Unit) {
        orientationChangeListener = e
    }

    private inner class CheckForLongPress : Runnable {

        private var mOriginalWindowAttachCount = 0

        override fun run() {
            // Fires only if, when the timeout ends, the view is still pressed and attached, has
            // moved under VIEW_OFFSET, has a listener, and the stored count matches. The flag then
            // stops ACTION_UP from also clicking.
            if (isPressed && parent != null && abs(screenX - mStartX) < VIEW_OFFSET && abs(
                    screenY - mStartY
                ) < VIEW_OFFSET && mLongClickListener != null && mOriginalWindowAttachCount == mWindowAttachCount
            ) {
                mLongClickListener?.onLongClick(this@AdVideoWindow)
                mHasPerformedLongPress = true
            }
        }

        fun rememberWindowAttachCount() {
            mOriginalWindowAttachCount = mWindowAttachCount
        }
    }

    private val mPendingCheckForLongPress: CheckForLongPress = CheckForLongPress()

    private fun updateViewPosition(isRelease: Boolean) {
        if (isXActionMove) {
            // With the START|TOP gravity the helper sets, x and y are the window's top-left
            // corner. Subtracting the touch offset keeps the grab point under the finger.
            mWindowsLayoutParams!!.x = (screenX - mTouchX).toInt()
            if (isRelease) {
                // 松手后贴靠到屏幕左侧或右侧
                if (mWindowsLayoutParams!!.x < SystemInfo.screenWidth / 2) {
                    mWindowsLayoutParams!!.x = 0
                } else {
                    mWindowsLayoutParams!!.x = SystemInfo.screenWidth - PixValueUtil.dip.valueOf(42.0f)
                }
            }
        }
        mWindowsLayoutParams!!.y = (screenY - mTouchY).toInt()
        mWm.updateViewLayout(this, mWindowsLayoutParams)
    }

    fun getLayoutParam(): WindowManager.LayoutParams? {
        return mWindowsLayoutParams
    }

    fun setVideoWindowOpenHelper(hleper: VideoWindowOpenHelper) {
        this.mVideoWindowOpenhelper = hleper
    }

    /**
     * 屏幕方向变化时重置辅助类并通知方向监听
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        mVideoWindowOpenhelper?.resetConfigurationChanged()
        // Passes true only for landscape, false for every other orientation.
        orientationChangeListener(Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation)
        super.onConfigurationChanged(newConfig)
    }

}
