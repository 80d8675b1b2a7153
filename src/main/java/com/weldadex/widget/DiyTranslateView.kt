/*
 * A draggable floating overlay, added through WindowManager, that shows translated text with a
 * close button, an optional full-screen button and an optional auto-close countdown. Dragging
 * moves the window by rewriting the shared WindowManager.LayoutParams and calling
 * updateViewLayout. Holding the finger still for the long-press timeout switches the window to
 * focusable flags and swaps the result panel for an edit panel; cancel or confirm switches both
 * back. The countdown starts whenever the window becomes visible and stops on any touch-down, on
 * entering edit mode, on hiding and on detach. The binding and window manager are set up only in
 * the constructor that takes layout params.
 */
package com.weldadex.widget

import android.content.Context
import android.content.res.Configuration
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.databinding.DiyTranslateResultBinding
import com.weldadex.frog.utils.SoftInputUtils
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import kotlin.math.abs

class DiyTranslateView : LinearLayout {

    /**
     * Slack for a long press, in raw pixels: the pointer must stay under 30 from its down position
     * on both axes.
     */
    private val VIEW_OFFSET = 30
    /**
     * Countdown length in seconds; 0 or less means no countdown is shown.
     */
    private var displayDuration = 0
    /**
     * Text preloaded into the edit field when a long press opens it; while null, the field keeps
     * its current content.
     */
    private var editString: String? = null
    private var outSideTouchListener: (() -> Unit) = {}
    private var exitListener: OnClickListener? = null
    /**
     * Incremented on every ACTION_DOWN, and the long-press runnable captures it when posted, so a
     * check left over from an earlier press finds a newer value and does nothing.
     */
    private var mWindowAttachCount = 0
    private var orientationChangeListener: ((Boolean) -> Unit) = {}
    private var onEditConfirmListener: ((String) -> Unit) = {}
    private var fullScreenClickListener: () -> Unit = {}
    private lateinit var mWm: WindowManager
    /**
     * Raw screen position at ACTION_DOWN, compared against the current raw position by the
     * long-press check.
     */
    private var mStartX = 0.0f
    private var mStartY = 0.0f
    /**
     * Touch offset inside the view at ACTION_DOWN; dragging subtracts it so the grabbed point
     * stays under the finger.
     */
    private var mTouchX = 0.0f
    private var mTouchY = 0.0f
    /**
     * The same params object the window was added with; every mode switch and drag mutates it and
     * pushes it with updateViewLayout.
     */
    private var mWindowsLayoutParams: WindowManager.LayoutParams? = null
    private var countDownTimer: com.weldadex.widget.CountDownTextViewTimer? = null
    private lateinit var binding: DiyTranslateResultBinding
    // false keeps a long press from opening the edit field
    var editEnable = true
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        binding = DataBindingUtil.inflate<DiyTranslateResultBinding>(LayoutInflater.from(context), R.layout.diy_translate_result, this, true)
        mWindowsLayoutParams = wp
        mWm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        bindEvent()
    }

    private fun bindEvent() {
        binding.ivClose.setOnClickListener {
            exitListener?.onClick(it);
        }
        // Leaves edit mode without reporting the text to the confirm listener.
        binding.tvCancel.setOnClickListener {
            // Back to the non-focusable overlay mode
            mWindowsLayoutParams?.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            mWm?.updateViewLayout(this, mWindowsLayoutParams)
            binding.llResult.visibility = View.VISIBLE
            binding.ivClose.visibility = View.VISIBLE
            binding.llEdit.visibility = View.GONE
            SoftInputUtils.hideSoftInputKeyboard(context, binding.edit)
        }
        binding.tvConfirm.setOnClickListener {
            // Blank input is ignored and the view stays in edit mode with focusable flags.
            if (binding.edit.text.toString().isBlank()) return@setOnClickListener
            mWindowsLayoutParams?.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            mWm?.updateViewLayout(this, mWindowsLayoutParams)
            SoftInputUtils.hideSoftInputKeyboard(context, binding.edit)
            binding.llResult.visibility = View.VISIBLE
            binding.ivClose.visibility = View.VISIBLE
            binding.llEdit.visibility = View.GONE
            // The listener runs after the view is already back in result mode.
            onEditConfirmListener(binding.edit.text.toString())

        }
        binding.ivFull.setOnClickListener {
            fullScreenClickListener()
        }
    }

    /**
     * ACTION_OUTSIDE arrives only while FLAG_WATCH_OUTSIDE_TOUCH is set, so outside touches are
     * reported in result mode but not in edit mode. Returning true for the other actions keeps the
     * whole gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            outSideTouchListener()
            XLog.e("TranslateView ACTION_OUTSIDE")
            return super.onTouchEvent(event)
        }
        // Stored in fields so the long-press runnable can read the latest pointer position when it
        // fires.
        rawX = event.rawX
        rawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                mTouchX = event.x
                mTouchY = event.y
                mStartX = rawX
                mStartY = rawY
                mHasPerformedLongPress = false
                mWindowAttachCount++
                mPendingCheckForLongPress.rememberWindowAttachCount()
                // Any touch-down also cancels the auto-close countdown, and nothing here restarts
                // it on ACTION_UP.
                postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout().toLong())
                stopTimer()
            }

            MotionEvent.ACTION_MOVE -> {
                // A move does not cancel the pending long-press check; once the drag exceeds
                // VIEW_OFFSET, the check's distance test fails instead.
                updateViewPosition()
            }

            MotionEvent.ACTION_UP -> {
                isPressed = false
                mTouchX = 0f
                mTouchY = 0f
            }

            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
            }
        }
        return true
    }

    fun setEditConfirmListener(l: ((String) -> Unit)) {
        onEditConfirmListener = l
    }

    fun setOrientationChangeListener(e: ((Boolean) -> Unit)) {
        orientationChangeListener = e
    }

    private var mLongClickListener: OnLongClickListener? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reports true for landscape and false for any other orientation, before the superclass
        // handles the change.
        orientationChangeListener(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        super.onConfigurationChanged(newConfig)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        mLongClickListener = l
    }

    private fun updateViewPosition() {
        // Example: grabbed at x = 40 inside the view, with the finger at raw x = 240, the window's
        // x becomes 200.
        mWindowsLayoutParams!!.x = (rawX - mTouchX).toInt()
        mWindowsLayoutParams!!.y = (rawY - mTouchY).toInt()
        XLog.e("x =" + mWindowsLayoutParams!!.x + "y =" + mWindowsLayoutParams!!.y)
        mWm.updateViewLayout(this, mWindowsLayoutParams)
    }

    private fun resetYPosition() {
        // Puts the window's top just below the status bar and applies the change immediately.
        mWindowsLayoutParams!!.y = SystemInfo.getStatusBarHeight()
        mWm.updateViewLayout(this, mWindowsLayoutParams)
    }

    /**
     * Only changes the params; the new size takes effect at the next updateViewLayout, such as a
     * drag or a mode switch.
     */
    fun resetWidthAndHeight(w: Int, h: Int) {
        mWindowsLayoutParams?.apply {
            width = w
            height = h
        }
    }

    fun setEditString(edit: String) {
        editString = edit
    }

    fun setTranslateText(spanned: Spanned) {
        binding.tvText.setText(spanned)
    }

    fun setTranslateText(text: String) {
        binding.tvText.setTextStoke((text))
    }

    fun setPadding(padding: Int) {
        binding.tvText.setPaddingStoke(padding, padding, padding, padding)
    }

    fun setOutSideTouchListener(l: (() -> Unit)) {
        outSideTouchListener = l
    }

    fun setExitListener(listener: OnClickListener) {
        exitListener = listener
    }

    fun setShowSecond(second: Int) {
        displayDuration = second
    }

    fun setTextSize(pxTextSize: Float) {
        binding.tvText.setStrokeViewTextSize(TypedValue.COMPLEX_UNIT_PX, pxTextSize)
        binding.edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxTextSize)
    }

    fun setStroke(strokeEnable: Boolean, color: Int, width: Float) {
        binding.tvText.setStroke(strokeEnable, color, width)
    }

    fun setTextColor(color: Int) {
        binding.tvText.setTextColor(color)
    }

    fun setFullClickListener(listener: () -> Unit) {
        // The full-screen button becomes visible only once a listener is supplied.
        fullScreenClickListener = listener
        binding.ivFull.visibility = View.VISIBLE
    }

    // Switches the overlay into edit mode when the view is held still long enough
    private inner class CheckForLongPress : Runnable {
        /**
         * The attach count seen when this check was posted.
         */
        private var mOriginalWindowAttachCount = 0
        override fun run() {
            // All four conditions must hold: editing allowed, finger still down, view still
            // attached, and the same press that posted the check.
            if (editEnable && isPressed && parent != null
                    && abs(rawX - mStartX) < VIEW_OFFSET
                    && abs(rawY - mStartY) < VIEW_OFFSET
                    && mOriginalWindowAttachCount == mWindowAttachCount) {
                // Focusable so the edit field can receive input
                mWindowsLayoutParams?.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                mWm?.updateViewLayout(this@DiyTranslateView, mWindowsLayoutParams)
                binding.llResult.visibility = View.GONE
                binding.ivClose.visibility = View.GONE
                binding.llEdit.visibility = View.VISIBLE
                // Focus and the cursor-at-end selection are set only when preset text exists.
                editString?.let {
                    binding.edit.setText(it)
                    binding.edit.requestFocus()
                    binding.edit.setSelection(it.length)
                }
                stopTimer()
                SoftInputUtils.showSoftInputKeyboard(context, binding.edit)
                mHasPerformedLongPress = true
            }
        }

        fun rememberWindowAttachCount() {
            mOriginalWindowAttachCount = mWindowAttachCount
        }

    }

    private var mHasPerformedLongPress = false

    private val mPendingCheckForLongPress: CheckForLongPress = CheckForLongPress()
    private var rawX = 0f
    private var rawY = 0f
    fun getLayoutParam(): WindowManager.LayoutParams? {
        return mWindowsLayoutParams
    }

    /**
     * Also hides the timer label when no countdown is running.
     */
    private fun stopTimer() {
        XLog.e("stopTimer")
        countDownTimer?.cancel()
        countDownTimer = null
        binding.timer.visibility = View.GONE
    }


    /**
     * Each transition to VISIBLE restarts the countdown from the full duration; any other
     * visibility stops it.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        XLog.e("onWindowVisibilityChanged =" + visibility + "displayDuration =" + displayDuration)
        when (visibility) {
            View.VISIBLE -> {
                if (displayDuration > 0) {
                    stopTimer()
                    binding.timer.visibility = View.VISIBLE
                    // Example: 5 seconds gives 5020 ms, so a tick that arrives a few ms after the
                    // start still shows 5 after integer division.
                    val l: Long = displayDuration * 1000 + 20L
                    countDownTimer = object : CountDownTextViewTimer(l, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding.timer.text = (millisUntilFinished / 1000).toString()
                        }


                        override fun onFinish() {
                            binding.timer.visibility = View.INVISIBLE
                            // Expiry goes through the same exit listener as the close button,
                            // passing the timer view as the clicked view.
                            exitListener?.onClick(binding.timer)
                        }
                    }.start()
                } else {
                    // INVISIBLE keeps the label's space in the layout, unlike the GONE set by
                    // stopTimer.
                    binding.timer.visibility = View.INVISIBLE
                }
            }

            else -> stopTimer()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the countdown so onFinish cannot call the exit listener after the view has been
        // removed.
        stopTimer()
        super.onDetachedFromWindow()
    }
}
