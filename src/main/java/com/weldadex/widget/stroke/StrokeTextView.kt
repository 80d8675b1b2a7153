/*
 * Draws outlined text by pairing this view with a hidden second AppCompatTextView whose paint uses
 * STROKE style. That inner view is drawn onto this view's canvas first, and the normal text is
 * drawn over it. This view copies its text, layout params, measurement and layout into the inner
 * view. The paired setters apply text size, padding, gravity, auto-size and rotation to both views
 * so the outline stays aligned with the text. Each constructor creates outlineTextView before
 * init(), because init and the overrides dereference it with !!.
 */
package com.weldadex.widget.stroke

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.weldadex.frog.utils.pt2px

@SuppressLint("AppCompatCustomView")
class StrokeTextView : AppCompatTextView {

    private var outlineTextView: AppCompatTextView? = null
    /**
     * The outline starts with this 0 colour and keeps it until setStroke supplies one.
     */
    private var strokeColor = 0
    /**
     * Off by default, so no outline is drawn until setStroke(true, ...) is called.
     */
    private var strokeEnable = false

    constructor(context: Context) : super(context) {
        outlineTextView = AppCompatTextView(context)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        outlineTextView = AppCompatTextView(context, attrs)
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        stroke: Float
    ) : super(context, attrs, defStyle) {
        outlineTextView = AppCompatTextView(context, attrs, defStyle)
        init()
    }

    fun init() {
        with(outlineTextView!!.paint) {
            // The default stroke width is 1pt converted to pixels. setStroke replaces it.
            strokeWidth = 1.toFloat().pt2px().toFloat()
            style = Paint.Style.STROKE
        }
        outlineTextView!!.setTextColor(strokeColor)
        // Copies the gravity this view read from its attributes during construction.
        outlineTextView!!.gravity = gravity
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        outlineTextView!!.layoutParams = params
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val outlineText = outlineTextView!!.text
        // Plain setText calls on this view do not reach the outline, so the text is synced here.
        // postInvalidate requests a redraw with the updated outline text.
        if (outlineText == null || outlineText != text) {
            outlineTextView!!.text = text
            postInvalidate()
        }
        // The same measure specs give the outline the same measured size as this view.
        outlineTextView!!.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        outlineTextView!!.layout(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        // The outline is drawn first so the filled glyphs cover its inner half, which leaves a
        // visible border around each character.
        if (strokeEnable) {
            outlineTextView!!.draw(canvas)
        }
        super.onDraw(canvas)
    }

    fun setStroke(strokeEnable: Boolean, color: Int, width: Float) {
        this.strokeEnable = strokeEnable
        outlineTextView?.setTextColor(color)
        // The width is applied to the paint directly, in pixels.
        outlineTextView!!.paint.strokeWidth = width
        invalidate()
    }

    fun setWidthAndHeight(width: Int, height: Int) {
        this.setWidth(width)
        this.setHeight(height)
        this.outlineTextView?.setWidth(width)
        this.outlineTextView?.setHeight(height)
    }

    fun setStrokeViewTextSize(unit: Int, size: Float) {
        setTextSize(unit, size)
        this.outlineTextView?.setTextSize(unit, size)
    }

    fun setPaddingStoke(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
        this.outlineTextView?.setPadding(left, top, right, bottom)
    }

    fun setTextStoke(text: String) {
        this.setText(text)
        this.outlineTextView?.setText(text)
    }

    fun setStrokeGravity(gravity: Int) {
        this.setGravity(gravity)
        this.outlineTextView?.setGravity(gravity)
    }

    fun setStrokeSafeAutoSizeTextTypeUniformWithConfiguration(maxSize: Int) {
        // The auto-size call needs a maximum above the 5px minimum, so any value of 5 or less
        // becomes 6. For example, maxSize 3 gives the range 5..6. Unit 0 is
        // TypedValue.COMPLEX_UNIT_PX.
        val size = if (maxSize <= 5) 6 else maxSize
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            5,
            size,
            2,
            0
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            outlineTextView!!, 5, size, 2, 0
        )
    }

    /**
     * This Double overload converts the angle to Float and calls View.setRotation(Float) on both
     * views.
     */
    fun setRotation(angle: Double) {
        val fAngle = angle.toFloat()
        setRotation(fAngle)
        this.outlineTextView?.setRotation(fAngle)
    }
}
