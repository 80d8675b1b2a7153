/*
 * Lets the user drag out a rectangle and reports it through a callback. On touch down both points
 * are set to the touch, each move updates the end point and redraws, and on touch up the corners
 * are normalized. The callback receives (true, rect) when both sides exceed MIN_RECT, or (false,
 * null) otherwise, and both points are then reset to the origin. `onDraw` strokes the current box
 * in `cornerColor`, or in black while it is still too small. An orientation change passes a
 * landscape flag to the orientation listener.
 */
package com.weldadex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.weldadex.frog.R

import kotlin.math.max
import kotlin.math.min

class SelectView : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    private var choiceClickListener: ((Boolean, Rect?) -> Unit)? = null
    /**
     * Density is truncated to an Int, so 2.75 gives 2 and a MIN_RECT of 40 px, while 0.75 gives 0
     * and a MIN_RECT of 0.
     */
    private val scale = resources.displayMetrics.density.toInt()
    private val MIN_RECT = 20 * scale
    /**
     * Always 0.
     */
    val cornerHeight: Int
        get() = 0
    val cornerColor = resources.getColor(R.color.colorBorder)
    private val RECT_BORDER_WITH = 3
    val colorBlack = resources.getColor(R.color.colorBlack)

    private var pressPoint = PointF()
    private var movePoint = PointF()

    fun setChoiceClickListener(listener: (Boolean, Rect?) -> Unit) {
        choiceClickListener = listener
    }

    /**
     * Does nothing until a listener is set.
     */
    private var orientationChangeListener: ((Boolean) -> Unit) = { isLandscape: Boolean -> }

    fun setOrientationChangeListener(e: (Boolean) -> Unit) {
        orientationChangeListener = e
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Reapplied on every draw because the previous draw may have switched the color to black.
        paintRect.apply {
            color = cornerColor
            strokeWidth = RECT_BORDER_WITH.toFloat()
            style = Paint.Style.STROKE
        }
        // Normalizing with min and max lets a drag in any direction produce a valid box.
        val top = min(pressPoint.y, movePoint.y)
        val left = min(pressPoint.x, movePoint.x)
        val bottom = max(pressPoint.y, movePoint.y)
        val right = max(pressPoint.x, movePoint.x)
        // A box with either side at or below MIN_RECT is stroked in black instead of
        // `cornerColor`.
        if (right - left <= MIN_RECT || bottom - top <= MIN_RECT) {
            paintRect.color = colorBlack
        }

        //四边
        canvas.drawRect(
            left,
            top, right, bottom, paintRect
        )

    }

    val paintRect = Paint()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Setting both points to the touch starts a zero-size box at the finger.
                pressPoint.set(event.x, event.y)
                movePoint.set(event.x, event.y)
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                movePoint.set(event.x, event.y)
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP -> {
                movePoint.set(event.x, event.y)
                val top = min(pressPoint.y, movePoint.y)
                val left = min(pressPoint.x, movePoint.x)
                val bottom = max(pressPoint.y, movePoint.y)
                val right = max(pressPoint.x, movePoint.x)
                // The same size test as `onDraw`; a box that fails it is discarded and reported as
                // (false, null).
                if (right - left <= MIN_RECT || bottom - top <= MIN_RECT) {
                    movePoint.set(0F, 0F)
                    pressPoint.set(0F, 0F)
                    choiceClickListener!!.invoke(false, null)
                } else {
                    if (choiceClickListener != null) {
                        // Coordinates are truncated to Int and are relative to this view.
                        val rect = Rect()
                        rect.left = left.toInt()
                        rect.top = top.toInt()
                        rect.right = right.toInt()
                        rect.bottom = bottom.toInt()
                        // Resetting both points makes the next draw a zero-size box at the origin.
                        movePoint.set(0F, 0F)
                        pressPoint.set(0F, 0F)
                        choiceClickListener!!.invoke(true, rect)
                    }
                }
                invalidate()
                return true
            }

            else -> return true
        }
    }

    /**
     * 监听横竖屏切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Sends true only for landscape and runs before the superclass handles the change.
        orientationChangeListener.invoke(Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation)
        super.onConfigurationChanged(newConfig)
    }
}
