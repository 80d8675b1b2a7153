/*
 * Drives a floating push-to-talk button that records speech, translates the recognized text and
 * copies the translation to the clipboard. A long press on the float view checks the translate
 * rules, shows the recording overlay and starts the recognizer. Dragging up past an offset
 * switches to cancel mode, and releasing either cancels or stops recognition. Recognizer callbacks
 * pass a non-empty result to translate, and outcomes and recognizer or translation failures are
 * reported as toasts through showErrorInfo. Settings subscriptions keep the target language and
 * recognizer account current, and start must run before any gesture while close tears everything
 * down.
 */
package com.weldadex.frog.service

import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.asr.AsrAccountInfo
import com.weldadex.frog.asr.baidu.recog.MyRecognizer
import com.weldadex.frog.asr.baidu.recog.listener.MessageStatusRecogListener
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.google.GoogleOfflineTranslate
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.service.RuleManager.RuleErrorCode
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.copy2Clipboard
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.safeToInt
import com.weldadex.widget.VoiceFloatView
import com.weldadex.widget.VoiceFloatViewOpenHelper
import com.weldadex.widget.VoiceInputViewOpenHelper
import com.weldadex.widget.errorhelper.ErrorTipHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

class VoiceInputHelper(
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Upward drag distance beyond which releasing cancels. For example, offsetY 45 selects cancel
     * mode, while 20 keeps recording.
     */
    private val ACTION_OFFSET = 30
    /**
     * Set when a long press starts recognition and cleared by showErrorInfo or by onAsrExit
     * without a result. While it is true, further long presses are swallowed, and close sets it so
     * gestures are ignored after teardown.
     */
    private var isAnalyze = false
    /**
     * Written by moveUp on every drag step, then read and cleared by moveStop.
     */
    private var cancelAsr = false
    /**
     * Set once a non-empty result arrives, so onAsrExit can tell a silent session from one that
     * produced text.
     */
    private var recordAsrResult = false

    /**
     * These listeners use voiceInputViewOpenHelper, which is declared below, but they only read it
     * when an event fires after construction has finished.
     */
    private val floatView = VoiceFloatViewOpenHelper().apply {
        setOnLongClickListener {
            if (isAnalyze) {
                return@setOnLongClickListener true
            }
            // The rule check receives the current edit languages, platform and account type. On
            // failure its callback hands the RuleErrorCode to handleRuleError, and the press is
            // still reported as consumed.
            if (!RuleManager.checkTranslateOnly(
                    SettingValueHelper.editSrcLanguage,
                    SettingValueHelper.editDstLanguage, SettingValueHelper.memberTranslatePlatform,
                    SettingValueHelper.accountType
                ) {
                    handleRuleError(it)
                }
            ) {
                return@setOnLongClickListener true
            }
            voiceInputViewOpenHelper.showView()
            voiceInputViewOpenHelper.showRecord()
            // This is a null-checked call, so nothing starts before start has run initAsr or after
            // close has cleared the recognizer.
            myRecognizer?.start(getParams())

            isAnalyze = true

            return@setOnLongClickListener true
        }
        setMoveListener(object : VoiceFloatView.VoiceDownOrUpListener {
            override fun moveUp(offsetY: Int) {
                XLog.e("move up$offsetY")

                // The overlay switches between cancel and record views as the finger crosses the
                // threshold, so the last move before release decides the outcome.
                if (offsetY > ACTION_OFFSET) {
                    cancelAsr = true
                    voiceInputViewOpenHelper.showCancel()
                } else {
                    cancelAsr = false
                    voiceInputViewOpenHelper.showRecord()
                }

            }

            override fun moveDown(offsetY: Int) {
                XLog.e("move down$offsetY")
            }

            override fun moveStop() {
                XLog.e("move moveStop")

                // The gesture ends with cancel if it was released in cancel mode and with stop
                // otherwise. The flag is then reset for the next gesture.
                if (cancelAsr) {
                    myRecognizer?.cancel()
                } else {
                    myRecognizer?.stop()
                }
                cancelAsr = false

                voiceInputViewOpenHelper.removeView()
            }

        })
    }
    private val voiceInputViewOpenHelper = VoiceInputViewOpenHelper()
    private val errorTipHelper = ErrorTipHelper()

    /**
     * Defaults to ENG until the ASR_DST_LANGUAGE setting first emits.
     */
    private var translateDstLanguage: LanguageType = LanguageType.ENG
    /**
     * Holds both settings subscriptions and any pending toast deliveries. Clearing it disposes all
     * of them, including toasts not yet shown.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The source language is fixed to CHN_ENG. Only the first returned item's dst is copied, and
     * an empty string is copied if it is null.
     */
    private fun translate(result: String) {
        TranslatorManager.getInstance().translate(
            arrayListOf(result), LanguageType.CHN_ENG, translateDstLanguage, {
                if (it.isNotEmpty()) {
                    (it.getOrNull(0)?.dst ?: "").copy2Clipboard()
                    showErrorInfo("识别完成，翻译内容已经复制到剪贴板～")
                } else {
                    showErrorInfo(
                        "微信公众号【示例账号】查找错误原因，未识别到语音内容 "
                    )
                }
            }, {
                showErrorInfo(
                    "微信公众号【示例账号】查找错误原因，翻译 $it"
                )
            }
        )
    }


    private fun initSetting() {
        // Clearing first keeps repeated start calls from stacking duplicate settings
        // subscriptions.
        compositeDisposable.clear()
        compositeDisposable.add(
            SettingDaoHelper.monitorConfig(SettingConfigName.ASR_DST_LANGUAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    XLog.e("initIntentSetting VoiceInputHelper TRANSLATE_LANGUAGE${it.config}")
                    // The stored config string is parsed as a language index, with 0 passed as the
                    // fallback.
                    translateDstLanguage =
                        LanguageType.findLanguageFromIndex(safeToInt(it.config, 0))
                }, {

                })
        )
        compositeDisposable.add(
            SettingDaoHelper.monitorConfig(SettingConfigName.ASR_ACCOUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    XLog.e("initIntentSetting VoiceInputHelper ASR_ACCOUNT${it.config}")
                    // The account is read by getParams at each long press, so a changed setting
                    // applies to the next recording.
                    asrAccount =
                        GsonUtil.fromJson<AsrAccountInfo>(it.config, AsrAccountInfo::class.java)
                }, {

                })
        )

    }


    private var myRecognizer: MyRecognizer? = null
    private var asrAccount: AsrAccountInfo? = null

    /**
     * The map is built fresh for every recording. Without an account, appid, key and secret are
     * sent as empty strings.
     */
    private fun getParams(): MutableMap<String, Any> {
        val params: MutableMap<String, Any> = HashMap()
        params["vad.endpoint-timeout"] = 0
        params["accept-audio-volume"] = true//音量回调
        params["appid"] = asrAccount?.appid ?: ""
        params["key"] = asrAccount?.appKey ?: ""
        params["secret"] = asrAccount?.appSecret ?: ""
        params["pid"] = 1537
        return params
    }

    private fun initAsr() {
        val listener = MessageStatusRecogListener(object : MessageStatusRecogListener.AsrListener {
            override fun onStart() {
                // Each new session starts without a result, so onAsrExit judges it independently
                // of the previous one.
                recordAsrResult = false
                XLog.e("onStart")
            }

            override fun onVolumeChange(percent: Int) {
                voiceInputViewOpenHelper.updateVolume(percent)
                XLog.e("onVolumeChange=$percent")
            }

            override fun onAsrResult(result: String?) {
                if (!result.isNullOrEmpty()) {
                    recordAsrResult = true
                    // A trailing full-width comma is dropped before translating, so "abc，" becomes
                    // "abc".
                    if (result.endsWith("，")) {
                        translate(result.substring(0, result.length - 1))
                    } else {
                        translate(result)

                    }
                } else {
                    showErrorInfo("未识别到语音信息～")
                }

                XLog.e("onAsrResult=$result")
            }

            override fun onError(error: String?) {
                // A null error still resets isAnalyze, because showErrorInfo is called regardless.
                showErrorInfo(error ?: "")
                XLog.e("onError=$error")
            }

            override fun onAsrExit() {
                XLog.e("onAsrExit")
                // After a result, isAnalyze is reset by the showErrorInfo call that follows
                // translation instead of here.
                if (!recordAsrResult) {
                    showErrorInfo("未识别到语音信息～")
                    isAnalyze = false
                }
            }
        })
        myRecognizer = MyRecognizer(FrogApp.frogAppInstance, listener)

    }

    /**
     * The float view is shown first, then the settings streams and the recognizer are set up, and
     * the flag is cleared so the first long press is accepted.
     */
    fun start() {
        floatView.showView()
        initSetting()
        initAsr()
        isAnalyze = false
    }

    fun close() {
        // The flag is set before teardown so a long press arriving during or after close returns
        // early.
        isAnalyze = true
        floatView.removeView()
        compositeDisposable.clear()
        myRecognizer?.release()
        myRecognizer = null
    }

    /**
     * Download-related codes offer cancel or download, and every other code offers settings or
     * payment.
     */
    private fun handleRuleError(error: RuleErrorCode) {
        when (error) {
            RuleErrorCode.DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE,
            RuleErrorCode.DOWNLOAD_LANGUAGE_HW_OFFLINE -> {
                errorTipHelper.setErrorInfo(
                    error.desc, getString(R.string.float_helper_error_cancel),
                    getString(R.string.float_helper_error_download),
                    ""
                )
                errorTipHelper.setFollowListener({
                    errorTipHelper.removeView()
                }, {
                    ToastUtil.makeToast(R.string.float_helper_error_downloading)
                    // Only the Google offline case starts a model download for the current edit
                    // languages. The HW case just shows the downloading toast and closes the tip.
                    if (error == RuleErrorCode.DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE) {
                        GoogleOfflineTranslate().downloadLanguageModel(
                            SettingValueHelper.editSrcLanguage,
                            SettingValueHelper.editDstLanguage, {
                                ToastUtil.makeToast(R.string.float_helper_error_download_finish)
                            }, {
                                ToastUtil.makeToast(it)
                            }
                        )
                    }
                    errorTipHelper.removeView()
                })
                errorTipHelper.showView()
            }
            else -> {
                errorTipHelper.setErrorInfo(
                    error.desc, getString(R.string.float_helper_error_go_setting),
                    getString(R.string.float_helper_error_go_pay),
                    ""
                )
                // Both buttons take the same path: they open home with 1 and close the tip.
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

    private fun showErrorInfo(error: String) {
        // The flag is reset immediately on the calling thread, while the toast itself is delivered
        // later on the main thread through the one-item Single.
        isAnalyze = false
        compositeDisposable.add(Single.just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtil.makeToast(error)
            }, {

            })
        )

    }


}
