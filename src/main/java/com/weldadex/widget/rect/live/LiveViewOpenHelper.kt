/*
 * Shows a set of text boxes in one full-screen overlay window that neither takes focus nor
 * receives touches. Each RectViewInfo becomes a text view placed in a single RelativeLayout: the
 * rect size is the view size, and the rect's left and top are its margins. That layout is added to
 * the WindowManager. showView is the entry point; on later calls it reuses old views whose text
 * matches the new items and only moves them, unless too few match, in which case it rebuilds the
 * window. isShow and lastShowRect carry state between calls, and removeView or destory detach the
 * window. When autoSize is off, each rect is first resized around its text at the given size
 * before its view is built.
 */
package com.weldadex.widget.rect.live

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.weldadex.frog.FrogApp
import com.weldadex.frog.room.config.TextStrokeConfig
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.setSafeAutoSizeTextTypeUniformWithConfiguration
import com.weldadex.frog.utils.toJson
import com.weldadex.widget.rect.RectViewInfo
import com.weldadex.widget.stroke.StrokeTextView

/**
 * Every method here touches views or the window manager, so calls belong on the main thread.
 */
class LiveViewOpenHelper {

    /**
     * Window manager from the application context; it attaches and detaches relativeLayout as one
     * overlay window.
     */
    private val wm: WindowManager
    /**
     * Single container for every shown text view; each child is placed only through its left and
     * top margins, so its position is its rect's top-left corner.
     */
    private val relativeLayout: RelativeLayout
    private val MIN_TEXT_SIZE = 10
    /**
     * Entries shown by the previous showView call, holding the views actually attached; the next
     * call matches its new texts against this list.
     */
    private val lastShowRect = arrayListOf<LiveComment>()
    /**
     * Share of new entries that must reuse an old view for an in-place update: with 10 new
     * entries, 4 matches give 0.4 and update in place, while 3 give 0.3 and rebuild the window.
     */
    private val sameThreshold = 0.35
    /**
     * 悬浮窗的属性
     */
    private var windowParams: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        // Uses the overlay type from API 26 (O) on and the system alert type below it; both
        // require the app to hold the overlay permission.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        format = PixelFormat.RGBA_8888
        // The window never takes focus or touches, so input reaches whatever lies beneath, and the
        // screen stays on while the window is attached.
        flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        gravity = Gravity.LEFT or Gravity.TOP
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        // The whole window, text and backgrounds together, is drawn at 80% opacity.
        alpha = 0.8f
    }
    /**
     * True while relativeLayout is attached to the window manager; showView uses it to choose
     * between a first add and a compare.
     */
    var isShow = false
    private var innerTextViewListener: View.OnClickListener? = null
    private var finishListener: () -> Unit = {}
    /**
     * On the container's next global layout it runs the callback and then removes itself from the
     * observer, so later layouts don't call it again.
     */
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        finishListener()
        removeFinishListener()
    }

    /**
     * The container is built on the application context here, but it is not attached to a window
     * until showView runs.
     */
    init {
        relativeLayout = RelativeLayout(FrogApp.frogAppInstance).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        wm = FrogApp.frogAppInstance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Builds one view per item with a positive width. It then adds them all on the first call,
     * updates the attached ones in place, or detaches the window and attaches it again. In the
     * non-autoSize path info.rect is changed in place, so the caller's RectViewInfo objects keep
     * the adjusted rect.
     */
    fun showView(
        listRect: List<RectViewInfo>,
        autoSize: Boolean,
        strokeConfig: TextStrokeConfig,
    ) {
        // An empty list leaves the current overlay exactly as it is, even while shown.
        if (listRect.isEmpty()) return
        val currentShowComment = arrayListOf<LiveComment>()
        for (i in listRect.indices) {
            val info = listRect[i]
            val liveComment = LiveComment()
            liveComment.info = info
            // With autoSize the view keeps the given rect and leaves the text size to the
            // auto-size helper. Items whose width is zero or negative are skipped in both branches
            // and never reach the overlay.
            if (autoSize) {
                if (info.rect.width() > 0) {
                    val strokeTextView = getTextViewFromRectInfo(info, strokeConfig)
                    strokeTextView.setOnClickListener(innerTextViewListener)
                    liveComment.view = strokeTextView
                } else {
                    continue
                }
            } else {
                if (info.rect.width() > 0) {
                    // Must run before the view is built: it resizes info.rect around the text at
                    // info.textSize, and both the view size and the layout params below read that
                    // changed rect.
                    getHorViewInfoFromSet(info)
                    val strokeTextView = getTextViewFromSetRectInfo(info, strokeConfig)
                    strokeTextView.setOnClickListener(innerTextViewListener)
                    liveComment.view = strokeTextView
                } else {
                    continue
                }
            }
            // Only items that got a view are collected, so currentShowComment can be shorter than
            // listRect, or even empty.
            currentShowComment.add(liveComment)
        }

        // First show after construction or after removeView: every view is added to the container,
        // and then the container is attached once.
        if (!isShow) {
            XLog.e("showView init show----")
            currentShowComment.forEach {
                val layoutParams = RelativeLayout.LayoutParams(it.info.rect.width(), it.info.rect.height())
                layoutParams.setMargins(it.info.rect.left, it.info.rect.top, 0, 0)
                it.view?.layoutParams = layoutParams
                it.view?.let { view ->
                    relativeLayout.addView(view)
                }
            }
            wm.addView(relativeLayout, getFullLayout())
            lastShowRect.clear()
            lastShowRect.addAll(currentShowComment)
            isShow = true
            return
        }
        XLog.e("showView show compare")
        // addComments get fresh views, animatorComments keep an old view at a new place, and
        // removeComments hold old entries whose views leave the container.
        val addComments = arrayListOf<LiveComment>()
        val animatorComments = arrayListOf<LiveComment>()
        val removeComments = arrayListOf<LiveComment>()
        var sameTextCount = 0
        // Matching is by text only. A match takes over an old view no other entry has taken, so
        // its text and colours stay as first built and the view made for it above is dropped. Only
        // its position and size change.
        currentShowComment.indices.forEach { a ->
            var hasSame = false
            // 只取第一个文字相同的旧view复用
            for (b in lastShowRect.indices) {
                // The identity check against all new entries stops two new entries with the same
                // text from sharing one old view. With old texts [A, A] and new texts [A, A], the
                // first new A takes the first old view and the second takes the second.
                if (currentShowComment[a].info.text == lastShowRect[b].info.text &&
                    currentShowComment.none { it.view === lastShowRect[b].view }) {
                    hasSame = true
                    sameTextCount++
                    currentShowComment[a].view = lastShowRect[b].view
                    break
                }
            }
            if (hasSame) {
                animatorComments.add(currentShowComment[a])
            } else {
                addComments.add(currentShowComment[a])
            }
        }
        // Ratio of reused views among the new entries. If every item was skipped, the size is 0
        // and 0 / 0f is NaN, which fails the comparison and takes the rebuild branch.
        if (sameTextCount/currentShowComment.size.toFloat() >= sameThreshold) {
            XLog.e("showView show compare111111111")
            // Old entries whose view was not taken over by a new entry are detached.
            repeat(lastShowRect.size) { i ->
                var isOld = false
                repeat(currentShowComment.size) { j ->
                    if (currentShowComment[j].view === lastShowRect[i].view) {
                       isOld = true
                    }
                }
                if (!isOld) {
                    removeComments.add(lastShowRect[i])
                }
            }
            XLog.e("showView add:${addComments.size} animator:${animatorComments.size} remove:${removeComments.size}sameTextCount${sameTextCount}sameTextCount / currentShowComment.size:${sameTextCount / currentShowComment.size.toFloat()}")
            // Removal runs first and never touches a view that is still in use, because a view
            // kept by a new entry is never placed in removeComments.
            if (removeComments.isNotEmpty()) {
                removeComments.forEach {
                    it.view?.let { view ->
                        relativeLayout.removeView(view)
                    }
                }
            }
            // Reused views stay attached, so new layout params only move and resize them; their
            // text and colours don't change.
            if (animatorComments.isNotEmpty()) {
                for (liveComment in animatorComments) {
                    liveComment.view?.let { view ->
                        val layoutParams = RelativeLayout.LayoutParams(
                            liveComment.info.rect.width(),
                            liveComment.info.rect.height()
                        )
                        layoutParams.setMargins(
                            liveComment.info.rect.left, liveComment.info.rect.top,
                            0, 0
                        )
                        view.layoutParams = layoutParams
                    }
                }
            }
            // These views were built in this call and have no parent yet, so they can be added
            // directly.
            if (addComments.isNotEmpty()) {
                for (liveComment in addComments) {
                    val layoutParams = RelativeLayout.LayoutParams(
                        liveComment.info.rect.width(),
                        liveComment.info.rect.height()
                    )
                    layoutParams.setMargins(
                        liveComment.info.rect.left,
                        liveComment.info.rect.top,
                        0,
                        0
                    )
                    liveComment.view?.run {
                        this.layoutParams = layoutParams
                    }
                    liveComment.view?.run {
                        relativeLayout.addView(this)
                    }
                }
            }
            // The window stays attached in this branch; only the record of what is shown changes.
            lastShowRect.clear()
            lastShowRect.addAll(currentShowComment)
        } else {
            XLog.e("showView show compare222222")
            XLog.e("showView  sameCount${sameTextCount} size:${currentShowComment.size}sameTextCount / currentShowComment.size:${sameTextCount / currentShowComment.size.toFloat()}")

            // isShow is always true here, so removeView detaches the window, clears isShow and
            // empties the container, which frees the reused old views to be added again.
            removeView()
            currentShowComment.forEach {
                XLog.e("showView add----${it.info.text}")
                val layoutParams = RelativeLayout.LayoutParams(it.info.rect.width(), it.info.rect.height())
                layoutParams.setMargins(it.info.rect.left, it.info.rect.top, 0, 0)
                it.view?.layoutParams = layoutParams
                it.view?.run {
                    // addView throws if the child already has a parent, so any remaining parent is
                    // dropped first.
                    if (parent != null) {
                        (parent as? ViewGroup)?.removeView(this)
                    }
                    relativeLayout.addView(this)
                }
            }
            // The window is attached with whatever getFullLayout returns now, so params set
            // through resetFullParam take effect here.
            wm.addView(relativeLayout, getFullLayout())

            lastShowRect.clear()
            lastShowRect.addAll(currentShowComment)
            isShow = true
        }
    }

    /**
     * A second call does nothing. The window is removed before its children are cleared, and the
     * next showView takes the first-show path.
     */
    fun removeView() {
        if (isShow) {
            wm.removeView(relativeLayout)
            isShow = false
            relativeLayout.removeAllViews()
        }
    }

    /**
     * Detaches without checking isShow, so the window must be attached when this is called.
     */
    fun destory() {
        isShow = false
        wm.removeView(relativeLayout)
        relativeLayout.removeAllViews()
    }

    /**
     * Fit result: size is a text size in px, textNum is the number of characters along one line or
     * column, and lineNum is the number of lines or columns. Their product is the capacity
     * compared with the text length.
     */
    open class AutoTextCountInfo {
        open var textNum: Int = 0
        open var lineNum: Int = 0
        open var size: Int = 0
    }

    /**
     * Searches for a vertical text size that fits the whole text into info.rect, starting near the
     * rect width and stepping down by 2 px; info.rect is not changed.
     */
    private fun getVerticalViewInfo(info: RectViewInfo): AutoTextCountInfo {
        var autoTextCountInfo = AutoTextCountInfo()
        // The start size is the width divided by 1.1, so a 110 px wide rect starts at 100 px.
        autoTextCountInfo.size = (info.rect.width() / 1.1).toInt()
        // Only a width of 1 or less truncates to 0 here (1 / 1.1 becomes 0); in that case the
        // width itself is returned as the size.
        if (autoTextCountInfo.size <= 0) {
            autoTextCountInfo.size = info.rect.width()
            return autoTextCountInfo
        }
        var textView = AppCompatTextView(FrogApp.frogAppInstance).apply {
            text = info?.text
             setTextSize(TypedValue.COMPLEX_UNIT_PX, autoTextCountInfo.size.toFloat())
        }
        textView.width = info.rect.width()
        textView.height = info.rect.height()
        var staticLayoutBuilder: StaticLayout.Builder
        // Characters per column allow 4 px of spacing each: a height of 300 at size 100 gives 300
        // / 104 = 2, and columns are 110 / 100 = 1, so only 2 characters fit before the loop.
        autoTextCountInfo?.textNum = info.rect.height() / (autoTextCountInfo.size + 4)
        autoTextCountInfo.lineNum = info.rect.width() / autoTextCountInfo.size
        XLog.e("staticLayoutHeight start text:${info.text} RectHeight:${info.rect.height()} width:${info.rect.width()}")
        // Each pass shrinks the size by 2 px and recounts until columns times characters reach the
        // text length.
        while (autoTextCountInfo.lineNum * autoTextCountInfo.textNum < info.text.length) {
            autoTextCountInfo.size = autoTextCountInfo.size -2
            // Stops once size + 4 would reach zero or less, undoing the last decrement before
            // returning.
            if (autoTextCountInfo.size + 4 <= 0) {
                autoTextCountInfo.size = autoTextCountInfo.size + 2
                return autoTextCountInfo
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, autoTextCountInfo.size.toFloat())
            // Lays the text out on one unbroken line (wrap width Int.MAX_VALUE), so the layout
            // height is the height of one line at this size.
            staticLayoutBuilder = StaticLayout.Builder.obtain(
                textView.getText(),
                0,
                info.text.length,
                textView.paint,
                Int.MAX_VALUE
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
            val staticLayout: StaticLayout = staticLayoutBuilder.build()
            var staticLayoutHeight = staticLayout.getHeight()
            // If the measured line is shorter than the size, the counts use size + 4 per character
            // as at the start; otherwise the measured line height is the step both across and
            // down.
            if (staticLayoutHeight < autoTextCountInfo.size) {
                autoTextCountInfo?.textNum = info.rect.height() / (autoTextCountInfo.size + 4)
                autoTextCountInfo.lineNum =  info.rect.width() / autoTextCountInfo.size
            } else {
                autoTextCountInfo?.lineNum = info.rect.width() / staticLayoutHeight
                autoTextCountInfo?.textNum = info.rect.height() / staticLayoutHeight
            }
            XLog.e("staticLayoutHeight calc word2 txt:${info.text} lineNum:${autoTextCountInfo.lineNum} textNum:${autoTextCountInfo.textNum} ${staticLayoutHeight} textSize=${autoTextCountInfo?.size}")
        }
        return autoTextCountInfo
    }

    /**
     * rect设置后，按字体大小计算文字排列，放不下时调整rect大小
     *
     */
    private fun getHorViewInfoFromSet(info: RectViewInfo) {
        // Grows info.rect at the fixed text size until the estimated capacity holds the text. It
        // then fits the height to the wrapped text and narrows the width. Finally each side ends
        // at least as large as in the original rect.
        var autoTextCountInfo = AutoTextCountInfo()
        // A copy of the incoming rect, kept for the minimum-size check at the end.
        val infoRect = Rect(info.rect)
        autoTextCountInfo.size = info.textSize.toInt()
        var textView = AppCompatTextView(FrogApp.frogAppInstance).apply {
            text = info?.text
            setTextSize(TypedValue.COMPLEX_UNIT_PX, autoTextCountInfo.size.toFloat())
        }
        //获取字体的高度
        textView.width = Int.MAX_VALUE
        textView.height = Int.MAX_VALUE
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, info.textSize)
        // Height of the text on one unbroken line at info.textSize; it serves as the line height
        // below.
        var staticLayoutBuilder: StaticLayout.Builder =
            StaticLayout.Builder.obtain(
                textView.getText(),
                0,
                info.text.length,
                textView.paint,
                Int.MAX_VALUE
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
        var staticLayout: StaticLayout = staticLayoutBuilder.build()
        var staticLayoutHeight = staticLayout.getHeight()
        XLog.e("staticLayoutHeight calc word getHorViewInfoFromSet ${staticLayoutHeight}")
        autoTextCountInfo.lineNum = info.rect.width() / staticLayoutHeight
        autoTextCountInfo.textNum = info.rect.height() / staticLayoutHeight
        // These two lines overwrite the counts just computed from the line height, so the first
        // check uses size + 4 per character. A 200 x 50 rect at size 20 gives 200 / 24 = 8
        // characters per line and 50 / 24 = 2 lines, 16 in all.
        autoTextCountInfo.textNum = info.rect.width() / (autoTextCountInfo.size + 4)
        autoTextCountInfo.lineNum = info.rect.height() / (autoTextCountInfo.size + 4)
        if (autoTextCountInfo.size <= 0) {
            info.rect.bottom = autoTextCountInfo.size + 20
            return
        }
        // Each pass widens and lengthens the rect by 10 px and recounts with the measured line
        // height on both axes. With a 24 px line, 210 x 60 gives 8 x 2 and 220 x 70 gives 9 x 2,
        // and so on until the product reaches the text length.
        while (autoTextCountInfo.lineNum * autoTextCountInfo.textNum < info.text.length) {
            info.rect.right = info.rect.right + 10
            info.rect.bottom = info.rect.bottom + 10
            staticLayoutBuilder = StaticLayout.Builder.obtain(
                textView.getText(),
                0,
                info.text.length,
                textView.paint,
                Int.MAX_VALUE
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
            staticLayout = staticLayoutBuilder.build()
            staticLayoutHeight = staticLayout.getHeight()
            autoTextCountInfo.lineNum = info.rect.width() / staticLayoutHeight
            autoTextCountInfo.textNum = info.rect.height() / staticLayoutHeight
            XLog.e("staticLayoutHeight calc word ${staticLayoutHeight} lineNum:${autoTextCountInfo.lineNum} lineCount:${autoTextCountInfo.textNum}")
        }
        // Wraps the text at the current rect width to find the height it really needs.
        staticLayoutBuilder = StaticLayout.Builder.obtain(
            textView.getText(),
            0,
            info.text.length,
            textView.paint,
            info.rect.width()
        ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
        staticLayout = staticLayoutBuilder.build()
        var textViewHeight = info.rect.height()
        staticLayoutHeight = staticLayout.getHeight()
        var startWid = info.rect.width()
        XLog.e(" staticLayoutHeight text=${info.text} textViewHeight  = $textViewHeight" + "staticLayoutHeight = " + staticLayoutHeight)
        // The rect is tightened only when the wrapped text fits. Its height becomes exactly the
        // wrapped height, and its width is then narrowed for as long as that height holds.
        if (staticLayoutHeight <= textViewHeight) {
            XLog.e(" staticLayoutHeight start = $staticLayoutHeight" + "info.rect = " + info.rect + "text =" + info.text+"autoTextCountInfo =${autoTextCountInfo.size} info.textSize${info.textSize}")
            info.rect.bottom = info.rect.top + staticLayoutHeight

            var widthGrow = startWid
            // Steps the wrap width down by 10 px from the current width. The first width that
            // changes the wrapped height is undone by 10: from 220, equal heights at 220, 210 and
            // 200 and a different one at 190 leave 200.
            while (true) {
                    staticLayoutBuilder = StaticLayout.Builder.obtain(
                        textView.getText(),
                        0,
                        info.text.length,
                        textView.paint,
                        widthGrow
                    ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    staticLayout = staticLayoutBuilder.build()
                    if (staticLayout.height != info.rect.height()) {
                        widthGrow += 10
                        break
                    }
                    // Stops before the width would reach 0 or below.
                    if (widthGrow - 10 <= 0) break
                    widthGrow -= 10
            }
            info.rect.right = info.rect.left + widthGrow
            XLog.e(" staticLayoutHeight end = $staticLayoutHeight" + "info.rect = " + info.rect + "text =" + info.text)
        }


        // Each dimension ends as the larger of its adjusted and its original value, so the
        // tightening can only trim growth that the loop added.
        if (info.rect.width() < infoRect.width()) {
            info.rect.right = info.rect.left + infoRect.width()
        }
        if (info.rect.height() < infoRect.height()) {
            info.rect.bottom = info.rect.top + infoRect.height()
        }
    }

    /**
     * 竖向排列时，按字体大小计算每列字数和列数，放不下时扩大rect
     *
     */
    private fun getVerticalViewInfoFromSet(info: RectViewInfo): AutoTextCountInfo {
        // Vertical counterpart: it grows info.rect by 10 px on both sides until columns times
        // characters per column reach the text length, using unitHeight as the height of one
        // character.
        var autoTextCountInfo = AutoTextCountInfo()
        var unitHeight = 0
        val sampleHeight = info.textSize.toInt() + 8
        // For text longer than one character, the first character is laid out alone at a wrap
        // width of 1.3 times the text size and its height is taken. A one-character text uses
        // textSize + 8 instead, for example 28 at size 20.
        unitHeight = if (info.text.length > 1) {
            var view = TextView(FrogApp.frogAppInstance).apply {
                text = info.text
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, info.textSize)
            view.width = info.rect.width()
            view.height = info.rect.height()

                var measureWidth = (info.textSize * 1.3).toInt()
                val staticLayout = StaticLayout.Builder.obtain(view.getText(), 0, 1, view.paint, measureWidth).setAlignment(
                    Layout.Alignment.ALIGN_NORMAL
                ).build()
                unitHeight = staticLayout.getHeight()
                XLog.e("getVerticalViewInfoFromSet text:${view.text}" + "info.textSize:${info.textSize}" + "measureWidth:${measureWidth}")
                XLog.e("getVerticalViewInfoFromSet height:${staticLayout.getHeight()}" + "width:${staticLayout.getWidth()}"+"infoRect:${toJson(info)}")
            unitHeight
        } else sampleHeight


        autoTextCountInfo.size = (info.textSize).toInt()
        // Characters per column use unitHeight, and columns take the text size as one column's
        // width: a 40 x 100 rect with unitHeight 28 and size 20 gives 3 x 2 = 6.
        autoTextCountInfo.textNum = info.rect.height() / unitHeight
        autoTextCountInfo.lineNum = info.rect.width() / autoTextCountInfo.size

        if (autoTextCountInfo.size <= 0) {
            autoTextCountInfo.size = info.rect.width()
            return autoTextCountInfo
        }
        // Growing both sides by 10 px on each pass raises both counts until the capacity reaches
        // the text length.
        while (autoTextCountInfo.lineNum * autoTextCountInfo.textNum < info.text.length) {
            info.rect.right = info.rect.right + 10
            info.rect.bottom = info.rect.bottom + 10
            autoTextCountInfo.lineNum = info.rect.width() / autoTextCountInfo.size
            autoTextCountInfo.textNum =  info.rect.height() / unitHeight
        }
        return autoTextCountInfo
    }

    /**
     * Builds a view at the fixed info.textSize with the rect's size; when strokeConfig.open is
     * set, a StrokeTextView is used with stroke turned on in the configured colour and width.
     */
    private fun getTextViewFromSetRectInfo(
        info: RectViewInfo,
        strokeConfig: TextStrokeConfig
    ): AppCompatTextView {
        if (strokeConfig.open) {
            val strokeTextView = StrokeTextView(FrogApp.frogAppInstance)
            strokeTextView.setTextColor(info.textColor)
            strokeTextView.setBackgroundColor(info.bgColor)
            strokeTextView.text = info.text
            strokeTextView.setStrokeViewTextSize(TypedValue.COMPLEX_UNIT_PX, info.textSize)
            strokeTextView.setWidthAndHeight(info.rect.width(), info.rect.height())
            // The auto-size helper receives the set text size as its argument here, while the
            // rect-driven builder below passes 100.
            strokeTextView.setStrokeSafeAutoSizeTextTypeUniformWithConfiguration(info.textSize.toInt())
            strokeTextView.setStroke(true, strokeConfig.color, strokeConfig.width)
            return strokeTextView
        }
        val textView = AppCompatTextView(FrogApp.frogAppInstance)
        textView.setTextColor(info.textColor)
        textView.setBackgroundColor(info.bgColor)
        textView.text = info.text
         textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, info.textSize)
        textView.width = info.rect.width()
        textView.height = info.rect.height()
        textView.setSafeAutoSizeTextTypeUniformWithConfiguration(info.textSize.toInt())
        return textView
    }

    /**
     * Same as the builder above, but it sets no text size and passes 100 to the auto-size helper,
     * which leaves the text size to that helper within the rect.
     */
    private fun getTextViewFromRectInfo(
        info: RectViewInfo,
        strokeConfig: TextStrokeConfig
    ): AppCompatTextView {
        if (strokeConfig.open) {
            val strokeTextView = StrokeTextView(FrogApp.frogAppInstance)
            strokeTextView.setTextColor(info.textColor)
            strokeTextView.setBackgroundColor(info.bgColor)
            strokeTextView.text = info.text
            strokeTextView.setWidthAndHeight(info.rect.width(), info.rect.height())
            strokeTextView.setStrokeSafeAutoSizeTextTypeUniformWithConfiguration(100)
            strokeTextView.setStroke(true, strokeConfig.color, strokeConfig.width)
            return strokeTextView
        }
        val textView = AppCompatTextView(FrogApp.frogAppInstance)
        textView.setTextColor(info.textColor)
        textView.setBackgroundColor(info.bgColor)
        textView.text = info.text
        textView.width = info.rect.width()
        textView.height = info.rect.height()
        textView.setSafeAutoSizeTextTypeUniformWithConfiguration(100)
        return textView
    }

    /**
     * 在RelativeLayout中动态填入view
     */
    private fun setRelativeLayoutFromRectInfo(view: View, info: RectViewInfo) {
        // Same placement rule that showView uses: the rect size becomes the layout size, and the
        // rect's left and top become the margins.
        val params = RelativeLayout.LayoutParams(info.rect.width(), info.rect.height())
        params.setMargins(info.rect.left, info.rect.top, 0, 0)
        relativeLayout.addView(view, params)
    }

    /**
     * 获取全屏的布局
     */
    private fun getFullLayout(): WindowManager.LayoutParams {
        // Returns the stored params object itself, not a copy.
        return windowParams
    }

    /**
     * The params are only stored: an attached window keeps its old params until showView attaches
     * it again, which happens only on a first show or a rebuild.
     */
    fun resetFullParam(params: WindowManager.LayoutParams) {
        windowParams = params
    }

    private fun removeFinishListener() {
        relativeLayout.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    /**
     * Views built by later showView calls get this listener, and the container gets it too. Views
     * already built keep the listener set when they were made, including old views that the
     * compare path reuses.
     */
    fun setClickListener(listener: View.OnClickListener) {
        innerTextViewListener = listener
        relativeLayout.setOnClickListener(listener)
    }

    /**
     * The callback is replaced first, so the next global layout of the container runs the newest
     * one.
     */
    fun setOnDrawFinishListener(finishListener: () -> Unit) {
        this.finishListener = finishListener
        relativeLayout.viewTreeObserver?.let {
            it.addOnGlobalLayoutListener(this.listener)
        }
    }
}
