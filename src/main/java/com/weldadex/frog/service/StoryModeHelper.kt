/*
 * Runs story mode, a continuous read-and-translate loop over a chosen screen area. startNext polls
 * for a screen bitmap every 100 ms, and getRectBitmap crops it and reads it with the on-device
 * detector. Only text that has stayed stable over several reads is passed to realDetectorOcrInfo,
 * which picks member server translation, local image translation or local OCR plus text
 * translation. Every successful path ends in showDetectorInfo, which draws the result in the
 * floating story view and may speak it or save it as a story record. The shared flags
 * detectorRunning and menuTranslate keep the loop alive, and clearing both ends it at the next
 * tick.
 */
package com.weldadex.frog.service

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build
import android.view.ViewGroup
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.ai.AIConfig
import com.weldadex.frog.api.ApiException
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.audio.AudioManager
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.cache.CacheManager
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.custom.CustomTranslate
import com.weldadex.frog.custom.deepseek.DeepSeekTranslate
import com.weldadex.frog.deepl.DeepLTranslate
import com.weldadex.frog.glossary.GlossaryInfoManager
import com.weldadex.frog.google.GoogleOfflineOcr
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.ocr.OcrManager
import com.weldadex.frog.records.RecordManager
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatOptMode
import com.weldadex.frog.room.folder.FolderDaoHelper
import com.weldadex.frog.room.story.StoryDaoHelper
import com.weldadex.frog.room.story.StoryEntity
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.service.api.TranslateRepository
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.WebPConverter
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.imageFile
import com.weldadex.frog.utils.saveToFile
import com.weldadex.frog.utils.toJson
import com.weldadex.frog.utils.useUpsideDownCakeFeature
import com.weldadex.frog.utils.webpImageFile
import com.weldadex.frog.utils.position.PositionRecordManager
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.share.ShareUtil
import com.weldadex.widget.RectTextView
import com.weldadex.widget.rect.RectViewInfo
import com.weldadex.widget.story.StoryDisplayViewOpenHelper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryModeHelper(val coroutineScope: CoroutineScope) : StandardModeHelper(coroutineScope) {

    /**
     * True while the capture loop should keep running; startNext and showDetectorInfo both check
     * it, and showErrorInfo, stop and destroy clear it.
     */
    private var detectorRunning = false
    /**
     * Set once the server reports a detected source language, so getRectBitmap stops sending every
     * frame to the server for detection.
     */
    private var hasDetectorLanguage = false
    /**
     * Makes sure a stable text is translated once; it is cleared again when clearly different text
     * appears.
     */
    private var hasShowLastOcr = false
    /**
     * Counts how often the overlay has overlapped recordRect; it is reset only when the warning
     * fires.
     */
    private var intersectsTime = 0
    /**
     * One-shot request from the screen-translate button; startNext consumes it before normal frame
     * handling.
     */
    private var menuTranslate = false
    /**
     * Counts realDetectorOcrInfo calls for checkShowTip.
     */
    private var useCount = 0


    private val detector = GoogleOfflineOcr()
    /**
     * Most recent stable text from the offline detector; it is also used as the cache text for
     * member translation.
     */
    private var lastShowOcrString = ""
    /**
     * Near-identical variants of lastShowOcrString seen in a row; a later exact match with one of
     * them triggers the translation.
     */
    private val lastShowOcrStringList = mutableListOf<String>()
    private val MAX_INTERSECTS_TIME = 2

    private var realDetectorOcrLanguage = LanguageType.AUTO
    private val storyDisplayViewOpenHelper = StoryDisplayViewOpenHelper()

    /**
     * Despite the name, this separator is a single space placed between joined pieces of
     * translated text.
     */
    private val HYPHEN = " "

    /**
     * Story mode turns off the base class recording; storing happens through StoryDaoHelper in
     * showDetectorInfo instead.
     */
    override val recordEnable: Boolean = false

    /**
     * Wires the story overlay's callbacks and applies the current style settings; start calls this
     * once after the base has started.
     */
    private fun initTextFloatStyle() {
        storyDisplayViewOpenHelper.setScreenTranslateListener {
            translateMenu()
        }
        // After a rotation, restores the overlay position saved for the new rotation; a zero width
        // or height means nothing was saved.
        storyDisplayViewOpenHelper.setOnOrientationChangeListener {
            orientationChange()
            val config = PositionRecordManager.getRotationConfig(rotation)
            if (config != null) {
                if (config.storyRect.width() != 0 && config.storyRect.height() != 0) {
                    storyDisplayViewOpenHelper.setRecordPosition(config.storyRect)
                }
            }
        }
        storyDisplayViewOpenHelper.setShareFileListener {
            // Outside the app the system share sheet is not used; a dialog is shown instead, and
            // its right button opens the home share screen with the file path.
            if (FrogApp.isAppInForeground()) {
                ShareUtil.shareTextBySystem(FrogApp.frogAppInstance, "", "", it)
            } else {
                errorTipHelper.setErrorInfo(
                    getString(R.string.export_file_title),
                    getString(R.string.export_file_left), getString(
                        R.string.export_file_right
                    ), ""
                )
                errorTipHelper.setFollowListener({ errorTipHelper.removeView() }, {
                    RouterManager.goOpenHomeShareFile(
                        it.absolutePath
                    )
                    errorTipHelper.removeView()
                })
                errorTipHelper.showView()
            }
        }
        // Saves the overlay bounds per rotation, e.g. x=10, y=20, width=300, height=100 gives
        // Rect(10, 20, 310, 120).
        storyDisplayViewOpenHelper.setWindowParamsUpdateListener {
            val rect = Rect(it.x, it.y, it.x + it.width, it.y + it.height)
            PositionRecordManager.saveStoryRect(rotation, rect)
        }

        // Same restore as on rotation, but for the rotation current at start.
        val config = PositionRecordManager.getRotationConfig(rotation)
        if (config != null) {
            if (config.storyRect.width() != 0 && config.storyRect.height() != 0) {
                storyDisplayViewOpenHelper.setRecordPosition(config.storyRect)
            }
        }

        storyDisplayViewOpenHelper.setStroke(
            SettingValueHelper.textStrokeConfig.open,
            SettingValueHelper.textStrokeConfig.color,
            SettingValueHelper.textStrokeConfig.width
        )
        storyDisplayViewOpenHelper.setBgColor(SettingValueHelper.bgWithAlpha)//背景色
        storyDisplayViewOpenHelper.setTextSize(SettingValueHelper.textSize) //字体大小
        storyDisplayViewOpenHelper.setTextColor(SettingValueHelper.translateColor)
    }

    /**
     * Calling this again while a menu translation is pending does nothing. If the loop is idle it
     * is started here; otherwise the next tick picks up the flag.
     */
    private fun translateMenu() {
        if (!menuTranslate) {
            floatWindowOpenHelper.startAnim()
            menuTranslate = true
            if (!detectorRunning) {
                startNext()
            }
        }
    }

    override fun start() {
        super.start()
        initTextFloatStyle()
    }

    /**
     * While analysis is in progress, a long press only shows a tip instead of opening the base
     * long-press menu.
     */
    override fun handFloatLongPress() {
        if (analyzeItem.isAnalyze) {
            toastHelper.setToastAndShow(getString(R.string.story_long_press_tip), 4)
            return
        }
        super.handFloatLongPress()
    }

    override val floatType: FloatOptMode
        get() = FloatOptMode.MENU_OPT

    /**
     * Toggles the story loop. Each guard shows an error and returns: rule check, AUTO source
     * language, non-member with no remaining count, and no selected area.
     */
    override fun handFloatPress() {
        val checkRule = checkRule()
        if (!checkRule) {
            return
        }
        if (ocrLanguage == LanguageType.AUTO) {
            showErrorInfo(getString(R.string.translate_setting_mode_story_auto_error), false)
            return
        }
        if (!AppUserInfoManager.isMember() && !AppUserInfoManager.hasRemainCount()) {
            showErrorInfo(getString(R.string.translate_setting_mode_auto_comic_error_tip), true)
            return
        }
        // A width of zero or less means no recognition area has been chosen yet.
        if (recordRect.width() <= 0) {
            showErrorInfo(getString(R.string.float_menu_empty_area))
            return
        }

        // Pausing clears both flags, so after resuming the language is detected again when the
        // source is AUTO.
        if (detectorRunning) {
            detectorRunning = false
            hasDetectorLanguage = false
            stopAnalyze()
            toastHelper.setToastAndShow(getString(R.string.story_mode_pause), 4)
            XLog.e("stop detector")
        } else {
            toastHelper.setToastAndShow(getString(R.string.story_mode_resume), 4)
            detectorRunning = true
            floatWindowOpenHelper.startAnim()
            // Resuming only sets the flag and hands over to showRecordInfo; the loop is driven
            // from there.
            showRecordInfo()
        }

    }

    /**
     * Handles one captured frame. It crops it to the selected area, clamps the area to the bitmap
     * bounds and reads the text offline. It only calls the heavier translation path once the text
     * has stayed the same over several frames.
     */
    override fun getRectBitmap(screen: Bitmap, rect: Rect, fullScreen: Boolean) {
        startAnalyze()
        // Setting the flag here means that every frame that arrives keeps the loop alive, even if
        // nothing else set it.
        detectorRunning = true

        // With fullScreen the passed rect object itself is clamped below, so the caller's rect is
        // changed in place.
        val r = if (fullScreen) {
            rect
        } else {
            getScreenRectFromSelectRect(rect, rotation)
        }
        if (r.left < 0) {
            r.left = 0
        }
        if (r.top < 0) {
            r.top = 0
        }

        if (r.right > screen.width) {
            r.right = screen.width
        }

        if (r.bottom > screen.height) {
            r.bottom = screen.height
        }

        //check rect success
        if (r.width() > 0 && r.height() > 0 && r.left <= r.right && r.bottom >= r.top) {
            val recordBitmap = if (!fullScreen) {
                Bitmap.createBitmap(screen, r.left, r.top, r.width(), r.height())
            } else {
                screen
            }
            // While the source language is AUTO and unknown, members skip the offline detector and
            // send the frame to the server, which reports the detected language.
            if (SettingValueHelper.ocrSrcLanguage == LanguageType.AUTO && !hasDetectorLanguage && userMember()) {
                realDetectorOcrInfo(recordBitmap, lastShowOcrString)
                return
            }

            if (SettingValueHelper.ocrSrcLanguage != LanguageType.AUTO) {
                detector.setLanguage(ocrLanguage)
            }

            val start = System.currentTimeMillis()
            detector.detectBitmap(
                recordBitmap,
                {
                    XLog.e("detectBitmap =" + it + " use time =" + (System.currentTimeMillis() - start))
                    // A blank read drops the variant history, so text that reappears has to become
                    // stable again.
                    if (it.isEmpty()) {
                        lastShowOcrStringList.clear()
                        startNext()
                    } else {
                        //如果识别到之前的句子 就直接重新显示
                        lastShowOcrStringList.forEach { s ->
                            if (s == it) {
                                // Example: text A read on three frames in a row. The first read is
                                // stored as new, the second adds A to the list, and the third
                                // matches the list and triggers one translation. Later matches
                                // only keep the loop going.
                                if (!hasShowLastOcr) {
                                    hasShowLastOcr = true
                                    XLog.e("lastShowOcrString 3333------$lastShowOcrString")
                                    //本次识别结果与上次相同
                                    realDetectorOcrInfo(recordBitmap, lastShowOcrString)
                                } else {
                                    startNext()
                                }
                                // Returns from the detectBitmap callback, not from forEach, so the
                                // similarity check below is skipped.
                                return@detectBitmap
                            }
                        }

                        // 基于编辑距离的相似度
                        val calculateSimilarity = 1.0 - levenshteinDistance(it, lastShowOcrString).toDouble() /
                                maxOf(it.length, lastShowOcrString.length)
                        XLog.e("Similar 0000 ${calculateSimilarity}")
                        // Above 0.8 counts as the same text. The variant is remembered so that the
                        // next identical read matches the list.
                        if (calculateSimilarity > 0.8) {
                            XLog.e("Similar 1111${calculateSimilarity}")
                            //高相似度不更新截图 直接开始next
                            lastShowOcrStringList.add(it)
                            lastShowOcrString = it
                            startNext()
                            return@detectBitmap
                        }
                        // Clearly new text resets the history and waits for the next frame instead
                        // of translating an unsettled read.
                        XLog.e("Similar 2222$calculateSimilarity")
                        lastShowOcrStringList.clear()
                        lastShowOcrString = it
                        hasShowLastOcr = false
                        startNext()
                    }
                },
                {
                    // A detector failure only retries on the next tick.
                    startNext()
                },
            )
        } else {
            if (r.width() > 0 && r.height() > 0) {
                showErrorInfo("选取区域异常，请重新选择")
                return
            }
            // An empty or inverted area ends up here, and the loop is not restarted.
            showErrorInfo("请长按浮窗，点击【选择识别区域】后，选择实时翻译区域～")
        }
    }


    override fun destroy() {
        super.destroy()
        detectorRunning = false
    }

    /**
     * Schedules one loop tick after 100 ms on the io scheduler. Each tick starts a new
     * subscription instead of a nested call, so the stack does not grow. The flags are checked
     * again after the delay because a pause may have happened meanwhile.
     */
    private fun startNext() {
        if (detectorRunning || menuTranslate) {
            Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (detectorRunning || menuTranslate) {
                        val bitmap = foodService?.eatBitmapFood()
                        if (bitmap != null) {
                            // The flag is cleared before translating so that the menu request runs
                            // once. Frame capture then goes on through startNext.
                            if (menuTranslate) {
                                menuTranslate = false
                                translateMenuInfo(bitmap)
                                startNext()
                            } else {
                                getRectBitmap(bitmap, recordRect)
                            }
                        } else {
                            // No frame ready yet, so try again on the next tick.
                            startNext()
                        }
                    }
                }, {
                    startNext()
                })
        }
    }

    /**
     * Members get server coordinate translation. Other users need a translator that can translate
     * images, or they get an error.
     */
    private fun translateMenuInfo(bitmap: Bitmap) {
        if (userMember()) {
            memberCoordinateTranslate(bitmap, true)
        } else {
            if (TranslatorManager.instance.supportImageTranslate()) {
                menuTranslate(bitmap)
            } else {
                showErrorInfo(getString(R.string.story_menu_not_support))
            }
        }
    }

    /**
     * Any error also pauses the loop. The pause toast is posted to the main thread before the base
     * class shows the error.
     */
    override fun showErrorInfo(error: String, payInfo: Boolean) {
        if (detectorRunning) {
            detectorRunning = false
            Single
                .just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    toastHelper.setToastAndShow(getString(R.string.story_mode_pause), 4)
                }, {

                })
        }
        super.showErrorInfo(error, payInfo)
    }

    /**
     * Runs one translation of a stable frame. Every path either shows a result and calls
     * startNext, or stops the loop through showErrorInfo.
     */
    private fun realDetectorOcrInfo(recordBitmap: Bitmap, detectorString: String) {
        checkShowTip()
        if (userMember()) {
            XLog.e("use Member")
            userMemberTranslate(recordBitmap, detectorString)
        } else {
            //sdk用下面的
            if (TranslatorManager.instance.supportImageTranslate()) {
                XLog.e("use local image")
                val file = imageFile(System.currentTimeMillis().toString())
                recordBitmap.saveToFile(file)
                // The bitmap is saved to disk and recycled, so it must not be used after this
                // point.
                recordBitmap.recycle()
                var compressFile = getCompressFile(file)
                // getCompressFile may return the same file, so the original is only deleted when a
                // separate compressed copy exists.
                if (compressFile.absolutePath != file.absolutePath) {
                    //file用完 删除掉
                    file.delete()
                }
                val sourceLang = ocrLanguage
                val dstLang = translateLanguage

                TranslatorManager.instance.translateImage(
                    compressFile.absolutePath,
                    sourceLang, dstLang,
                    {
                        //clear file
                        if (compressFile.exists()) {
                            compressFile.delete()
                        }
                        //success
                        val dstString = StringBuilder("")
                        val srcString = StringBuilder("")
                        it.forEach { result ->
                            dstString.append(result.dst)
                            srcString.append(result.src)
                        }
                        showDetectorInfo(dstString.toString(), srcString.toString())
                        startNext()
                    },
                    {
                        //error
                        if (compressFile.exists()) {
                            compressFile.delete()
                        }
                        // These two error codes only skip this frame and keep the loop running.
                        // Any other error stops it.
                        if (it.contains("54001") || it.contains("69004")) {
                            startNext()
                        } else {
                            showErrorInfo("微信公众号【示例频道】查找错误原因，识别 $it")
                        }
                    }
                )
            } else {
                XLog.e("use local")
                val file = imageFile(System.currentTimeMillis().toString())
                recordBitmap.saveToFile(file)
                recordBitmap.recycle()
                var compressFile = getCompressFile(file)
                if (compressFile.absolutePath != file.absolutePath) {
                    //file用完 删除掉
                    file.delete()
                }
                val sourceLang = ocrLanguage
                val dstLang = translateLanguage

                //ocr mode change
                OcrManager.setLanguage(sourceLang)
                val start = System.currentTimeMillis()
                OcrManager.doOcr(
                    compressFile.absolutePath,
                    {
                        //clear file
                        if (compressFile.exists()) {
                            compressFile.delete()
                        }
                        //success
                        val ocrString = StringBuilder("")
                        it.forEach { information ->
                            ocrString.append(information)
                        }
                        XLog.e("OcrManager use time =" + (System.currentTimeMillis() - start))
                        TranslatorManager.instance.translate(
                            arrayListOf(ocrString.toString()),
                            sourceLang,
                            dstLang,
                            { dstStringList ->
                                XLog.e("showOcrInfo src =$detectorString dst =${dstStringList.getOrNull(0)?.dst}")
                                XLog.e("OcrManager TranslatorManager time =" + (System.currentTimeMillis() - start))
                                val dstString = dstStringList.getOrNull(0)?.dst ?: ""
                                val srcString = ocrString.toString()
                                showDetectorInfo(dstString, srcString)
                                startNext()
                            },
                            { e ->
                                showErrorInfo(e)
                            })
                    },
                    {
                        if (compressFile.exists()) {
                            compressFile.delete()
                        }
                        // A "no content recognized" failure is treated as an empty frame and the
                        // loop continues.
                        if (it.contains("未识别到内容")) {
                            startNext()
                        } else {
                            showErrorInfo(it)
                        }
                    }
                )

            }
        }

    }

    /**
     * Member path. Translations are cached by the stable detector text with punctuation removed
     * plus the current settings, so a line that repeats is shown without a server call.
     */
    private fun userMemberTranslate(recordBitmap: Bitmap, detectorString: String) {
        val storyCacheKey = getStoryCacheKey(removeSpecialCharacters(detectorString))
        val cacheResult = CacheManager.getString(storyCacheKey, null)
        if (cacheResult != null) {
            XLog.e("CacheManager get cache key=$detectorString  value=$cacheResult")
            // The cached text is shown on the main thread through a short Rx chain, matching the
            // threads of the other result paths.
            Observable.just("cache").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                showDetectorInfo(cacheResult, detectorString)
                startNext()
            }
            return
        }

        coroutineScope.launch(Dispatchers.Main) {
            val start = System.currentTimeMillis()
            try {
                var file: File
                // From Android R on, the image is scaled by WebPConverter.webpScale and saved as
                // lossless WebP; older versions use the compressed image file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    file = webpImageFile(System.currentTimeMillis().toString())
                    val scaleBitmap = Bitmap.createScaledBitmap(
                        recordBitmap,
                        (recordBitmap.width * WebPConverter.webpScale).toInt(),
                        (recordBitmap.height * WebPConverter.webpScale).toInt(), true
                    )
                    WebPConverter.saveAsLosslessWebp(scaleBitmap, file, WebPConverter.webpQuality)
                    XLog.e("userMemberTranslate use webp")
                } else {
                    val originFile = imageFile(System.currentTimeMillis().toString())
                    recordBitmap.saveToFile(originFile)
                    file = getCompressFile(originFile)
                    if (file.absolutePath != originFile.absolutePath) {
                        //file用完 删除掉
                        originFile.delete()
                    }

                    XLog.e("userMemberTranslate use jpg")

                }
                // Recycled right after the upload file is written, before the server call.
                recordBitmap.recycle()
                val ocrLanguage = ocrLanguage.index
                val dstLanguage = translateLanguage.index

                var ocrPlatform = ocrPlatform
                var translatePlatform = translatePlatform

                // Offline platforms are swapped for online ones for the server request.
                if (ocrPlatform == MemberPlatform.GOOGLE_OFFLINE || ocrPlatform == MemberPlatform.HW_OFFLINE) {
                    ocrPlatform = MemberPlatform.BAIDU
                }
                if (translatePlatform == MemberPlatform.GOOGLE_OFFLINE || translatePlatform == MemberPlatform.HW_OFFLINE) {
                    translatePlatform = MemberPlatform.BAIDUMT
                }

                // 默认

                var useOnlineBack = false
                // A configured DeepL, custom or DeepSeek account installs that translator.
                // useOnlineBack then makes the server's source text be translated again on the
                // device below.
                if (translatePlatform == MemberPlatform.DEEPL && ConfigUtil.deepLTranslateAccount != null) {
                    ConfigUtil.deepLTranslateAccount?.let { dlta ->
                        DeepLTranslate.instance.setSecretAndPro(dlta.secret, dlta.pro)
                        TranslatorManager.instance.setTranslator(DeepLTranslate.instance)
                    }
                    useOnlineBack = true
                } else if (translatePlatform == MemberPlatform.CUSTOM && ConfigUtil.customTranslateAccount != null) {
                    ConfigUtil.customTranslateAccount?.let { cta ->
                        CustomTranslate.instance.setCustomInfo(cta.url, cta.key, cta.model)
                        TranslatorManager.instance.setTranslator(CustomTranslate.instance)
                    }
                    useOnlineBack = true
                } else if (translatePlatform == MemberPlatform.DEEP_SEEK && ConfigUtil.deepSeekAccount != null) {
                    ConfigUtil.deepSeekAccount?.let { dsa ->
                        DeepSeekTranslate.instance.setDeepSeekInfo(dsa.key, dsa.prompt)
                        TranslatorManager.instance.setTranslator(DeepSeekTranslate.instance)
                    }
                    useOnlineBack = true
                }


                // The AI prompt is sent as JSON only when AI mode is on and a category is set, and
                // the same rule is part of the cache key.
                val aiPrompt = if (AIConfig.aiModeOpen && AIConfig.aiPrompt.category.isNotEmpty()) {
                    toJson(AIConfig.aiPrompt)
                } else {
                    ""
                }
                val glossaryId = GlossaryInfoManager.getInUseID()
                val ocrResult = translateApiService.translateImageByGas(
                    ocrLanguage,
                    dstLanguage,
                    0,
                    0,
                    true,
                    translatePlatform,
                    ocrPlatform,
                    useOnlineBack,
                    aiPrompt,
                    glossaryId,
                    file,
                )
                XLog.e("user member normal online ocr=${ocrPlatform.desc} translate =${translatePlatform.desc}")
                XLog.e("translate result: $ocrResult")
                //clear file
                if (file.exists()) {
                    file.delete()
                }

                //success
                val dstString = StringBuilder("")
                // Translated pieces are separated by spaces, while source pieces are joined
                // directly.
                ocrResult.dstList?.forEach { information ->
                    val words = information.words
                    if (words != null) {
                        dstString.append(words)
                        dstString.append(HYPHEN)
                    }
                }

                val srcString = StringBuilder("")
                ocrResult.srcList?.forEach { information ->
                    val words = information.words
                    if (words != null) {
                        srcString.append(words)
                    }
                }
                // When the source language is AUTO, a real detected language is stored and also
                // given to the offline detector. This sets hasDetectorLanguage, so getRectBitmap
                // goes back to local detection.
                if (ocrLanguage == LanguageType.AUTO.index) {
                    if (ocrResult.detectLang == LanguageType.AUTO.index) {
                        XLog.e("Nooooooooo----- detect auto ")
                    } else {
                        hasDetectorLanguage = true
                        val findLanguageFromIndex = LanguageType.findLanguageFromIndex(
                            ocrResult.detectLang,
                            LanguageType.JAP
                        )
                        setAutoDetectorLanguage(findLanguageFromIndex)
                        detector.setLanguage(findLanguageFromIndex)
                    }
                }
                // The third-party translation runs asynchronously and its result is not cached.
                // The startNext call below does not wait for it.
                if (useOnlineBack) {
                    XLog.e("Story Mode use useThirdTranslate :" + translatePlatform)
                    TranslatorManager.instance.translate(
                        arrayListOf(srcString.toString()),
                        this@StoryModeHelper.ocrLanguage,
                        translateLanguage,
                        { dstStringList ->
                            val dstThirdString = StringBuilder("")
                            dstStringList.forEach { information ->
                                dstThirdString.append(information.dst)
                                dstThirdString.append(HYPHEN)
                            }
                            showDetectorInfo(dstThirdString.toString(), srcString.toString())
                        },
                        { e ->
                            showErrorInfo("微信公众号【示例频道】查找错误原因，识别 $e")
                        })
                } else {
                    XLog.e("Story Mode use member")
                    showDetectorInfo(dstString.toString(), srcString.toString())
                    // Caches only when the server's source text gives the same key as the local
                    // detector text, so a later identical read maps straight to this translation.
                    if (getStoryCacheKey(removeSpecialCharacters(srcString.toString())) == storyCacheKey) {
                        CacheManager.put(storyCacheKey, dstString.toString())
                    }

                }
                startNext()
                XLog.e("user member time= ${System.currentTimeMillis() - start}" + "memOcr=$srcString ocr=$detectorString")
            } catch (e: CancellationException) {
                XLog.e("CancellationException")
            } catch (e: Exception) {

                // These API error codes skip the frame and keep polling. Any other failure stops
                // the loop with a message.
                if (e is ApiException && (e.errorCode == 1008L || e.errorCode == 2102L || e.errorCode == 1007L)) {
                    startNext()
                } else {
                    showErrorInfo(e.message ?: "")
                }
            }

        }
    }

    /**
     * Final step for every result. The overlay is updated only while the loop runs in story mode,
     * but speech, the story record and stopAnalyze run every time.
     */
    private fun showDetectorInfo(
        dstString: String,
        srcString: String
    ) {
        //check in ocr
        if (detectorRunning) {
            if (TranslateModeControl.translateMode == TranslateModeControl.STORY_MODE) {
                // 按替换词表替换译文
                var filterW = dstString
                // Replacement-word pairs are applied in list order, so a later pair can change
                // text produced by an earlier one.
                replaceResultWords?.list?.forEach { word ->
                    filterW = filterW.replace(word.srcWord, word.dstWord)
                }
                XLog.e("show showDetectorInfo =$dstString filterW=$filterW")

                //配置显示
                storyDisplayViewOpenHelper.setStroke(
                    SettingValueHelper.textStrokeConfig.open,
                    SettingValueHelper.textStrokeConfig.color,
                    SettingValueHelper.textStrokeConfig.width
                )
                storyDisplayViewOpenHelper.setBgColor(SettingValueHelper.bgWithAlpha)//背景色
                storyDisplayViewOpenHelper.setTextSize(SettingValueHelper.textSize) //字体大小
                storyDisplayViewOpenHelper.setTextColor(SettingValueHelper.translateColor)
                if (AIConfig.aiModeOpen){

                }
                storyDisplayViewOpenHelper.setText(filterW, false)
                storyDisplayViewOpenHelper.showView()

                // The overlay's hit rect is moved to screen coordinates so it can be compared with
                // recordRect, which is also in screen coordinates.
                val diy = Rect()
                storyDisplayViewOpenHelper.getDisplayView().getHitRect(diy)
                val location = IntArray(2)
                storyDisplayViewOpenHelper.getDisplayView().getLocationOnScreen(location)
                //将位置转换为屏幕上的位置
                diy.offsetTo(location[0], location[1])
                val intersects = Rect.intersects(
                    diy,
                    recordRect
                )

                XLog.e("diy rect = $diy record=$recordRect")
                if (intersects) {
                    intersectsTime++
                }

                // With MAX_INTERSECTS_TIME at 2, the third overlap shows a warning and pauses the
                // loop, unless useUpsideDownCakeFeature is true. The counter is not reset on
                // frames without overlap.
                if (intersectsTime > MAX_INTERSECTS_TIME && !useUpsideDownCakeFeature()) {
                    intersectsTime = 0
                    showErrorInfo(getString(R.string.story_content_intersects))
                }

                XLog.e("diy rect ocr and show intersects = $intersects")
            }
        }

        XLog.e("Speak info: $dstString")
        if (SettingValueHelper.audioFun) {
            // The text is spoken before replacement words are applied, because dstString is used
            // here and not filterW.
            AudioManager.speakAdd(arrayListOf(dstString))
        }
        if (RecordManager.isStoryEnableRecord()) {
            // The record goes into the current story folder when there is one, and it is inserted
            // from a coroutine.
            val storyEntity = StoryEntity(srcContent = srcString, content = dstString)
            val currentStoryFolderEntity = FolderDaoHelper.storyEntity
            if (currentStoryFolderEntity != null) {
                storyEntity.folderId = currentStoryFolderEntity.folderId
            }
            coroutineScope.launch {
                StoryDaoHelper.insert(storyEntity)
            }
        }
        stopAnalyze()
    }

    /**
     * Translates a whole captured screen into positioned text boxes. The bitmap is kept, not
     * recycled, because showCoverView gets it as the background.
     */
    private fun menuTranslate(bitmap: Bitmap) {
        var file = imageFile(System.currentTimeMillis().toString())
        bitmap.saveToFile(file)
        var compressFile = getCompressFile(file)
        if (compressFile.absolutePath != file.absolutePath) {
            //file用完 删除掉
            file.delete()
        }
        val sourceLang = ocrLanguage
        val dstLang = translateLanguage
        // Scale factors map boxes from the compressed image back to the original, e.g. 1080x2400
        // compressed to 540x1200 gives 2.0 on both axes. If decoding fails they stay 1.0.
        var scaleX = 1.0
        var scaleY = 1.0
        try {
            val decodeStream = FileInputStream(compressFile.absolutePath).use { BitmapFactory.decodeStream(it) }
            scaleX = bitmap.width.toDouble() / decodeStream.width.toDouble()
            scaleY = bitmap.height.toDouble() / decodeStream.height.toDouble()
        } catch (e: java.lang.Exception) {
        }
        XLog.e("Scale x=${scaleX}y=$scaleY")

        XLog.e("user baidu image translate online ocr=" + ocrLanguage.desc + " translate =" + translateLanguage.desc)
        TranslatorManager.instance.translateImage(
            compressFile.absolutePath,
            sourceLang, dstLang,
            {
                //clear file
                if (compressFile.exists()) {
                    compressFile.delete()
                }
                val dataSource = arrayListOf<RectTextView.RectTextInfo>()
                val isHorizontal = orientation != Configuration.ORIENTATION_PORTRAIT
                val isLeft = leftOrRight == 11
                val lan = translateLanguage.index
                val font = SettingValueHelper.textSize
                SystemInfo.initData(FrogApp.frogAppInstance)
                it.forEach { result ->
                    val rect = result.rect ?: Rect()
                    // 按压缩比例还原到原图坐标
                    val scaleRectFromRect = getScaleRectFromRect(rect, scaleX, scaleY)
                    val text = RectTextView.RectTextInfo(
                        result.src.toString(),
                        scaleRectFromRect,
                        isHorizontal && lan == LanguageType.CHN_ENG.index,
                        isLeft,
                        if (scaleRectFromRect.height() > font) {
                            scaleRectFromRect.height()
                        } else {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        },
                        font.toInt()
                    )
                    val dstStrings = text.destList
                    val dst = result.dst ?: ""
                    dstStrings.addAll(arrayListOf(replaceResultString(dst)))
                    dataSource.add(text)
                }
                val list = ArrayList<RectViewInfo>()
                val textColor = SettingValueHelper.translateColor
                val textSize = SettingValueHelper.textSize
                val bgColor = SettingValueHelper.bgWithAlpha
                val lastString = StringBuilder("")
                dataSource.forEach { textInfo ->
                    val item = RectViewInfo()
                    textInfo.destList.forEach {
                        lastString.append(it)
                    }
                    item.rect.set(textInfo.rect)
                    item.textColor = textColor
                    item.textSize = textSize
                    item.bgColor = bgColor
                    item.text = lastString.toString()
                    // Only Japanese source text is allowed to lay out vertically.
                    if (ocrLanguage == LanguageType.JAP) {
                        item.supportVertical = true
                    }
                    list.add(item)
                    lastString.clear()
                }
                showCoverView(
                    list,
                    bitmap,
                    floatWindowOpenHelper.getCurrentX(),
                    floatWindowOpenHelper.getCurrentY()
                )

                stopAnalyze()
            },
            {
                //error
                if (compressFile.exists()) {
                    compressFile.delete()
                }
                showErrorInfo(it)
                // The error path stops the loop through showErrorInfo, so this call restarts it
                // only if a flag has been set again.
                startNext()
            }
        )
    }

    private fun getAutoDetectorLanguage(): LanguageType {
        return realDetectorOcrLanguage
    }

    private fun setAutoDetectorLanguage(languageType: LanguageType) {
        realDetectorOcrLanguage = languageType
    }

    /**
     * The flag is cleared before the view is removed, so a pending tick exits instead of drawing
     * onto a removed overlay.
     */
    override fun stop() {
        detectorRunning = false
        storyDisplayViewOpenHelper.removeView()
        super.stop()
    }

    /**
     * Standard edit-distance table where dp[i][j] is the distance between the first i characters
     * of s1 and the first j of s2, e.g. "kitten" and "sitting" give 3. It uses (len1+1)×(len2+1)
     * ints.
     */
    private fun levenshteinDistance(s1: String, s2: String): Int {
        val len1 = s1.length
        val len2 = s2.length

        // An empty side costs one insertion per character of the other string.
        if (len1 == 0) return len2
        if (len2 == 0) return len1

        val dp = Array(len1 + 1) { IntArray(len2 + 1) }

        for (i in 0..len1) {
            for (j in 0..len2) {
                when {
                    i == 0 -> dp[i][j] = j
                    j == 0 -> dp[i][j] = i
                    s1[i - 1] == s2[j - 1] -> dp[i][j] = dp[i - 1][j - 1]
                    else -> dp[i][j] = 1 + minOf(
                        dp[i - 1][j],           // Deletion
                        dp[i][j - 1],           // Insertion
                        dp[i - 1][j - 1]        // Substitution
                    )
                }
            }
        }

        return dp[len1][len2]
    }

    /**
     * Removes punctuation, brackets, spaces and line breaks, e.g. "Hello, world!" becomes
     * "Helloworld", so small OCR differences give the same cache key.
     */
    private fun removeSpecialCharacters(input: String): String {
        // Define the regular expression pattern for the characters to be removed
        val pattern = "[\\|｜\\.\\・·。\\u00A5\\uFFE5•，…,\\) 、\\(:“”！!『「?？≥>》\\n\\r]"
        val regex = Regex(pattern)

        // Replace the matched characters with an empty string
        return regex.replace(input, "")
    }

    /**
     * Builds the key from the text, the source and target language indices, the member translate
     * platform and the AI prompt JSON. Changing any of these makes a cache miss.
     */
    private fun getStoryCacheKey(filterW: String): String {
        //判断设置cache key 缓存
        return filterW + ":" +
                "srcLang" + SettingValueHelper.ocrSrcLanguage.index.toString() +
                ":" +
                "lang" + SettingValueHelper.translateDstLanguage.index.toString() +
                "platform:" + SettingValueHelper.memberTranslatePlatform.type.toString() +
                "aip:" + if (AIConfig.aiModeOpen && AIConfig.aiPrompt.category.isNotEmpty()) {
            toJson(AIConfig.aiPrompt)
        } else {
            ""
        }
    }

    /**
     * After the base class draws the boxes, their texts are joined with spaces and passed to
     * showDetectorInfo, so menu results are also spoken and recorded.
     */
    override fun showCoverView(
        list: List<RectViewInfo>,
        originalBitMap: Bitmap,
        aiTagX: Int,
        aiTagY: Int
    ) {
        super.showCoverView(list, originalBitMap, aiTagX, aiTagY)
        val lastString = StringBuilder("")
        val srcString = StringBuilder("")
        list.forEach { textInfo ->
            lastString.append(textInfo.text)
            lastString.append(HYPHEN)
            srcString.append(textInfo.srcText)
            srcString.append(HYPHEN)
        }
        showDetectorInfo(lastString.toString(), srcString.toString())
    }

    private val COUNT_THRESHOLD = 5
    /**
     * The count has to equal the threshold exactly, so the record tip can appear only on the fifth
     * call for each helper instance. It is skipped if it was dismissed for good or recording is
     * already on.
     */
    private fun checkShowTip() {
        useCount++
        if (useCount == COUNT_THRESHOLD && !PreferenceUtil.get(
                PreferenceKey.ROOM_STORY_NEW_FOLDER_TIP.key,
                false
            ) && !RecordManager.isStoryEnableRecord()
        ) {
            guideHelper.setGuideInfo(
                getString(R.string.tip_open_story_record),
                getString(
                    R.string.tip_no
                ), getString(R.string.tip_yes),
                getString(R.string.tip_open_story_title)
            )
            // In both buttons, a true flag saves the preference so the tip is not shown again.
            // Only the right button also turns on story recording.
            guideHelper.setGuideListener({
                XLog.e("realDetectorOcrInfo noMore:$it")
                if (it) {
                    PreferenceUtil.save(PreferenceKey.ROOM_STORY_NEW_FOLDER_TIP.key, true)
                }
                guideHelper.removeView()
            }, {
                if (it) {
                    PreferenceUtil.save(PreferenceKey.ROOM_STORY_NEW_FOLDER_TIP.key, true)
                }
                RecordManager.setStoryEnableRecord(true)
                toastHelper.setToastAndShow(getString(R.string.setting_success), 3)
                guideHelper.removeView()
            })
            guideHelper.showView()
        }
    }

    override val maxRetryTime: Int
        get() = 20
}
