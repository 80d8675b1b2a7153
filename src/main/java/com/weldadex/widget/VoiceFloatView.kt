/*
 * Implements a floating image button that lives in its own window: a short touch-and-drag moves
 * the window, a touch that ends near where it began is a click, and holding still past the
 * long-press timeout fires the long-click listener. After that, later moves become vertical
 * up/down reports to a VoiceDownOrUpListener. onTouchEvent drives all of this: it posts
 * CheckForLongPress on each down and reads the flag that runnable sets on later moves, ups and
 * cancels. Window moves go through the WindowManager.LayoutParams given to the two-argument
 * constructor; without them the view can be clicked but not dragged.
 */
package com.weldadex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

class VoiceFloatView : AppCompatImageView {

    /**
     * Latest raw screen coordinates of the finger, refreshed at the start of every touch event.
     */
    private var screenX = 0f
    private var screenY = 0f
    /**
     * Raw screen position of the ACTION_DOWN, compared with the current one to tell a click or
     * long press from a drag.
     */
    private var mStartX = 0f
    private var mStartY = 0f
    /**
     * Finger position inside the view at ACTION_DOWN; subtracting it from the raw position keeps
     * the same point of the view under the finger while dragging.
     */
    private var mTouchX = 0f
    private var mTouchY = 0f
    /**
     * Movement limit in raw pixels on each axis: under it a touch still counts as a click or long
     * press.
     */
    private val VIEW_OFFSET = 30
    private var mHasPerformedLongPress = false
    /**
     * Bumped on every ACTION_DOWN; the long-press runnable fires only if the count it recorded
     * still matches.
     */
    private var mWindowAttachCount = 0
    private val mPendingCheckForLongPress: CheckForLongPress = CheckForLongPress()
    private val mWm: WindowManager

    constructor(context: Context) : super(context) {
        mWm = getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        mWm = getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mWindowsLayoutParams = wp
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mWm = getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mWm = getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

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
                mWindowAttachCount++
                mHasPerformedLongPress = false
                mPendingCheckForLongPress.rememberWindowAttachCount()
                // The check runs after the system long-press timeout; if by then the finger was
                // lifted or had moved VIEW_OFFSET or more, it does nothing.
                postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_MOVE -> if (mHasPerformedLongPress) {
                // Once the long press has fired the window stays put, so event.y minus the down
                // position is the vertical drag distance; e.g. down at y 20 and now at y 85
                // reports moveDown(65).
                if (event.y - mTouchY > 0) {
                    voiceListener?.moveDown((event.y - mTouchY).toInt())
                } else {
                    voiceListener?.moveUp((mTouchY - event.y).toInt())
                }
            } else {
                // Before a long press, each move drags the window.
                updateViewPosition()
            }

            MotionEvent.ACTION_UP -> {
                isPressed = false
                if (mHasPerformedLongPress) {
                    voiceListener?.moveStop()
                } else {
                    // Position is applied before the touch offsets are cleared, since
                    // updateViewPosition needs them.
                    updateViewPosition()
                    mTouchX = 0f
                    mTouchY = 0f
                    if (!mHasPerformedLongPress) {// 如果位置没有移动过，就认为是一次点击
                        if (abs(screenX - mStartX) < VIEW_OFFSET && abs(screenY - mStartY) < VIEW_OFFSET) {
                            mClickListener?.onClick(this)
                        }
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                if (mHasPerformedLongPress) {
                    voiceListener?.moveStop()
                }
            }

            else -> {}
        }
        // Always consumes the event and never calls super, so click and long-click reach only the
        // listeners stored in this class.
        return true
    }

    override fun setOnClickListener(l: OnClickListener?) {
        mClickListener = l
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        mLongClickListener = l
    }

    private fun updateViewPosition() {
        // Does nothing when no layout params were supplied. With START|TOP gravity, x and y are
        // the window's top-left corner: touching the view at (10, 12) with the finger at raw (200,
        // 500) puts it at (190, 488).
        with(mWindowsLayoutParams ?: return) {
            x = (screenX - mTouchX).toInt()
            y = (screenY - mTouchY).toInt()
            mWm.updateViewLayout(this@VoiceFloatView, this)
        }
    }

    private inner class CheckForLongPress : Runnable {
        private var mOriginalWindowAttachCount = 0
        override fun run() {
            // Fires only if the view is still pressed and attached, the finger is within
            // VIEW_OFFSET of the down point, a long-click listener is set and the attach count
            // matches; only then are later moves turned into up/down reports.
            if (isPressed && parent != null
                && abs(screenX - mStartX) < VIEW_OFFSET && abs(screenY - mStartY) < VIEW_OFFSET
                && mLongClickListener != null && mOriginalWindowAttachCount == mWindowAttachCount
            ) {
                mLongClickListener?.onLongClick(this@VoiceFloatView)
                mHasPerformedLongPress = true
            }
        }

        fun rememberWindowAttachCount() {
            mOriginalWindowAttachCount = mWindowAttachCount
        }
    }

    private var mClickListener: OnClickListener? = null
    private var mLongClickListener: OnLongClickListener? = null
    private var mWindowsLayoutParams: WindowManager.LayoutParams? = null
    /**
     * Read by the open helper to save the window position before removal.
     */
    val layoutParam: WindowManager.LayoutParams?
        get() = mWindowsLayoutParams
    private var voiceListener: VoiceDownOrUpListener? = null

    fun setVoiceMoveListener(ll: VoiceDownOrUpListener) {
        voiceListener = ll
    }

    interface VoiceDownOrUpListener {
        fun moveUp(offset: Int)
        fun moveDown(offset: Int)
        fun moveStop()
    }
}
