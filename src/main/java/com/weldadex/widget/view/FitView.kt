package com.weldadex.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.weldadex.frog.utils.SystemInfo

/**
 * Spacer as high as the status bar, for screens drawn under a transparent status bar.
 */
class FitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        SystemInfo.initData(context)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            SystemInfo.getStatusBarHeight()
        )
    }
}
