/*
 * Runs a floating-ball screen helper that captures a chosen screen region, reads its text with OCR
 * or an image-translation service, and opens an answer window with a search for that text. Taps
 * and long presses on the ball either reuse the last captured region or open a selection window.
 * The selected rectangle is mapped to screen coordinates, cropped from a screenshot supplied by
 * FoodService, compressed, and sent to one of three recognition paths chosen by membership and
 * platform settings. Every path ends in findAnswer or showErrorInfo, and both call stopAnalyze,
 * which clears the busy flag that blocks new taps. `start` must run before any window exists,
 * because it performs the one-time listener setup.
 */
package com.weldadex.frog.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.body.FoodService
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.glossary.GlossaryInfoManager
import com.weldadex.frog.google.GoogleOfflineTranslate
import com.weldadex.frog.api.ApiException
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.ocr.OcrManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.room.config.FloatStyleConfig
import com.weldadex.frog.room.config.FloatType
import com.weldadex.frog.service.RuleManager.RuleErrorCode
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.service.api.TranslateRepository
import com.weldadex.frog.service.api.TranslateResponseBean
import com.weldadex.frog.setting.account.AccountOrderType
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.utils.DirectionControl
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.copy2Clipboard
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.imageFile
import com.weldadex.frog.utils.saveToFile
import com.weldadex.frog.utils.toJson
import com.weldadex.widget.ChoiceBorderWindowOpenHelper
import com.weldadex.widget.FloatWindowOpenHelper
import com.weldadex.widget.SelectWindowOpenHelper
import com.weldadex.widget.answer.AnswerViewOpenHelper
import com.weldadex.widget.errorhelper.ErrorTipHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

/**
 * Acts as the IOcrTranslateService used for answer search. The coroutine scope comes from the
 * caller and is not cancelled here, so launched network jobs can outlive `destroy`.
 */
class AnswerModelHelper(private val coroutineScope: CoroutineScope) : IOcrTranslateService {

    /**
     * Source of screenshots; while it is null, getOcrBitMap falls back to a 1x1 placeholder bitmap
     * and takes the retry branch.
     */
    private var foodService: FoodService? = null
    /**
     * Makes init idempotent, so listeners and the ball style are installed only on the first
     * `start`.
     */
    private var initialized = false

    /**
     * Last Surface rotation seen by checkRotation. It stays 0 (ROTATION_0) until the first
     * orientation-change callback, and getScreenRectFromSelectRect reads it to shift selections.
     */
    private var displayRotation = 0

    private val floatWindowOpenHelper: FloatWindowOpenHelper = FloatWindowOpenHelper()

    /**
     * 答案搜索结果窗口
     */
    private var answerViewModeOpenHelper: AnswerViewOpenHelper = AnswerViewOpenHelper()

    /**
     * 方框选择窗口
     */
    private val selectWindowOpenHelper: SelectWindowOpenHelper = SelectWindowOpenHelper()

    /**
     * 边框选择窗口
     */
    private val choiceBorderWindowOpenHelper: ChoiceBorderWindowOpenHelper = ChoiceBorderWindowOpenHelper()

    /**
     * 错误提示框
     */
    private val errorTipHelper: ErrorTipHelper = ErrorTipHelper()


    /**
     * 是否开始分析所有数据
     *
     */
    private var analyze: AnalyzeItem = AnalyzeItem()

    /**
     * Shared busy state: isAnalyze blocks ball taps while a recognition runs, and retry records
     * that one blank-screenshot retry has already happened. stopAnalyze resets both.
     */
    private class AnalyzeItem {
        var isAnalyze = false
        var retry = false
    }

    /**
     * 记录矩形
     */
    private var recordRect: Rect = Rect()

    /**
     * 计算坐标偏移所用
     */
    private var offsetRecordRect: Rect = Rect()

    /**
     * Holds the Rx subscriptions started here (screenshot jobs, retry timers, main-thread error
     * posts), so `destroy` can cancel any still pending.
     */
    private val compositeDisposable = CompositeDisposable()

    //智能定位翻译接口
    internal val translateApiService =
        TranslateRepository(Retrofit2Helper.createService(TranslateApi::class.java))

    /**
     * Must be set before a capture is useful; otherwise every capture sees the placeholder bitmap
     * and ends in the screenshot-failure message.
     */
    override fun setFoodService(foodService: FoodService) {
        this.foodService = foodService
    }

    /**
     * Removes every window first and then cancels pending Rx work, so a queued retry timer or
     * error post cannot reopen a window after teardown.
     */
    override fun destroy() {
        stop()
        compositeDisposable.clear()
    }

