/*
 * A floating overlay window that the WindowManager hosts, showing a scrolling list of source and
 * translated text pairs. Touch handles let the user drag it, resize it down to a minimum size, and
 * collapse it into a 45dp square at the right screen edge, then restore it. Every geometry change
 * edits the shared windowsLayoutParams in place and pushes it with updateViewLayout. Text arrives
 * through appendData and is kept twice: as raw items for export and scroll position, and as view
 * models in the adapter. Auto-scroll pauses while the list is touched and resumes five seconds
 * after release.
 */
package com.weldadex.widget.live

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.databinding.LiveDisplayViewBinding
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.configFile
import com.weldadex.frog.utils.dp2px
import com.weldadex.frog.utils.formatTime
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.setBgShapeGradual
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

class LiveDisplayView : LinearLayout {
    /**
     * Last screen-absolute pointer position, shared by the two drag handlers and
     * updateViewPosition.
     */
    private var rawX = 0f
    private var rawY = 0f
    /**
     * Raw pointer position when ivMax was pressed, used on release to tell a tap from a drag.
     */
    private var mStartX = 0f
    private var mStartY = 0f
    /**
     * For the drag handles these hold the touch offset inside the handle (event.x/y); for the
     * resize handle they hold the raw press position instead.
     */
    private var mTouchX = 0f
    private var mTouchY = 0f

    /**
     * 屏幕方向改变监听
     */
    private var orientationChangeListener: (Boolean) -> Unit = {}
    private var dismiss: () -> Unit = {

    }
    /**
     * Invoked by miniSize with the params already moved and shrunk.
     */
    private var miniSizeListener: (WindowManager.LayoutParams) -> Unit = {

    }
    private var maxSizeListener: (WindowManager.LayoutParams) -> Unit = {

    }
    /**
     * Window bounds saved by miniSize and restored by maxSize; until the first miniSize it is
     * empty, so a restore would give 0 by 0 at 0,0.
     */
    private val beforeMiniRect = Rect()
    private var exportFileListener: (File) -> Unit = {

    }


