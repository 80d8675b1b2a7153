/*
 * Provides a floating button that opens a text input panel for typed translation. start runs a
 * one-time init that wires listeners between the button, the input panel and an error tip. Init
 * also applies the saved float style, languages, size and alpha, and start then shows the button.
 * Clicking the button swaps it for the panel, and closing the panel swaps back. Confirming the
 * panel checks the input, a busy flag and RuleManager permissions, then passes the text to
 * TranslatorManager and writes the result to the panel and the clipboard.
 */
package com.weldadex.frog.service

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.google.GoogleOfflineTranslate
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatStyleConfig
import com.weldadex.frog.room.config.FloatType
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.copy2Clipboard
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.toJson
import com.weldadex.widget.FloatWindowOpenHelper
import com.weldadex.widget.InputModeOpenHelper
import com.weldadex.widget.errorhelper.ErrorTipHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.CoroutineScope

class EditInputModeHelper(private val coroutineScope: CoroutineScope) {
    /**
     * Set by the first init call, so listeners are attached only once even when start is called
     * many times.
     */
    private var initialized = false
    private val floatWindowOpenHelper = FloatWindowOpenHelper()
    private var inputModeHelper = InputModeOpenHelper()
    private val errorTipHelper = ErrorTipHelper()

    /**
     * True while a translation request is pending. The confirm listener refuses new input until
     * the success or error callback clears it.
     */
    private var analyze = false