    /**
     * Sets up the ball style, the selection and answer windows, the error tip and the ball's tap
     * handlers; the flag makes repeated `start` calls skip all of it.
     */
    private fun init() {
        if (initialized) return
        initialized = true
        initFloatStyle()
        initSelectViewHelper()
        //初始化答案提示窗口
        initAnswerView()
        initErrorTipViewHelper()
        // A tap is ignored while a recognition is running or when checkRule fails, in which case
        // checkRule has already shown the rule error.
        floatWindowOpenHelper.setOnclickListener {
            if (analyze.isAnalyze) {
                return@setOnclickListener
            }
            if (!checkRule()) {
                return@setOnclickListener
            }
            // 点击悬浮球，判断是否需要立即识别
            if (SelectControl.getCLickSwitch()) {
                // With the click switch on, a tap re-captures recordRect, the area used last time.
                // Before any region has been chosen, recordRect is an empty Rect (0x0), so the tap
                // ends in the "too small" error.
                floatWindowOpenHelper.startAnim()
                showRecordInfo()
            } else {
                floatWindowOpenHelper.removeView()
                showSelectView()
            }
        }
        // A long press does the opposite of a tap for the same switch value. It returns true in
        // every branch so the press is always consumed.
        floatWindowOpenHelper.setOnLongClickListener {
            if (analyze.isAnalyze) {
                return@setOnLongClickListener true
            }
            if (!checkRule()) {
                return@setOnLongClickListener true
            }
            // 长点击悬浮球判断是否需要立即识别
            if (SelectControl.getCLickSwitch()) {
                floatWindowOpenHelper.removeView()
                showSelectView()
            } else {
                floatWindowOpenHelper.startAnim()
                showRecordInfo()
            }
            true
        }

    }

    /**
     * Passes isRecordPath = true because recordRect already holds screen coordinates, so
     * getRectBitmap must not shift it again.
     */
    private fun showRecordInfo() {
        startAnalyze()
        getOcrBitMap(recordRect, true)
    }

    /**
     * Sets the busy flag before the window appears, so ball taps stay blocked until the selection
     * is confirmed or cancelled. selectMode 1 uses the box window; any other value uses the border
     * window.
     */
    private fun showSelectView() {
        startAnalyze()
        if (SelectControl.selectMode == 1) {
            if (!selectWindowOpenHelper.isShow()) {
                selectWindowOpenHelper.showView()
            }
        } else {
            if (!choiceBorderWindowOpenHelper.isShow()) {
                choiceBorderWindowOpenHelper.showView()
            }
        }
    }

    /**
     * Only sets the flag; the reset happens in stopAnalyze or cancelSelectView.
     */
    private fun startAnalyze() {
        analyze.isAnalyze = true
    }

    /**
     * 停止
     */
    internal fun stopAnalyze() {
        // Clears retry as well, so the next capture again gets one free retry for a blank
        // screenshot.
        analyze.isAnalyze = false
        analyze.retry = false
        // If the ball is still on screen, only its busy animation stops; if a selection flow
        // removed it, the ball is shown again.
        if (floatWindowOpenHelper.isShow()) {
            floatWindowOpenHelper.stopAnim()
        } else {
            floatWindowOpenHelper.showView()
        }
    }

    /**
     * Calls init before showing the ball so tap listeners exist before the ball can be touched; a
     * second call only re-shows a hidden ball.
     */
    override fun start() {
        init()
        if (!floatWindowOpenHelper.isShow()) {
            floatWindowOpenHelper.showView()
        }
    }

    /**
     * Removes all five windows but leaves the busy flag and subscriptions untouched; `destroy`
     * adds the subscription cleanup.
     */
    override fun stop() {
        selectWindowOpenHelper.removeView()
        choiceBorderWindowOpenHelper.removeView()
        errorTipHelper.removeView()
        floatWindowOpenHelper.removeView()
        answerViewModeOpenHelper.removeView()
    }

