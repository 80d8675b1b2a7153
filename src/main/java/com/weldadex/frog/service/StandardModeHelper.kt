package com.weldadex.frog.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.KeyEvent
import android.view.Surface
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.audio.AudioManager
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.body.FoodService
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.glossary.GlossaryInfoManager
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.ocr.OcrManager
import com.weldadex.frog.records.RecordManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatOptMode
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.room.config.FloatStyleConfig
import com.weldadex.frog.room.config.FloatType
import com.weldadex.frog.room.folder.FolderDaoHelper
import com.weldadex.frog.room.folder.FolderType
import com.weldadex.frog.room.history.HistoryDaoHelper
import com.weldadex.frog.room.history.HistoryEntity
import com.weldadex.frog.service.RuleManager.RuleErrorCode
import com.weldadex.frog.service.api.CoordinateTranslateBean
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.service.api.TranslateRepository
import com.weldadex.frog.service.tmp.FilterInfoList
import com.weldadex.frog.service.tmp.ReplaceWordList
import com.weldadex.frog.setting.account.AccountOrderType
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.utils.CovetTextControl
import com.weldadex.frog.utils.DirectionControl
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.ShowTimeManager
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.copy2Clipboard
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.imageFile
import com.weldadex.frog.utils.saveToFile
import com.weldadex.frog.utils.toJson
import com.weldadex.widget.ChoiceBorderWindowOpenHelper
import com.weldadex.widget.FloatWindowOpenHelper
import com.weldadex.widget.RectTextView
import com.weldadex.widget.SelectWindowOpenHelper
import com.weldadex.widget.TranslateViewOpenHelper
import com.weldadex.widget.errorhelper.ErrorTipHelper
import com.weldadex.widget.menu.FloatMenu
import com.weldadex.widget.menu.FloatMenuHelper
import com.weldadex.widget.menu.MenuView
import com.weldadex.widget.rect.RectViewInfo
import com.weldadex.widget.rect.live.LiveViewOpenHelper
import com.weldadex.widget.toast.MToastHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 普通模式：悬浮球点击截取选区，识别并翻译后以结果框或覆盖方式显示。
 * The other screen modes extend it and change the press handling, languages and display.
 */
open class StandardModeHelper(private val coroutineScope: CoroutineScope) : IOcrTranslateService {

    internal var foodService: FoodService? = null
    private var initialized = false
    private var running = false

    /**
     * Multi-window mode: each window sits on its own side and keeps its own selection.
     */
    private var align = true
    private var doubleMode = false

    val floatWindowOpenHelper = FloatWindowOpenHelper()
    val floatMenuViewHelper = FloatMenuHelper()
    private val selectWindowOpenHelper = SelectWindowOpenHelper()
    private val choiceBorderWindowOpenHelper = ChoiceBorderWindowOpenHelper()
    private val translateViewOpenHelper = TranslateViewOpenHelper()

    /**
     * 覆盖显示的窗口
     */
    val rectViewOpenHelper = LiveViewOpenHelper()
    val errorTipHelper = ErrorTipHelper()

    /**
     * 引导提示框（开启录屏等）
     */
    val guideHelper = ErrorTipHelper()
    val toastHelper = MToastHelper()
    val compositeDisposable = CompositeDisposable()

    internal val translateApiService = TranslateRepository(Retrofit2Helper.createService(TranslateApi::class.java))

    /**
     * isAnalyze blocks new presses while a capture is in flight; retry counts the capture retries.
     */
    class AnalyzeItem {
        var isAnalyze = false
        var retry = 0
    }

    val analyzeItem = AnalyzeItem()

    /**
     * How often a failed capture (a 1x1 frame) is tried again, two seconds apart.
     */
    open val maxRetryTime: Int = 1

    /**
     * Whether a finished translation is saved to the records.
     */
    open val recordEnable: Boolean = true

    open val floatType: FloatOptMode
        get() = SettingValueHelper.floatOptMode

    /**
     * 记录矩形（屏幕坐标）
     */
    var recordRect: Rect = Rect()

    internal var rotation = Surface.ROTATION_0

    /**
     * One-shot: the next member coordinate request shows only the text areas.
     */
    internal var useSpecial = false

    internal var filterWords: FilterInfoList? = null
    internal var replaceWords: ReplaceWordList? = null
    internal var replaceResultWords: ReplaceWordList? = null

    private var historyEntity = HistoryEntity()

