package com.weldadex.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.weldadex.frog.R
import com.weldadex.frog.utils.dp2px

/**
 * A small dark box with a spinner and a message; touches outside don't close it.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.CustomDialogStyle) {

    private val messageView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 14f
        setPadding(0, dp2px(10f), 0, 0)
    }

    /**
     * The text under the spinner; can be changed while showing.
     */
    var message: String = context.getString(R.string.common_loading)
        set(value) {
            field = value
            messageView.text = value
        }

    init {
        messageView.text = message
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = dp2px(20f)
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = dp2px(10f).toFloat()
            }
            addView(ProgressBar(context))
            addView(messageView)
        }
        setContentView(box)
        setCanceledOnTouchOutside(false)
    }
}
