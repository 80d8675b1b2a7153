/*
 * Draws an axis-aligned selection rectangle with L-shaped corner marks, plus a two-button bar
 * labelled confirm and cancel, and turns touches into moving, corner-resizing or pinch-scaling
 * that rectangle. The rectangle lives in four_corner_coordinate_positions, which layout, drawing,
 * the scale listener and touch handling all share. onLayout takes the view size as the bounds and
 * seeds a centred square. onDraw paints the rectangle and also places leftRect and rightRect,
 * which onTouchEvent later hit-tests, so the bar's touch areas come from the last draw. Drags and
 * pinches rewrite the corners in place; taps report through the choice lambda, and drag steps
 * report through onImageDetailsSizeChanged.
 */
package com.weldadex.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.content.ContextCompat
import com.weldadex.frog.R
import kotlin.math.pow
import kotlin.math.sqrt

class ChoiceBorderView : View {
    /**
     * View height in pixels, captured in onLayout; the lower bound for dragging and growing the
     * rectangle.
     */
    private var borderHeight = 0f
    /**
     * View width in pixels, captured in onLayout; the right-hand bound for dragging and growing.
     */
    private var borderWith = 0f
    /**
     * Position of the previous touch event; each ACTION_MOVE applies only the change since this
     * point, so drags are incremental.
     */
    private var lastX = 0
    private var lastY = 0
    /**
     * Tap slop in raw pixels, not scaled by density: a press and release closer than this on both
     * axes counts as a click.
     */
    private val VIEW_OFFSET = 10
    /**
     * Per-event drag delta in pixels; the clamping helpers may reset it to 0 before it is applied.
     */
    private var offsetX = 0
    /**
     * Density truncated to an Int, so 1.5 becomes 1 and 2.75 becomes 2; every scaled size below
     * inherits that truncation.
     */
    private val scale = resources.displayMetrics.density.toInt()
    private var offsetY = 0
    /**
     * Side of the initial centred square, 200 × scale (600 px at scale 3); after a drag it holds
     * the length of the top edge instead.
     */
    private var borderLength = 200 * scale.toFloat()
    /**
     * ACTION_DOWN position, kept apart from lastX/lastY so that a tap inside the rectangle is
     * judged against where the finger first landed.
     */
    private var pressX: Int = 0
    private var preesY: Int = 0
    /**
     * Stroke width in pixels of the rectangle outline, not scaled by density.
     */
    private val RECT_BORDER_WITH = 2
    /**
     * Used as a margin: growing stops 2 × this from the view edges, and shrinking stops at a side
     * of 2 × this.
     */
    private val RECT_CORNER_WITH = 3 * scale
    /**
     * Arm length of each corner mark; it also sets the corner grab radius (2 ×), the minimum side
     * in a corner drag (2 ×) and the inset for a tap inside.
     */
    private val RECT_CORNER_HEIGHT = 10 * scale
    val cornerColor = ContextCompat.getColor(context, R.color.colorBorder)
    /**
     * Height of the confirm/cancel bar, e.g. 135 px at scale 3.
     */
    private val CLICK_HEIGHT = scale * 45
    private var click_color_bg = ContextCompat.getColor(context, R.color.translate_bg)
    private var textColor = ContextCompat.getColor(context, R.color.colorWhite)
    private var mConfirm = context.getString(R.string.confirm)
    private var mCancel = context.getString(R.string.cancel)

    /**
     * Touch areas for the confirm (left) and cancel (right) halves of the bar; they are positioned
     * in onDraw and only read in onTouchEvent, so they are empty until the first draw.
     */
    private lateinit var leftRect: Rect
    private lateinit var rightRect: Rect
    /**
     * Set when ACTION_DOWN lands in the bar's vertical band; while it is set, moves are ignored
     * and ACTION_UP is treated as a button tap.
     */
    private var CLICK_STATE = false
    /**
     * Whether ACTION_DOWN hit the rectangle's interior away from the corners; ACTION_UP checks it
     * to detect a tap inside.
     */
    var inRect = false

    /**
     * POINT_STATE is compared against this value: NOW_MOVE_STATE - 1 (0) means a corner moving
     * outward horizontally, and NOW_MOVE_STATE (1) means inward.
     */
    private val NOW_MOVE_STATE = 1
    /**
     * true drags the whole rectangle and false drags the single corner in point; ACTION_DOWN at a
     * corner sets it false, and every ACTION_UP sets it back to true.
     */
    private var MOVE_OR_ZOOM_STATE = true
    /**
     * Thickness of the corner marks, which are drawn outside the outline: 3 × scale + 2, e.g. 11
     * px at scale 3.
     */
    private val offset = RECT_CORNER_WITH + 2
    /**
     * Set by judgementXandY from point and the direction of the move; it stays -1 while no corner
     * has been grabbed.
     */
    private var POINT_STATE = -1
    /**
     * Index 0–3 of the corner grabbed on ACTION_DOWN; it is not cleared afterwards and is read
     * only while MOVE_OR_ZOOM_STATE is false.
     */
    private var point = -1
    /**
     * false until the first move after a pinch; that move re-bases lastX/lastY so the finger's
     * travel during the pinch is not applied as a drag.
     */
    var initMovsPoint = false

