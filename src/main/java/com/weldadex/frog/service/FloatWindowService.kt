/*
 * Hosts a set of overlay windows around a floating button: a tap or long press either posts a
 * capture-and-OCR job to frogHandler directly or first opens a selection window, and the rectangle
 * chosen there starts the job. Each job lives in analyzeItem, which is replaced for every new
 * request; its isAnalyze flag blocks further clicks and selections until it is cleared.
 * onStartCommand reads float, video and translate-mode extras from each intent and opens or closes
 * windows to match, but while the static foodService is unset it only relaunches HomeActivity, so
 * setFoodService must be called first. The two adjust methods scan a screenshot's pixel rows and
 * columns for a drawn frame and use it to refine a selection rectangle, and getOcrListFromSetting
 * can join OCR lines into one.
 */
package com.weldadex.frog.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.body.FoodService
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.dao.RecordEntityDao
import com.weldadex.frog.diy.DiyTranslateResultManager
import com.weldadex.frog.entity.RecordEntity
import com.weldadex.frog.home.HomeActivity
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.utils.DirectionControl
import com.weldadex.frog.utils.FloatAlphaManager
import com.weldadex.frog.utils.NotificationHelper
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.VideoManager
import com.weldadex.frog.utils.XLog
import com.weldadex.widget.ChoiceBorderWindowOpenHelper
import com.weldadex.widget.DiyTranslateViewOpenHelper
import com.weldadex.widget.FastModeFlagViewOpenHelper
import com.weldadex.widget.FloatWindowOpenHelper
import com.weldadex.widget.SelectWindowOpenHelper
import com.weldadex.widget.TranslateViewOpenHelper
import com.weldadex.widget.VideoWindowOpenHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * State is split between instance fields, which live only as long as this service, and companion
 * fields, which other classes read and set without a service reference.
 */
class FloatWindowService : Service() {

    /**
     * Message codes for frogHandler. They are instance values, so a sender needs this service to
     * read them. Here MSG_OCR starts a job from a selected rectangle, MSG_OCR_RECORD starts one
     * from showRecordInfo, and MSG_TRANSLATE_EDIT starts one from edited source text.
     */
    val MSG_OCR = 10
    val MSG_OCR_RECORD = 11
    val MSG_VERTICAL_OCR = 12
    val MSG_TRANSLATE = 20
    val MSG_VERTICAL_TRANSLATE = 21
    val MSG_TRANSLATE_EDIT = 30
    val MSG_FAST_MODE_FLAG = 40
    /**
     * Starts true. A tap on the float window or a touch outside the fast-mode flag view sets it
     * false, and nothing in this class sets it back.
     */
    var fastModeFlag = true

    val MSG_SUCCESS = 100
    val MSG_FAIL = 200
    val MSG_FAIL_OCR_ERROR = 210
    val MSG_FAIL_SELECT_ERROR = 220
    val MSG_FAIL_TRANSLATE_ERROR = 230
    var errorMsg = ""

    var recordRect = Rect()
    /**
     * Holds the current job. Callers replace it with a fresh AnalyzeItem rather than resetting its
     * fields, so lists and bitmaps from an earlier job are dropped unless they are copied across,
     * as the edit-confirm listeners do with bitmap.
     */
    var analyzeItem = AnalyzeItem()
    /**
     * Holds per-job data. isAnalyze is the busy flag that the click, long-click and selection
     * listeners check before they start anything.
     */
    class AnalyzeItem {
        var rect =  Rect()
        var isAnalyze = false
        var bitmap:Bitmap? = null
        var entity = RecordEntity()
        var retry = false
        var translateSrc = arrayListOf<String>()
        val ocrResult = arrayListOf<String>()
        var translateResult = arrayListOf<String>()
        var editString:String? = null
        var verticalBitmapList = arrayListOf<Bitmap>()
        var verticalOcrList = arrayListOf<String>()
        var verticalIndex = 0
    }