    internal val translatePlatform: MemberPlatform
        get() = SettingValueHelper.memberTranslatePlatform
    internal val ocrPlatform: MemberPlatform
        get() = SettingValueHelper.memberOcrPlatform
    internal val ocrLanguage: LanguageType
        get() = getOcrLanguage()
    internal val translateLanguage: LanguageType
        get() = getTranslateLanguage()
    internal val orientation: Int
        get() = getOrientation()
    internal val leftOrRight: Int
        get() = getLeftOrRight()
    internal val floatShowType: Int
        get() = getFloatShowType()

    override fun setFoodService(foodService: FoodService) {
        this.foodService = foodService
    }

    fun setAlign(align: Boolean) {
        this.align = align
    }

    fun setDoubleMode(doubleMode: Boolean) {
        this.doubleMode = doubleMode
    }

    open fun getOcrLanguage(): LanguageType = SettingValueHelper.ocrSrcLanguage

    open fun getTranslateLanguage(): LanguageType = SettingValueHelper.translateDstLanguage

    open fun getOrientation(): Int = DirectionControl.orientation

    open fun getLeftOrRight(): Int = DirectionControl.leftOrRight

    open fun getFloatShowType(): Int = SettingValueHelper.floatShowType

    companion object {
        /**
         * The ball that runs last started; a game controller's keys reach it.
         */
        private var keyTarget: StandardModeHelper? = null

        /**
         * A key from the accessibility service's key filter. With the game controller switched on, the bound short key
         * presses the ball and the dismiss key closes the result; both are kept from the app in front.
         */
        fun onGameKey(event: KeyEvent): Boolean {
            val config = SettingValueHelper.gameHandleConfig
            val helper = keyTarget ?: return false
            val short = config.shortSwitch && event.keyCode == config.shortCode
            if (!config.open || !short && !(config.dismissSwitch && event.keyCode == config.dismissCode)) {
                return false
            }
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (short) helper.handKeyShortPress() else helper.handKeyDismiss()
            }
            return true
        }
    }

    override fun start() {
        keyTarget = this
        running = true
        if (!initialized) {
            initialized = true
            checkRotation()
            initWords()
            initFloatViewHelper()
            initSelectViewHelper()
            initTranslateView()
            initFloatMenu()
            errorTipHelper.setOutTouchListener { errorTipHelper.removeView() }
        }
        if (!floatWindowOpenHelper.isShow()) {
            floatWindowOpenHelper.setLeft(align)
            floatWindowOpenHelper.showView()
        }
    }

    override fun stop() {
        if (keyTarget === this) keyTarget = null
        running = false
        analyzeItem.isAnalyze = false
        analyzeItem.retry = 0
        selectWindowOpenHelper.removeView()
        choiceBorderWindowOpenHelper.removeView()
        translateViewOpenHelper.removeView()
        rectViewOpenHelper.removeView()
        errorTipHelper.removeView()
        guideHelper.removeView()
        floatMenuViewHelper.removeView()
        floatWindowOpenHelper.removeView()
    }

    override fun destroy() {
        stop()
        compositeDisposable.clear()
    }

    /**
     * 读取过滤词、替换词和译文替换词
     */
    private fun initWords() {
        compositeDisposable.add(SettingDaoHelper.getConfigInfo(SettingConfigName.FILTER_WORDS).subscribeOn(Schedulers.io())
            .subscribe({ filterWords = GsonUtil.fromJson(it.config, FilterInfoList::class.java) }, {}))
        compositeDisposable.add(SettingDaoHelper.getConfigInfo(SettingConfigName.REPLACE_WORDS).subscribeOn(Schedulers.io())
            .subscribe({ replaceWords = GsonUtil.fromJson(it.config, ReplaceWordList::class.java) }, {}))
        compositeDisposable.add(SettingDaoHelper.getConfigInfo(SettingConfigName.REPLACE_WORDS_TRANSLATE_RESULT).subscribeOn(Schedulers.io())
            .subscribe({ replaceResultWords = GsonUtil.fromJson(it.config, ReplaceWordList::class.java) }, {}))
    }

    open fun initFloatViewHelper() {
        ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)?.let {
            floatWindowOpenHelper.setDrawable(it)
        }
        // The stored ball style replaces it, as the answer and input modes apply it; a missing picture leaves the standard ball.
        compositeDisposable.add(SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_STYLE_TYPE).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                val style = GsonUtil.fromJson(it.config, FloatStyleConfig::class.java) ?: return@subscribe
                if (style.type == FloatType.SELF.type && File(style.path).exists()) {
                    floatWindowOpenHelper.setRoundImage(File(style.path))
                } else if (style.type == FloatType.GHOST.type) {
                    ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.diy_1_anim)?.let {
                        if (style.tintColor != 0) DrawableCompat.setTint(it, style.tintColor)
                        floatWindowOpenHelper.setDrawable(it)
                    }
                }
            }, {}))
        floatWindowOpenHelper.setAlpha(SettingValueHelper.floatAlpha)
        floatWindowOpenHelper.setOnclickListener { handFloatPress() }
        floatWindowOpenHelper.setOnLongClickListener {
            handFloatLongPress()
            true
        }
        floatWindowOpenHelper.setOnOrientationChangeListener { orientationChange() }
    }

    /**
     * 短按：设置了点击切换时用记录的区域直接识别，否则弹出选择框
     */
    open fun handFloatPress() {
        if (analyzeItem.isAnalyze) {
            return
        }
        if (!checkRule()) {
            return
        }
        if (SelectControl.getCLickSwitch()) {
            floatWindowOpenHelper.startAnim()
            showRecordInfo()
        } else {
            floatWindowOpenHelper.removeView()
            showSelectView()
        }
    }

    /**
     * 长按：菜单模式打开菜单，经典模式做短按的另一种操作
     */
    open fun handFloatLongPress() {
        if (analyzeItem.isAnalyze) {
            return
        }
        if (floatType == FloatOptMode.MENU_OPT) {
            floatWindowOpenHelper.removeView()
            floatMenuViewHelper.setFloatXAndY(
                floatWindowOpenHelper.getCurrentX(),
                floatWindowOpenHelper.getCurrentY(), PixValueUtil.dip.valueOf(SettingValueHelper.floatSize)
            )
            floatMenuViewHelper.setAlpha(SettingValueHelper.floatAlpha)
            floatMenuViewHelper.showView()
        } else {
            if (!checkRule()) {
                return
            }
            if (SelectControl.getCLickSwitch()) {
                floatWindowOpenHelper.removeView()
                showSelectView()
            } else {
                floatWindowOpenHelper.startAnim()
                showRecordInfo()
            }
        }
    }

    /**
     * 游戏手柄/按键的短按与消失
     */
    open fun handKeyShortPress() {
        handFloatPress()
    }

    open fun handKeyDismiss() {
        translateViewOpenHelper.removeView()
        rectViewOpenHelper.removeView()
    }

    private fun initSelectViewHelper() {
        selectWindowOpenHelper.setChoiceListener { ok, rect ->
            selectWindowOpenHelper.removeView()
            if (ok) confirmSelectView(rect!!) else cancelSelectView()
        }
        selectWindowOpenHelper.setOnOrientationChangeListener { orientationChange() }
        choiceBorderWindowOpenHelper.setChoiceListener { ok, rect ->
            choiceBorderWindowOpenHelper.removeView()
            if (ok) confirmSelectView(rect!!) else cancelSelectView()
        }
        choiceBorderWindowOpenHelper.setOnOrientationChangeListener { orientationChange() }
    }

    private fun initTranslateView() {
        // The close button and the end of the display time both come through the exit listener.
        translateViewOpenHelper.setExitListener {
            translateViewOpenHelper.removeView()
            timerDissmiss()
        }
        translateViewOpenHelper.setOutSideTouchListener {
            if (SettingValueHelper.translateOutMiss) {
                translateViewOpenHelper.removeView()
                translateDismiss()
            }
        }
        translateViewOpenHelper.setOnOrientationChangeListener { orientationChange() }
    }

    /**
     * 结果框因点击外部而关闭
     */
    open fun translateDismiss() {
    }

    /**
     * 结果框因关闭按钮或计时结束而关闭
     */
    open fun timerDissmiss() {
    }

    private fun initFloatMenu() {
        floatMenuViewHelper.setOnOrientationChangeListener { orientationChange() }
        floatMenuViewHelper.setMenuListener(object : MenuView.MenuSelectListener {
            override fun onExitTranslate() {
                dismissMenu()
                FrogApp.frogAppInstance.startService(Intent(FrogApp.frogAppInstance, SmallPlaneService::class.java).apply {
                    putExtra(SmallPlaneService.FLOAT_STATUS, SmallPlaneService.FLOAT_WINDOW_CLOSE)
                })
            }

            override fun onAreaSelect() {
                floatMenuViewHelper.removeView()
                showSelectView()
            }

            override fun onSwitchChange(menuType: FloatMenu) {
                // Applied as the accessibility service's menu applies them.
                when (menuType) {
                    FloatMenu.SWITCH_TTS_OPEN, FloatMenu.SWITCH_TTS_CLOSE -> SettingDaoHelper.upDateConfig(
                        SettingEntity(SettingConfigName.AUDIO_FUN_OPEN, if (menuType == FloatMenu.SWITCH_TTS_OPEN) "1" else "0")
                    )
                    FloatMenu.SWITCH_STROKE_OPEN, FloatMenu.SWITCH_STROKE_CLOSE -> {
                        SettingValueHelper.textStrokeConfig.open = menuType == FloatMenu.SWITCH_STROKE_OPEN
                        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_TEXT_STROKE_INFO, toJson(SettingValueHelper.textStrokeConfig)))
                    }
                    FloatMenu.SWITCH_NAME_AUTO_DISMISS_OPEN, FloatMenu.SWITCH_NAME_AUTO_DISMISS_CLOSE ->
                        ShowTimeManager.setIsOpenShowTime(menuType == FloatMenu.SWITCH_NAME_AUTO_DISMISS_OPEN)
                    FloatMenu.SWITCH_FILTER_LINE_OPEN, FloatMenu.SWITCH_FILTER_LINE_CLOSE ->
                        SelectControl.isFilterNewLine = menuType == FloatMenu.SWITCH_FILTER_LINE_OPEN
                    FloatMenu.SWITCH_COVER_TEXT_SIZE_AUTO -> CovetTextControl.coverTextStyle = 1
                    FloatMenu.SWITCH_COVER_TEXT_SIZE_SET -> CovetTextControl.coverTextStyle = 2
                    FloatMenu.SWITCH_NAME_GAME_HANDLE_OPEN, FloatMenu.SWITCH_NAME_GAME_HANDLE_CLOSE -> {
                        SettingValueHelper.gameHandleConfig.open = menuType == FloatMenu.SWITCH_NAME_GAME_HANDLE_OPEN
                        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.GAME_HANDLE_CONFIG_INFO, toJson(SettingValueHelper.gameHandleConfig)))
                    }
                    else -> {}
                }
                dismissMenu()
            }

            override fun onModeSelect(menu: FloatMenu) {
                dismissMenu()
                // Stored, then the running service changes its mode, as the translate settings do.
                TranslateModeControl.translateMode = when (menu) {
                    FloatMenu.CHANGE_MODE_FAST -> TranslateModeControl.FAST_MODE
                    FloatMenu.CHANGE_MODE_MULTIPLE -> TranslateModeControl.DOUBLE_FLOAT_MODE
                    FloatMenu.CHANGE_MODE_FULL -> TranslateModeControl.FULL_SCREEN_MODE
                    FloatMenu.CHANGE_MODE_STORY -> TranslateModeControl.STORY_MODE
                    FloatMenu.CHANGE_MODE_JP_COMIC -> TranslateModeControl.JP_COMIC
                    FloatMenu.CHANGE_MODE_AUTO_COMIC -> TranslateModeControl.AUTO_COMIC
                    else -> TranslateModeControl.STANDARD_MODE
                }
                FrogApp.frogAppInstance.startService(Intent(FrogApp.frogAppInstance, SmallPlaneService::class.java)
                    .putExtra(SmallPlaneService.CONFIG_CHANGE, ChangeType.TRANSLATE_MODE.type))
            }

            override fun onSpecialSelect(menuType: FloatMenu) {
                dismissMenu()
                // The ball closes and the special mode starts with the extra its screen sends.
                val mode = when (menuType) {
                    FloatMenu.SPECIAL_MODE_ANSWER -> SmallPlaneService.IE_FIND_MODE to SmallPlaneService.IE_FIND_OPEN
                    FloatMenu.SPECIAL_MODE_INPUT -> SmallPlaneService.EDIT_INPUT_MODE to SmallPlaneService.INPUT_OPEN
                    else -> SmallPlaneService.VOICE_INPUT to SmallPlaneService.VOICE_OPEN
                }
                FrogApp.frogAppInstance.startService(Intent(FrogApp.frogAppInstance, SmallPlaneService::class.java)
                    .putExtra(SmallPlaneService.FLOAT_STATUS, SmallPlaneService.FLOAT_WINDOW_CLOSE)
                    .putExtra(mode.first, mode.second))
            }

            override fun onTranslateSelect(languageType: LanguageType) {
                SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.TRANSLATE_LANGUAGE, languageType.index.toString()))
                dismissMenu()
            }

            override fun onOcrLanguageSelect(languageType: LanguageType) {
                SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.OCR_LANGUAGE, languageType.index.toString()))
                dismissMenu()
            }

            override fun onExit() {
                dismissMenu()
            }

            override fun onMemberOcrSelect(menuType: FloatMenu) {
                dismissMenu()
            }

            override fun onMemberTranslateSelect(menuType: FloatMenu) {
                dismissMenu()
            }

            override fun onAppModeChange(menuType: FloatMenu) {
                dismissMenu()
            }
        })
    }

    private fun dismissMenu() {
        floatMenuViewHelper.removeView()
        floatWindowOpenHelper.showView()
    }

    fun showSelectView() {
        startAnalyze()
        if (SelectControl.selectMode == SelectControl.MODE_FINGER) {
            if (!selectWindowOpenHelper.isShow()) selectWindowOpenHelper.showView()
        } else {
            if (!choiceBorderWindowOpenHelper.isShow()) choiceBorderWindowOpenHelper.showView()
        }
    }

    private fun cancelSelectView() {
        stopAnalyze()
    }

    fun startAnalyze() {
        analyzeItem.isAnalyze = true
    }

    fun stopAnalyze() {
        analyzeItem.isAnalyze = false
        analyzeItem.retry = 0
        if (floatWindowOpenHelper.isShow()) {
            floatWindowOpenHelper.stopAnim()
        } else if (running) {
            floatWindowOpenHelper.showView()
        }
    }

    /**
     * 用记录的区域再次识别
     */
    fun showRecordInfo() {
        startAnalyze()
        getOcrBitMap(recordRect, true)
    }

    /**
     * 选择框选择结束；fullScreen 时识别整个屏幕
     */
    fun confirmSelectView(rect: Rect, fullScreen: Boolean = false) {
        floatWindowOpenHelper.showView()
        floatWindowOpenHelper.startAnim()
        startAnalyze()
        if (fullScreen) {
            getOcrBitMap(rect, true, true)
        } else {
            getOcrBitMap(rect)
        }
    }

    private fun getOcrBitMap(rect: Rect, isRecordPath: Boolean = false, fullScreen: Boolean = false) {
        if (!fullScreen && (rect.width() < 10 || rect.height() < 10)) {
            showErrorInfo("截屏区域太小，无法识别")
            return
        }
        // The chosen area is kept for the modes that read it again as chosen (story mode's rounds).
        if (!isRecordPath && !fullScreen) recordRect = Rect(rect)
        val disposable = Single.fromCallable {
            foodService?.eatBitmapFood() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (!running) return@subscribe
            // A frame with a side of 1 px is a failed capture: it is tried again up to maxRetryTime.
            if (it.width == 1 || it.height == 1) {
                if (analyzeItem.retry >= maxRetryTime) {
                    showErrorInfo("截取屏幕失败，请重试～")
                    return@subscribe
                }
                analyzeItem.retry++
                compositeDisposable.add(Observable.timer(2, TimeUnit.SECONDS).subscribe {
                    getOcrBitMap(rect, isRecordPath, fullScreen)
                })
                return@subscribe
            }
            if (fullScreen) {
                rect.set(0, 0, it.width, it.height)
            }
            getRectBitmap(it, if (isRecordPath) Rect(rect) else rect, isRecordPath)
        }, {
            showErrorInfo("截取屏幕异常，请重试～")
        })
        compositeDisposable.add(disposable)
    }

    /**
     * 截取选择区域的图片并开始识别；fullScreen（或记录区域）时 rect 已是屏幕坐标
     */
    open fun getRectBitmap(screen: Bitmap, rect: Rect, fullScreen: Boolean = false) {
        val r = if (fullScreen) rect else getScreenRectFromSelectRect(rect, rotation)
        if (r.left < 0) r.left = 0
        if (r.top < 0) r.top = 0
        if (r.right > screen.width) r.right = screen.width
        if (r.bottom > screen.height) r.bottom = screen.height
        if (r.width() <= 0 || r.height() <= 0) {
            showErrorInfo("选取区域异常，请重新选择")
            return
        }
        recordRect = Rect(r)
        val bitmap = if (r.width() == screen.width && r.height() == screen.height) {
            screen
        } else {
            Bitmap.createBitmap(screen, r.left, r.top, r.width(), r.height())
        }
        historyEntity = HistoryEntity(time = System.currentTimeMillis(), width = bitmap.width, height = bitmap.height, type = FolderType.SCREEN_TYPE.type)
        if (userMember()) {
            if (SettingValueHelper.memberOcrPlatform == MemberPlatform.BAIDU && ConfigUtil.baiduOcrAccountInfo == null
                && getFloatShowType() != FloatShowType.COVER.type) {
                coroutineScope.launch(Dispatchers.Main) { ocrMemberBaiduTask(bitmap) }
            } else {
                memberCoordinateTranslate(bitmap, false)
            }
        } else {
            localTranslate(bitmap)
        }
    }

    /**
     * This decides whether a frame goes to the server. A logged-in ONLY_PAY_ACCOUNT user always
     * does, and YOUDAO OCR always does. Baidu OCR without the user's own account, BAIDUMT or
     * YOUDAO translation, and TX without the user's account each need super membership or
     * remaining count. PAY_FIRST with login passes when there is count or membership, or when
     * configSuccess() is false. Everything else uses local translation.
     */
    internal fun userMember(): Boolean {
        var detectorType = ocrPlatform
        var translateType = translatePlatform
        if (SettingValueHelper.accountType == AccountOrderType.ONLY_PAY_ACCOUNT && AppUserInfoManager.isLogin()) {
            return true
        }
        if (detectorType == MemberPlatform.BAIDU && ConfigUtil.baiduOcrAccountInfo == null) {
            if (AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()) {
                return true
            }
        }
        if (detectorType == MemberPlatform.YOUDAO) {
            return true
        }
        if (translateType == MemberPlatform.BAIDUMT || translateType == MemberPlatform.YOUDAO) {
            if (AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()) {
                return true
            }
        }
        if (translateType == MemberPlatform.TX && ConfigUtil.tencentTranslateAccount == null) {
            if (AppUserInfoManager.isSuperMember() || AppUserInfoManager.hasRemainCount()) {
                return true
            }
        }

        //use user account first mode
        if (SettingValueHelper.accountType == AccountOrderType.PAY_FIRST) {
            if (AppUserInfoManager.isLogin()) {
                return (AppUserInfoManager.hasRemainCount() || AppUserInfoManager.isSuperMember() || !ConfigUtil.configSuccess())
            }
        }

        return false
    }

    /**
     * 会员坐标翻译（服务器识别+翻译）
     */
    fun memberCoordinateTranslate(bitmap: Bitmap, forceCoverShow: Boolean) {
        coroutineScope.launch(Dispatchers.Main) {
            memberCoordinateTranslateBody(bitmap, forceCoverShow)
        }
    }

    /**
     * 本地识别后用绑定的翻译账号翻译
     */
    private fun localTranslate(bitmap: Bitmap) {
        coroutineScope.launch(Dispatchers.Main) {
            val compressFile = try {
                withContext(Dispatchers.IO) {
                    val file = imageFile(System.currentTimeMillis().toString())
                    bitmap.saveToFile(file)
                    getCompressFile(file)
                }
            } catch (e: IOException) {
                showErrorInfo("识别失败 ${e.message}")
                return@launch
            }
            setEntityInfo(imgPath = compressFile.absolutePath)
            if (TranslatorManager.instance.supportImageTranslate()) {
                TranslatorManager.instance.translateImage(compressFile.absolutePath, ocrLanguage, translateLanguage, { list ->
                    showTranslate(list.map { it.src ?: "" }, replaceResultList(list.map { it.dst ?: "" }))
                }) {
                    showErrorInfo("识别失败 $it")
                }
                return@launch
            }
            OcrManager.setLanguage(ocrLanguage)
            OcrManager.doOcr(compressFile.absolutePath, { lines ->
                // The line filter reads the lines as one, as the oldest service joins them (with a space where words are spaced).
                val srcList = if (SelectControl.isFilterNewLine && lines.size > 1) {
                    listOf(lines.joinToString(if (DirectionControl.isSupportControl(ocrLanguage)) "" else " "))
                } else lines
                val newSrcList = srcList.map { replaceSrc(it) }
                TranslatorManager.instance.translate(newSrcList, ocrLanguage, translateLanguage, { result ->
                    showTranslate(newSrcList, replaceResultList(result.map { it.dst }))
                }) {
                    showErrorInfo("翻译失败 $it")
                }
            }) {
                showErrorInfo("识别失败 $it")
            }
        }
    }

    private fun replaceSrc(src: String): String {
        var result = src
        filterWords?.list?.forEach { result = result.replace(it, "") }
        replaceWords?.list?.forEach { result = result.replace(it.srcWord, it.dstWord) }
        return result
    }

    /**
     * 按译文替换词表替换
     */
    fun replaceResultString(dst: String): String {
        var result = dst
        replaceResultWords?.list?.forEach { result = result.replace(it.srcWord, it.dstWord) }
        return result
    }

    fun replaceResultList(list: List<String>): ArrayList<String> {
        return ArrayList(list.map { replaceResultString(it) })
    }

    /**
     * 会员坐标翻译请求
     */
    internal suspend fun requestCoordinateTranslate(
        file: File, bitmap: Bitmap, ocrLang: Int, dstLang: Int, ltr: Boolean, horizontal: Boolean,
        translatePlatform: MemberPlatform, ocrPlatform: MemberPlatform, useThirdTranslate: Boolean,
        filterNewLine: Boolean, aip: String, angleList: ArrayList<RectViewInfo>,
    ): CoordinateTranslateBean {
        XLog.e("requestCoordinateTranslate ${bitmap.width}x${bitmap.height} angles=${angleList.size}")
        return translateApiService.coordinateTranslate(
            ocrLang, dstLang, if (!ltr) 1 else 0, if (!horizontal) 1 else 0, filterNewLine,
            translatePlatform, ocrPlatform, file, null, null,
            useThirdTranslate, SelectControl.waterMarkOpen, SelectControl.waterMarkContent,
            TranslateModeControl.translateMode, aip, GlossaryInfoManager.getInUseID(), rotation
        )
    }

    /**
     * 服务器区域结果转为选区，按压缩比例还原到原图
     */
    internal fun getRectListFromRes(bean: CoordinateTranslateBean, x: Double, y: Double): List<RectTextView.RectTextInfo> {
        val list = ArrayList<RectTextView.RectTextInfo>()
        bean.regions?.forEach { region ->
            val rect = getRectFromBox(region.boundingBox, x, y) ?: return@forEach
            val info = RectTextView.RectTextInfo(
                region.lines?.joinToString("") { it.text ?: "" } ?: "", rect,
                region.dir == "v"
            )
            region.lines?.forEach { line ->
                line.translateText?.let { info.destList.add(replaceResultString(it)) }
            }
            list.add(info)
        }
        return list
    }

    internal fun getRectListFromResOCR(bean: CoordinateTranslateBean, x: Double, y: Double): List<RectTextView.RectTextInfo> {
        val list = ArrayList<RectTextView.RectTextInfo>()
        bean.regions?.forEach { region ->
            region.lines?.forEach { line ->
                val rect = getRectFromBox(line.boundingBox, x, y) ?: return@forEach
                list.add(RectTextView.RectTextInfo(line.text ?: "", rect, bgColor = SettingValueHelper.bgWithAlpha))
            }
        }
        return list
    }

    /**
     * boundingBox is "left,top,width,height", or the four corners "x1,y1,...,x4,y4"
     */
    private fun getRectFromBox(box: String?, x: Double, y: Double): Rect? {
        val v = box?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() } ?: return null
        val r = when {
            v.size >= 8 -> listOf(v[0], v[2], v[4], v[6]).let { xs ->
                listOf(v[1], v[3], v[5], v[7]).let { ys -> listOf(xs.min(), ys.min(), xs.max(), ys.max()) }
            }
            v.size == 4 -> listOf(v[0], v[1], v[0] + v[2], v[1] + v[3])
            else -> return null
        }
        return Rect((r[0] * x).toInt(), (r[1] * y).toInt(), (r[2] * x).toInt(), (r[3] * y).toInt())
    }

    fun getScaleRectFromRect(rect: Rect, scaleX: Double, scaleY: Double): Rect {
        return Rect((rect.left * scaleX).toInt(), (rect.top * scaleY).toInt(), (rect.right * scaleX).toInt(), (rect.bottom * scaleY).toInt())
    }

    /**
     * 为覆盖显示的选区带上本地检测到的文字角度（与之相交的第一个检测结果）
     */
    internal fun convertAngelModel(list: List<RectViewInfo>, angleList: List<RectViewInfo>) {
        list.forEach { info ->
            angleList.firstOrNull { Rect.intersects(it.rect, info.rect) }?.let { info.angle = it.angle }
        }
    }

    /**
     * Get the Rect actual mapping on the screen
     */
    fun getScreenRectFromSelectRect(rect: Rect, rotation: Int): Rect {
        val screenRect = Rect(rect)
        when (rotation) {
            Surface.ROTATION_0 -> screenRect.offset(0, SystemInfo.statusBarHeight)
            Surface.ROTATION_90 -> screenRect.offset(SystemInfo.statusBarHeight, 0)
        }
        return screenRect
    }

    fun getCompressFile(screenShotFile: File): File {
        val compressFiles = Luban.with(FrogApp.frogAppInstance).load(screenShotFile).get()
        return compressFiles?.getOrNull(0) ?: screenShotFile
    }

    /**
     * 记录本次识别的图片
     */
    internal fun setEntityInfo(imgPath: String) {
        historyEntity.uri = imgPath
    }

    /**
     * 结果框显示原文和译文，并保存记录/自动复制
     */
    internal fun showTranslate(srcList: List<String>, dstList: List<String>) {
        compositeDisposable.add(Single.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe({ _ ->
            stopAnalyze()
            if (dstList.isEmpty()) {
                showErrorInfo(getString(R.string.ocr_empty_content))
                return@subscribe
            }
            translateViewOpenHelper.setShowSecond(if (ShowTimeManager.isOpenShowTime()) ShowTimeManager.autoShowTime else 0)
            translateViewOpenHelper.showView()
            translateViewOpenHelper.setStokeConfig(SettingValueHelper.textStrokeConfig.open, SettingValueHelper.textStrokeConfig.color, SettingValueHelper.textStrokeConfig.width)
            translateViewOpenHelper.setBgColor(SettingValueHelper.bgWithAlpha)
            translateViewOpenHelper.setTextSize(SettingValueHelper.textSize)
            translateViewOpenHelper.setSrcString(srcList)
            translateViewOpenHelper.setText(dstList.joinToString("\n"), SettingValueHelper.translateColor)
            saveRecord(srcList.joinToString("\n"), dstList.joinToString("\n"))
        }, {}))
    }

    /**
     * 覆盖方式显示
     */
    open fun showCoverView(list: List<RectViewInfo>, originalBitMap: Bitmap, aiTagX: Int, aiTagY: Int) {
        compositeDisposable.add(Single.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe({ _ ->
            XLog.e("showCoverView size=${list.size} bitmap=${originalBitMap.width} ai=$aiTagX,$aiTagY")
            rectViewOpenHelper.removeView()
            rectViewOpenHelper.showView(list, CovetTextControl.coverTextStyle == CovetTextControl.AUTO_SIZE, SettingValueHelper.textStrokeConfig)
        }, {}))
    }

    internal fun saveAndCopyRectInfo(list: List<RectTextView.RectTextInfo>) {
        saveRecord(list.joinToString("\n") { it.text }, list.joinToString("\n") { it.destList.joinToString("") })
    }

    private fun saveRecord(src: String, dst: String) {
        if (SelectControl.isAutoCopy) {
            copy2Clipboard(
                when (SelectControl.clipboardMode) {
                    SelectControl.ONLY_OCR_TEXT -> src
                    SelectControl.ONLY_TRANSLATE_TEXT -> dst
                    else -> src + "\n" + dst
                }
            )
        }
        // Read aloud as story mode reads its rounds (story mode, which keeps no records here, reads its own).
        if (recordEnable && SettingValueHelper.audioFun) AudioManager.speakAdd(arrayListOf(dst))
        if (recordEnable && RecordManager.isEnableRecord()) {
            historyEntity.src = src
            historyEntity.dst = dst
            historyEntity.folderId = FolderDaoHelper.screenEntity?.folderId ?: 0
            val entity = historyEntity
            coroutineScope.launch(Dispatchers.IO) {
                // The screen with the translation drawn over it is the row's screenshot (dstUri).
                delay(500)
                foodService?.eatBitmapFood()?.let { shot -> entity.dstUri = imageFile("${entity.time}_dst").also { shot.saveToFile(it) }.absolutePath }
                HistoryDaoHelper.insertHistory(entity)
            }
        }
    }

    /**
     * 显示错误信息；payInfo 时按钮为去购买
     */
    open fun showErrorInfo(error: String, payInfo: Boolean = false) {
        compositeDisposable.add(Single.just(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            stopAnalyze()
            if (!payInfo && SettingValueHelper.filterErrorTip) return@subscribe
            errorTipHelper.setErrorInfo(
                error,
                getString(if (payInfo) R.string.float_helper_error_go_pay else R.string.float_helper_error_go_wechat),
                getString(R.string.float_helper_error_go_know),
                getString(R.string.float_helper_error_title)
            )
            errorTipHelper.setFollowListener({
                if (payInfo) RouterManager.goOpenHome(1)
                errorTipHelper.removeView()
            }, {
                errorTipHelper.removeView()
            })
            errorTipHelper.showView()
        }, {}))
    }

    /**
     * 屏幕旋转：记录方向并重启采集
     */
    open fun orientationChange() {
        checkRotation()
        foodService?.reStartEat()
    }

    private fun checkRotation() {
        val display = (FrogApp.frogAppInstance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        rotation = display.rotation
    }

    /**
     * 检查语言、平台和账号规则
     */
    fun checkRule(): Boolean {
        val memberOcrPlatform = SettingValueHelper.memberOcrPlatform
        val memberTranslatePlatform = SettingValueHelper.memberTranslatePlatform
        return RuleManager.checkPlatformRule(getOcrLanguage(), getTranslateLanguage(), memberOcrPlatform, memberTranslatePlatform) {
            handleRuleError(it)
        } && RuleManager.checkPlatformCapability(TranslateModeControl.translateMode, getFloatShowType(), getOrientation(), memberOcrPlatform) {
            handleRuleError(it)
        } && RuleManager.checkAccountOrder(memberOcrPlatform, memberTranslatePlatform, SettingValueHelper.accountType) {
            handleRuleError(it)
        }
    }

    private fun handleRuleError(errorCode: RuleErrorCode) {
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
