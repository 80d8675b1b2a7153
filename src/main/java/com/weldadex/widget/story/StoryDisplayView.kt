/*
 * Shows a floating overlay window that can be dragged and resized. Its text pane shows the newest
 * story line in a stroked text view, and a shared history list collects every line passed to
 * setText. The view receives a WindowManager.LayoutParams from its creator and moves or resizes
 * itself by editing those params and calling WindowManager.updateViewLayout. When a drag or resize
 * ends, it hands the params to the listener set through setWindowParamsUpdateListener. A minimize
 * button shrinks the window to a 45dp square and saves the earlier bounds so that tapping the
 * square restores them. History mode swaps the text pane for the list with clear and export
 * actions; export writes the lines to a file on an IO coroutine, then passes the file to the share
 * listener on the main thread.
 */
package com.weldadex.widget.story

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.databinding.StoryDisplayViewBinding
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.configFile
import com.weldadex.frog.utils.dp2Px
import com.weldadex.frog.utils.dp2px
import com.weldadex.frog.utils.formatTime
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.setBgShapeGradual
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryDisplayView : LinearLayout {
    private lateinit var binding: StoryDisplayViewBinding
    /**
     * Last raw screen coordinates seen by the ivMove or ivMax touch handler; updateViewPosition
     * reads them to place the window.
     */
    private var rawX = 0f
    private var rawY = 0f
    /**
     * Finger offset inside the pressed handle for ivMove and ivMax drags, but the raw screen start
     * point for an rlScale resize; each handler resets them to 0 on ACTION_UP.
     */
    private var mTouchX = 0F
    private var mTouchY = 0F
    /**
     * Raw screen point of an ivMax press, compared on release to tell a tap from a drag.
     */
    private var mStartX = 0f
    private var mStartY = 0f
    /**
     * Window size captured when a resize starts; each move sets the size to this value plus the
     * finger travel.
     */
    private var recordWidth = 0
    private var recordHeight = 0
    private var windowsLayoutParams: WindowManager.LayoutParams? = null
    private var orientationChangeListener: ((Boolean) -> Unit) = {}
    private var dismiss: (() -> Unit) = {}
    private var hideImageJob: Job? = null
    private var translateScreenClickListener: (() -> Unit) = {}
    private var updateParamsListener: ((WindowManager.LayoutParams) -> Unit) = {}
    private var miniSizeListener: ((WindowManager.LayoutParams) -> Unit) = {}
    /**
     * Whether the history list is currently shown in place of the text pane; flipped by each
     * rlHistory click.
     */
    private var showHistory = false
    private var shareFileClick: ((File) -> Unit) = {}
    /**
     * Window bounds saved by miniSize so that maxSize can restore position and size.
     */
    private val beforeMiniRect = Rect()
    /**
     * Pixel tolerance: an ivMax release counts as a tap only if the finger moved less than this on
     * both axes.
     */
    private val VIEW_OFFSET = 30
    /**
     * Window x/y and raw finger position captured when a tvText drag starts; each move adds the
     * finger travel to the window start.
     */
    private var innerTouchX = 0f
    private var innerTouchY = 0f
    private var innerX = 0.1f
    private var innerY = 0.1f
    /**
     * Cleared while the history list is touched, so new lines don't pull the list away from where
     * the user is reading.
     */
    private var isScrollingEnabled = true
    private val resumeScrollRunnable = Runnable {
        XLog.e("resumeScrollRunnable true")
        isScrollingEnabled = true
        scrollToBottom()
    }

    companion object {
        /**
         * Kept in the companion object, so the history outlives any single view instance and all
         * instances share it; clearing it from one view clears it for all.
         */
        internal val displayListItem = ArrayList<IStoryVhModelType>()
    }

    private val adapter: StoryDisplayAdapter by lazy {
        StoryDisplayAdapter(listener)
    }
    /**
     * Minimum window sizes in pixels for a resize; SINGLE_MIN_HEIGHT applies only while the title
     * bar is hidden.
     */
    private val MIN_WIDTH = 150f.dp2px()
    private val MIN_HEIGHT = 60f.dp2px()
    private val SINGLE_MIN_HEIGHT = 25f.dp2px()

    private var middleAlign = true
    /**
     * Size in px and color stamped onto each new history item; they change only through
     * setTextSize and setTextColor.
     */
    private var displayTextSize = 15f
    private var displayTextColor: Int = Color.WHITE

    private val listener = object : StoryDisplayAdapter.OnAdapterEventListener {

    }

    /**
     * Only the (Context, LayoutParams) constructor inflates binding and obtains wm; the
     * attribute-based constructors leave both unset, so touch handlers and setters need the window
     * constructor.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private lateinit var wm: WindowManager
    override fun onDetachedFromWindow() {
        cancelHideImageTimer()
        super.onDetachedFromWindow()
    }

    /**
     * Inflates the layout into this view, keeps the caller's params object so later edits reach
     * the same window, then wires the click and touch handlers.
     */
    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.story_display_view, this, true
        )
        this.windowsLayoutParams = wp
        wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        bindEvent()
        setMoveEvent()
    }

    private fun setMoveEvent() {
        // Drag by the move handle: the window origin becomes the raw finger position minus the
        // finger's offset inside the handle. For example, a press at x=10 inside the handle with
        // rawX 300 gives window x 290.
        binding.ivMove.setOnTouchListener { _, event ->
            rawX = event.rawX
            rawY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    mTouchX = event.x
                    mTouchY = event.y
                    XLog.e("StoryDisplayView binding.ivMove press x:${mTouchX}  y:${mTouchY}  rx:${rawX} ry:${rawY}")
                }

                MotionEvent.ACTION_MOVE -> {
                    updateViewPosition()
                }

                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    updateViewPosition()
                    mTouchX = 0F
                    mTouchY = 0F
                    // The outside listener hears about the new position only once, when the drag
                    // ends, not on every move.
                    notifyParamsUpdate()
                }

            }
            true
        }
        // Drags the window by the text itself, using the window position at press plus the raw
        // finger travel; returning true consumes the touch.
        binding.tvText.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // In compact mode with the controls faded out, a press brings them back to
                    // full opacity; the exact alpha checks rely on the fade's end actions setting
                    // 0f.
                    if (binding.rlTitle.visibility == View.GONE) {
                        if (binding.rlTopScale.alpha == 0f) {
                            cancelHideImageTimer()
                        }
                    }
                    windowsLayoutParams?.apply {
                        innerX = x.toFloat()
                        innerY = y.toFloat()
                    }
                    isPressed = true
                    innerTouchX = event.rawX
                    innerTouchY = event.rawY
                    XLog.e("tvText innerX:$innerX y:${innerY} tx:${innerTouchX} ty:${innerTouchY}")
                }

                MotionEvent.ACTION_MOVE -> {
                    val offsetX = event.rawX - innerTouchX
                    val offsetY = event.rawY - innerTouchY
                    windowsLayoutParams?.apply {
                        x = (innerX + offsetX).toInt()
                        y = (innerY + offsetY).toInt()
                    }
                    wm.updateViewLayout(this, windowsLayoutParams)
                }

                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    if (binding.rlTitle.visibility == View.GONE) {
                        // Restart the fade only when the controls are fully visible, which mirrors
                        // the press branch above.
                        if (binding.rlTopScale.alpha == 1f) {
                            startHideImageTimer()
                        }
                    }
                    notifyParamsUpdate()
                }

            }
            true
        }
        // Resizes from the corner handle; the window position is left unchanged, so the window
        // grows or shrinks toward the right and bottom.
        binding.rlScale.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    mTouchX = event.rawX
                    mTouchY = event.rawY
                    windowsLayoutParams?.apply {
                        recordWidth = width
                        recordHeight = height
                    }
                    XLog.e("current MINW =${MIN_WIDTH} MINH=${MIN_HEIGHT}")
                    XLog.e("current w =${recordWidth} height=${recordHeight}")
                }

                MotionEvent.ACTION_MOVE -> {
                    val offsetX = event.rawX - mTouchX
                    val offsetY = event.rawY - mTouchY
                    windowsLayoutParams?.apply {
                        // Width clamps to MIN_WIDTH when the recorded width plus travel reaches it
                        // or falls below. For example, a recorded width of 600px dragged by -500px
                        // gives 100, which is clamped up to MIN_WIDTH.
                        if (recordWidth + offsetX <= MIN_WIDTH) {
                            width = MIN_WIDTH
                        } else {
                            width = (recordWidth + offsetX).toInt()
                        }
                        XLog.e("change w =$offsetX height=$offsetY")
                        var minHeg = MIN_HEIGHT
                        // Compact mode hides the title bar, so a shorter floor is allowed there.
                        if (binding.rlTitle.visibility == View.GONE) {
                            minHeg = SINGLE_MIN_HEIGHT
                        }
                        if (recordHeight + offsetY <= minHeg) {
                            height = minHeg
                        } else {
                            height = (recordHeight + offsetY).toInt()
                        }
                        XLog.e("change current w =${this.width} height=${this.height}")
                        wm.updateViewLayout(this@StoryDisplayView, this)
                    }
                    XLog.e("AnswerView :Y = ${(rawY - mTouchY).toInt()} X=${(rawX - mTouchX).toInt()}")
                }

                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    mTouchX = 0F
                    mTouchY = 0F
                    notifyParamsUpdate()
                }

            }
            true
        }
        // Lets the user drag the minimized square; a release close to the press point is treated
        // as a tap and restores the full window.
        binding.ivMax.setOnTouchListener { _, event ->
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

                MotionEvent.ACTION_MOVE -> {
                    updateViewPosition()
                }

                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    updateViewPosition()
                    mTouchX = 0F
                    mTouchY = 0F
                    if (abs(rawX - mStartX) < VIEW_OFFSET && abs(rawY - mStartY) < VIEW_OFFSET) {
                        maxSize()
                    }
                }

            }
            true
        }
        // pause auto-scroll while the history list is touched, resume 5s after release
        binding.rvHistory.setOnTouchListener { v, event ->
            when (event.action) {
                // Cancel any pending resume so that every new touch extends the pause.
                MotionEvent.ACTION_DOWN -> {
                    isScrollingEnabled = false
                    handler.removeCallbacks(resumeScrollRunnable)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Auto-scroll resumes 5000ms after the finger lifts, unless another touch
                    // arrives before then.
                    handler.postDelayed(resumeScrollRunnable, 5000)
                }

            }
            // Returning false lets the list still handle the touch and scroll normally.
            false
        }
        // Enters compact mode: hides the title bar, shows the rlTopScale control and schedules the
        // controls to fade.
        binding.ivLeftScale.setOnClickListener {
            binding.rlTopScale.visibility = View.VISIBLE
            binding.rlTitle.visibility = View.GONE
            binding.line.visibility = View.INVISIBLE
            startHideImageTimer()
        }

        // Leaves compact mode; the height is raised to MIN_HEIGHT because compact mode allows
        // resizing down to SINGLE_MIN_HEIGHT.
        binding.rlTopScale.setOnClickListener {
            binding.rlTopScale.visibility = View.GONE
            binding.rlTitle.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            windowsLayoutParams?.apply {
                if (this.height < MIN_HEIGHT) {
                    this.height = MIN_HEIGHT
                }
                wm.updateViewLayout(this@StoryDisplayView, this)
            }
            cancelHideImageTimer()
        }
        // The icon shows the alignment that the next tap will switch to, which is the opposite of
        // the current one.
        binding.ivAlign.setOnClickListener {
            middleAlign = !middleAlign
            if (middleAlign) {
                binding.ivAlign.setImageResource(R.drawable.common_left_align)
                binding.tvText.setStrokeGravity(Gravity.CENTER_HORIZONTAL)
            } else {
                binding.ivAlign.setImageResource(R.drawable.common_middle_align)
                binding.tvText.setStrokeGravity(Gravity.START)
            }
        }
        binding.rvHistory.adapter = adapter
        // Toggles history mode: the history list and its clear/export buttons replace the text
        // pane and its layout controls.
        binding.rlHistory.setOnClickListener {
            showHistory = !showHistory
            showHistoryClick.invoke(showHistory)
            if (showHistory) {
                binding.ivClear.visibility = View.VISIBLE
                binding.ivExport.visibility = View.VISIBLE
                binding.rvHistory.visibility = View.VISIBLE
                binding.ivLeftScale.visibility = View.GONE
                binding.ivAlign.visibility = View.GONE
                binding.ivFull.visibility = View.GONE
                binding.ivMini.visibility = View.GONE
                binding.tvText.visibility = View.GONE
                binding.ivHistory.setImageResource(R.drawable.common_exit)
            } else {
                binding.ivClear.visibility = View.GONE
                binding.ivExport.visibility = View.GONE
                binding.rvHistory.visibility = View.GONE
                binding.ivLeftScale.visibility = View.VISIBLE
                binding.ivAlign.visibility = View.VISIBLE
                binding.ivFull.visibility = View.VISIBLE
                binding.ivMini.visibility = View.VISIBLE
                binding.tvText.visibility = View.VISIBLE
                binding.ivHistory.setImageResource(R.drawable.common_history)
            }
            // Saving the flag hides the tip dot now, and bindEvent keeps it hidden on every later
            // creation.
            PreferenceUtil.save(PreferenceKey.STORY_HISTORY_TIP.key, true)
            binding.ivTaskDot.visibility = View.GONE
        }

        // Empties both the shared list and the adapter's copy.
        binding.ivClear.setOnClickListener {
            displayListItem.clear()
            adapter.clearData()
            adapter.notifyDataSetChanged()
        }
        binding.ivExport.setOnClickListener {
            // Takes a snapshot so the IO coroutine iterates a copy, not the list that setText
            // keeps adding to on the main thread.
            val items = displayListItem.toList()
            CoroutineScope(Dispatchers.IO).launch {
                // File content is the app name, a blank line, then one StoryDisplayVhModel text
                // per line; items of other types are skipped.
                val sb = StringBuilder(getString(com.qq.e.R.string.app_name))
                sb.append("\n").append("\n")
                items.forEach {
                    if (it is StoryDisplayVhModel) {
                        sb.append(it.text)
                        sb.append("\n")
                    }
                }
                XLog.e("ivExport text: $sb")
                // The file name is the app name followed by the current time, formatted with the
                // pattern from the common_time resource.
                val fileName =
                    getString(com.qq.e.R.string.app_name) + formatTime(
                        System.currentTimeMillis(),
                        getString(R.string.common_time)
                    )
                val file = configFile(
                    fileName
                )
                if (file.exists()) {
                    file.delete()
                }
                try {
                    FileOutputStream(file).use {
                        it.write(sb.toString().toByteArray())
                    }
                    // Sharing happens on the main thread only after the write succeeds; on failure
                    // the error is only logged and no share callback runs.
                    withContext(Dispatchers.Main) {
                        shareFileClick.invoke(file)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    XLog.e("ivExport error:$e")
                }
            }
        }
    }


    /**
     * Places the window origin at the last raw finger point minus the in-handle offset, so the
     * grabbed point stays under the finger.
     */
    private fun updateViewPosition() {
        windowsLayoutParams?.y = (rawY - mTouchY).toInt()
        windowsLayoutParams?.x = (rawX - mTouchX).toInt()
        XLog.e("menu updateViewPosition${windowsLayoutParams?.x}y = ${windowsLayoutParams?.y}")
        XLog.e("menu updateViewPosition w=${windowsLayoutParams?.width}h = ${windowsLayoutParams?.height}")
        wm.updateViewLayout(this, windowsLayoutParams)
    }


    /**
     * Click wiring that doesn't need touch tracking; the full-screen action is handed to the
     * outside listener.
     */
    private fun bindEvent() {
        binding.ivFull.setOnClickListener {
            translateScreenClickListener.invoke()
        }
        binding.ivMini.setOnClickListener {
            miniSize()
        }
        binding.ivMax.setOnClickListener {
            maxSize()
        }
        // The tip dot stays visible only until the user has opened history once.
        if (PreferenceUtil.get(PreferenceKey.STORY_HISTORY_TIP.key, false)) {
            binding.ivTaskDot.visibility = View.GONE
        }
    }

    /**
     * Shows the content again and applies the bounds that miniSize saved in beforeMiniRect.
     */
    private fun maxSize() {
        binding.ivMax.visibility = View.GONE
        binding.rlContent.visibility = View.VISIBLE
        this.windowsLayoutParams?.apply {
            x = beforeMiniRect.left
            y = beforeMiniRect.top
            width = beforeMiniRect.width()
            height = beforeMiniRect.height()
            wm.updateViewLayout(this@StoryDisplayView, this)
        }
    }

    /**
     * Saves the current bounds with right = x + width and bottom = y + height, so width() and
     * height() return the original size. For example, x=100, y=200, w=600, h=300 is saved as
     * Rect(100, 200, 700, 500).
     */
    private fun miniSize() {
        this.windowsLayoutParams?.apply {
            beforeMiniRect.left = this.x
            beforeMiniRect.top = this.y
            beforeMiniRect.right = this.x + this.width
            beforeMiniRect.bottom = this.y + this.height
            // Refreshes the screen size so the square is placed against the current screen width;
            // y is left as it was.
            SystemInfo.initData(FrogApp.frogAppInstance)
            this.x = SystemInfo.screenWidth - 45f.dp2px()
            this.width = 45f.dp2px()
            this.height = 45f.dp2px()
            wm.updateViewLayout(this@StoryDisplayView, this)
            // The mini-size listener runs after the window update and receives the
            // already-shrunken params.
            miniSizeListener(this)
            binding.ivMax.visibility = View.VISIBLE
            binding.rlContent.visibility = View.GONE
        }
    }

    /**
     * Cancels any earlier job so that only one fade is pending. After 2000ms both controls fade
     * over 1000ms, and the end actions set alpha to exactly 0f, which the tvText handler compares
     * against.
     */
    private fun startHideImageTimer() {
        hideImageJob?.cancel()
        hideImageJob = CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            binding.rlTopScale.animate().alpha(0f).setDuration(1000).withEndAction {
                binding.rlTopScale.alpha = 0f
            }.start()
            binding.rlScale.animate().alpha(0f).setDuration(1000).withEndAction {
                binding.rlScale.alpha = 0f
            }.start()
        }
    }

    /**
     * Restores full opacity immediately and drops the pending fade job.
     */
    private fun cancelHideImageTimer() {
        hideImageJob?.cancel()
        hideImageJob = null
        binding.rlTopScale.alpha = 1f
        binding.rlScale.alpha = 1f
    }


    /**
     * Fits the window to the new screen unless it is minimized. When the width reaches the new
     * screen width, the window moves to x=20 and narrows to leave 20px on each side; height works
     * the same way. For example, width 1200 on a 1080px screen becomes x=20 and width 1040.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (binding.ivMax.visibility == View.GONE) {
            windowsLayoutParams?.apply {
                var nsW = newConfig.screenWidthDp.dp2Px()
                var nsH = newConfig.screenHeightDp.dp2Px()
                XLog.e("StoryDisplayView onConfigurationChanged nw:$nsW nh:$nsH")
                if (this.width >= nsW) {
                    this.x = 20
                    this.width = nsW - 40
                }
                if (this.height >= nsH) {
                    this.y = 20
                    this.height = nsH - 40
                }
                XLog.e("change current w =${this.width} height=${this.height}")
                wm.updateViewLayout(this@StoryDisplayView, this)
            }
        }
        // Reports whether the new orientation is landscape.
        orientationChangeListener(Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation)

        super.onConfigurationChanged(newConfig)
    }

    fun setCloseListener(closeCb: () -> Unit) {
        this.dismiss = closeCb
    }

    fun setOrientationChangeListener(e: ((Boolean) -> Unit)) {
        orientationChangeListener = e
    }

    /**
     * Receives the new history-mode state on each rlHistory toggle.
     */
    private var showHistoryClick: ((Boolean) -> Unit) = {

    }

    /**
     * Returns the same params object this view mutates, not a copy.
     */
    fun getLayoutParam(): WindowManager.LayoutParams? {
        return windowsLayoutParams
    }

    /**
     * Applies the given bounds to the params; with update false, only the params object changes
     * until a later updateViewLayout uses it.
     */
    fun setRecordPosition(rect: Rect, update: Boolean) {
        this.windowsLayoutParams?.apply {
            x = rect.left
            y = rect.top
            width = rect.width()
            height = rect.height()
            if (update) {
                wm.updateViewLayout(this@StoryDisplayView, this)
            }
        }
    }

    fun setScreenTranslateListener(listener: (() -> Unit)) {
        this.translateScreenClickListener = listener
    }

    fun setMiniSizeListener(listener: ((WindowManager.LayoutParams) -> Unit)) {
        this.miniSizeListener = listener
    }

    fun setStroke(
        strokeEnable: Boolean,
        color: Int,
        width: Float
    ) {
        binding.tvText.setStroke(strokeEnable, color, width)
    }

    /**
     * Reuses the existing GradientDrawable by setting its color and a 4dp corner radius; otherwise
     * it builds a new shape background.
     */
    fun setBgColor(color: Int) {
        val drawable = binding.rlContent.background
        val radio = 4f
        val radiuses = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            radio, resources.displayMetrics
        )
        if (drawable is GradientDrawable) {
            XLog.e("StoryDisplayView set bg${color}")
            val grad = drawable
            grad.setColor(color)
            grad.cornerRadius = radiuses
            binding.rlContent.invalidate()
        } else {
            binding.rlContent.setBgShapeGradual(
                solidColor = color,
                radius = radiuses
            )
        }
    }

    /**
     * The size is taken in pixels and also stored, so later history items get the same size.
     */
    fun setTextSize(pxTextSize: Float) {
        this.displayTextSize = pxTextSize
        binding.tvText.setStrokeViewTextSize(TypedValue.COMPLEX_UNIT_PX, pxTextSize)
    }

    /**
     * Only lines added after this call get the new color; existing history items keep theirs.
     */
    fun setTextColor(color: Int) {
        this.displayTextColor = color
        binding.tvText.setTextColor(color)
    }

    /**
     * Appends the line to the shared history, hands the whole list to the adapter, and scrolls to
     * the end unless a recent touch paused auto-scroll; the main text view shows only this newest
     * line.
     */
    fun setText(text: String, showAi: Boolean) {
        displayListItem.add(StoryDisplayVhModel().apply {
            textColor = displayTextColor
            textSize = displayTextSize
            this.text = text
        })
        adapter.setData(displayListItem)
        if (isScrollingEnabled) {
            scrollToBottom()
        }
        binding.tvText.setTextStoke(text)
        // The tvAi label is shown or hidden according to the flag passed with each line.
        if (showAi) {
            binding.tvAi.visibility = View.VISIBLE
        } else {
            binding.tvAi.visibility = View.GONE
        }
    }

    fun setShareFileListener(shareL: ((File) -> Unit)) {
        this.shareFileClick = shareL
    }

    /**
     * The guard skips scrolling to position -1 when the history is empty.
     */
    private fun scrollToBottom() {
        if (displayListItem.isNotEmpty()) {
            binding.rvHistory.scrollToPosition(displayListItem.size - 1)
        }
    }

    /**
     * Hands the current params to the update listener; it is called only when a drag or resize
     * ends.
     */
    private fun notifyParamsUpdate() {
        windowsLayoutParams?.apply {
            updateParamsListener(this)
        }
    }

    fun setWindowParamsUpdateListener(listener: ((WindowManager.LayoutParams) -> Unit)) {
        this.updateParamsListener = listener
    }
}