    /**
     * Mirrors the adapter's rows one to one; export reads it and scrollToBottom takes its last
     * index.
     */
    private val displayListItem = arrayListOf<LiveDisplayItem>()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * binding, windowsLayoutParams and wm are assigned only here, so methods using them need an
     * instance built by this constructor.
     */
    constructor(context: Context, wp: WindowManager.LayoutParams) : super(context) {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_display_view, this, true)
        windowsLayoutParams = wp
        wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // bindEvent and setMoveEvent read binding, so inflation must come first.
        bindEvent()
        setMoveEvent()
    }


    private fun setMoveEvent() {
        binding.ivMove.setOnTouchListener { v, event ->
            rawX = event.rawX
            rawY = event.rawY
            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    // Offset inside the handle keeps the grab point under the finger: with event.x
                    // 10 and rawX 300, the window x becomes 290.
                    mTouchX = event.x
                    mTouchY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    updateViewPosition()

                }
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    updateViewPosition()
                    mTouchY = 0f
                    mTouchX = 0f
                }
            }
            true
        }
        // Resize handle: size follows the pointer's distance from the press point.
        binding.ivScale.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    mTouchX = event.rawX
                    mTouchY = event.rawY
                    // Size is captured once at press so each move applies the total delta to the
                    // starting size rather than adding deltas up.
                    windowsLayoutParams?.let {
                        recordWidth = it.width
                        recordHeight = it.height
                    }
                    XLog.e("current MINW =$MIN_WIDTH MINH=$MIN_HEIGHT")
                    XLog.e("current w =$recordWidth height=$recordHeight")
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: recordWidth 600 and a drag of -100 gives 500, kept only if above
                    // MIN_WIDTH, otherwise clamped to MIN_WIDTH.
                    val x = event.rawX - mTouchX
                    val y = event.rawY - mTouchY
                    windowsLayoutParams?.let {
                        if (recordWidth + x > MIN_WIDTH) {
                            it.width = (recordWidth + x).toInt()
                        } else {
                            it.width = MIN_WIDTH
                        }
                        XLog.e("change w =$x height=$y")
                        if (recordHeight + y > MIN_HEIGHT) {
                            it.height = (recordHeight + y).toInt()
                        } else {
                            it.height = MIN_HEIGHT
                        }
                        XLog.e("change current w =${it.width} height=${it.height}")
                        wm.updateViewLayout(this, it)
                    }


                    XLog.e("AnswerView :Y = ${(rawY - mTouchY).toInt()} X=${(rawX - mTouchX).toInt()}")

                }
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    mTouchY = 0f
                    mTouchX = 0f
                }
            }
            true
        }

        // Returning false lets the list still scroll; a press stops auto-scroll and cancels any
        // pending resume, release or cancel schedules it for 5000 ms later.
        binding.rv.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isScrollingEnabled = false
                    handler.removeCallbacks(resumeScrollRunnable)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.postDelayed(resumeScrollRunnable, 5000)
                }
            }
            false
        }

        // The collapsed icon is both drag handle and tap target.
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
                    mTouchY = 0f
                    mTouchX = 0f

                    // Movement under VIEW_OFFSET pixels on both axes counts as a tap: press at
                    // 500,800 and release at 510,815 differ by 10 and 15, so the window restores.
                    if (abs(rawX - mStartX) < VIEW_OFFSET && abs(rawY - mStartY) < VIEW_OFFSET) {
                        maxSize()
                    }

                }
            }
            true
        }


    }

    /**
     * Window top-left is the raw pointer minus the grab offset inside the handle.
     */
    private fun updateViewPosition() {
        windowsLayoutParams?.y = (rawY - mTouchY).toInt()
        windowsLayoutParams?.x = (rawX - mTouchX).toInt()
        XLog.e("menu updateViewPosition${windowsLayoutParams?.x}y = ${windowsLayoutParams?.y}")
        XLog.e("menu updateViewPosition w=${windowsLayoutParams?.width}h = ${windowsLayoutParams?.height}")

        wm.updateViewLayout(this, windowsLayoutParams)
    }

    private fun bindEvent() {
        // Both lists are cleared together so export and scroll index stay aligned with what is
        // shown.
        binding.ivClear.setOnClickListener {
            displayListItem.clear()
            adapter.clearData()
            adapter.notifyDataSetChanged()
        }
        binding.ivExport.setOnClickListener {
            // A snapshot is taken on the main thread so later appends or clears do not change the
            // list while the IO coroutine iterates it.
            val exportList = arrayListOf<LiveDisplayItem>()
            exportList.addAll(displayListItem)
            CoroutineScope(Dispatchers.IO).launch {
                // A header and blank line, then each item as a source line followed by its
                // translation line.
                val exportContain = StringBuilder("游戏翻译助手-直播评论记录信息").append("\n\n")
                for (item in exportList) {
                    exportContain.append(item.srcText)
                        .append("\n")
                        .append(item.dstText)
                        .append("\n")
                }
                // Name is a string resource prefix plus the current time formatted with the
                // common_time pattern.
                val fileName =
                    getString(R.string.export_live_name) + formatTime(
                        System.currentTimeMillis(),
                        getString(R.string.common_time)
                    )
                val file = configFile(fileName)
                // An existing file of the same name is replaced.
                if (file.exists()) {
                    file.delete()
                }
                try {
                    FileOutputStream(file).use {
                        it.write(exportContain.toString().toByteArray())
                    }
                    // The listener runs on the main thread and only after a successful write;
                    // failures are only logged.
                    withContext(Dispatchers.Main) {
                        exportFileListener(file)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    XLog.e("ivExport error:$e")
                }
            }

        }
        binding.ivMini.setOnClickListener {
            miniSize()
        }
        binding.ivMax.setOnClickListener {
            maxSize()
        }
        binding.rv.adapter = adapter
    }

    /**
     * Shows the content, hides the icon and restores the bounds saved by miniSize.
     */
    private fun maxSize() {
        binding.ivMax.visibility = View.GONE
        binding.rlContent.visibility = View.VISIBLE

        windowsLayoutParams?.let { wm ->
            wm.x = beforeMiniRect.left
            wm.y = beforeMiniRect.top
            wm.width = beforeMiniRect.width()
            wm.height = beforeMiniRect.height()
            this.wm.updateViewLayout(this, wm)
        }
    }

    /**
     * right and bottom are stored as x+width and y+height so Rect.width() and height() return the
     * old size.
     */
    private fun miniSize() {
        windowsLayoutParams?.let { wm ->
            beforeMiniRect.left = wm.x
            beforeMiniRect.top = wm.y
            beforeMiniRect.right = wm.x + wm.width
            beforeMiniRect.bottom = wm.y + wm.height
            // Screen metrics are refreshed here so the right-edge position follows the current
            // orientation.
            SystemInfo.initData(FrogApp.frogAppInstance)

            // y is kept; at 3x density 45dp is 135 px, so on a 1080 px wide screen x becomes 945.
            wm.x = SystemInfo.screenWidth - dp2px(45f)
            wm.width = dp2px(45f)
            wm.height = dp2px(45f)

            this.wm.updateViewLayout(this, wm)
            miniSizeListener(wm)
            binding.ivMax.visibility = View.VISIBLE
            binding.rlContent.visibility = View.GONE
        }
    }


    /**
     * Landscape reports true; every other orientation reports false.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationChangeListener.invoke(true)
        } else {
            orientationChangeListener.invoke(false)
        }
        super.onConfigurationChanged(newConfig)
    }



    fun setCloseListener(closeCb: () -> Unit) {
        dismiss = closeCb
    }

    fun setOrientationChangeListener(e: (Boolean) -> Unit) {
        orientationChangeListener = e
    }


    /**
     * Returns the live object this view mutates, not a copy.
     */
    fun getLayoutParam(): WindowManager.LayoutParams? {
        return windowsLayoutParams
    }

    /**
     * Posted by the list touch handler; re-enables auto-scroll and jumps to the last row.
     */
    private val resumeScrollRunnable = Runnable {
        XLog.e("resumeScrollRunnable true")
        isScrollingEnabled = true
        scrollToBottom()
    }

    private var isScrollingEnabled = true

    /**
     * Tap threshold in raw pixels, not dp.
     */
    private val VIEW_OFFSET = 30
    /**
     * First accessed in bindEvent from the constructor body, which runs after all property
     * initializers, so listener is already set.
     */
    private val adapter by lazy {
        LiveDisplayAdapter(listener)
    }

    private val listener = object : LiveDisplayAdapter.OnAdapterEventListener {

    }
    /**
     * Lower bounds for resizing, converted from dp to pixels.
     */
    private val MIN_WIDTH = dp2px(200f)
    private val MIN_HEIGHT = dp2px(150f)
    private var recordWidth = 0
    private var recordHeight = 0
    /**
     * Empty lists are ignored; each item is copied field by field into a view model, and the view
     * scrolls only if auto-scroll is not paused.
     */
    fun appendData(list: List<LiveDisplayItem>) {
        if (list.isNotEmpty()) {
            displayListItem.addAll(list)
            val models = arrayListOf<LiveDisplayVhModel>()
            for (item in list) {
                val model = LiveDisplayVhModel()
                model.showSrc = item.showSrcText
                model.srcText = item.srcText
                model.srcTextColor = item.srcTextColor
                model.dstText = item.dstText
                model.dstTextColor = item.dstTextColor
                model.textSize = item.textSize
                models.add(model)
            }
            adapter.addData(models)

            if (isScrollingEnabled) {
                scrollToBottom()
            }
        }

    }

    /**
     * Index comes from displayListItem, relying on the adapter holding the same number of rows.
     */
    private fun scrollToBottom() {
        if (displayListItem.isNotEmpty()) {
            binding.rv.scrollToPosition(displayListItem.size - 1)
        }
    }

    private lateinit var binding: LiveDisplayViewBinding
    private var windowsLayoutParams: WindowManager.LayoutParams? = null
    private lateinit var wm: WindowManager

    /**
     * Corner radius is 4dp; an existing GradientDrawable background is recolored in place, any
     * other background is replaced with a new shape.
     */
    fun setBg(bg: Int) {
        val bgDrawable = binding.rlContent.background
        val r = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics
        )

        if (bgDrawable is GradientDrawable) {
            XLog.e("StoryDisplayView set bg$bg")
            bgDrawable.setColor(bg)
            bgDrawable.cornerRadius = r
            binding.rlContent.invalidate()
        } else {
            binding.rlContent.setBgShapeGradual(
                solidColor = bg,
                radius = r
            )
        }
    }

    fun setExportFileListener(listener: (File) -> Unit) {
        exportFileListener = listener
    }

    fun setMiniSizeListener(listener: (WindowManager.LayoutParams) -> Unit) {
        miniSizeListener = listener
    }

    /**
     * Pushes the given params without storing them, so later drags, resizes and collapses still
     * edit windowsLayoutParams.
     */
    fun updateParams(params: WindowManager.LayoutParams) {
        wm.updateViewLayout(this, params)
    }


}
