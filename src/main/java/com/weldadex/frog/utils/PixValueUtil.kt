/*
 * Converts dp and sp to pixels. The enum constants round using system metrics captured once, while
 * dp2px uses the given context's metrics and truncates.
 */
package com.weldadex.frog.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

//考虑到各种分辨率的设备，合理处理大小
enum class PixValueUtil {
    dip {
        // Density 2.75 with 10f gives 27.5, rounded to 28.
        override fun valueOf(value: Float): Int = Math.round(value * m.density)
    },
    sp {
        override fun valueOf(value: Float): Int = Math.round(value * m.scaledDensity)
    };

    abstract fun valueOf(value: Float): Int

    companion object {

        var m = Resources.getSystem().getDisplayMetrics()

        fun dp2px(dp: Int, context: Context) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }
}