    // 四个角坐标：0 左上、1 右上、2 左下、3 右下，每项为 [x, y]
    private var four_corner_coordinate_positions: Array<FloatArray>? = null
    /**
     * Status bar height in pixels, or 0 when the system dimension is not found; in portrait it
     * pushes the top bar below the status bar.
     */
    private var mStatusBarHeight = 0
    /**
     * Given the top-left corner and the top-edge length after each drag step; may be null.
     */
    var onImageDetailsSizeChanggedl: onImageDetailsSizeChanged? = null

    /**
     * Receives (true, rectangle) for the confirm button or a tap inside the rectangle, and (false,
     * null) for cancel.
     */
    private var choiceClickListener: ((Boolean, Rect?) -> Unit)? = null

    fun setChoiceClickListener(listener: (Boolean, Rect?) -> Unit) {
        this.choiceClickListener = listener
    }

    /**
     * Same (confirm, rectangle) shape as the lambda taken by setChoiceClickListener.
     */
    interface OnChoiceClickListener {
        fun onClick(confirmOrCancel: Boolean, rect: Rect?)
    }

    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * true between onScaleBegin and onScaleEnd; while it is set, onTouchEvent does no dragging or
     * clicking.
     */
    var isScale = false

    constructor(context: Context) : super(context) {
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initConfig()
    }


    /**
     * Visible arm length of a corner mark beyond the outline, RECT_CORNER_HEIGHT - offset, e.g. 30
     * - 11 = 19 at scale 3.
     */
    fun getCornerHeight(): Int = RECT_CORNER_HEIGHT - offset

    /**
     * 恢复框框
     */
    fun resetRect() {
        // With the corners cleared, the layout pass requested here has initCorner rebuild the
        // default centred square.
        four_corner_coordinate_positions = null
        requestLayout()
    }

    /**
     * Must run before the first touch or draw: leftRect, rightRect and scaleGestureDetector are
     * lateinit and are set only here, and every constructor calls this.
     */
    private fun initConfig() {
        isFocusable = true
        isFocusableInTouchMode = true
        // Looks up the platform's status bar height by resource name; an id of 0 means the name is
        // unknown, and the height stays 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            mStatusBarHeight = context.resources.getDimensionPixelOffset(resourceId)
        }

        leftRect = Rect()
        rightRect = Rect()

        scaleGestureDetector =
            ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Change relative to the previous scale event: a factor of 1.1 gives 0.1
                    // (grow), and 0.9 gives -0.1 (shrink).
                    val scaleOnTheXorY = detector.scaleFactor - 1.0f

                    // Width change for this event; each side moves by half of it, so the rectangle
                    // scales about its centre. E.g. width 200 with factor 1.1 gives value 20, and
                    // each side moves 10.
                    val value = ((four_corner_coordinate_positions!![1][0] - four_corner_coordinate_positions!![0][0])
                            * scaleOnTheXorY)