    companion object {
        const val FLOAT_STATUS = "float_status"
        const val TRANSLATE_MODE = "translate_mode"
        const val VIDEO_STATUS = "video_status"
        const val FLOAT_WINDOW_DEFAULT = 0
        const val FLOAT_WINDOW_OPEN = 1
        const val FLOAT_WINDOW_CLOSE = 2
        const val FLOAT_STOP = 3
        const val VIDEO_DEFAULT = 0
        const val VIDEO_OPEN = 1
        const val VIDEO_CLOSE = 2
        const val INVAILED_DATA = -1
        /**
         * Companion state is process-wide: isRunning follows openFloatWindow and closeFloatWindow,
         * and isVideoShow follows openVideoView and closeVideoRecord.
         */
        private var isRunning = false
        private var isVideoShow = false
        internal var ocrSrcLanguage = LanguageType.ENG
        internal var translateDstLanguage = LanguageType.CHN_ENG
        /**
         * Stores the FoodService and calls startEat on it at once. Until this runs, onStartCommand
         * only relaunches HomeActivity and both status getters return false.
         */
        fun setFoodService(foodService: FoodService) {
            this.foodService = foodService
            this.foodService!!.startEat()
        }

        fun setOcrSrcLanguage(srcLanguage: LanguageType) {
            ocrSrcLanguage = srcLanguage
        }

        fun setTranslateDstLanguage(dstLanguage: LanguageType) {
            translateDstLanguage = dstLanguage
        }

        /**
         * True only while the float window is open and a FoodService has been set; if foodService
         * becomes null, a leftover running flag still reports false.
         */
        fun getIsRunning(): Boolean {
            return isRunning && foodService != null
        }

        fun isVideoShow(): Boolean {
            return isVideoShow && foodService != null
        }

        internal var foodService: FoodService? = null

    }

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    var floatWindowOpenHelper = FloatWindowOpenHelper()

    val selectWindowOpenHelper = SelectWindowOpenHelper()

    val choiceBorderWindowOpenHelper = ChoiceBorderWindowOpenHelper()

    var recordDao: RecordEntityDao? = null

    val translateWindowOpenHelper = TranslateViewOpenHelper()
    private val videoWindowOpenHelper = VideoWindowOpenHelper()
    val diyTranslateViewOpenHelper = DiyTranslateViewOpenHelper()
    val fastModeFlagViewOpenHelper = FastModeFlagViewOpenHelper()

    /**
     * Runs the capture, OCR, translate and display chain (FrogHandler); created on the main
     * thread with the service, so every message runs on it.
     */
    val frogHandler = FrogHandler(this)

