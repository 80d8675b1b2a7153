/*
 * Keeps an in-memory copy of the user's settings by subscribing to one SettingDaoHelper stream per
 * config key and writing each emitted string, after parsing, into a field that is publicly
 * readable but privately set. monitorValue starts every subscription, and until a stream emits,
 * each field keeps its declared default. Parsing falls back to a default on bad input through
 * safeToInt, safeToFloat or a null Gson result. Some handlers also act on the new value: platform
 * keys swap the active translator or OCR implementation, and the audio and language keys drive
 * AudioManager. Subscriptions are made on Schedulers.io() with no observeOn, and every error
 * handler is empty.
 */
package com.weldadex.frog.room

import com.weldadex.frog.R
import com.weldadex.frog.accessibility.AppRealTimeMode
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.audio.AudioManager
import com.weldadex.frog.baidu.BaiduOcr
import com.weldadex.frog.baidu.BaiduTranslate
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.custom.CustomTranslate
import com.weldadex.frog.custom.deepseek.DeepSeekTranslate
import com.weldadex.frog.deepl.DeepLTranslate
import com.weldadex.frog.google.GoogleOfflineOcr
import com.weldadex.frog.google.GoogleOfflineTranslate
import com.weldadex.frog.handle.GameHandleConfig
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.member.MemberTranslate
import com.weldadex.frog.ocr.OcrManager
import com.weldadex.frog.room.config.FloatOptMode
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.room.config.TextStrokeConfig
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.setting.account.AccountOrderType
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.tx.TxTranslate
import com.weldadex.frog.utils.dp2px
import com.weldadex.frog.utils.getColor
import com.weldadex.frog.utils.pt2px
import com.weldadex.frog.utils.safeToFloat
import com.weldadex.frog.utils.safeToInt
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog

import io.reactivex.schedulers.Schedulers

/**
 * Holds process-wide setting values; readers see whatever the latest emission wrote, from the
 * thread that emission arrived on.
 */
object SettingValueHelper {
    /**
     * Compared with each incoming MEMBER_TRANSLATE_PLATFORM value, and the translator is swapped
     * only when they differ. A first emission equal to BAIDUMT therefore makes no setTranslator
     * call here.
     */
    var memberTranslatePlatform: MemberPlatform = MemberPlatform.BAIDUMT
        private set
    /**
     * Starts as BAIDU, so a first MEMBER_OCR_PLATFORM emission of BAIDU matches it and skips the
     * Baidu OCR setup branch.
     */
    var memberOcrPlatform: MemberPlatform = MemberPlatform.BAIDU
        private set
    var ocrSrcLanguage: LanguageType = LanguageType.ENG
        private set
    /**
     * Also passed to AudioManager, both when audio is switched on and on every TRANSLATE_LANGUAGE
     * emission.
     */
    var translateDstLanguage: LanguageType = LanguageType.CHN_ENG
        private set
    var translateOutMiss = true
        private set
    var filterErrorTip = false
        private set
    /**
     * Colors here are packed color ints, as returned by getColor or parsed directly from the
     * stored string.
     */
    var ocrTextColor: Int = getColor(R.color.colorWhite)
        private set
    var translateColor: Int = getColor(R.color.colorWhite)
        private set
    /**
     * Held in pixels: 18dp is converted at init, and later stored values are read as integer pixel
     * counts.
     */
    var textSize: Float = dp2px(18f).toFloat()
        private set
    var floatSize: Float = 52f
        private set
    var floatAlpha: Float = 1.0f
        private set
    /**
     * The declared default is default_style_bg, but a stored value that fails to parse falls back
     * to colorBlack instead.
     */
    var bgWithAlpha: Int = getColor(R.color.default_style_bg)
        private set
    var audioFun = false
        private set
    var accountType: AccountOrderType = AccountOrderType.PAY_FIRST
        private set
    /**
     * An Int type code, not the FloatShowType enum itself.
     */
    var floatShowType = FloatShowType.FLOAT.type
        private set
    var editSrcLanguage: LanguageType = LanguageType.CHN_ENG
        private set
    var editDstLanguage: LanguageType = LanguageType.ENG
        private set
    var accessibilitySrcLanguage: LanguageType = LanguageType.ENG
        private set
    var accessibilityDstLanguage: LanguageType = LanguageType.CHN_ENG
        private set
    var floatOptMode = FloatOptMode.MENU_OPT
        private set
    var gameHandleConfig = GameHandleConfig()
        private set
    var appAccessibilityTranslateTime = 100
        private set
    /**
     * The declared default is FULL_SCREEN.type, while an unparsable stored value falls back to the
     * literal 0.
     */
    var appRealTimeMode = AppRealTimeMode.FULL_SCREEN.type
        private set
    /**
     * The initial stroke is the 405BFF color with a width of 1pt in pixels; the Gson fallback in
     * monitorStyle rebuilds the same values, so change both together.
     */
    var textStrokeConfig: TextStrokeConfig = TextStrokeConfig().apply {
        color = getColor(R.color.color_405BFF)
        width = pt2px(1f).toFloat()
    }
        private set