                    val minOffsetX = Math.abs(value / 2.0f)
                    val minOffsetY = Math.abs(
                        (four_corner_coordinate_positions!![2][1] - four_corner_coordinate_positions!![0][1])
                                * scaleOnTheXorY
                    ) / 2.0f
                    // Growing: each of the four edges moves out independently, and only if it
                    // stays at least 2 × RECT_CORNER_WITH inside the view, so at a border the
                    // rectangle grows on the other side only; the adjacent corner is copied to
                    // keep the rectangle axis-aligned.
                    if (scaleOnTheXorY > 0.0f) {
                        if ((four_corner_coordinate_positions!![0][0] - minOffsetX >= RECT_CORNER_WITH * 2)) {
                            four_corner_coordinate_positions!![0][0] -= minOffsetX
                            four_corner_coordinate_positions!![2][0] = four_corner_coordinate_positions!![0][0]
                        }
                        if (four_corner_coordinate_positions!![0][1] - minOffsetY >= RECT_CORNER_WITH * 2) {
                            four_corner_coordinate_positions!![0][1] = four_corner_coordinate_positions!![0][1] - minOffsetY
                            four_corner_coordinate_positions!![1][1] = four_corner_coordinate_positions!![0][1]
                        }
                        if (four_corner_coordinate_positions!![3][0] + minOffsetX <= borderWith - RECT_CORNER_WITH * 2) {
                            four_corner_coordinate_positions!![3][0] += minOffsetX
                            four_corner_coordinate_positions!![1][0] = four_corner_coordinate_positions!![3][0]
                        }
                        if (four_corner_coordinate_positions!![3][1] + minOffsetY <= borderHeight - RECT_CORNER_WITH * 2) {
                            four_corner_coordinate_positions!![3][1] = four_corner_coordinate_positions!![3][1] + minOffsetY
                            four_corner_coordinate_positions!![2][1] = four_corner_coordinate_positions!![3][1]
                        }

                    } else if (scaleOnTheXorY < 0.0f) {
                        // Shrinking: opposite sides move in together, and only while the remaining
                        // width (and, below, height) stays above 2 × RECT_CORNER_WITH.
                        if ((four_corner_coordinate_positions!![1][0] - four_corner_coordinate_positions!![0][0]
                                    - minOffsetX * 2.0f > RECT_CORNER_WITH * 2)
                        ) {
                            four_corner_coordinate_positions!![0][0] += minOffsetX
                            four_corner_coordinate_positions!![2][0] = four_corner_coordinate_positions!![0][0]
                            four_corner_coordinate_positions!![3][0] -= minOffsetX
                            four_corner_coordinate_positions!![1][0] = four_corner_coordinate_positions!![3][0]
                        }

                        if ((four_corner_coordinate_positions!![3][1] - four_corner_coordinate_positions!![1][1]
                                    - minOffsetY * 2.0f > RECT_CORNER_WITH * 2)
                        ) {
                            four_corner_coordinate_positions!![0][1] += minOffsetY
                            four_corner_coordinate_positions!![1][1] = four_corner_coordinate_positions!![0][1]
                            four_corner_coordinate_positions!![3][1] -= minOffsetY
                            four_corner_coordinate_positions!![2][1] = four_corner_coordinate_positions!![3][1]
                        }
                    }
                    invalidate()
                    // Returning false for an unchanged factor tells ScaleGestureDetector the event
                    // was not consumed, so it keeps measuring from the earlier span.
                    return !(scaleOnTheXorY == 0.0f)
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    // Flags the pinch so that onTouchEvent stops treating the pointers as a drag.
                    isScale = true
                    return super.onScaleBegin(detector)
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    isScale = false
                    super.onScaleEnd(detector)
                }
            })
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bounds for all clamping are the view's own size, refreshed on every layout.
        borderHeight = height.toFloat()
        borderWith = width.toFloat()
        // Restores the default side so that a rebuilt square is 200 × scale even after drags have
        // changed borderLength.
        borderLength = 200 * scale.toFloat()
        initCorner()
    }

    private fun initCorner() {
        // true when a rectangle exists but is taller than the view, e.g. after a layout shrank the
        // view; that case is rebuilt, the same as a missing rectangle.
        val cornerSet = four_corner_coordinate_positions != null &&
                four_corner_coordinate_positions!![2][1] - four_corner_coordinate_positions!![0][1] > borderHeight

        // A rectangle whose height fits is kept as it is, whatever its width, so dragged or
        // recorded rectangles survive later layouts.
        if (four_corner_coordinate_positions != null && !cornerSet) {
            return
        }
        // Centred square: with a 1080 × 1920 view and a side of 600, the corners span x 240..840
        // and y 660..1260.
        four_corner_coordinate_positions = arrayOf(
            floatArrayOf(
                (borderWith - borderLength) / 2,
                (borderHeight - borderLength) / 2
            ),
            floatArrayOf(
                (borderWith + borderLength) / 2,
                (borderHeight - borderLength) / 2
            ),
            floatArrayOf(
                (borderWith - borderLength) / 2,
                (borderHeight + borderLength) / 2
            ),
            floatArrayOf(
                (borderWith + borderLength) / 2,
                (borderHeight + borderLength) / 2
            )
        )
    }

    /**
     * Reused for every shape and label; each section of onDraw sets the colour, style and width it
     * needs before drawing.
     */
    val paintRect = Paint()

    override fun onDraw(canvas: Canvas) {
        // The outline is a stroke between the top-left and bottom-right corners only; corners 1
        // and 2 are not read for it.
        paintRect.color = resources.getColor(R.color.colorBlack)
        paintRect.strokeWidth = RECT_BORDER_WITH.toFloat()
        paintRect.style = Paint.Style.STROKE
        canvas.drawRect(
            four_corner_coordinate_positions!![0][0],
            four_corner_coordinate_positions!![0][1],
            four_corner_coordinate_positions!![3][0],
            four_corner_coordinate_positions!![3][1],
            paintRect
        )
        // Eight filled bars follow, two per corner, forming L marks that are offset thick with
        // arms of RECT_CORNER_HEIGHT and sit just outside the outline.
        paintRect.color = cornerColor
        paintRect.strokeWidth = 1.0F
        paintRect.style = Paint.Style.FILL


        canvas.drawRect(
            four_corner_coordinate_positions!![0][0] - offset,
            four_corner_coordinate_positions!![0][1] - offset,
            four_corner_coordinate_positions!![0][0] + RECT_CORNER_HEIGHT - offset,
            four_corner_coordinate_positions!![0][1],
            paintRect
        )

        canvas.drawRect(
            four_corner_coordinate_positions!![0][0] - offset,
            four_corner_coordinate_positions!![0][1] - offset,
            four_corner_coordinate_positions!![0][0],
            four_corner_coordinate_positions!![0][1] + RECT_CORNER_HEIGHT - offset,
            paintRect
        )

        canvas.drawRect(
            four_corner_coordinate_positions!![2][0] - offset,
            four_corner_coordinate_positions!![2][1],
            four_corner_coordinate_positions!![2][0] + RECT_CORNER_HEIGHT - offset,
            four_corner_coordinate_positions!![2][1] + offset, paintRect
        )

        canvas.drawRect(
            four_corner_coordinate_positions!![2][0] - offset,
            four_corner_coordinate_positions!![2][1] + offset - RECT_CORNER_HEIGHT,
            four_corner_coordinate_positions!![2][0],
            four_corner_coordinate_positions!![2][1], paintRect
        )

        canvas.drawRect(
            four_corner_coordinate_positions!![1][0] + offset - RECT_CORNER_HEIGHT,
            four_corner_coordinate_positions!![1][1] - offset,
            four_corner_coordinate_positions!![1][0] + offset,
            four_corner_coordinate_positions!![1][1], paintRect
        )

        canvas.drawRect(
            four_corner_coordinate_positions!![1][0],
            four_corner_coordinate_positions!![1][1],
            four_corner_coordinate_positions!![1][0] + offset,
            four_corner_coordinate_positions!![1][1] + RECT_CORNER_HEIGHT - offset, paintRect
        )

        canvas.drawRect(
            four_corner_coordinate_positions!![3][0] + offset - RECT_CORNER_HEIGHT,
            four_corner_coordinate_positions!![3][1],
            four_corner_coordinate_positions!![3][0] + offset,
            four_corner_coordinate_positions!![3][1] + offset, paintRect
        )

        canvas.drawRect(
            four_corner_coordinate_positions!![3][0],
            four_corner_coordinate_positions!![3][1] + offset - RECT_CORNER_HEIGHT,
            four_corner_coordinate_positions!![3][0] + offset,
            four_corner_coordinate_positions!![3][1], paintRect
        )

        paintRect.color = click_color_bg
        // When the rectangle's bottom edge reaches into the bottom CLICK_HEIGHT band, the bar
        // moves to the top so that it does not cover the selection.
        if (four_corner_coordinate_positions!![2][1] > height - CLICK_HEIGHT) {
            paintRect.textSize = 48F
            val interval = paintRect.fontMetricsInt
            var baseline: Number
            // In portrait the top bar starts below the status bar; in landscape it starts at 0.
            if (height > width) {
                leftRect.set(
                    0, mStatusBarHeight,
                    width / 2, mStatusBarHeight + CLICK_HEIGHT
                )
                rightRect.set(width / 2, mStatusBarHeight, width, mStatusBarHeight + CLICK_HEIGHT)
                // Centres the text vertically with (bottom + top - fm.bottom - fm.top) / 2 in
                // integer math. E.g. top 0, bottom 135, fm.top -51 and fm.bottom 13 give (135 + 0
                // - 13 + 51) / 2 = 86.
                baseline =
                    (leftRect.bottom + leftRect.top - interval.bottom - interval.top) / 2
            } else {
                leftRect.set(0, 0, width / 2, CLICK_HEIGHT)
                rightRect.set(width / 2, 0, width, CLICK_HEIGHT)
                baseline =
                    (leftRect.bottom + leftRect.top - interval.bottom - interval.top) / 2
            }
            paintRect.style = Paint.Style.FILL
            // The background spans the full width, and a 1 px line at width / 2 divides confirm
            // from cancel.
            canvas.drawRect(
                0f,
                leftRect.top.toFloat(),
                width.toFloat(),
                leftRect.top.toFloat() + CLICK_HEIGHT, paintRect
            )

            paintRect.color = textColor
            paintRect.strokeWidth = 1.0f
            canvas.drawLine(
                (width / 2).toFloat(),
                leftRect.top.toFloat(),
                (width / 2).toFloat(),
                leftRect.top.toFloat() + CLICK_HEIGHT,
                paintRect
            )
            paintRect.textAlign = Paint.Align.CENTER
            paintRect.textAlign = Paint.Align.CENTER
            canvas.drawText(
                mConfirm, leftRect.centerX().toFloat(),
                baseline.toFloat(), paintRect
            )

            canvas.drawText(
                mCancel, rightRect.centerX().toFloat(),
                baseline.toFloat(), paintRect
            )
        } else {
            // Default placement: the bar runs along the bottom CLICK_HEIGHT of the view.
            paintRect.style = Paint.Style.FILL
            canvas.drawRect(
                0f,
                height - CLICK_HEIGHT.toFloat(), width.toFloat(), height.toFloat(), paintRect
            )

            paintRect.color = textColor
            paintRect.strokeWidth = 1.0F
            canvas.drawLine(
                (width / 2).toFloat(),
                height - CLICK_HEIGHT.toFloat(),
                (width / 2).toFloat(),
                height.toFloat(),
                paintRect
            )

            paintRect.textAlign = Paint.Align.CENTER
            paintRect.textSize = 48F
            // The bar's rects are refreshed on every draw, so onTouchEvent hit-tests the bar where
            // it was last drawn.
            leftRect.set(
                0,
                height - CLICK_HEIGHT,
                width / 2,
                height
            )
            val interval = paintRect.fontMetricsInt
            val baseline =
                (leftRect.bottom + leftRect.top - interval.bottom - interval.top) / 2

            paintRect.textAlign = Paint.Align.CENTER
            canvas.drawText(
                mConfirm, leftRect.centerX().toFloat(), baseline.toFloat(),
                paintRect
            )

            rightRect.set(width / 2, height - CLICK_HEIGHT, width, height)
            val baseline2 =
                (rightRect.bottom + rightRect.top - interval.bottom - interval.top) / 2
            canvas.drawText(
                mCancel,
                rightRect.centerX().toFloat(),
                baseline2.toFloat(),
                paintRect
            )
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val currentX = event.x.toInt()
        val currentY = event.y.toInt()
        // The detector sees every event first so it can start a pinch even in the middle of a
        // drag.
        scaleGestureDetector.onTouchEvent(event)

        // During a pinch the single-finger logic is suspended. Clearing CLICK_STATE stops a pinch
        // that began on the bar from ending as a button tap, and clearing initMovsPoint makes the
        // next move re-base.
        if (isScale) {
            initMovsPoint = false
            CLICK_STATE = false
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                inRect = false

                // A press within 2 × RECT_CORNER_HEIGHT of a corner starts a corner drag;
                // otherwise the press is tested against the inset interior.
                if (isInTheCornerCircle(event.x, event.y) != -1) {
                    MOVE_OR_ZOOM_STATE = false
                    point = isInTheCornerCircle(event.x, event.y)

                } else {
                    inRect = isInRect(event.x, event.y)
                }
                // Only the y range is compared, and leftRect spans the bar's full height, so any
                // press in the bar's band arms a click, even alongside a corner grab.
                if (event.y >= leftRect.top && event.y <= leftRect.bottom) {
                    CLICK_STATE = true
                }

                // pressX/preesY stay fixed for the whole gesture, while lastX/lastY advance with
                // every move.
                pressX = currentX
                preesY = currentY

                lastX = currentX
                lastY = currentY
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves that started on the bar do nothing, so a press there cannot drag the
                // rectangle.
                if (!CLICK_STATE) {
                    if (!initMovsPoint) {
                        initMovsPoint = true
                        lastX = currentX
                        lastY = currentY
                    }
                    offsetX = currentX - lastX
                    offsetY = currentY - lastY
                    judgementXandY()
                    // Whole-rectangle drag: the offsets are clamped to keep 1 px inside the view
                    // on each axis and are then added to all four corners.
                    if (MOVE_OR_ZOOM_STATE) {
                        getoffsetXandoffsetY()
                        notifyBorderLength()
                        // The listener and invalidate run inside the loop, once per corner; corner
                        // 0 is shifted first, so every call already reports the new top-left.
                        for (i in four_corner_coordinate_positions!!.indices) {
                            four_corner_coordinate_positions!![i][0] += offsetX.toFloat()
                            four_corner_coordinate_positions!![i][1] += offsetY.toFloat()
                            if (onImageDetailsSizeChanggedl != null) {
                                onImageDetailsSizeChanggedl!!.onBorderSizeChanged(
                                    four_corner_coordinate_positions!![0][0].toInt(),
                                    four_corner_coordinate_positions!![0][1].toInt(),
                                    borderLength.toInt()
                                )
                            }
                            invalidate()
                        }
                    } else {
                        // Larger of the two absolute deltas, e.g. offsetX -4 and offsetY 7 give 7;
                        // it estimates how far an inward move shrinks the rectangle.
                        val minOffset = Math.abs(
                            if (Math.abs(offsetX) >= Math.abs(offsetY)) {
                                offsetX
                            } else {
                                offsetY
                            }
                        )
                        // Outward moves are bounded only by the view edges. An inward move that
                        // would leave borderLength at or below 2 × RECT_CORNER_HEIGHT is dropped:
                        // at scale 3, a side of 70 and a delta of 15 give 55 ≤ 60, so both offsets
                        // become 0.
                        if (POINT_STATE == NOW_MOVE_STATE - 1) {
                            getoffsetXandoffsetY()
                        }
                        else if (POINT_STATE == NOW_MOVE_STATE && borderLength - minOffset <= RECT_CORNER_HEIGHT * 2) {

                            offsetX = 0
                            offsetY = 0
                        }
                        // Clamps the dragged corner to the view edges, then applies the move,
                        // which also enforces the minimum side against the opposite corner.
                        getoffsetXandoffsetY()
                        changeFourCoodinatePosition(point, offsetX, offsetY)

                        notifyBorderLength()
                        if (onImageDetailsSizeChanggedl != null) {
                            onImageDetailsSizeChanggedl!!.onBorderSizeChanged(
                                four_corner_coordinate_positions!![0][0].toInt(),
                                four_corner_coordinate_positions!![0][1].toInt(),
                                borderLength.toInt()
                            )
                        }
                        invalidate()
                    }
                    // The reference point advances even when the offsets were zeroed, so a blocked
                    // drag does not build up a jump.
                    lastX = currentX
                    lastY = currentY
                }
            }
            MotionEvent.ACTION_UP -> {

                // Every gesture ends in whole-rectangle mode, so a later press away from the
                // corners drags the whole rectangle.
                MOVE_OR_ZOOM_STATE = true
                if (CLICK_STATE) {
                    CLICK_STATE = false
                    // A click counts only if the release is still in the bar's band and within
                    // VIEW_OFFSET of lastX/lastY; moves are skipped in this mode, so those still
                    // hold the ACTION_DOWN position.
                    if (currentY >= leftRect.top) {
                        if (currentY <= leftRect.bottom) {
                            if (
                                Math.abs(currentX - lastX) < VIEW_OFFSET &&
                                Math.abs(currentY - lastY) < VIEW_OFFSET
                            ) {

                                if (choiceClickListener != null) {
                                    // The left half (x < width / 2) is confirm, which reports the
                                    // rectangle from corners 0 and 3 truncated to Int; the right
                                    // half is cancel.
                                    if (currentX < leftRect.right) {
                                        //点击确定，返回选框坐标
                                        val imageDetails = Rect()
                                        imageDetails.left = four_corner_coordinate_positions!![0][0]
                                            .toInt()
                                        imageDetails.top = four_corner_coordinate_positions!![0][1]
                                            .toInt()
                                        imageDetails.right = four_corner_coordinate_positions!![3][0]
                                            .toInt()
                                        imageDetails.bottom =
                                            four_corner_coordinate_positions!![3][1].toInt()
                                        choiceClickListener!!.invoke(true, imageDetails)
                                    } else {
                                        choiceClickListener!!.invoke(false, null)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A short tap that began inside the rectangle's interior also confirms the
                    // current rectangle.
                    if (inRect && Math.abs(currentX - pressX) < VIEW_OFFSET &&
                        Math.abs(currentY - preesY) < VIEW_OFFSET
                    ) {
                        if (choiceClickListener != null) {
                            //点击选框内部，返回选框坐标
                            val imageDetails = Rect()
                            imageDetails.left = four_corner_coordinate_positions!![0][0].toInt()
                            imageDetails.top = four_corner_coordinate_positions!![0][1].toInt()
                            imageDetails.right = four_corner_coordinate_positions!![3][0].toInt()
                            imageDetails.bottom =
                                four_corner_coordinate_positions!![3][1].toInt()
                            choiceClickListener!!.invoke(true, imageDetails)
                        }
                    }

                }
                invalidate()
            }
            else -> {
            }
        }
        // Consuming every event keeps this view receiving the rest of each gesture.
        return true
    }

    /**
     *  屏幕方向变化回调，参数为是否横屏
     */
    private var orientationChangeListener: (isLandscape: Boolean) -> Unit = {}

    fun setOrientationChangeListener(e: (Boolean) -> Unit) {
        orientationChangeListener = e
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        // The listener gets true only for ORIENTATION_LANDSCAPE; the default listener does
        // nothing.
        orientationChangeListener.invoke(Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation)
        super.onConfigurationChanged(newConfig)

    }

    private fun notifyBorderLength() {
        // Distance between the top corners; since they share y, this is the rectangle's width,
        // e.g. x 240 and 840 give 600.
        borderLength = sqrt(
            (four_corner_coordinate_positions!![0][0] - four_corner_coordinate_positions!![1][0]).toDouble()
                .pow(2.0)
                .toFloat()
                    + (four_corner_coordinate_positions!![0][1] - four_corner_coordinate_positions!![1][1]).toDouble()
                .pow(2.0)
                .toFloat()
        )
    }

    /**
     * Classifies a corner move by direction. Each y test covers both signs, so only offsetX
     * decides: corners 0 and 2 count x <= 0 as outward (POINT_STATE 0), corners 1 and 3 count x >=
     * 0 as outward, and anything else is inward (1). An offsetX of 0 counts as outward for every
     * corner.
     */
    private fun judgementXandY() {
        when (point) {
            0 -> if (offsetX <= 0 && offsetY <= 0 || offsetX <= 0 && offsetY >= 0) {
                POINT_STATE = NOW_MOVE_STATE - 1
            } else {
                POINT_STATE = NOW_MOVE_STATE
            }
            1 -> if (offsetX >= 0 && offsetY <= 0 || offsetX >= 0 && offsetY >= 0) {
                POINT_STATE = NOW_MOVE_STATE - 1
            } else {
                POINT_STATE = NOW_MOVE_STATE
            }
            2 -> if (offsetX <= 0 && offsetY >= 0 || offsetX <= 0 && offsetY <= 0) {
                POINT_STATE = NOW_MOVE_STATE - 1
            } else {
                POINT_STATE = NOW_MOVE_STATE
            }
            3 -> if (offsetX >= 0 && offsetY >= 0 || offsetX >= 0 && offsetY <= 0) {
                POINT_STATE = NOW_MOVE_STATE - 1
            } else {
                POINT_STATE = NOW_MOVE_STATE
            }
        }
    }

    /**
     * Runs initCorner first, so a missing or over-tall rectangle is rebuilt before clamping. In
     * whole-rectangle mode each axis is zeroed on its own when the move would bring an edge within
     * 1 px of the view border; e.g. a left edge at 3 with offsetX -5 gives -2 ≤ 1, so offsetX
     * becomes 0 while offsetY still applies.
     */
    private fun getoffsetXandoffsetY() {
        initCorner()
        if (MOVE_OR_ZOOM_STATE) {
            if (four_corner_coordinate_positions!![0][0] + offsetX <= 1.0f) {
                offsetX = 0
            }
            if (four_corner_coordinate_positions!![1][0] + offsetX >= borderWith - 1) {
                offsetX = 0
            }
            if (four_corner_coordinate_positions!![0][1] + offsetY <= 1.0f) {
                offsetY = 0
            }
            if (four_corner_coordinate_positions!![2][1] + offsetY >= borderHeight - 1) {
                offsetY = 0
            }
        } else {
            // In corner mode both offsets are zeroed when the dragged corner would cross either of
            // its two view limits, so a diagonal drag stops completely at a border.
            if (point == 0) {
                if (four_corner_coordinate_positions!![0][0] + offsetX <= 1.0f
                    || four_corner_coordinate_positions!![0][1] + offsetY <= 1.0f
                ) {
                    offsetX = 0
                    offsetY = 0
                }
            } else if (point == 1) {
                if (four_corner_coordinate_positions!![1][0] + offsetX >= borderWith - 1
                    || four_corner_coordinate_positions!![1][1] + offsetY <= 1.0f
                ) {
                    offsetX = 0
                    offsetY = 0
                }
            } else if (point == 2) {
                if (four_corner_coordinate_positions!![2][0] + offsetX <= 1.0f
                    || four_corner_coordinate_positions!![2][1] + offsetY >= borderHeight - 1
                ) {
                    offsetX = 0
                    offsetY = 0
                }
            } else if (point == 3) {
                if (four_corner_coordinate_positions!![3][0] + offsetX >= borderWith - 1
                    || four_corner_coordinate_positions!![3][1] + offsetY >= borderHeight - 1
                ) {
                    offsetX = 0
                    offsetY = 0
                }
            }
        }
    }

    /**
     * The parameters shadow the fields of the same name and carry the already clamped deltas.
     * After the corner moves, each coordinate is pulled back so that at least 2 ×
     * RECT_CORNER_HEIGHT separates it from the opposite corner, and the two neighbouring corners
     * then copy one coordinate each so the rectangle stays axis-aligned.
     */
    private fun changeFourCoodinatePosition(point: Int, offsetX: Int, offsetY: Int) {
        four_corner_coordinate_positions!![point][0] += offsetX.toFloat()
        four_corner_coordinate_positions!![point][1] += offsetY.toFloat()
        when (point) {
            0 -> {
                // E.g. at scale 3, corner 3 at x 300 caps corner 0 at 300 - 60 = 240, so a drag to
                // 250 is set back to 240.
                if (four_corner_coordinate_positions!![0][0] >= four_corner_coordinate_positions!![3][0] - RECT_CORNER_HEIGHT * 2) {
                    four_corner_coordinate_positions!![0][0] =
                        four_corner_coordinate_positions!![3][0] - RECT_CORNER_HEIGHT * 2
                }
                if (four_corner_coordinate_positions!![0][1] >= four_corner_coordinate_positions!![3][1] - RECT_CORNER_HEIGHT * 2) {
                    four_corner_coordinate_positions!![0][1] =
                        four_corner_coordinate_positions!![3][1] - RECT_CORNER_HEIGHT * 2
                }
                four_corner_coordinate_positions!![1][1] = four_corner_coordinate_positions!![0][1]
                four_corner_coordinate_positions!![2][0] = four_corner_coordinate_positions!![0][0]
            }

            1 -> {
                // Corner 2 shares corner 3's x and corner 0's y, so comparing with it bounds
                // corner 1 on both axes.
                if (four_corner_coordinate_positions!![1][0] <= four_corner_coordinate_positions!![2][0] + RECT_CORNER_HEIGHT * 2) {
                    four_corner_coordinate_positions!![1][0] =
                        four_corner_coordinate_positions!![2][0] + RECT_CORNER_HEIGHT * 2
                }
                if (four_corner_coordinate_positions!![1][1] >= four_corner_coordinate_positions!![2][1] - RECT_CORNER_HEIGHT * 2) {
                    four_corner_coordinate_positions!![1][1] =
                        four_corner_coordinate_positions!![2][1] - RECT_CORNER_HEIGHT * 2
                }
                four_corner_coordinate_positions!![0][1] = four_corner_coordinate_positions!![1][1]
                four_corner_coordinate_positions!![3][0] = four_corner_coordinate_positions!![1][0]

            }

            2 -> {
                if (four_corner_coordinate_positions!![2][0] >= four_corner_coordinate_positions!![1][0] - RECT_CORNER_HEIGHT * 2) {
                    four_corner_coordinate_positions!![2][0] =
                        four_corner_coordinate_positions!![1][0] - RECT_CORNER_HEIGHT * 2
                }
                if (four_corner_coordinate_positions!![2][1] <= four_corner_coordinate_positions!![1][1] + RECT_CORNER_HEIGHT * 2) {
                    four_corner_coordinate_positions!![2][1] =
                        four_corner_coordinate_positions!![1][1] + RECT_CORNER_HEIGHT * 2
                }
                four_corner_coordinate_positions!![3][1] = four_corner_coordinate_positions!![2][1]
                four_corner_coordinate_positions!![0][0] = four_corner_coordinate_positions!![2][0]

            }

            3 -> {
                if (four_corner_coordinate_positions!![3][0] <= four_corner_coordinate_positions!![0][0] + RECT_CORNER_HEIGHT * 2) {
                    four_corner_coordinate_positions!![3][0] =
                        four_corner_coordinate_positions!![0][0] + RECT_CORNER_HEIGHT * 2
                }
                if (four_corner_coordinate_positions!![3][1] <= four_corner_coordinate_positions!![0][1] + RECT_CORNER_HEIGHT * 2) {
                    four_corner_coordinate_positions!![3][1] =
                        four_corner_coordinate_positions!![0][1] + RECT_CORNER_HEIGHT * 2
                }
                four_corner_coordinate_positions!![1][0] = four_corner_coordinate_positions!![3][0]
                four_corner_coordinate_positions!![2][1] = four_corner_coordinate_positions!![3][1]

            }
        }
    }

    /**
     * Returns the index of the nearest corner within 2 × RECT_CORNER_HEIGHT (60 px at scale 3), or
     * -1 if none is that close; with equal distances the lower index wins because the comparison
     * is strict.
     */
    private fun isInTheCornerCircle(x: Float, y: Float): Int {
        var min = Double.MAX_VALUE
        var result = -1
        for (k in four_corner_coordinate_positions!!.indices) {
            val disToCore =
                sqrt(
                    ((x - four_corner_coordinate_positions!![k][0]).toDouble()
                        .pow(2.0)
                        .toFloat()
                            + (y - four_corner_coordinate_positions!![k][1]).toDouble()
                        .pow(2.0)
                        .toFloat()).toDouble()
                )
            if (RECT_CORNER_HEIGHT * 2.toFloat() >= disToCore && min > disToCore) {
                min = disToCore
                result = k
            }
        }
        return result
    }

    /**
     * true only strictly inside the rectangle shrunk by RECT_CORNER_HEIGHT on every side, so
     * presses near the edges do not count; e.g. a left edge at 100 at scale 3 needs x > 130. false
     * when there is no rectangle.
     */
    private fun isInRect(x: Float, y: Float): Boolean {
        return if (four_corner_coordinate_positions == null) {
            false
        } else x - four_corner_coordinate_positions!![0][0] > RECT_CORNER_HEIGHT && y - four_corner_coordinate_positions!![0][1] > RECT_CORNER_HEIGHT && four_corner_coordinate_positions!![3][0] - x > RECT_CORNER_HEIGHT && four_corner_coordinate_positions!![3][1] - y > RECT_CORNER_HEIGHT
    }

    /**
     * Receives the top-left x and y and the top-edge length in pixels, all truncated to Int.
     */
    interface onImageDetailsSizeChanged {
        fun onBorderSizeChanged(x: Int, y: Int, length: Int)
    }

    fun setonImageDetailsSizeChanged(onImageDetailsSizeChangged: onImageDetailsSizeChanged) {
        onImageDetailsSizeChanggedl = onImageDetailsSizeChangged
    }

    /**
     * 设置记录的选框区域
     */
    fun setRecordRect(rect: Rect) {
        // The corners are built from the rect's edges and only invalidate runs; a later layout
        // keeps this rectangle unless it is taller than the view.
        four_corner_coordinate_positions = arrayOf(
            floatArrayOf(
                rect.left.toFloat(),
                rect.top.toFloat()
            ),
            floatArrayOf(
                rect.left.toFloat() + rect.width(),
                rect.top.toFloat()
            ),
            floatArrayOf(
                rect.left.toFloat(),
                rect.top.toFloat() + rect.height()
            ),
            floatArrayOf(
                rect.left.toFloat() + rect.width(),
                rect.top.toFloat() + rect.height()
            )
        )
        invalidate()
    }
}
