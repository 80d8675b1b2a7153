package com.weldadex.frog.utils

import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint

/**
 * 创建文字layout
 * @param source
 * @param textPaint
 * @param width
 * @param start
 * @param end
 * @param spacingMult 行间距
 * @param spacingAdd 行间距追加值
 * @return
 */
fun createStaticLayout(
    source: CharSequence,
    textPaint: TextPaint,
    width: Int,
    start: Int = 0,
    end: Int = source.length,
    spacingMult: Float = 1f,
    spacingAdd: Float = 0f,
    includePad: Boolean = false
): StaticLayout {
    // setLineSpacing takes add before mult, the reverse of this function's parameter order.
    // Direction is always LTR, whatever the text contains.
    return StaticLayout.Builder.obtain(source, start, end, textPaint, width)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setTextDirection(TextDirectionHeuristics.LTR)
        .setLineSpacing(spacingAdd, spacingMult)
        .setIncludePad(includePad)
        .build()
}
