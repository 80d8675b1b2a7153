/*
 * A floating overlay view that follows the finger by rewriting its own WindowManager.LayoutParams
 * and calling updateViewLayout, and that tells a click from a long press by how far the finger
 * travelled. ACTION_DOWN records where the finger sits inside the view and posts
 * CheckForLongPress, ACTION_MOVE repositions the window, and ACTION_UP repositions it once more,
 * reports the final x and y, and may fire the click. Only the constructor taking LayoutParams
 * inflates binding and stores the params, so dragging, images and animation all rely on that
 * constructor. FloatWindowOpenHelper creates the view and is told when the configuration changes.
 */
package com.weldadex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.weldadex.base.imageloader.ImageLoader
import com.weldadex.frog.R
import com.weldadex.frog.databinding.FloatNewStyleBinding

import java.io.File

class FloatWindow : LinearLayout {

    /**
     * Travel limit in raw pixels, checked separately on each axis, for a gesture to still count as
     * a click or a long press.
     */
    private val VIEW_OFFSET = 30

    private val mWm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var mTouchX = 0f
    private var mTouchY = 0f
    private var mStartX = 0f
    private var mStartY = 0f
    private var screenX = 0f
    private var screenY = 0f
    /**
     * Receives true when the new orientation is landscape.
     */
    private var orientationChangeListener:(Boolean)->Unit = {}
    /**
     * Receives the window x and y, and only when the finger is lifted.
     */
    private var movePositionListener:(Int,Int)->Unit = {_,_ ->}


    // 为该悬浮窗控件设置点击和长按事件.
    private var mClickListener: OnClickListener? = null
    private var mLongClickListener: OnLongClickListener? = null

    /**
     * Fixed to true, so a drag moves the window on both axes.
     */
    private val isXActionMove = true//true : x,y 都动  false :只有Y动
    private lateinit var binding: FloatNewStyleBinding
    // 按下计数，用于让过期的长按检查失效
    private var mWindowAttachCount = 0
    // 检查长按事件的Runnable
    private val mPendingCheckForLongPress: CheckForLongPress = CheckForLongPress()

    // 是否已经执行过长按事件
    private var mHasPerformedLongPress = false

    private var mWindowsLayoutParams: WindowManager.LayoutParams? = null

    internal var mFloatWindowOpenHelper: FloatWindowOpenHelper? = null