    /**
     * The Disposables returned by subscribe are discarded, so each subscription lasts as long as
     * its stream. Every call adds another full set of subscribers. The order of calls here does
     * not fix the order in which values arrive.
     */
    fun monitorValue() {
        monitorOptSetting()
        monitorOcrLanguageSetting()
        monitorMemberSetting()
        monitorStyle()
        monitorEditSetting()
        monitorAccessibility()
        monitorGameHandle()
        monitorAppTranslateTime()
        monitorAudio()
    }

    /**
     * Tracks two app-accessibility settings: translate time and real-time mode.
     */
    private fun monitorAppTranslateTime() {
        SettingDaoHelper.monitorConfig(SettingConfigName.APP_ACCESSIBILITY_TRANSLATE_TIME)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper APP_ACCESSIBILITY_TRANSLATE_TIME =" + it.config)
                // Uses 100 as the fallback, matching the field default; for example, "250" gives
                // 250.
                appAccessibilityTranslateTime = safeToInt(it.config, 100)
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.APP_REAL_TIME_MODE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper APP_REAL_TIME_MODE =" + it.config)
                // A bad value gives 0 here, not FULL_SCREEN.type, which is the field's declared
                // default.
                appRealTimeMode = safeToInt(it.config, 0)
            }, {

            })
    }

    private fun monitorAudio() {
        SettingDaoHelper.monitorConfig(SettingConfigName.AUDIO_FUN_OPEN)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper AUDIO_FUN_OPEN =" + it.config)
                // Only a stored "1" enables audio. Any other number, or a value that falls back to
                // 0, disables it and closes AudioManager.
                audioFun = safeToInt(it.config, 0) == 1
                if (audioFun) {
                    // Uses translateDstLanguage as it is at this moment, which is still the field
                    // default if TRANSLATE_LANGUAGE has not emitted yet. Later language changes
                    // reach AudioManager through monitorOcrLanguageSetting.
                    AudioManager.initWithLanguage(translateDstLanguage)
                } else {
                    AudioManager.close()
                }
            }, {

            })
    }

    private fun monitorGameHandle() {
        SettingDaoHelper.monitorConfig(SettingConfigName.GAME_HANDLE_CONFIG_INFO)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper GAME_HANDLE_SWITCH_INFO =" + it.config)
                // Stored as JSON; a null parse result is replaced by a fresh GameHandleConfig, so
                // the field is never null.
                gameHandleConfig = GsonUtil.fromJson<GameHandleConfig>(
                    it.config, GameHandleConfig::class.java
                ) ?: GameHandleConfig()
            }, {

            })
    }

    private fun monitorAccessibility() {
        SettingDaoHelper.monitorConfig(SettingConfigName.ACCESS_SRC_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper ACCESS_SRC_LANGUAGE =" + it.config)
                // The stored value is an index into LanguageType; a bad value falls back to index
                // 0.
                accessibilitySrcLanguage = LanguageType.findLanguageFromIndex(
                    safeToInt(
                        it.config,
                        0
                    )
                )
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.ACCESS_DST_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper ACCESS_DST_LANGUAGE =" + it.config)
                // Same index mapping and fallback as the source language.
                accessibilityDstLanguage = LanguageType.findLanguageFromIndex(
                    safeToInt(
                        it.config,
                        0
                    )
                )
            }, {

            })
    }

    private fun monitorEditSetting() {
        SettingDaoHelper.monitorConfig(SettingConfigName.EDIT_SRC_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Stores before logging, unlike the other handlers; the order has no effect on the
                // result.
                editSrcLanguage = LanguageType.findLanguageFromIndex(safeToInt(it.config, 0))
                XLog.e("SettingValueHelper EDIT_SRC_LANGUAGE =" + it.config)
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.EDIT_DST_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                editDstLanguage = LanguageType.findLanguageFromIndex(safeToInt(it.config, 0))
                XLog.e("SettingValueHelper EDIT_DST_LANGUAGE =" + it.config)
            }, {

            })
    }

    /**
     * Tracks the display style of the floating result: colors, text size, background, show type,
     * float size, alpha and text stroke.
     */
    private fun monitorStyle() {
        SettingDaoHelper.monitorConfig(SettingConfigName.COLOR_OCR_TEXT)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper COLOR_OCR_TEXT =" + it.config)
                // Falls back to white, matching the field default.
                ocrTextColor = safeToInt(it.config, getColor(R.color.colorWhite))
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.COLOR_TRANSLATE_TEXT)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper COLOR_TRANSLATE_TEXT =" + it.config)
                translateColor = safeToInt(it.config, getColor(R.color.colorWhite))
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.TEXT_SIZE_FLOAT)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper TEXT_SIZE_FLOAT =" + it.config)
                // Parsed as an integer and then widened to Float, so textSize always holds a whole
                // pixel count. The fallback is 18dp converted to pixels, the same as the field
                // default.
                textSize = safeToInt(it.config, dp2px(18f)).toFloat()
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.COLOR_ALPHA_BG_RESULT)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper COLOR_ALPHA_BG_RESULT =" + it.config)
                // The stored value is one int that packs the background color together with its
                // alpha.
                bgWithAlpha = safeToInt(it.config, getColor(R.color.colorBlack))
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.FLOAT_RESULT_SHOW_TYPE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper FLOAT_RESULT_SHOW_TYPE =" + it.config)
                // Keeps the raw int; the fallback is FloatShowType.FLOAT.type.
                floatShowType = safeToInt(it.config, FloatShowType.FLOAT.type)
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.FLOAT_SIZE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper FLOAT_SIZE =" + it.config)
                // Parsed as a float with 52f as the fallback, matching the field default.
                floatSize = safeToFloat(it.config, 52f)
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.FLOAT_ALPHA)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper FLOAT_ALPHA =" + it.config)
                // Falls back to 1f, matching the field default.
                floatAlpha = safeToFloat(it.config, 1f)
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.FLOAT_TEXT_STROKE_INFO)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper FLOAT_ALPHA =" + it.config)
                // Stored as JSON; a null parse result is replaced with the same default stroke
                // used at init, so the field is never null.
                textStrokeConfig =
                    GsonUtil.fromJson<TextStrokeConfig>(it.config, TextStrokeConfig::class.java)
                        ?: TextStrokeConfig().apply {
                            color = getColor(R.color.color_405BFF)
                            width = pt2px(1f).toFloat()
                        }
            }, {

            })
    }

    /**
     * Tracks interaction settings: error-tip filtering, dismissal of the translate view, account
     * order and float operation mode.
     */
    private fun monitorOptSetting() {
        SettingDaoHelper.monitorConfig(SettingConfigName.ERROR_TIP_CONFIG)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper ERROR_TIP_CONFIG =" + it.config)
                // Only a stored "1" turns filtering on; a bad value falls back to 0, which means
                // off.
                filterErrorTip = safeToInt(it.config, 0) == 1
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.TRANSLATE_VIEW_OUT_TOUCH_DISMISS)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper TRANSLATE_VIEW_OUT_TOUCH_DISMISS =" + it.config)
                // The fallback is 1, so a bad or missing number keeps dismiss-on-outside-touch
                // enabled; only a parsed value other than 1 turns it off.
                translateOutMiss = safeToInt(it.config, 1) == 1
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.TRANSLATE_ACCOUNT_ORDER)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper TRANSLATE_ACCOUNT_ORDER =" + it.config)
                // The int type code is mapped to AccountOrderType by getOrderType; PAY_FIRST's
                // type is the fallback input.
                accountType =
                    AccountOrderType.getOrderType(safeToInt(it.config, AccountOrderType.PAY_FIRST.type))
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.FLOAT_OPT_MODE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper FLOAT_OPT_MODE =" + it.config)
                // The int code is mapped through getOptType, with MENU_OPT's type as the fallback
                // input.
                floatOptMode = FloatOptMode.getOptType(safeToInt(it.config, FloatOptMode.MENU_OPT.type))
            }, {

            })
    }

    /**
     * Tracks the OCR source language and the translation target language as LanguageType indices.
     */
    private fun monitorOcrLanguageSetting() {
        SettingDaoHelper.monitorConfig(SettingConfigName.OCR_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper OCR_LANGUAGE =" + it.config)
                // The index falls back to 0 when the stored value does not parse.
                ocrSrcLanguage = LanguageType.findLanguageFromIndex(safeToInt(it.config, 0))
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.TRANSLATE_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLog.e("SettingValueHelper TRANSLATE_LANGUAGE =" + it.config)
                translateDstLanguage = LanguageType.findLanguageFromIndex(safeToInt(it.config, 0))
                // Runs on every emission, whether or not audioFun is on.
                AudioManager.setLanguage(translateDstLanguage)
            }, {

            })
    }

    /**
     * Maps the chosen member platforms to concrete translator and OCR implementations, and
     * switches them only when the choice changes.
     */
    private fun monitorMemberSetting() {
        SettingDaoHelper.monitorConfig(SettingConfigName.MEMBER_TRANSLATE_PLATFORM)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A bad value parses to type 5; an unknown type gives null from
                // findPlatformFromType, which becomes BAIDUMT.
                val confimPlatform = MemberPlatform.findPlatformFromType(
                    safeToInt(
                        it.config,
                        5
                    )
                ) ?: MemberPlatform.BAIDUMT
                // Repeated emissions of the same platform rebuild nothing. A credential change in
                // ConfigUtil while the platform stays the same is not reapplied here.
                if (confimPlatform != memberTranslatePlatform) {
                    // Set before the when block, so memberTranslatePlatform reports the new
                    // platform even in the branches that end without calling setTranslator.
                    memberTranslatePlatform = confimPlatform
                    when (confimPlatform) {
                        // Uses the user's own Baidu credentials when they exist; otherwise it uses
                        // the Retrofit-backed MemberTranslate service.
                        MemberPlatform.BAIDU -> {
                            val baiduAccount = ConfigUtil.baiduTranslateAccount
                            if (baiduAccount != null) {
                                BaiduTranslate.getInstance().setKey(baiduAccount.key)
                                BaiduTranslate.getInstance().setSecret(baiduAccount.secret)
                                BaiduTranslate.getInstance()
                                    .setSupportImageTranslate(baiduAccount.supportImageTranslate)
                                TranslatorManager.getInstance()
                                    .setTranslator(BaiduTranslate.getInstance())
                            } else {
                                TranslatorManager.getInstance()
                                    .setTranslator(
                                        MemberTranslate(
                                            Retrofit2Helper.createService(
                                                TranslateApi::class.java
                                            )
                                        )
                                    )
                            }
                        }

                        // Same pattern as BAIDU: Tencent credentials go to the TxTranslate
                        // singleton, otherwise MemberTranslate is used.
                        MemberPlatform.TX -> {
                            val txAccount = ConfigUtil.tencentTranslateAccount
                            if (txAccount != null) {
                                TxTranslate.getInstance()
                                    .setIdAndKey(txAccount.key, txAccount.secret)
                                TranslatorManager.getInstance().setTranslator(TxTranslate.getInstance())
                            } else {
                                TranslatorManager.getInstance()
                                    .setTranslator(
                                        MemberTranslate(
                                            Retrofit2Helper.createService(
                                                TranslateApi::class.java
                                            )
                                        )
                                    )
                            }
                        }

                        // YOUDAO and BAIDUMT have no local account path and always use a new
                        // MemberTranslate.
                        MemberPlatform.YOUDAO -> TranslatorManager.getInstance()
                            .setTranslator(MemberTranslate(Retrofit2Helper.createService(TranslateApi::class.java)))

                        MemberPlatform.BAIDUMT -> TranslatorManager.getInstance()
                            .setTranslator(MemberTranslate(Retrofit2Helper.createService(TranslateApi::class.java)))

                        // HW_OFFLINE and GOOGLE_OFFLINE both create a new GoogleOfflineTranslate
                        // on each switch.
                        MemberPlatform.HW_OFFLINE -> TranslatorManager.getInstance()
                            .setTranslator(GoogleOfflineTranslate())

                        MemberPlatform.GOOGLE_OFFLINE -> TranslatorManager.getInstance()
                            .setTranslator(GoogleOfflineTranslate())

                        // With no DeepSeek account, the previously active translator stays in
                        // place while the platform field already says DEEP_SEEK.
                        MemberPlatform.DEEP_SEEK -> {
                            val deepseekAccount = ConfigUtil.deepSeekAccount
                            if (deepseekAccount != null) {
                                DeepSeekTranslate.getInstance().setDeepSeekInfo(deepseekAccount.key, deepseekAccount.prompt)
                                TranslatorManager.getInstance().setTranslator(DeepSeekTranslate.getInstance())
                            }
                        }


                        // With no custom account, the translator is left unchanged; with one, its
                        // url, key and model configure the CustomTranslate singleton.
                        MemberPlatform.CUSTOM -> {
                            val customAccount = ConfigUtil.customTranslateAccount
                            if (customAccount != null) {
                                CustomTranslate.getInstance()
                                    .setCustomInfo(customAccount.url, customAccount.key, customAccount.model)
                                TranslatorManager.getInstance()
                                    .setTranslator(CustomTranslate.getInstance())
                            }
                        }

                        // With no DeepL account, the translator is left unchanged; with one, its
                        // secret and pro flag configure the DeepLTranslate singleton.
                        MemberPlatform.DEEPL -> {
                            val deepLAccount = ConfigUtil.deepLTranslateAccount
                            if (deepLAccount != null) {
                                DeepLTranslate.getInstance()
                                    .setSecretAndPro(deepLAccount.secret, deepLAccount.pro)
                                TranslatorManager.getInstance().setTranslator(DeepLTranslate.getInstance())
                            }
                        }

                        else -> {}
                    }
                }
                // Logs the resulting platform, which may not have changed.
                XLog.e("SettingValueHelper MEMBER_TRANSLATE_PLATFORM =" + memberTranslatePlatform.desc)
            }, {

            })
        SettingDaoHelper.monitorConfig(SettingConfigName.MEMBER_OCR_PLATFORM)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A bad value parses to type 0, and an unknown type becomes BAIDU.
                val confimPlatform = MemberPlatform.findPlatformFromType(
                    safeToInt(
                        it.config,
                        0
                    )
                ) ?: MemberPlatform.BAIDU
                if (confimPlatform != memberOcrPlatform) {
                    // Like the translate side, the field is updated before any implementation is
                    // set.
                    memberOcrPlatform = confimPlatform
                    when (confimPlatform) {
                        MemberPlatform.BAIDU -> {
                            val ocrAccountInfo = ConfigUtil.baiduOcrAccountInfo
                            if (ocrAccountInfo != null) {
                                // setOcrImpl runs only in initConfig's success callback, so the
                                // previous OCR implementation stays active until then. A failure
                                // is only logged, and with no Baidu account nothing changes.
                                BaiduOcr.getInstance()
                                    .initConfig(ocrAccountInfo.key, ocrAccountInfo.secret, {
                                        OcrManager.setOcrImpl(BaiduOcr.getInstance())
                                    }, {
                                        XLog.e("Baidu Ocr error =" + it)
                                    })
                            }
                        }

                        // Both offline platforms get a new GoogleOfflineOcr; any other platform
                        // leaves the OCR implementation as it was.
                        MemberPlatform.HW_OFFLINE -> OcrManager.setOcrImpl(GoogleOfflineOcr())
                        MemberPlatform.GOOGLE_OFFLINE -> OcrManager.setOcrImpl(GoogleOfflineOcr())
                        else -> {}
                    }
                }
                XLog.e("SettingValueHelper MEMBER_OCR_PLATFORM =" + memberOcrPlatform.desc)
            }, {

            })
    }
}
