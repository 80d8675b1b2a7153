/*
 * Overlay layout that inflates its content through data binding, fills in the title, message and
 * button labels, and lets the user drag the window up and down. Only the constructor that takes
 * WindowManager.LayoutParams sets up the binding, the params and the WindowManager. The touch
 * handling and every setter depend on these, so the other two constructors leave them
 * uninitialised. On ACTION_DOWN the view records where the finger sits inside it, and on each move
 * and up it shifts the window's y. ErrorTipHelper reads the final params back through
 * getLayoutParam.
 */
package com.weldadex.widget.errorhelper

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.databinding.FloatHelperErrorBinding
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.getColor

class ErrorTipView : LinearLayout {
    private lateinit var binding: FloatHelperErrorBinding

    private var mWindowsLayoutParams: WindowManager.LayoutParams? = null
    private lateinit var mWm: WindowManager

    /**
     * mTouchX and mTouchY hold the touch point inside the view at ACTION_DOWN. The y value is
     * subtracted from the raw screen y so the view keeps its offset under the finger instead of
     * jumping.
     */
    private var mTouchX = 0f
    private var mTouchY = 0f
    private var mStartX = 0f
    private var mStartY = 0f
    private var rawX = 0f
    private var rawY = 0f

    private var outSideTouchListener: (() -> Unit) = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        val view = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(view, R.layout.float_helper_error, this, true)
        mWindowsLayoutParams = wp
        mWm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Outside touches arrive because of FLAG_WATCH_OUTSIDE_TOUCH. They run only the outside
        // listener and leave the drag state alone.
        if (event.action == MotionEvent.ACTION_OUTSIDE){
            outSideTouchListener.invoke()
            XLog.e("TranslateView ACTION_OUTSIDE")
            return super.onTouchEvent(event)
        }
        rawX = event.rawX
        rawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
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
        }
        // Returning true for every other event keeps the gesture on this view, so ACTION_MOVE and
        // ACTION_UP are delivered to it.
        return true
    }

    /**
     * Sets the window y to the finger's screen y minus the down offset. For example, rawY 900 with
     * mTouchY 40 gives y = 860. Only y is changed, so horizontal movement does nothing.
     */
    private fun updateViewPosition(isRelease: Boolean) {
        //更新浮动窗口位置参数
        mWindowsLayoutParams!!.y = (rawY - mTouchY).toInt()
        mWm.updateViewLayout(this, mWindowsLayoutParams) //刷新显示
    }

    fun setOutSideTouchListener(l: () -> Unit){
        this.outSideTouchListener = l
    }

    fun setErrorInfo(errorInfo: String, left: String, right: String, title: String){

        // An empty title hides the title row. A non-empty title also sets it visible again, which
        // undoes a hide from an earlier call.
        if (title.isEmpty())
            binding.tvTitle.visibility = View.GONE
        else
            binding.tvTitle.run {
                text = title
                visibility = View.VISIBLE
            }
        binding.tvLeft.text = left
        binding.tvRight.text = right

        val urlStr = "微信公众号【游戏翻译助手】"
        // lastIndexOf finds the final occurrence of the marker text. Only that range gets the
        // highlight colour; if the marker is absent, plain text is shown.
        val indexWechatUrl = errorInfo.lastIndexOf(urlStr)
        if (indexWechatUrl >= 0){
            val spannable = SpannableString(errorInfo)
            spannable.setSpan(ForegroundColorSpan(getColor(R.color.color_FE1431)), indexWechatUrl, indexWechatUrl + urlStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvError.text = spannable
        }else{
            binding.tvError.text = errorInfo
        }
    }

    fun setGuideInfo(errorInfo: String, left: String, right: String, title: String){

        if (title.isEmpty())
            binding.tvTitle.visibility = View.GONE
        else
            binding.tvTitle.run {
                text = title
                visibility = View.VISIBLE
            }
        // Guide mode shows the check row. Each click flips ivCheck's selected state, and that
        // state is the value the guide listeners receive.
        binding.llCheck.visibility = View.VISIBLE
        binding.tvLeft.text = left
        binding.tvRight.text = right
        binding.tvError.text = errorInfo
        binding.llCheck.setOnClickListener{ binding.ivCheck.isSelected = !binding.ivCheck.isSelected }
    }

    fun setGuideListener(left: (Boolean) -> Unit, right: (Boolean) -> Unit){
        // Each button passes the check state as it is at the moment of the click.
        binding.tvLeft.setOnClickListener { left.invoke(binding.ivCheck.isSelected)}
        binding.tvRight.setOnClickListener { right.invoke(binding.ivCheck.isSelected)}
    }

    /**
     * Setting these replaces any guide listeners on the same buttons, since a view holds only one
     * click listener.
     */
    fun setListener(left: () -> Unit, right: () -> Unit){
        binding.tvLeft.setOnClickListener { left.invoke()}
        binding.tvRight.setOnClickListener { right.invoke()}
    }

    fun getLayoutParam(): WindowManager.LayoutParams? = mWindowsLayoutParams

}
