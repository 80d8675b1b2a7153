/*
 * Places text entries into screen rectangles in one of two modes, chosen by `mode` when
 * `setDrawList` runs. In AutoFontSize, `setDrawList` builds child views: a row of fixed-width
 * TextView columns for vertical entries, or an auto-sizing AppCompatTextView that fills the rect;
 * `onDraw` then returns early and the children draw themselves. In AutoFrameSize, `setDrawList`
 * builds one StaticLayout per entry from its first `destList` string, and `onDraw` fills a
 * background box and draws that layout at the rect corner. Colors and text size are read while
 * views and layouts are built, so `setInfo` and the mode must be set before `setDrawList`.
 */
package com.weldadex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.createStaticLayout
import com.weldadex.frog.utils.setSafeAutoSizeTextTypeUniformWithConfiguration

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class RectTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One entry to place: `rect` is its target area in this view's coordinates, and `destList`
     * holds the strings that are actually shown. It is a plain class, so it is compared by
     * identity when used as a key in `staticLayoutMap`.
     */
    class RectTextInfo(
        val text: String,
        val rect: Rect,
        val showVertical: Boolean = false,
        val ltr: Boolean = true,
        val maxHeight: Int = 0,
        val textHeight: Int = 0,
        var useBgColor: Boolean = false,
        val bgColor: Int = Color.WHITE
    ) {
        /**
         * Starts empty and is filled by the caller. AutoFrameSize uses only the first string,
         * vertical AutoFontSize splits every string into columns, and horizontal AutoFontSize
         * joins them all.
         */
        val destList: MutableList<String> = ArrayList()
    }

    enum class Mode {
        AutoFontSize,
        AutoFrameSize
    }

    /**
     * Holds the entries from the last `setDrawList` call, which `onDraw` walks in order.
     */
    private val drawTextList = ArrayList<RectTextInfo>()
    private val staticLayoutMap = mutableMapOf<RectTextInfo, StaticLayout>()
    /**
     * Fills the background box behind each AutoFrameSize layout, always in `bgAlphaColor`; an
     * entry's own `bgColor` is not used on that path.
     */
    private val paint = Paint()
    private val textPaint = TextPaint()
    /**
     * Used only to measure the column width for vertical text, so `textPaint` keeps the shared
     * size.
     */
    private val tempTextPaint = TextPaint()
    private val tempRect = Rect()

    /**
     * These stay 0 until `setInfo` runs, so the default background is fully transparent and the
     * text size is 0.
     */
    private var bgAlphaColor = 0
    private var textSize = 0f
    private var textColor = 0

    var mode = Mode.AutoFontSize

    init {
        paint.color = bgAlphaColor
        paint.style = Paint.Style.FILL
        // FrameLayout skips `onDraw` by default, and AutoFrameSize text is drawn only there.
        setWillNotDraw(false)

        updateTextPaint()
    }

    override fun onDraw(canvas: Canvas) {
        if (mode == Mode.AutoFontSize) {
            return
        }
        drawTextList.forEach {
            val staticLayout = staticLayoutMap[it]
            if (staticLayout != null) {
                val str = it.destList.firstOrNull()
                if (str != null) {
                    // Starts from the rect width, widens it to the single-line text width, then
                    // caps it at the room left before the screen edge. For example, with a rect
                    // width of 100, a text width of 250, a screen width of 1080 and left 900, the
                    // result is min(max(100, 250), 180) = 180.
                    val frameWidth =
                        if (mode == Mode.AutoFrameSize) {
                            min(
                                max(
                                    it.rect.width(),
                                    StaticLayout.getDesiredWidth(str, textPaint).toInt()
                                ),
                                SystemInfo.screenWidth - it.rect.left
                            )
                        } else {
                            it.rect.width()
                        }
                    val frameHeight =
                        if (mode == Mode.AutoFrameSize) {
                            // Uses the wrapped layout's full height, so the box grows to fit every
                            // line.
                            staticLayout.height
                        } else {
                            it.rect.height()
                        }
                    tempRect.set(it.rect.let { rect ->
                        Rect(rect.left, rect.top, rect.left + frameWidth, rect.top + frameHeight)
                    })
                    canvas.drawRect(tempRect, paint)
                    if (it.rect.width() > 0) {
                        // The translation moves the layout's origin to the rect corner; save and
                        // restore keep it from shifting the entries drawn after it.
                        canvas.save()
                        canvas.translate(it.rect.left.toFloat(), it.rect.top.toFloat())
                        staticLayout.draw(canvas)
                        canvas.restore()
                    }
                }
            }
        }
    }

    /**
     * Replaces everything from the previous call: old entries, cached layouts and child views are
     * all dropped before the new ones are built.
     */
    fun setDrawList(list: List<RectTextInfo>) {
        drawTextList.clear()
        drawTextList.addAll(list)
        staticLayoutMap.clear()
        removeAllViews()
        list.forEach {
            if (mode == Mode.AutoFrameSize) {
                val str = it.destList.firstOrNull() ?: return@forEach
                staticLayoutMap[it] = createStaticLayoutInternal(it, str)
            } else if (mode == Mode.AutoFontSize) {
                if (it.showVertical) {
                    val rect = it.rect
                    val linear = LinearLayout(context)
                    linear.orientation = LinearLayout.HORIZONTAL
                    // Uses 80% of the entry's text height, so 50 gives 40. It falls back to
                    // `textSize` when the result truncates to 0, which happens for heights of 0 or
                    // 1.
                    var size = (it.textHeight * 0.8f).toInt()
                    if (size == 0) {
                        size = textSize.toInt()
                    }
                    // A `maxHeight` of WRAP_CONTENT means the column may run from the rect top to
                    // the bottom of the screen.
                    val maxHeight =
                        if (it.maxHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            SystemInfo.screenHeight - rect.top
                        } else {
                            it.maxHeight
                        }
                    // number of characters that fit in one vertical column
                    val size2 = max(1, floor(maxHeight / size.toFloat()).toInt())
                    // With `maxHeight` 400 and `size` 40, `size2` is 10, so a 25-character string
                    // becomes chunks of 10, 10 and 5. The `>=` check takes the final chunk with
                    // `substring(k)`, so the end index never goes past the string.
                    val tempList = mutableListOf<String>()
                    it.destList.forEach { str ->
                        var k = 0
                        while (k < str.length) {
                            if (k + size2 >= str.length) {
                                tempList.add(str.substring(k))
                                break
                            }
                            tempList.add(
                                str.substring(
                                    k,
                                    k + size2
                                )
                            )
                            k += size2
                        }
                    }
                    tempTextPaint.textSize = size.toFloat()
                    // Every column is given the measured width of one full-width glyph at this
                    // size, so each column is one character wide.
                    val width = StaticLayout.getDesiredWidth("国", tempTextPaint)
                    tempList.forEach { str ->
                        val textView = TextView(linear.context)
                        textView.text = str
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
                        textView.setTextColor(textColor)
                        // With `ltr`, columns are appended left to right; otherwise each one is
                        // inserted at index 0, so the first chunk ends up rightmost.
                        val index = if (it.ltr) {
                            linear.childCount
                        } else {
                            0
                        }
                        val params = LinearLayout.LayoutParams(
                            width.toInt(),
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        linear.addView(textView, index, params)
                    }
                    if (it.useBgColor) {
                        linear.setBackgroundColor(it.bgColor)
                    } else {
                        linear.setBackgroundColor(bgAlphaColor)
                    }
                    // The column row wraps its content and is placed at the rect corner through
                    // margins.
                    val params2 = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    params2.leftMargin = rect.left
                    params2.topMargin = rect.top
                    addView(linear, params2)
                } else {
                    // Joins the strings with no separator; an entry whose joined text is empty
                    // gets no view.
                    val str = buildString {
                        it.destList.forEach(this::append)
                    }
                    if (str.isEmpty()) {
                        return@forEach
                    }
                    val textView = AppCompatTextView(context)
                    textView.text = str
                    textView.setTextColor(textColor)
                    textView.setSafeAutoSizeTextTypeUniformWithConfiguration(100)
                    if (it.useBgColor) {
                        textView.setBackgroundColor(it.bgColor)
                    } else {
                        textView.setBackgroundColor(bgAlphaColor)
                    }
                    // The view takes the exact rect size, so auto-sizing fits the text into that
                    // box.
                    val params = LayoutParams(
                        it.rect.width(),
                        it.rect.height()
                    )
                    params.leftMargin = it.rect.left
                    params.topMargin = it.rect.top
                    addView(textView, params)
                }
            }
        }
        // Needed in AutoFrameSize, where the new layouts appear only through `onDraw`.
        invalidate()
    }

    /**
     * Updates the paints but does not rebuild existing child views or layouts; a later
     * `setDrawList` call applies the new values.
     */
    fun setInfo(bgAlphaColor: Int, textSize: Float, textColor: Int) {
        this.bgAlphaColor = bgAlphaColor
        this.textSize = textSize
        this.textColor = textColor
        updateTextPaint()

        paint.color = bgAlphaColor
        paint.style = Paint.Style.FILL
    }

    /**
     * Only switches the mode; what is already shown stays until the next `setDrawList` call.
     */
    fun setAutoTextSize(auto: Boolean) {
        mode = if (auto) {
            Mode.AutoFontSize
        } else {
            Mode.AutoFrameSize
        }
    }

    /**
     * Copies the current size and color into `textPaint`, which both measures and draws the
     * AutoFrameSize layouts.
     */
    private fun updateTextPaint() {
        with(textPaint) {
            alpha = 1
            textAlign = Paint.Align.LEFT
            textSize = this@RectTextView.textSize
            color = textColor
        }
    }

    /**
     * Uses the same width clamp as `onDraw`, so the text wraps within the background box that
     * `onDraw` fills.
     */
    private fun createStaticLayoutInternal(
        info: RectTextInfo,
        text: String
    ): StaticLayout {
        val frameWidth =
            min(
                max(
                    info.rect.width(),
                    StaticLayout.getDesiredWidth(text, textPaint).toInt()
                ),
                SystemInfo.screenWidth - info.rect.left
            )
        return createStaticLayout(text, textPaint, frameWidth)
    }
}