    private fun init() {
        if (initialized){
            return
        }
        initialized = true
        initFloatStyle()
        floatWindowOpenHelper.setOnclickListener {
            floatWindowOpenHelper.removeView()
            inputModeHelper.showView()
        }
        // Returning true consumes the long press, so a long press does nothing on this button.
        floatWindowOpenHelper.setOnLongClickListener { true }
        errorTipHelper.setOutTouchListener {
            errorTipHelper.removeView()
        }
        // The chosen source and destination languages are saved in string form under the
        // edit-language settings.
        inputModeHelper.setChangeLanguageListener({
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.EDIT_SRC_LANGUAGE,"$it"))
        },{
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.EDIT_DST_LANGUAGE,"$it"))
        })
        // Rejects empty input, and a second request while one is running, each with a toast,
        // before any permission check.
        inputModeHelper.setConfirmListener { input ->
            if (input.isEmpty()){
                ToastUtil.makeToast(getString(R.string.edit_input_error_empty))
                return@setConfirmListener
            }
            if (analyze){
                ToastUtil.makeToast(getString(R.string.edit_input_error_running))
                return@setConfirmListener
            }
            // checkTranslateOnly reports failures through the lambda, which opens the error tip. A
            // false result ends the confirm without translating.
            val auth: Boolean = RuleManager.checkTranslateOnly(SettingValueHelper.editSrcLanguage,
                SettingValueHelper.editDstLanguage,
                SettingValueHelper.memberTranslatePlatform,
                SettingValueHelper.accountType
            ) {
                handleRuleError(it)
            }
            if (!auth) {
                return@setConfirmListener
            }
            // The panel shows a running message until a callback replaces it or, on error, a toast
            // is shown.
            inputModeHelper.setTranslateResult(getString(R.string.edit_input_running_desc))
            analyze = true
            fun success(result: String){
                inputModeHelper.setTranslateResult(result)
                copy2Clipboard(result)
                analyze = false
            }
            // The text is sent as a one-element list, so only the first returned item is used. A
            // missing item gives an empty result, which is still shown and copied.
            TranslatorManager.getInstance().translate(
                arrayListOf(input), SettingValueHelper.editSrcLanguage,
                SettingValueHelper.editDstLanguage, {
                    success(it.getOrNull(0)?.dst ?: "")
                }, { err ->
                    analyze = false
                    // The busy flag is cleared first. The toast, which includes the error text, is
                    // posted through a Single observed on the main thread, so it appears on the UI
                    // thread whatever thread the error callback uses.
                    Single.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            ToastUtil.makeToast("微信公众号【样例频道】查找错误原因，翻译 $err")
                        }, {})
                }
            )
        }
        inputModeHelper.setCloseListener {
            inputModeHelper.removeView()
            floatWindowOpenHelper.showView()
        }
        // Languages, size and alpha are applied at once, while the style query started in
        // initFloatStyle finishes later on the main thread.
        initSetting()
    }

    fun start() {
        init()
        if (!floatWindowOpenHelper.isShow()) {
            floatWindowOpenHelper.showView()
        }
    }

    /**
     * Only hides both views. init is not repeated on the next start, so listeners and style stay
     * as they were set.
     */
    fun stop() {
        floatWindowOpenHelper.removeView()
        inputModeHelper.removeView()
    }

    private fun initFloatStyle(){
        // The standard animation is set at once, so the button has an image before the saved style
        // arrives. It stays if the query fails or the type matches no branch.
        val floatAnim = ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)
        floatAnim?.let {
            floatWindowOpenHelper.setDrawable(it,)
        }
        val single =SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_STYLE_TYPE).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
        single.subscribe({
            val data = it.config
            val floatStyleConfig = GsonUtil.fromJson(data, FloatStyleConfig::class.java)
            if (floatStyleConfig == null) {
                val drawable =ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)
                drawable?.let {
                    floatWindowOpenHelper.setDrawable(it)
                }
            } else {
                // STANDARD and a config that fails to parse use float_anim. GHOST uses diy_1_anim,
                // tinted unless tintColor is 0. SELF loads the image file at the stored path.
                when (floatStyleConfig.type) {
                    FloatType.STANDARD.type -> {
                        val drawable =ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)
                        drawable?.let {
                            floatWindowOpenHelper.setDrawable(it)
                        }
                    }
                    FloatType.GHOST.type -> {
                        val drawable =ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.diy_1_anim)
                        drawable?.let {
                            if (floatStyleConfig.tintColor != 0) {
                                DrawableCompat.setTint(it,floatStyleConfig.tintColor)
                            }
                            floatWindowOpenHelper.setDrawable(it)
                        }
                    }
                    FloatType.SELF.type -> {
                        val file = File(floatStyleConfig.path)
                        if (file.exists()) {
                            floatWindowOpenHelper.setRoundImage(file)
                        } else {
                            // When the custom image file is gone, the stored style is rewritten as
                            // STANDARD, so later loads go straight to the standard animation.
                            floatStyleConfig.type = FloatType.STANDARD.type
                            SettingDaoHelper.upDateConfig(
                                SettingEntity(
                                    SettingConfigName.FLOAT_STYLE_TYPE,
                                    floatStyleConfig.toJson()
                                )
                            )
                            val drawable =ContextCompat.getDrawable(FrogApp.frogAppInstance, R.drawable.float_anim)
                            drawable?.let {
                                floatWindowOpenHelper.setDrawable(it)
                            }
                        }
                    }
                }
            }
        },{

        })
    }

    private fun initSetting(){
        // Languages are passed to the panel by their index value.
        inputModeHelper.setSrcLanguage(SettingValueHelper.editSrcLanguage.index)
        inputModeHelper.setDstLanguage(SettingValueHelper.editDstLanguage.index)
        floatWindowOpenHelper.changeFloatSize(SettingValueHelper.floatSize)
        floatWindowOpenHelper.setAlpha(SettingValueHelper.floatAlpha)
    }

    /**
     * Offline-model errors offer a cancel and a download choice. Every other rule error sends both
     * buttons to RouterManager.goOpenHome(1) and closes the tip.
     */
    private fun handleRuleError(error: RuleManager.RuleErrorCode){
        when(error){
            RuleManager.RuleErrorCode.DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE, RuleManager.RuleErrorCode.DOWNLOAD_LANGUAGE_HW_OFFLINE-> {
                errorTipHelper.setErrorInfo(error.desc,getString(R.string.float_helper_error_cancel),getString(R.string.float_helper_error_download),"")
                errorTipHelper.setFollowListener({
                    errorTipHelper.removeView()
                },{
                    ToastUtil.makeToast(R.string.float_helper_error_downloading)
                    // Only the Google offline variant starts a model download, for the current
                    // edit language pair. The HW variant shows the downloading toast and closes
                    // the tip without starting one.
                    if (error == RuleManager.RuleErrorCode.DOWNLOAD_LANGUAGE_GOOGLE_OFFLINE){
                        val googleOfflineTranslate =
                            GoogleOfflineTranslate()
                        googleOfflineTranslate.downloadLanguageModel(
                            SettingValueHelper.editSrcLanguage,
                            SettingValueHelper.editDstLanguage,{
                                ToastUtil.makeToast(R.string.float_helper_error_download_finish)
                            },{
                                ToastUtil.makeToast(it)
                            })
                    }
                    errorTipHelper.removeView()
                })
                errorTipHelper.showView()
            }else ->{
            errorTipHelper.setErrorInfo(error.desc,getString(R.string.float_helper_error_go_setting),getString(R.string.float_helper_error_go_pay),"")
            errorTipHelper.setFollowListener({
                RouterManager.goOpenHome(1)
                errorTipHelper.removeView()
            },{
                RouterManager.goOpenHome(1)
                errorTipHelper.removeView()
            })
            errorTipHelper.showView()

        }
        }
    }
}