    private var singleImage = true
    private var animationDrawable: AnimationDrawable? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    constructor(context: Context, wp: WindowManager.LayoutParams):super(context){
        mWindowsLayoutParams = wp
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.float_new_style,
                this,
                true
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw screen coordinates are stored before the switch, so the click test on UP and
        // CheckForLongPress both measure against the latest event.
        val x = event.rawX
        val y = event.rawY
        screenX = x
        screenY = y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                // 记下起始坐标
                mTouchX = event.x
                mTouchY = event.y
                mStartX = x
                mStartY = y

                // 使之前的长按检查失效
                mWindowAttachCount++

                // 标记为未执行
                mHasPerformedLongPress = false
                // 同步Attach计数
                mPendingCheckForLongPress.rememberWindowAttachCount()
                // 检查长按事件
                postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout().toLong())

            }
            MotionEvent.ACTION_MOVE -> {
                updateViewPosition(false)

            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                updateViewPosition(true)
                // The offsets are cleared after the final reposition, because updateViewPosition
                // reads them.
                mTouchY = 0f
                mTouchX = 0f

                // 长按事件没有执行 并且滑动不明显时，认为是点击事件.
                if (!mHasPerformedLongPress && Math.abs(screenX - mStartX) < VIEW_OFFSET &&
                        Math.abs(screenY - mStartY) < VIEW_OFFSET) {
                    mClickListener?.run {
                        onClick(this@FloatWindow)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel only clears the pressed state, so no final position is reported and no
                // click is fired.
                isPressed = false
            }
            else -> {

            }
        }

        // Every event is consumed, so this view keeps receiving the rest of the gesture.
        return true
    }

     override fun setOnClickListener(l: OnClickListener?) {
        mClickListener  = l
    }

     override fun setOnLongClickListener(l: OnLongClickListener?) {
        mLongClickListener = l
    }

     fun setOrientationChangeListener(e:(Boolean)->Unit) {
        orientationChangeListener = e
    }

    fun setPositionMoveListener(move:(Int,Int)->Unit) {
        movePositionListener = move
    }

    private fun updateViewPosition(isRelease: Boolean) {
        if (isXActionMove) {
            // Example: rawX 500 with the finger 40 pixels into the view gives x = 460. This
            // matches the START|TOP gravity that the helper sets.
            mWindowsLayoutParams!!.x = (screenX - mTouchX).toInt()
        }
        mWindowsLayoutParams!!.y = (screenY - mTouchY).toInt()
        if (isRelease) {
           movePositionListener(mWindowsLayoutParams!!.x, mWindowsLayoutParams!!.y)
        }
        mWm.updateViewLayout(this, mWindowsLayoutParams)
    }
    fun setFloatWindowOpenHelper(helper: FloatWindowOpenHelper) {
        mFloatWindowOpenHelper = helper
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The helper rebuilds its params before the listener is told about the new orientation.
        mFloatWindowOpenHelper?.resetConfigurationChanged()
        orientationChangeListener.invoke(Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation)
        super.onConfigurationChanged(newConfig)
    }

    fun setSingImage(d:Drawable) {
        singleImage = true
        binding.ivBg.setImageDrawable(d)
        binding.ivFg.visibility = View.GONE
        // The cast gives null for any other kind of drawable, which makes start and stop do
        // nothing in single-image mode.
        animationDrawable = d as? AnimationDrawable
    }

    fun setRoundImage(file:File) {
        singleImage = false
        ImageLoader.loadCenterCrop(binding.ivBg,file)
    }

    fun startFloatAnimate(){
        if(singleImage) {
            animationDrawable?.run {
                // Makes the frames loop until stopFloatAnimate is called.
                this.isOneShot = false
                start()
            }
        }else {
            binding.ivFg.visibility = View.VISIBLE
            val animation =
                    AnimationUtils.loadAnimation(context, R.anim.anim_rotate)
            animation.interpolator = LinearInterpolator()
            binding.ivFg.startAnimation(animation)
        }
    }

    fun stopFloatAnimate() {
        if(singleImage) {
            animationDrawable?.run {
                stop()
                // Returns to the first frame and back to one-shot, undoing what startFloatAnimate
                // set.
                selectDrawable(0)
                setOneShot(true)
            }
        }else {
            binding.ivFg.clearAnimation()
            binding.ivFg.visibility = View.GONE
        }
    }

    fun getLayoutParam() = mWindowsLayoutParams


    fun resetParam(param:WindowManager.LayoutParams) {
        // Replaces the object that dragging writes into. It does not push the new params to the
        // WindowManager by itself.
        mWindowsLayoutParams = param
    }

    /**
     * 用于检测长按的Runnable
     */
    private inner class CheckForLongPress : Runnable {
        // 按下时的计数.
        private var mOriginalWindowAttachCount = 0
        override fun run() {
            // The long press fires only while the view is still pressed and attached, has moved
            // less than VIEW_OFFSET from its start, has a listener, and the stored press count
            // matches.
            if (isPressed && parent != null
                    && Math.abs(screenX - mStartX) < VIEW_OFFSET &&
                    Math.abs(screenY - mStartY) < VIEW_OFFSET
                    && mLongClickListener != null) {
                if (mOriginalWindowAttachCount == mWindowAttachCount) {
                    mLongClickListener!!.onLongClick(this@FloatWindow)
                    // Set so that the next ACTION_UP does not also report a click.
                    mHasPerformedLongPress = true
                }
            }
        }

        /**
         * 记住当前的计数.
         */
        fun rememberWindowAttachCount() {
            mOriginalWindowAttachCount = mWindowAttachCount
        }

    }

}