    /**
     * Disposes the timer subscription from frog. Overlay views are left as they are here; the
     * FLOAT_STOP branch of onStartCommand removes them before it calls stopSelf.
     */
    override fun onDestroy() {

        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Opens the selector that SelectControl.selectMode picks: 1 gives the select window and any
     * other value the choice-border window. The float window is hidden while a selector is up, and
     * a selector already on screen is left alone, so a second tap does not reopen it.
     */
    private fun showSelectView() {
        if (SelectControl.selectMode == 1) {
            if (!selectWindowOpenHelper.isShow()) {
                floatWindowOpenHelper.removeView()
                selectWindowOpenHelper.showView()
            }
        } else {
            if (!choiceBorderWindowOpenHelper.isShow()) {
                floatWindowOpenHelper.removeView()
                choiceBorderWindowOpenHelper.showView()
            }
        }
    }

    /**
     * Starts a job with no selection rectangle: a fresh busy item, then MSG_OCR_RECORD after
     * delayMillsSecond, which both callers here leave at 0.
     */
    fun showRecordInfo(delayMillsSecond: Long = 0) {
        analyzeItem = AnalyzeItem()
        analyzeItem.isAnalyze = true
        frogHandler.sendEmptyMessageDelayed(MSG_OCR_RECORD, delayMillsSecond)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without a FoodService no intent is handled, so the app's home screen opens instead.
        // NEW_TASK is required because the start comes from a service context rather than an
        // activity.
        if (foodService == null) {
            val restartIntent = Intent(this, HomeActivity::class.java)
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(restartIntent)

        } else {
            if (intent != null) {
                // The three extras are read independently, so one intent can, for example, open
                // the float window and the video window together. A missing extra falls back to a
                // default that matches no branch.
                val floatStatus = intent.getIntExtra(FLOAT_STATUS, FLOAT_WINDOW_DEFAULT)
                if (floatStatus == FLOAT_WINDOW_OPEN) {

                    if (foodService != null) {
                        foodService!!.reStartEat()
                        openFloatWindow()
                        NotificationHelper.notifyInfo(this, true)
                        frog()
                    }

                } else if (floatStatus == FLOAT_WINDOW_CLOSE) {
                    closeFloatWindow()
                    NotificationHelper.notifyInfo(this, false)
                } else if (floatStatus == FLOAT_STOP) {
                    // Stopping removes every overlay, ends video and the notification, then stops
                    // the service. The video and mode extras below are still read for this same
                    // intent.
                    closeFloatWindow()
                    closeVideoRecord()
                    NotificationHelper.close(this)
                    stopSelf()

                }

                val videoStatus = intent.getIntExtra(VIDEO_STATUS, VIDEO_DEFAULT)
                if (videoStatus == VIDEO_OPEN) {
                    openVideoView()
                } else if (videoStatus == VIDEO_CLOSE) {
                    closeVideoRecord()
                }

                // Only refreshes the float icon's animation; setFloatAnim reads
                // TranslateModeControl.translateMode, not this extra's value.
                val translateMode = intent.getIntExtra(TRANSLATE_MODE, INVAILED_DATA)
                if (translateMode == TranslateModeControl.STANDARD_MODE || translateMode == TranslateModeControl.FAST_MODE) {
                    setFloatAnim()
                }
            }
        }
        // Returns the base Service's restart policy.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Picks the float icon's animation: the standard one in standard mode, and in fast mode a
     * running or stopped variant chosen by isFastRunning. Any other mode leaves the icon
     * unchanged.
     */
    private fun setFloatAnim() {
        if (TranslateModeControl.translateMode == TranslateModeControl.STANDARD_MODE) {
            floatWindowOpenHelper.setAnimatable(R.drawable.float_anim)
        } else if (TranslateModeControl.translateMode == TranslateModeControl.FAST_MODE) {
            if (TranslateModeControl.isFastRunning) {
                floatWindowOpenHelper.setAnimatable(R.drawable.fast_float_anim)
            } else {
                floatWindowOpenHelper.setAnimatable(R.drawable.stop_float_anim)
            }
        }
    }
    /**
     * Marks the service running, shows the float window and wires every listener. It runs on each
     * FLOAT_WINDOW_OPEN intent, so the listeners are set again each time.
     */
    private fun openFloatWindow() {
        isRunning = true
        setFloatAnim()
        floatWindowOpenHelper.setAlpha(FloatAlphaManager.alpha)
        floatWindowOpenHelper.showView()
        // The DAO is fetched from the application's session once and kept for later opens.
        if (recordDao == null) {
            val daoSession = (this.application as FrogApp).daoSeesion
            recordDao = daoSession.recordEntityDao
        }

        // Handles the select window's result. It is ignored while a job is busy; otherwise the
        // float window comes back. A true choice starts OCR on the given rectangle, which must
        // then be non-null, and a false one posts MSG_FAIL. The selector is removed either way.
        selectWindowOpenHelper.setChoiceListener { cHoice, rect ->
            if (analyzeItem.isAnalyze) {
                return@setChoiceListener
            }
            floatWindowOpenHelper.showView()

            if (cHoice) {
                analyzeItem = AnalyzeItem().apply {
                    this.rect = rect!!
                    isAnalyze = true
                }
                frogHandler.sendEmptyMessage(MSG_OCR)
            } else {
                frogHandler.sendEmptyMessage(MSG_FAIL)
            }
            selectWindowOpenHelper.removeView()

        }
        selectWindowOpenHelper.setOnOrientationChangeListener {
            foodService?.reStartEat()
        }

        // Same flow for the choice-border selector, which also removes itself at the end.
        choiceBorderWindowOpenHelper.setChoiceListener { cHoice, rect ->
            if (analyzeItem.isAnalyze) {
                return@setChoiceListener
            }
            floatWindowOpenHelper.showView()

            if (cHoice) {
                analyzeItem = AnalyzeItem().apply {
                    this.rect = rect!!
                    isAnalyze = true
                }

                frogHandler.sendEmptyMessage(MSG_OCR)
            } else {
                frogHandler.sendEmptyMessage(MSG_FAIL)
            }
            choiceBorderWindowOpenHelper.removeView()
        }

        choiceBorderWindowOpenHelper.setOnOrientationChangeListener {
            foodService?.reStartEat()
        }

        // On a tap, fast mode always opens a selector. Standard and any other mode start a record
        // job when SelectControl's click switch is on, and open a selector when it is off.
        floatWindowOpenHelper.setOnclickListener(View.OnClickListener {
            fastModeFlag = false
            if (analyzeItem.isAnalyze) {
                return@OnClickListener
            }
            if (TranslateModeControl.translateMode == TranslateModeControl.STANDARD_MODE) {
                if (SelectControl.getCLickSwitch()) {
                    showRecordInfo()
                } else {
                    showSelectView()
                }
            } else if (TranslateModeControl.translateMode == TranslateModeControl.FAST_MODE) {
                showSelectView()
            } else {
                if (SelectControl.getCLickSwitch()) {
                    showRecordInfo()
                } else {
                    showSelectView()
                }
            }
        })

        // In standard and other modes a long press does the opposite of a tap. In fast mode it
        // toggles pause and resume, swapping the icon and showing a toast. Returning true consumes
        // the press, so the tap handler does not also run.
        floatWindowOpenHelper.setOnLongClickListener(View.OnLongClickListener {
            if (analyzeItem.isAnalyze) {
                return@OnLongClickListener true
            }
            if (TranslateModeControl.translateMode == TranslateModeControl.STANDARD_MODE) {
                if (SelectControl.getCLickSwitch()) {
                    showSelectView()
                } else {
                    showRecordInfo()
                }
            } else if (TranslateModeControl.translateMode == TranslateModeControl.FAST_MODE) {
                if (TranslateModeControl.isFastRunning) {
                    floatWindowOpenHelper.setAnimatable(R.drawable.stop_float_anim)
                    TranslateModeControl.pauseFastMode()
                    ToastUtil.makeToast(R.string.setting_fast_mode_pause)


                } else {
                    floatWindowOpenHelper.setAnimatable(R.drawable.fast_float_anim)

                    TranslateModeControl.resumeFastMode()
                    ToastUtil.makeToast(R.string.setting_fast_mode_resume)
                }

            } else {
                if (SelectControl.getCLickSwitch()) {
                    showSelectView()
                } else {
                    showRecordInfo()
                }
            }
           true
        })


        floatWindowOpenHelper.setOnOrientationChangeListener {
            foodService?.reStartEat()
        }

        // Confirms edited source text. Empty text posts MSG_FAIL; otherwise copy is disabled, edit
        // mode ends, and a new job carries the text as its first OCR line before
        // MSG_TRANSLATE_EDIT is posted.
        translateWindowOpenHelper.setEditConfirmListener {
            if (TextUtils.isEmpty(translateWindowOpenHelper.getSrcEditString())) {
                frogHandler.sendEmptyMessage(MSG_FAIL)
            } else {
                translateWindowOpenHelper.disableCopyTextView(true)
                translateWindowOpenHelper.isSrcEditMode = false
                analyzeItem = AnalyzeItem().apply {
                    isAnalyze = true
                    // Inside apply, analyzeItem still names the previous job, because the property
                    // is reassigned only after apply returns, so the old screenshot is carried
                    // over.
                    bitmap = analyzeItem.bitmap
                    editString = translateWindowOpenHelper.getSrcEditString()
                    if (ocrResult.size > 0) {
                        ocrResult.removeAt(0)
                        ocrResult.add(0, editString!!)
                    } else {
                        ocrResult.add(editString!!)
                    }

                }
                frogHandler.sendEmptyMessage(MSG_TRANSLATE_EDIT)
            }

        }

        // Closing the result view hides it and brings back the float window and both selector
        // windows.
        translateWindowOpenHelper.setExitListener(View.OnClickListener {
            translateWindowOpenHelper.removeView()
            translateWindowOpenHelper.setVisibility(View.GONE)
            floatWindowOpenHelper.showView()
            selectWindowOpenHelper.showView()
            choiceBorderWindowOpenHelper.showView()


        })

        translateWindowOpenHelper.setOnOrientationChangeListener {
            foodService?.reStartEat()
        }

        // A touch outside the result view restores its layout to the saved size and shows the text
        // views again. Standard mode uses translateWindowOpenHelper; other modes use
        // diyTranslateViewOpenHelper.
        translateWindowOpenHelper.setOutSideTouchListener {
            if (TranslateModeControl.translateMode == TranslateModeControl.STANDARD_MODE) {

                translateWindowOpenHelper.translateLayout?.layoutParams =
                    translateWindowOpenHelper.translateLayout?.layoutParams?.apply {
                        this.height = translateWindowOpenHelper.originaloLayoutParams!!.height
                        this.width = translateWindowOpenHelper.originaloLayoutParams!!.width
                    }
                translateWindowOpenHelper.translateTextView?.visibility = View.VISIBLE
                translateWindowOpenHelper.livTextView?.visibility = View.VISIBLE
            } else {
                diyTranslateViewOpenHelper.translateLayout?.layoutParams =
                    diyTranslateViewOpenHelper.translateLayout?.layoutParams?.apply {
                        val orientation =
                            this@FloatWindowService.getResources().configuration.orientation
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            this.height = diyTranslateViewOpenHelper.originaloLayoutParams!!.height
                            this.width = diyTranslateViewOpenHelper.originaloLayoutParams!!.width
                        } else {
                            if (SystemInfo.isVertical(this@FloatWindowService)) {
                                this.height = diyTranslateViewOpenHelper.originaloLayoutParams!!.height
                                this.width = diyTranslateViewOpenHelper.originaloLayoutParams!!.width
                            } else {
                                // In portrait without the vertical layout, the restored width
                                // grows by twice defaultWidthSize: an original width of 600 with
                                // defaultWidthSize 40 gives 680.
                                this.height = diyTranslateViewOpenHelper.originaloLayoutParams!!.height
                                this.width = (diyTranslateViewOpenHelper.originaloLayoutParams?.width!! +
                                        (diyTranslateViewOpenHelper.defaultWidthSize shl 1))
                            }
                        }

                    }
                diyTranslateViewOpenHelper.translateTextView?.visibility = View.VISIBLE
                diyTranslateViewOpenHelper.livTextView?.visibility = View.VISIBLE
            }
        }

        diyTranslateViewOpenHelper.setEditConfirmListener {
            if (TextUtils.isEmpty(diyTranslateViewOpenHelper.getSrcEditString())) {
                frogHandler.sendEmptyMessage(MSG_FAIL)
            } else {
                diyTranslateViewOpenHelper.disableCopyTextView(true)
                diyTranslateViewOpenHelper.isSrcEditMode = false
                analyzeItem = AnalyzeItem().apply {
                    isAnalyze = true
                    bitmap = analyzeItem.bitmap
                    editString = diyTranslateViewOpenHelper.getSrcEditString()
                    if (ocrResult.size > 0) {
                        ocrResult.removeAt(0)
                        ocrResult.add(0, editString!!)
                    } else {
                        ocrResult.add(editString!!)
                    }

                }
                frogHandler.sendEmptyMessage(MSG_TRANSLATE_EDIT)
            }

        }

        diyTranslateViewOpenHelper.setExitListener(View.OnClickListener {
            diyTranslateViewOpenHelper.removeView()
            diyTranslateViewOpenHelper.setVisibility(View.GONE)
            floatWindowOpenHelper.showView()
            selectWindowOpenHelper.showView()
            choiceBorderWindowOpenHelper.showView()
        })

        // On rotation the DIY view also takes the vertical or horizontal size and padding from
        // DiyTranslateResultManager's config.
        diyTranslateViewOpenHelper.setOnOrientationChangeListener {
            foodService?.reStartEat()
            if (SystemInfo.isVertical(baseContext)) {
                XLog.e("isVertical")
                diyTranslateViewOpenHelper.setWidthAndHeight(
                    DiyTranslateResultManager.getConfigInfo().verticalWidth,
                    DiyTranslateResultManager.getConfigInfo().verticalHeight
                )
                diyTranslateViewOpenHelper.setPadding(DiyTranslateResultManager.getConfigInfo().verticalPadding)
            } else {
                XLog.e(" no isVertical")
                diyTranslateViewOpenHelper.setWidthAndHeight(
                    DiyTranslateResultManager.getConfigInfo().horizontalWidth,
                    DiyTranslateResultManager.getConfigInfo().horizontalHeight
                )
                diyTranslateViewOpenHelper.setPadding(DiyTranslateResultManager.getConfigInfo().horizontalPadding)
            }
        }

        diyTranslateViewOpenHelper.setOutSideTouchListener {
            diyTranslateViewOpenHelper.translateLayout?.layoutParams =
                diyTranslateViewOpenHelper.translateLayout?.layoutParams?.apply {
                    this.width = diyTranslateViewOpenHelper.originaloLayoutParams!!.width
                    this.height = diyTranslateViewOpenHelper.originaloLayoutParams!!.height
                }
            diyTranslateViewOpenHelper.translateTextView?.visibility = View.VISIBLE
            diyTranslateViewOpenHelper.livTextView?.visibility = View.VISIBLE
        }

        // Touching outside the fast-mode flag clears fastModeFlag, removes the flag and posts
        // MSG_FAIL after 500 ms.
        fastModeFlagViewOpenHelper.setOutSideTouchListener {
            fastModeFlag = false
            fastModeFlagViewOpenHelper.removeView()
            frogHandler.sendEmptyMessageDelayed(MSG_FAIL, 500)
        }
    }

    /**
     * Clears both the running flag and the busy flag, and removes each overlay except the video
     * window, which closeVideoRecord handles.
     */
    private fun closeFloatWindow() {
        isRunning = false
        analyzeItem.isAnalyze = false
        floatWindowOpenHelper.removeView()
        translateWindowOpenHelper.removeView()
        selectWindowOpenHelper.removeView()
        choiceBorderWindowOpenHelper.removeView()
        fastModeFlagViewOpenHelper.removeView()
        diyTranslateViewOpenHelper.removeView()

    }

    private fun openVideoView() {

        isVideoShow = true
        // When recording, a tap saves the video, reports the result and closes the video window.
        // Otherwise it starts recording, and the button switches to its recording state only if
        // startRecord returns true. With no FoodService a tap does nothing.
        videoWindowOpenHelper.setOnclickListener(View.OnClickListener {
            if (foodService != null) {
                if (foodService!!.isRecording()) {
                    val videoPath = foodService!!.saveRecord()
                    if (videoPath != null) {
                        VideoManager.saveVideoRecord(videoPath)
                        ToastUtil.makeToast(R.string.setting_record_finish)
                    } else {
                        ToastUtil.makeToast(R.string.setting_record_finish_fail)
                    }
                    closeVideoRecord()


                } else {
                    val ret = foodService!!.startRecord()
                    if (ret) {
                        videoWindowOpenHelper.startRecord()
                    } else {
                        ToastUtil.makeToast(R.string.setting_record_start_fail)
                    }
                }
            }

        })
        videoWindowOpenHelper.showView()
    }

    private fun closeVideoRecord() {
        isVideoShow = false
        videoWindowOpenHelper.stopRecord()
        videoWindowOpenHelper.removeView()
    }
    /******
     * 如果没有选框残留的情况下直接返回原选框
     ***********/
    fun adjustFingerRect(screen: Bitmap, scRect: Rect, lineColor: Int): Rect {
        // Looks for a horizontal line drawn in lineColor near the selection. Rows are scanned
        // downward from 200 above scRect.top, clamped at 0: a top of 150 starts at row 0, a top of
        // 500 at row 300. The first row holding an unbroken lineColor run at least half scRect's
        // width long sets the new top, left and right.
        val newRect = Rect()
        var start = 0
        var tempStart = Int.MAX_VALUE
        var tempEnd = -1
        val tempFlag = 200
        if (scRect.top - tempFlag < 0) {
            start = 0
        } else {
            start = scRect.top - tempFlag
        }

        var lineHeight = 0
        val pixels = IntArray(screen.width)
        while (start < screen.height) {

            screen.getPixels(pixels, 0, screen.width, 0, start, screen.width, 1)
            lineHeight = 0
            tempStart = Int.MAX_VALUE
            tempEnd = -1
            // Walks the row, keeping the current run's length in lineHeight and its ends in
            // tempStart and tempEnd. A short run is reset at the first pixel of another colour,
            // while a long enough run ends the walk, so the leftmost qualifying run wins. With
            // scRect 300 wide, a run must reach 150 pixels.
            for (i in pixels.indices) {
                if (pixels[i] == lineColor) {
                    lineHeight++
                    tempStart = if (tempStart > i) {
                        i
                    } else {
                        tempStart
                    }
                    tempEnd = if (tempEnd > i) {
                        tempEnd
                    } else {
                        i
                    }

                } else {
                    if (lineHeight < scRect.width() / 2) {
                        lineHeight = 0
                        tempStart = Int.MAX_VALUE
                        tempEnd = -1

                    } else {
                        break
                    }
                }

            }
            if (lineHeight >= scRect.width() / 2) {
                newRect.top = start
                newRect.left = tempStart
                newRect.right = tempEnd
                break
            } else {
                start++
            }
        }

        // A positive right means a top line was found. The bottom search starts 20 rows lower to
        // step past the top line's own thickness, and the first row with a qualifying run becomes
        // bottom.
        if (newRect.right > 0 && newRect.top + 20 <= screen.height) {

            start = newRect.top + 20
            while (start < screen.height) {
                screen.getPixels(pixels, 0, screen.width, 0, start, screen.width, 1)
                lineHeight = 0
                tempStart = Int.MAX_VALUE
                tempEnd = -1
                for (i in pixels.indices) {
                    if (pixels[i] == lineColor) {
                        lineHeight++
                        tempStart = if (tempStart > i) {
                            i
                        } else {
                            tempStart
                        }
                        tempEnd = if (tempEnd > i) {
                            tempEnd
                        } else {
                            i
                        }

                    } else {
                        if (lineHeight < scRect.width() / 2) {
                            lineHeight = 0
                            tempStart = Int.MAX_VALUE
                            tempEnd = -1

                        } else {
                            break
                        }
                    }

                }
                if (lineHeight >= scRect.width() / 2) {

                    newRect.bottom = start

                    return newRect
                } else {
                    start++
                }
            }
        }
        // Reached when either the top line or the bottom line is not found.
        XLog.w("not adjustRect, usr srcRect =" + scRect)
        return scRect
    }

    // Looks for the border drawn in cornerColor around the selection; falls back to scrRect if none is found.
    fun adjustChoiceBorderRect(
        screen: Bitmap,
        scrRect: Rect,
        cornerHeight: Int,
        cornerColor: Int
    ): Rect {
        // Rows are scanned from 200 above scrRect.top for a cornerColor run of at least
        // cornerHeight pixels. mostMeetTop keeps the last such row in the first unbroken block of
        // matching rows, so it ends on the lowest row of the top-left corner's bar, and the scan
        // stops at the first non-matching row after that block.
        val newRect = Rect()
        var start = 0

        var tempStart = Int.MAX_VALUE
        var tempEnd = -1

        val tempFlag = 200
        if (scrRect.top - tempFlag < 0) {
            start = 0
        } else {
            start = scrRect.top - tempFlag
        }

        var lineHeight = 0

        val pixels = IntArray(screen.width)

        var mostMeetTop = Int.MIN_VALUE
        var mostMeetStart = 0
        var mostMeetEnd = 0
        while (start < screen.height) {

            screen.getPixels(pixels, 0, screen.width, 0, start, screen.width, 1)
            tempStart = Integer.MAX_VALUE
            tempEnd = -1
            lineHeight = 0
            for (i in pixels.indices) {
                if (pixels[i] == cornerColor) {
                    lineHeight++
                    tempStart = if (tempStart > i) {
                        i
                    } else {
                        tempStart
                    }
                    tempEnd = if (tempEnd > i) {
                        tempEnd
                    } else {
                        i
                    }

                } else {
                    if (lineHeight < cornerHeight) {
                        lineHeight = 0
                        tempStart = Integer.MAX_VALUE
                        tempEnd = -1

                    } else {
                        break
                    }
                }
            }


            if (lineHeight >= cornerHeight) {


                if (start > mostMeetTop) {
                    mostMeetTop = start
                    mostMeetStart = tempStart
                    mostMeetEnd = tempEnd
                }


            } else {
                if (mostMeetTop >= 0) {
                    break
                }
            }
            start++
        }
        // No corner bar was seen, so the selection is returned unchanged.
        if (mostMeetTop < 0) {
            XLog.w("not adjustRect, usr srcRect =" + scrRect)
            return scrRect

        }
        newRect.top = mostMeetTop
        // One row below the bar, clamped to the last row, left becomes the first pixel in the
        // bar's span that is not cornerColor. If the whole span matches, left stays 0.
        var newTop = newRect.top + 1
        if (newTop >= screen.height) {
            newTop = screen.height - 1
        }
        screen.getPixels(pixels, 0, screen.width, 0, newTop, screen.width, 1)
        for (i in mostMeetStart until mostMeetEnd) {
            val pixelColor = pixels[i]
            if (pixelColor != cornerColor) {
                newRect.left = i
                break
            }
        }

        tempStart = Integer.MAX_VALUE
        tempEnd = -1
        lineHeight = 0
        screen.getPixels(pixels, 0, screen.width, 0, newRect.top, screen.width, 1)

        // On the bar's row, the next qualifying run to the right of the first one marks the
        // top-right corner. If none is found, tempEnd stays -1 and the downTo range below is
        // empty, so right stays 0.
        for (i in mostMeetEnd + 1 until pixels.size) {
            if (pixels[i] == cornerColor) {
                lineHeight++
                tempStart = if (tempStart > i) {
                    i
                } else {
                    tempStart
                }
                tempEnd = if (tempEnd > i) {
                    tempEnd
                } else {
                    i
                }
            } else {
                if (lineHeight < cornerHeight) {
                    lineHeight = 0
                    tempStart = Integer.MAX_VALUE
                    tempEnd = -1
                } else {
                    break
                }

            }
        }

        screen.getPixels(pixels, 0, screen.width, 0, newTop, screen.width, 1)

        // Scanning that run leftward from its right end on the row below, the first pixel that is
        // not cornerColor becomes right.
        for (i in tempEnd downTo tempStart) {
            val pixelColor = pixels[i]
            if (pixelColor != cornerColor) {
                newRect.right = i
                break
            }
        }

        // Reads a single column into pixelsLR, using a width and stride of 1, taken one pixel left
        // of the new left edge and clamped to 0.
        val pixelsLR = IntArray(screen.height)
        var offsetLeft = newRect.left - 1
        if (offsetLeft <= 0) {
            offsetLeft = 0
        }

        screen.getPixels(pixelsLR, 0, 1, offsetLeft, 0, 1, screen.height)
        lineHeight = 0
        tempStart = Integer.MAX_VALUE
        tempEnd = -1

        // Starting cornerHeight rows below the top skips the top corner's vertical arm, so the
        // first qualifying vertical run belongs to the bottom-left corner.
        for (i in newRect.top + cornerHeight until pixelsLR.size) {
            if (pixelsLR[i] == cornerColor) {
                lineHeight++
                tempStart = if (tempStart > i) {
                    i
                } else {
                    tempStart
                }
                tempEnd = if (tempEnd > i) {
                    tempEnd
                } else {
                    i
                }
            } else {
                if (lineHeight < cornerHeight) {
                    lineHeight = 0
                    tempStart = Integer.MAX_VALUE
                    tempEnd = -1
                } else {
                    break
                }

            }
        }
        if (lineHeight >= cornerHeight) {
            // In the column at left itself, the lowest pixel of that run that is not cornerColor
            // becomes bottom.
            screen.getPixels(pixelsLR, 0, 1, newRect.left, 0, 1, screen.height)
            for (i in tempEnd downTo tempStart) {
                val pixelColor = pixelsLR[i]
                if (pixelColor != cornerColor) {
                    newRect.bottom = i
                    break

                }
            }
        }

        // An edge that was not found stays 0 in the rect, and this check turns that into a
        // fallback; for example, a top of 300 with bottom still 0 fails.
        if (newRect.bottom <= newRect.top || newRect.right <= newRect.left) {
            XLog.w("not adjustRect fail, usr srcRect =" + scrRect)
            return scrRect

        }
        return newRect


    }

    private fun frog() {

        compositeDisposable.dispose()
        val message = Observable.interval(60, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {


           // The handler stops TranslatorManager when the qa_contact_info string does not contain
           // the fixed digit sequence.
           val str = getString(R.string.qa_contact_info)
           if (!str.contains("123456789")) {
                    TranslatorManager.getInstance().stop()
                }

            }

        compositeDisposable.add(message)
    }

    fun getOcrListFromSetting(data: List<String>): ArrayList<String> {
        // Returns a copy of data. When SelectControl.isFilterNewLine is set and there are two or
        // more lines, they are joined into one entry, each followed by a space unless
        // DirectionControl.isSupportControl accepts ocrSrcLanguage: ["Hello", "world"] becomes
        // "Hello world " with spaces and "Helloworld" without. Empty and one-line lists come back
        // unchanged.
        val output = ArrayList<String>()
        output.addAll(data)
        if (SelectControl.isFilterNewLine && output.size > 1) {

            val newLine = StringBuilder()
            val ocrIterator = output.iterator()

            while (ocrIterator.hasNext()) {

                val oneRes = StringBuilder(ocrIterator.next())
                if (!DirectionControl.isSupportControl(ocrSrcLanguage)) {
                    oneRes.append(" ")
                }
                newLine.append(oneRes)
            }
            output.clear()
            output.add(newLine.toString())
        }
        return output
    }

    /**
     * Returning null makes this a started-only service; clients cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


}