    /**
     * 初始化悬浮球
     */
    private fun initFloatStyle() {
        // Applies the standard animation at once, so the ball has an image while the stored style
        // loads asynchronously. An unknown type in the `when` below keeps this default.
        ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)?.let {
            floatWindowOpenHelper.setDrawable(it)
        }
        // Reads the style config on the io scheduler and applies it on the main thread, because
        // the drawable setters touch views. Load errors are swallowed and the default stays.
        SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_STYLE_TYPE).subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({ settingEntity ->
                val fromJson = GsonUtil.fromJson<FloatStyleConfig>(settingEntity.config, FloatStyleConfig::class.java)
                // A config that fails to parse falls back to the standard animation.
                if (fromJson == null) {
                    ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)?.let {
                        floatWindowOpenHelper.setDrawable(it)
                    }
                } else {
                    when (fromJson.type) {
                        FloatType.STANDARD.type -> {
                            ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)?.let {
                                floatWindowOpenHelper.setDrawable(it)
                            }
                        }
                        FloatType.GHOST.type -> {
                            ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.diy_1_anim)?.let {
                                // A tintColor of 0 means no tint, so the ghost drawable keeps its
                                // own colours.
                                if (fromJson.tintColor != 0) {
                                    DrawableCompat.setTint(it, fromJson.tintColor)
                                }
                                floatWindowOpenHelper.setDrawable(it)
                            }
                        }
                        // The SELF style shows a user image file as a round ball.
                        FloatType.SELF.type -> {
                            val file = File(fromJson.path)
                            if (file.exists()) {
                                floatWindowOpenHelper.setRoundImage(file)
                            } else {
                                // When the custom image file is gone, the stored config is
                                // rewritten to STANDARD, so later starts do not look for the
                                // missing file again.
                                fromJson.type = FloatType.STANDARD.type
                                SettingDaoHelper.upDateConfig(
                                    SettingEntity(
                                        SettingConfigName.FLOAT_STYLE_TYPE,
                                        fromJson.toJson()
                                    )
                                )
                                ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)?.let {
                                    floatWindowOpenHelper.setDrawable(it)
                                }
                            }
                        }
                    }
                }
            }, {

            })
    }

    /**
     * 初始化划线Helper
     *
     */
    private fun initSelectViewHelper() {
        // Both selection windows share one contract: the window closes itself, then ok = true
        // confirms with a non-null rect and ok = false cancels.
        selectWindowOpenHelper.setChoiceListener { ok, rect ->
            selectWindowOpenHelper.removeView()
            if (ok) {
                // The rect is force-unwrapped because ok = true is taken to come with a rectangle.
                confirmSelectView(rect!!)
            } else {
                cancelSelectView()
            }
        }
        // On rotation, the rotation cached for coordinate mapping is refreshed and screen capture
        // is restarted.
        selectWindowOpenHelper.setOnOrientationChangeListener {
            orientationChange()
        }

        choiceBorderWindowOpenHelper.setChoiceListener { ok, rect ->
            choiceBorderWindowOpenHelper.removeView()
            if (ok) {
                confirmSelectView(rect!!)
            } else {
                cancelSelectView()
            }
        }
        choiceBorderWindowOpenHelper.setOnOrientationChangeListener {
            orientationChange()
        }
    }

    /**
     * 答案搜索结果窗口
     */
    private fun initAnswerView() {
        // Closing the answer window brings the ball back.
        answerViewModeOpenHelper.setCloseListener {
            answerViewModeOpenHelper.removeView()
            floatWindowOpenHelper.showView()
        }
        answerViewModeOpenHelper.setOnOrientationChangeListener {
            orientationChange()
        }
        // A search typed in the answer window reuses findAnswer with a one-item list, so the
        // window is refreshed with the new query.
        answerViewModeOpenHelper.setSearchListener {
            findAnswer(arrayListOf(it))
        }
    }

    /**
     * 选择框选择结束
     *
     * @param rect
     */
    private fun confirmSelectView(rect: Rect, isFullScreen: Boolean = false) {
        // Shows the ball again after the selection window removed it, and animates it while the
        // crop is processed. The isFullScreen flag is not read here.
        floatWindowOpenHelper.showView()
        floatWindowOpenHelper.startAnim()
        getOcrBitMap(rect)
    }

    /**
     * 获取ocr Bitmap
     *
     * @param rect
     */
    private fun getOcrBitMap(rect: Rect, isRecordPath: Boolean = false) {
        // Rejects regions under 10 px on either side; for example, a 5x20 selection fails here
        // with no screenshot taken.
        if (rect.width() < 10 || rect.height() < 10) {
            showErrorInfo("截屏区域太小，无法识别")
            return
        }
        // Holds the raw rect for now; getRectBitmap later replaces it with the mapped, clamped
        // rect.
        recordRect = rect
        XLog.e("rect = $rect")
        // Single.just evaluates its argument at once, so eatBitmapFood runs on the calling thread;
        // subscribeOn only moves the subscriber callback, including the crop and ocrBitmap, onto
        // an io thread.
        val observable: Single<Bitmap> = Single.just(foodService?.eatBitmapFood() ?: let {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
        }).subscribeOn(Schedulers.io())

        // A 1x1 bitmap marks a failed screenshot. The first failure sets retry and schedules
        // another attempt; a second failure, with retry already set, shows the capture error.
        val disposable = observable.subscribe({
            if (it.width == 1 || it.height == 1) {
                if (analyze.retry) {
                    showErrorInfo("截取屏幕失败，请重试～")
                    return@subscribe
                }
                analyze.retry = true
            }
            // After the retry branch, any bitmap that is not 1 px in either dimension goes on to
            // be cropped.
            if (it.width != 1 && it.height != 1) {
                getRectBitmap(it, rect, isRecordPath)
            } else {
                // Waits 2 seconds before capturing again, which gives the screen source time to
                // produce a frame; the timer is tracked so `destroy` can cancel it.
                val timer = Observable.timer(2, TimeUnit.SECONDS).subscribe {
                    getOcrBitMap(rect, isRecordPath)
                }
                compositeDisposable.add(timer)
            }
        }, {
            showErrorInfo("截取屏幕异常，请重试～")
        })
        // Also reached when the subscriber returns early, so every attempt's subscription is
        // tracked.
        compositeDisposable.add(disposable)
    }


    private fun initErrorTipViewHelper() {
        // Installs default tip actions; showErrorInfo and handleRuleError replace them each time
        // they show a tip.
        errorTipHelper.setOutTouchListener {
            errorTipHelper.removeView()
        }

        errorTipHelper.setFollowListener({
            goPay()
            errorTipHelper.removeView()
        }, {
            goWechat()
            errorTipHelper.removeView()
        })

    }

    /**
     * Opens the app's home route with argument 1, the same target the rule-error buttons use.
     */
    private fun goPay() {
        RouterManager.goOpenHome(1)
    }

    private fun goWechat() {
        // The launch intent is built from the hard-coded package. If that app is missing, the
        // component is null and a failed start is caught below and reported with a toast.
        val resolvePackageInfo = FrogApp.frogAppInstance.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        val resolveIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            component = resolvePackageInfo?.component
        }
        // Copies the app name to the clipboard before switching apps so the user can paste it
        // there.
        copy2Clipboard(getString(R.string.app_name))
        try {
            ContextCompat.startActivity(FrogApp.frogAppInstance, resolveIntent, null)
        } catch (e: Exception) {
            ToastUtil.makeToast("您还没有安装微信，请先安装软件")
        }
    }

    /**
     * 显示错误信息
     *
     * @param errorTip
     */
    private fun showErrorInfo(errorTip: String, showGoPayButton: Boolean = false) {
        // Wraps the work in a Single only to post it to the main thread; callers include io
        // threads and coroutine catch blocks, and the tip window must be touched on the main
        // thread.
        val rxJavaDisposable = Single.just(true).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            // Runs before the filter check, so the busy flag clears and the ball returns even when
            // the tip itself is suppressed.
            stopAnalyze()
            if (showGoPayButton) {
                errorTipHelper.setErrorInfo(
                    errorTip,
                    getString(R.string.float_helper_error_go_pay),
                    getString(R.string.float_helper_error_go_know),
                    getString(R.string.float_helper_error_title)
                )

                // In pay mode, the first button routes to the pay home and the second just closes
                // the tip.
                errorTipHelper.setFollowListener({
                    goPay()
                    errorTipHelper.removeView()
                }, {
                    errorTipHelper.removeView()
                })
                errorTipHelper.showView()
            } else {
                // When filterErrorTip is on, ordinary errors are silent; pay errors are still
                // shown.
                if (SettingValueHelper.filterErrorTip) return@subscribe
                errorTipHelper.setErrorInfo(
                    errorTip,
                    getString(R.string.float_helper_error_go_wechat),
                    getString(R.string.float_helper_error_go_know),
                    getString(R.string.float_helper_error_title)
                )
                errorTipHelper.setFollowListener({
                    errorTipHelper.removeView()
                    goWechat()
                }, {
                    errorTipHelper.removeView()
                })
                errorTipHelper.showView()
            }

        }, {

        })
        compositeDisposable.add(rxJavaDisposable)
    }

    /**
     * 获取选择区域内容
     *
     * @param bitmap
     * @param rect
     */
    private fun getRectBitmap(bitmap: Bitmap, rect: Rect, isRecordPath: Boolean = false) {
        // On the record path, rect is already in screen space. A fresh selection is shifted for
        // status bar and rotation first, and the shift builds a new Rect, so the caller's rect is
        // not changed.
        val adjustRect = if (isRecordPath) {
            rect
        } else {
            getScreenRectFromSelectRect(rect, displayRotation)
        }

        // Clamps the rectangle into the bitmap. For example, with a 1080-wide bitmap, left -3
        // becomes 0 and right 1100 becomes 1080, so createBitmap gets a valid area.
        if (adjustRect.left < 0) {
            adjustRect.left = 0
        }
        if (adjustRect.top < 0) {
            adjustRect.top = 0
        }
        if (adjustRect.right > bitmap.width) {
            adjustRect.right = bitmap.width
        }
        if (adjustRect.bottom > bitmap.height) {
            adjustRect.bottom = bitmap.height
        }
        // Clamping can leave an empty or inverted area, for example when the whole selection lies
        // below the bitmap; that area is reported instead of being cropped.
        if (adjustRect.width() <= 0 || adjustRect.height() <= 0 || adjustRect.left > adjustRect.right || adjustRect.bottom < adjustRect.top) {
            showErrorInfo("选取区域异常，请重新选择")
            return
        }

        // The crop is a new bitmap; the full screenshot is not needed after this.
        val selectScreenBitmap = Bitmap.createBitmap(
            bitmap, adjustRect.left, adjustRect.top, adjustRect.width(),
            adjustRect.height()
        )
        // offsetRecordRect keeps the raw selection of the latest fresh pick; record-path runs
        // reuse it as the offset passed to coordinateTranslate.
        if (!isRecordPath) {
            offsetRecordRect = rect
        }
        // Keeps the mapped, clamped rect so the next quick tap re-captures exactly this screen
        // area.
        recordRect = adjustRect

        // The recognition path is chosen in a fixed order: the member coordinate path first, then
        // the member OCR list path, then local or on-device engines.
        if (useMemberAccountLocation()) {
            //核心使用自家接口调用
            coordinateTranslate(selectScreenBitmap, offsetRecordRect.left, offsetRecordRect.top)
        } else {
            // useMemberFloat only matters when useMemberAccountLocation is false, which happens
            // when the platform is not YOUDAO or the account has no membership or remaining count.
            if (useMemberFloat()) {
                ocrBitmapList(selectScreenBitmap)
            } else {
                ocrBitmap(selectScreenBitmap)
            }
        }

    }

    /**
     * Get the Rect actual mapping on the screen
     * @param rect
     * @param rotation
     * @return ret is Rect actual mapping on screen
     */
    protected fun getScreenRectFromSelectRect(rect: Rect, rotation: Int): Rect {
        // Works on a copy so the selection rect stays unchanged for offsetRecordRect.
        val screenRect = Rect(rect)
        when (rotation) {
            Surface.ROTATION_0 -> {
                // At ROTATION_0 the selection appears to be measured below the status bar, so the
                // status bar height is added to top and bottom. With a height of 60, top 100 and
                // bottom 300 become 160 and 360.
                screenRect.top += SystemInfo.statusBarHeight
                screenRect.bottom += SystemInfo.statusBarHeight
                XLog.e("Rotation 竖屏 - 正常方向")
            }

            Surface.ROTATION_90 -> {
                // At ROTATION_90 the same offset is applied on the horizontal axis instead.
                screenRect.left += SystemInfo.statusBarHeight
                screenRect.right += SystemInfo.statusBarHeight
                XLog.e("Rotation 横屏 - 左旋转 (顶部在左边)")
            }

            // ROTATION_180 and ROTATION_270 return the rect unshifted.
            Surface.ROTATION_180 -> {
                XLog.e("Rotation 竖屏 - 倒立")
            }

            Surface.ROTATION_270 -> {
                XLog.e("Rotation  横屏 - 右旋转 (顶部在右边)")
            }
        }
        XLog.e("getRectBitmap adjust rect: $rect  test:$screenRect")
        return screenRect
    }

    private fun useYoudaoTranslate(): Boolean {
        return AppUserInfoManager.let {
            it.isLogin() && it.hasRemainCount() && (SettingValueHelper.memberOcrPlatform == MemberPlatform.YOUDAO
                    || getOcrLanguage() == LanguageType.VIE || getOcrLanguage() == LanguageType.CHT)

        }
    }

    /**
     * 判断是否使用智能定位
     *
     * @return
     */
    private fun useMemberFloat(): Boolean {
        // True only for the BAIDU OCR platform with no stored BAIDU account info, and only for a
        // super member or an account with a remaining count.
        return (SettingValueHelper.memberOcrPlatform == MemberPlatform.BAIDU && ConfigUtil.baiduOcrAccountInfo == null) && (AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount())
    }

    /**
     * 使用会员智能定位
     *
     * @return
     */
    private fun useMemberAccountLocation(): Boolean {
        // True for the YOUDAO OCR platform when the user is a super member or has a remaining
        // count.
        return (AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()) && SettingValueHelper.memberOcrPlatform == MemberPlatform.YOUDAO
    }


    /**
     * 智能定位翻译
     *
     * @param selectScreenBitmap
     */
    private fun coordinateTranslate(selectScreenBitmap: Bitmap?, offsetX: Int, offsetY: Int) {
        // Launched on the Main dispatcher; the try block catches any failure, and the finally
        // block always clears the busy state, on success and on error alike.
        coroutineScope.launch(Dispatchers.Main) {
            try {
                val timestamp = System.currentTimeMillis()
                val filePath = timestamp.toString()
                val screenShotFile = imageFile(filePath)

                selectScreenBitmap!!.saveToFile(screenShotFile)

                val screenShotCompressFile = getCompressFile(screenShotFile)
                // Luban may return the original file when it does not compress; the original is
                // deleted only when a separate compressed file exists.
                if (screenShotCompressFile.absolutePath != screenShotFile.absolutePath) {
                    screenShotFile.delete()
                }


                //计算压缩前后图片尺寸对比
                var scaleY = 1.0
                var scaleX = 1.0
                // scale is the original-to-compressed size ratio; a 1080-wide crop compressed to
                // 540 wide gives scaleX 2.0. If decoding fails, both ratios stay 1.0, and here
                // they are only logged.
                try {
                    val scaleBitmap =
                        FileInputStream(screenShotCompressFile.absolutePath).use { BitmapFactory.decodeStream(it) }
                    scaleX =
                        (selectScreenBitmap.width.toDouble()) / (scaleBitmap.width)
                    scaleY =
                        (selectScreenBitmap.height.toDouble()) / (scaleBitmap.height)
                } catch (e: Exception) {

                }
                XLog.e("Scale x=$scaleX" + "y=" + scaleY)

                //调用智能定位接口
                val filterNewLine = SelectControl.isFilterNewLine

                val ocrSrcLang = getOcrLanguage().index
                val translateSrcLang = getOcrLanguage().index

                // translate_type is 1 only when DirectionControl.orientation is 1; the request
                // sends it xor 1, so orientation 1 sends 0 and any other value sends 1.
                val translate_type = if (getOrientation() == 1) 1 else 0

                // left_right is 1 only when leftOrRight is 11, and it is inverted the same way
                // when sent.
                val left_right = if (getLeftOrRight() == 11) 1 else 0

                val ocrPlatform = MemberPlatform.YOUDAO
                // The offline translate platforms are replaced by BAIDUMT for this server call;
                // any other member platform is sent unchanged.
                val translatePlatform =
                    if (SettingValueHelper.memberTranslatePlatform == MemberPlatform.GOOGLE_OFFLINE ||
                        SettingValueHelper.memberTranslatePlatform == MemberPlatform.HW_OFFLINE
                    ) {
                        MemberPlatform.BAIDUMT
                    } else {
                        SettingValueHelper.memberTranslatePlatform
                    }
                // OCR and translation both use the OCR source language; this call returns
                // positioned regions whose lines carry source and translated text.
                val coordinateTranslateBean = translateApiService.coordinateTranslate(
                    ocrSrcLang,
                    translateSrcLang,
                    left_right xor 1,
                    translate_type xor 1,
                    filterNewLine,
                    translatePlatform, ocrPlatform, screenShotCompressFile, null, null, false, false,
                    "", 1001, "", GlossaryInfoManager.getInUseID(), 1)
                XLog.e("coordinateTranslate rsp=$coordinateTranslateBean")
                val srcList = mutableListOf<String>()
                val dstList = mutableListOf<String>()
                // Only non-empty source lines are kept for the search; dstList is collected
                // alongside in the same loop.
                coordinateTranslateBean.regions?.forEach { regions ->
                    regions.lines?.forEach { line ->
                        if (line.text?.isNotEmpty() == true) {
                            srcList.add(line.text!!)
                        }
                        if (line.translateText?.isNotEmpty() == true) {
                            dstList.add(line.translateText!!)
                        }

                    }
                }

                // Searches on the recognised source text, not on the translation.
                findAnswer(srcList)
            } catch (e: Exception) {
                showErrorInfo("微信公众号【游戏翻译助手】查找错误原因，识别 $e")
                e.printStackTrace()
            } finally {
                stopAnalyze()
            }
        }
    }


    /**
     * 调用会员接口进行ocr识别处理.
     * @param screenShotBitmap
     */
    private fun ocrBitmapList(screenShotBitmap: Bitmap?) {
        // Member OCR path: the compressed crop is uploaded to translateImageSV1, and source words
        // are collected in response order.
        coroutineScope.launch(Dispatchers.Main) {
            try {
                val dstList: MutableList<String> = mutableListOf()
                val srcList: MutableList<String> = mutableListOf()
                val timestamp = System.currentTimeMillis()
                val filePath = timestamp.toString()
                val screenShotFile = imageFile(filePath)

                screenShotBitmap!!.saveToFile(screenShotFile)

                val screenShotCompressFile = getCompressFile(screenShotFile)
                if (screenShotCompressFile.absolutePath != screenShotFile.absolutePath) {
                    screenShotFile.delete()
                }

                //调用查询翻译的接口查看翻译结果
                val translateRsp: TranslateResponseBean = translateApiService.translateImageSV1(
                    getOcrLanguage().index,
                    getOcrLanguage().index,
                    SelectControl.isFilterNewLine,
                    SettingValueHelper.memberTranslatePlatform,
                    SettingValueHelper.memberOcrPlatform,
                    "",
                    GlossaryInfoManager.getInUseID(),
                    screenShotCompressFile
                )
                XLog.e("translate result: $translateRsp")

                translateRsp.srcList?.forEach {
                    it.words?.let { srcText ->
                        srcList.add(srcText)
                    }
                }

                translateRsp.dstList?.forEach {
                    it.words?.let { dstText ->
                        dstList.add(dstText)
                    }
                }
                // Removes the compressed upload after a successful response.
                if (screenShotCompressFile.exists()) {
                    screenShotCompressFile.delete()
                }

                findAnswer(srcList)

            } catch (e: Exception) {
                XLog.e("translate failed: $e")
                // Error code 1002 with a pay-only account shows the pay_empty_tip message; every
                // other failure shows the generic recognition message with the exception text.
                if (e is ApiException && e.errorCode == 1002L) {
                    if (SettingValueHelper.accountType == AccountOrderType.ONLY_PAY_ACCOUNT) {
                        showErrorInfo(
                            getString(R.string.pay_empty_tip)
                        )
                    } else {
                        showErrorInfo("微信公众号【游戏翻译助手】查找错误原因，识别 $e")
                    }
                } else {
                    showErrorInfo("微信公众号【游戏翻译助手】查找错误原因，识别 $e")
                }
            } finally {
                stopAnalyze()
            }
        }
    }


    /**
     * 调用图片翻译或ocr识别文字
     * @param screenShotBitmap
     */
    private fun ocrBitmap(screenShotBitmap: Bitmap?) {
        // Runs on the thread that called getRectBitmap, so saving and compressing the file happen
        // there and not on the main thread.
        val timestamp = System.currentTimeMillis()
        val filePath = timestamp.toString()
        val screenShotFile = imageFile(filePath)

        screenShotBitmap!!.saveToFile(screenShotFile)

        val screenShotCompressFile = getCompressFile(screenShotFile)
        if (screenShotCompressFile.absolutePath != screenShotFile.absolutePath) {
            screenShotFile.delete()
        }

        val imagePath = screenShotCompressFile.absolutePath

        //计算压缩前后图片尺寸对比
        var scaleY = 1.0
        var scaleX = 1.0
        try {
            val scaleBitmap =
                FileInputStream(screenShotCompressFile.absolutePath).use { BitmapFactory.decodeStream(it) }
            scaleX =
                (screenShotBitmap.width.toDouble()) / (scaleBitmap.width)
            scaleY =
                (screenShotBitmap.height.toDouble()) / (scaleBitmap.height)
        } catch (e: Exception) {

        }
        XLog.e("Scale x=$scaleX" + "y=" + scaleY)

        // When the active translator supports image translation it is used in place of OCR.
        // Missing src values become empty strings, so the list keeps one entry per result.
        if (TranslatorManager.getInstance().supportImageTranslate()) {
            TranslatorManager.getInstance().translateImage(imagePath, getOcrLanguage(),
                getOcrLanguage(), {
                    val sourceResult = ArrayList<String>()
                    val translateResult = ArrayList<String>()
                    it.forEach {
                        sourceResult.add(it.src ?: "")
                        translateResult.add(it.dst ?: "")
                    }
                    findAnswer(sourceResult)
                    stopAnalyze()
                }) {
                showErrorInfo("微信公众号【游戏翻译助手】查找错误原因，识别 $it")
            }
            return
        }

        // The OCR fallback uses the configured source language; on success the recognised lines go
        // to findAnswer, which also clears the busy state.
        OcrManager.setLanguage(getOcrLanguage())
        OcrManager.doOcr(imagePath, {
            findAnswer(it)
        }) {
            // On OCR failure the uncompressed screenshot file is removed if it still exists.
            if (screenShotFile.exists()) {
                screenShotFile.delete()
            }
            showErrorInfo("微信公众号【游戏翻译助手】查找错误原因，识别 $it")
        }


    }

    /**
     * 查找答案
     *
     * @param translateInfo
     */
    internal fun findAnswer(translateInfo: List<String>) {
        // Lines are joined with no separator, so ["What is", "2+2?"] becomes "What is2+2?".
        val builder = StringBuilder()

        translateInfo.forEach {
            builder.append(it)
        }
        // Clears the busy state before showing results, so a search typed in the answer window
        // also resets the ball.
        stopAnalyze()
        answerViewModeOpenHelper.showView()
        // The joined text is both appended to a search URL and shown as the question.
        answerViewModeOpenHelper.setProblem("https://www.baidu.com/s?wd=$builder", builder.toString())
    }

    /**
     * 取消划线
     */
    private fun cancelSelectView() {
        // Cancelling skips stopAnalyze, so retry is left as it was; only the busy flag clears and
        // the ball returns.
        analyze.isAnalyze = false
        floatWindowOpenHelper.showView()
    }


    /**
     * Returns the file convert after compression
     *
     * @return
     */
    internal fun getCompressFile(screenShotFile: File): File {
        // Luban's get() compresses synchronously on the calling thread and returns a list of
        // output files.
        var compressFiles: List<File>? = null
        compressFiles = Luban.with(
            FrogApp.frogAppInstance
        ).load(screenShotFile).get()
        // The first output file is used when there is one; an empty or null result falls back to
        // the original file, which callers detect by comparing paths.
        if (compressFiles?.getOrNull(0) != null) {
            return compressFiles.get(0)
        }
        return screenShotFile
    }

    /**
     * One source language is used for OCR, for translation source and for rule checks.
     */
    internal fun getOcrLanguage(): LanguageType {
        return SettingValueHelper.ocrSrcLanguage
    }

    /**
     * Shared by all three windows' orientation listeners; the cached rotation is updated before
     * capture restarts, so the next crop maps with the new rotation.
     */
    private fun orientationChange() {
        checkRotation()
        foodService?.reStartEat()
    }


    private fun checkRotation() {
        // Reads the rotation of the default display through the window service; only
        // displayRotation is kept, and the rest is logging.
        val display = (FrogApp.frogAppInstance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val rotation = display.rotation
        XLog.e("Rotation checkRotation")
        displayRotation = rotation
        // 检查屏幕旋转并输出方向信息
        when (rotation) {
            Surface.ROTATION_0 -> XLog.e("Rotation 竖屏 - 正常方向")
            Surface.ROTATION_90 -> XLog.e("Rotation 横屏 - 左旋转 (顶部在左边)")
            Surface.ROTATION_180 -> XLog.e("Rotation 竖屏 - 倒立")
            Surface.ROTATION_270 -> XLog.e("Rotation  横屏 - 右旋转 (顶部在右边)")

        }
    }

    internal fun getOrientation(): Int {
        return DirectionControl.orientation
    }

    internal fun getLeftOrRight(): Int {
        return DirectionControl.leftOrRight
    }

    /**
     * 检查规则
     *
     * @return
     */
    private fun checkRule(): Boolean {
        // The three rule checks run in order and stop at the first failure, whose error code is
        // passed to handleRuleError before false is returned.
        val memberOcrPlatform = SettingValueHelper.memberOcrPlatform
        val memberTranslatePlatform = SettingValueHelper.memberTranslatePlatform

        // Checks the language pair against the chosen OCR and translate platforms.
        if (!RuleManager.checkPlatformRule(
                getOcrLanguage(),
                SettingValueHelper.translateDstLanguage,
                memberOcrPlatform,
                memberTranslatePlatform
            ) {
                handleRuleError(it)
            }
        ) {
            return false
        }

        if (!RuleManager.checkPlatformCapability(
                TranslateModeControl.translateMode,
                FloatShowType.FLOAT.type, getOrientation(), memberOcrPlatform
            ) {
                handleRuleError(it)
            }
        ) {
            return false
        }

        if (!RuleManager.checkAccountOrder(memberOcrPlatform, memberTranslatePlatform, SettingValueHelper.accountType) {
                handleRuleError(it)
            }
        ) {
            return false
        }
        return true
    }

    /**
     * Missing offline language models get cancel and download buttons; every other rule error gets
     * two buttons that both open the app's home route with argument 1.
     */
    private fun handleRuleError(errorCode: RuleErrorCode) {
        when (errorCode) {
            // Only DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE starts a model download here. For the HW code
            // the download button shows the "downloading" toast and closes the tip.
            RuleErrorCode.DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE, RuleErrorCode.DOWNLOAD_LANGUAGE_HW_OFFLINE -> {
                errorTipHelper.setErrorInfo(
                    errorCode.desc,
                    getString(R.string.float_helper_error_cancel),
                    getString(R.string.float_helper_error_download),
                    ""
                )

                errorTipHelper.setFollowListener({
                    errorTipHelper.removeView()
                }, {
                    ToastUtil.makeToast(R.string.float_helper_error_downloading)
                    // The download runs with the current source and target languages. A finish
                    // toast reports success, and a failure goes through showErrorInfo, which also
                    // clears the busy state.
                    if (errorCode == RuleErrorCode.DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE) {
                        GoogleOfflineTranslate().downloadLanguageModel(SettingValueHelper.ocrSrcLanguage,
                            SettingValueHelper.translateDstLanguage, {
                                ToastUtil.makeToast(R.string.float_helper_error_download_finish)
                            }, {
                                showErrorInfo(it)
                            })
                    }
                    errorTipHelper.removeView()
                })
                errorTipHelper.showView()
            }
            else -> {
                // Covers all remaining rule codes with the code's own description text and an
                // empty title.
                errorTipHelper.setErrorInfo(
                    errorCode.desc,
                    getString(R.string.float_helper_error_go_setting),
                    getString(R.string.float_helper_error_go_pay),
                    ""
                )

                errorTipHelper.setFollowListener({
                    RouterManager.goOpenHome(1)
                    errorTipHelper.removeView()
                }, {
                    RouterManager.goOpenHome(1)
                    errorTipHelper.removeView()
                })
                errorTipHelper.showView()
            }
        }
    }


}
