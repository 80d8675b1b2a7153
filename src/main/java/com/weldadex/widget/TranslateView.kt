package com.weldadex.widget

import android.content.Context
import android.content.res.Configuration
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.LinearLayout
import com.weldadex.frog.databinding.TranslateResultBinding
import com.weldadex.frog.utils.SoftInputUtils
import com.weldadex.frog.utils.XLog
import kotlin.math.abs

/**
 * The translation panel of the machine modes: the result text with a countdown, an AI tag, an
 * entry to edit the recognised source and a close button. Dragging moves it up and down; a long
 * press (or the entry) switches to editing the source, unless editing is disabled.
 */
class TranslateView(context: Context, wp: WindowManager.LayoutParams) : LinearLayout(context) {

    private val VIEW_OFFSET = 30
    val binding: TranslateResultBinding = TranslateResultBinding.inflate(LayoutInflater.from(context), this, true)
    val layoutParam: WindowManager.LayoutParams? = wp
    private val mWm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var displayDuration = 0
    private var editString: String? = null
    private var outSideTouchListener: () -> Unit = {}
    private var exitListener: OnClickListener? = null
    private var orientationChangeListener: (Boolean) -> Unit = {}
    private var onEditConfirmListener: (String) -> Unit = {}
    private var entryEditListener: () -> Unit = {}
    private var countDownTimer: CountDownTextViewTimer? = null
    var editEnable = true
    private var mTouchY = 0f
    private var mStartX = 0f
    private var mStartY = 0f
    private var rawX = 0f
    private var rawY = 0f

    init {
        binding.llExit.setOnClickListener { exitListener?.onClick(it) }
        binding.llEntry.setOnClickListener {
            entryEditListener()
            showEdit()
        }
        binding.cancel.setOnClickListener { showResult() }
        binding.confirm.setOnClickListener {
            // Blank input is ignored and the panel stays in edit mode.
            if (binding.edit.text.toString().isBlank()) return@setOnClickListener
            showResult()
            onEditConfirmListener(binding.edit.text.toString())
        }
    }

    private val longPress = Runnable {
        // Still pressed and held within VIEW_OFFSET px of the down point
        if (isPressed && parent != null && abs(rawX - mStartX) < VIEW_OFFSET && abs(rawY - mStartY) < VIEW_OFFSET) {
            showEdit()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            outSideTouchListener()
            return super.onTouchEvent(event)
        }
        rawX = event.rawX
        rawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                mTouchY = event.y
                mStartX = rawX
                mStartY = rawY
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
                stopTimer()
            }
            MotionEvent.ACTION_MOVE -> {
                // The panel spans the screen width, so only y follows the finger.
                layoutParam!!.y = (rawY - mTouchY).toInt()
                mWm.updateViewLayout(this, layoutParam)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                removeCallbacks(longPress)
            }
        }
        return true
    }

    /**
     * Focusable while editing so the edit field gets the keyboard.
     */
    fun showEdit() {
        if (!editEnable) return
        layoutParam?.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        if (parent != null) mWm.updateViewLayout(this, layoutParam)
        binding.llResult.visibility = View.GONE
        binding.llEdit.visibility = View.VISIBLE
        editString?.let {
            binding.edit.setText(it)
            binding.edit.setSelection(it.length)
        }
        binding.edit.requestFocus()
        stopTimer()
        SoftInputUtils.showSoftInputKeyboard(context, binding.edit)
    }

    fun showResult() {
        layoutParam?.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        if (parent != null) mWm.updateViewLayout(this, layoutParam)
        SoftInputUtils.hideSoftInputKeyboard(context, binding.edit)
        binding.llResult.visibility = View.VISIBLE
        binding.llEdit.visibility = View.GONE
    }

    fun isEditMode() = binding.llEdit.visibility == View.VISIBLE

    fun getEditText() = binding.edit.text.toString()

    fun setTranslateText(spanned: Spanned) {
        binding.text.text = spanned
    }

    fun setTranslateText(text: String, textColor: Int = binding.text.currentTextColor) {
        binding.text.setTextColor(textColor)
        binding.text.setTextStoke(text)
    }

    fun setEditString(edit: String) {
        editString = edit
    }

    fun setStokeConfig(open: Boolean, color: Int, width: Float) {
        binding.text.setStroke(open, color, width)
    }

    fun setExitListener(listener: OnClickListener) {
        exitListener = listener
    }

    fun setOrientationChangeListener(e: (Boolean) -> Unit) {
        orientationChangeListener = e
    }

    fun setEditConfirmListener(l: (String) -> Unit) {
        onEditConfirmListener = l
    }

    fun setShowSecond(second: Int) {
        displayDuration = second
    }

    fun setOutSideTouchListener(l: () -> Unit) {
        outSideTouchListener = l
    }

    fun setTextSize(pxTextSize: Float) {
        binding.text.setStrokeViewTextSize(TypedValue.COMPLEX_UNIT_PX, pxTextSize)
        binding.edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxTextSize)
    }

    fun setShowAiTag(show: Boolean) {
        binding.tvAi.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setEntryEditListener(l: () -> Unit) {
        entryEditListener = l
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        orientationChangeListener(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        super.onConfigurationChanged(newConfig)
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        binding.timer.visibility = View.INVISIBLE
    }

    /**
     * Each time the panel shows, a set display duration counts down and then closes it through the
     * exit listener, as the close button does.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        XLog.e("TranslateView visibility=$visibility displayDuration=$displayDuration")
        stopTimer()
        if (visibility == View.VISIBLE && displayDuration > 0) {
            binding.timer.visibility = View.VISIBLE
            countDownTimer = object : CountDownTextViewTimer(displayDuration * 1000 + 20L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.timer.text = (millisUntilFinished / 1000).toString()
                }

                override fun onFinish() {
                    binding.timer.visibility = View.INVISIBLE
                    exitListener?.onClick(binding.timer)
                }
            }.start()
        }
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }
}
