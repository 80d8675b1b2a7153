/*
 * Backs an account-binding screen. It holds credential fields and per-platform visibility flags as
 * LiveData, loads stored accounts from ConfigUtil, and verifies new credentials before saving
 * them. Selecting a platform rebuilds the selectable list with one selected entry, switches which
 * input groups are shown and refills the fields from the matching stored account. save() validates
 * the inputs, then starts a sample translation request and an OCR setup side by side. Each success
 * stores its keys and records the chosen platform through SettingDaoHelper, and the shared
 * successTranslate and successOcr flags let checkFinish fire the caller's success only after both
 * halves have passed.
 */
package com.weldadex.frog.bind

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.baidu.BaiduOcr
import com.weldadex.frog.baidu.BaiduTranslate
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.custom.CustomTranslate
import com.weldadex.frog.custom.deepseek.DeepSeekTranslate
import com.weldadex.frog.deepl.DeepLTranslate
import com.weldadex.frog.event.EventManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.tx.TxTranslate
import com.weldadex.frog.utils.imageFile
import com.weldadex.frog.utils.saveToFile
import com.weldadex.frog.utils.XLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Methods here assign LiveData through .value, which Android allows only on the main thread, so
 * they are meant to be called from there.
 */
class BindVm(application: Application) : CBaseViewModel(application) {

    /**
     * Holds the credentials of the selected translation platform together with translateSecret;
     * selectTranslatePlatform overwrites both on every switch, and save trims them before use.
     */
    val translateKey = MutableLiveData("")

    val translateSecret = MutableLiveData("")

    /**
     * Flipped by translateEyeSelect; it starts false so the non-null assertion there holds.
     */
    val translatePassword = MutableLiveData(false)

    val translatePlatformDesc = MutableLiveData("")

    /**
     * Starts true to match the BAIDU default; selectTranslatePlatform sets it true only for BAIDU.
     */
    val showTranslateImage = MutableLiveData(true)
    /**
     * These flags decide which input group is shown; selectTranslatePlatform updates them with
     * postValue, so new values arrive on a later main-thread pass rather than at once.
     */
    val showTranslateKey = MutableLiveData(false)
    val showTranslatePassword = MutableLiveData(true)
    val showCustom = MutableLiveData(false)
    val showDeepSeek = MutableLiveData(false)
    val showGlossary = MutableLiveData(false)

    /**
     * Address, key and model for MemberPlatform.CUSTOM; save requires all three to be non-empty
     * before testing them.
     */
    val url = MutableLiveData("")
    val urlKey = MutableLiveData("")
    val urlModel = MutableLiveData("")

    /**
     * Key and prompt for MemberPlatform.DEEP_SEEK; save requires only the key, so the prompt may
     * be empty.
     */
    val deepSeekKey = MutableLiveData("")
    val deepSeekPrompt = MutableLiveData("")

    /**
     * OCR credentials; when BAIDU or TX is the translation platform, save demands them up front,
     * while other translation platforms skip that check.
     */
    val ocrKey = MutableLiveData("")

    val ocrSecret = MutableLiveData("")

    val ocrPassword = MutableLiveData(false)

    val ocrPlatformDesc = MutableLiveData("")


    /**
     * Read once when the view model is built; saveClipInfo stores a new bean through ConfigUtil
     * but does not reassign this field.
     */
    val config: ConfigBean = ConfigUtil.getConfigBean()


    /**
     * Set by the OCR half of save, or set in advance when image translation is already enabled;
     * checkFinish needs it together with successTranslate.
     */
    private var successOcr = false

    /**
     * Set by a successful sample translation in save or openImageFun; checkFinish clears it after
     * firing success.
     */
    private var successTranslate = false

    /**
     * The published lists are fresh copies with the chosen entry marked, built by
     * selectOcrPlatform and selectTranslatePlatform.
     */
    val ocrPlatformListLiveData = MutableLiveData<List<BindPlatformTypeVhModel>>()

    val translatePlatformListLiveData =
        MutableLiveData<List<BindPlatformTypeVhModel>>()


    /**
     * The platforms that save tests; changed only by the two select methods.
     */
    private var curOcrPlatform = MemberPlatform.BAIDU

    private var curTranslatePlatform = MemberPlatform.BAIDU

    /**
     * The OCR list has a single BAIDU entry, so selectOcrPlatform can only ever mark that one.
     */
    private val ocrPlatformList = arrayListOf<BindPlatformTypeVhModel>().apply {

        this += BindPlatformTypeVhModel().apply {
            this.platformType = MemberPlatform.BAIDU
            this.select = true
        }

    }

    /**
     * Five translation entries, with BAIDU selected at start; the select methods replace the
     * contents with copies rather than changing entries in place.
     */
    private val translatePlatformList = arrayListOf<BindPlatformTypeVhModel>().apply {

        this += BindPlatformTypeVhModel().apply {
            this.platformType = MemberPlatform.BAIDU
            this.select = true
        }
        this += BindPlatformTypeVhModel().apply {
            this.platformType = MemberPlatform.TX
            this.select = false
        }
        this += BindPlatformTypeVhModel().apply {
            this.platformType = MemberPlatform.DEEP_SEEK
            this.select = false
        }
        this += BindPlatformTypeVhModel().apply {
            this.platformType = MemberPlatform.DEEPL
            this.select = false
        }
        this += BindPlatformTypeVhModel().apply {
            this.platformType = MemberPlatform.CUSTOM
            this.select = false
        }

    }


    /**
     * Fills every credential field from stored accounts and resets both selections to BAIDU. If
     * the custom or DEEP_SEEK account is absent, its fields keep their previous values, but the
     * BAIDU key fields are cleared by the select calls when no BAIDU account is stored.
     */
    fun initData() {

        ConfigUtil.baiduTranslateAccount?.apply {

            translateKey.value = this.key
            translateSecret.value = this.secret

        }

        // Selecting BAIDU also resets the visibility flags, so calling initData after another
        // platform was chosen returns the screen to the BAIDU layout.
        selectTranslatePlatform(MemberPlatform.BAIDU)

        ConfigUtil.baiduOcrAccountInfo?.apply {
            ocrKey.value = this.key
            ocrSecret.value = this.secret
        }


        selectOcrPlatform(MemberPlatform.BAIDU)

        ConfigUtil.customTranslateAccount?.apply {

            // The qualifier is needed because inside apply a bare url would resolve to the
            // account's own url property.
            this@BindVm.url.value = this.url
            urlKey.value = this.key
            urlModel.value = this.model

        }

        ConfigUtil.deepSeekAccount?.apply {

            deepSeekKey.value = this.key
            deepSeekPrompt.value = this.prompt

        }


    }


    /**
     * Rebuilds the OCR list with only the entry matching selectItem's type marked, publishes it,
     * records the platform and fills the OCR fields. Matching goes by type value, so a platform
     * absent from the list leaves every entry unselected.
     */
    fun selectOcrPlatform(selectItem: MemberPlatform) {

        ocrPlatformListLiveData.value = this.ocrPlatformList.map {

            if (it.platformType.type == selectItem.type) {
                it.copy(select = true)
            } else {
                it.copy(select = false)
            }

        }

        // The backing list takes the copies so the next call starts from the current selection.
        this.ocrPlatformList.clear()
        this.ocrPlatformList.addAll(ocrPlatformListLiveData.value!!)

        curOcrPlatform = selectItem

        ocrPlatformDesc.value =
            formatResString(R.string.bind_account_register, selectItem.desc)

        // Publishes the backing list itself, which now holds the same entries as the list set
        // above, so observers are notified a second time.
        ocrPlatformListLiveData.value = this.ocrPlatformList



        // Only BAIDU has a stored OCR account; any other choice clears both fields.
        when (selectItem) {

            MemberPlatform.BAIDU -> {

                //设置key和密钥

                ConfigUtil.baiduOcrAccountInfo?.apply {

                    ocrKey.value = this.key
                    ocrSecret.value = this.secret

                } ?: run {
                    //清空默认的数据
                    ocrKey.value = ""
                    ocrSecret.value = ""
                }


            }

            else -> {
                ocrKey.value = ""
                ocrSecret.value = ""
            }

        }


    }

    /**
     * Rebuilds the list the same way as selectOcrPlatform, then switches the visible input groups
     * and loads the stored credentials for the platform. Example: picking DEEPL hides the key
     * input, keeps the secret input, shows the glossary group, and fills translateSecret from the
     * stored DEEPL account or clears it when none is stored.
     */
    fun selectTranslatePlatform(selectItem: MemberPlatform) {

        translatePlatformListLiveData.value = this.translatePlatformList.map {

            if (it.platformType.type == selectItem.type) {
                it.copy(select = true)
            } else {
                it.copy(select = false)
            }

        }
        // Keeps the backing list in step with what was published, so later calls copy the right
        // entries.
        this.translatePlatformList.clear()
        this.translatePlatformList.addAll(translatePlatformListLiveData.value!!)

        //是否支持图片翻译
        showTranslateImage.value = selectItem == MemberPlatform.BAIDU
        //术语表只对 DeepL 生效 (DeepLTranslate 读取 GlossaryManager)
        showGlossary.value = selectItem == MemberPlatform.DEEPL


        // save and getCurTranslateUrl branch on this value.
        curTranslatePlatform = selectItem

        translatePlatformDesc.value = formatResString(
            R.string.bind_account_register, selectItem.desc
        )


        // Each branch sets the four visibility flags and loads or clears the fields for that
        // platform; the else branch only clears the shared key fields.
        when (selectItem) {

            MemberPlatform.BAIDU -> {

                // Flags use postValue while the key fields below use value, so the fields change
                // at once and the visibility follows on a later main-thread pass.
                showCustom.postValue(false)
                showTranslateKey.postValue(true)
                showTranslatePassword.postValue(true)
                showDeepSeek.postValue(false)

                ConfigUtil.baiduTranslateAccount?.apply {

                    translateKey.value = this.key
                    translateSecret.value = this.secret

                } ?: kotlin.run {
                    translateKey.value = ""
                    translateSecret.value = ""
                }

            }

            MemberPlatform.TX -> {

                showCustom.postValue(false)
                showTranslateKey.postValue(true)
                showTranslatePassword.postValue(true)
                showDeepSeek.postValue(false)

                ConfigUtil.tencentTranslateAccount?.apply {

                    translateKey.value = this.key
                    translateSecret.value = this.secret

                } ?: kotlin.run {
                    translateKey.value = ""
                    translateSecret.value = ""
                }

            }
            MemberPlatform.DEEPL -> {

                showCustom.postValue(false)
                showTranslateKey.postValue(false)
                showTranslatePassword.postValue(true)
                showDeepSeek.postValue(false)

                ConfigUtil.deepLTranslateAccount?.apply {

                    translateKey.value = this.key
                    translateSecret.value = this.secret

                } ?: kotlin.run {
                    translateKey.value = ""
                    translateSecret.value = ""
                }

            }
            MemberPlatform.CUSTOM -> {

                showCustom.postValue(true)
                showTranslateKey.postValue(false)
                showTranslatePassword.postValue(false)
                showDeepSeek.postValue(false)

                // CUSTOM leaves translateKey and translateSecret as they were and only posts the
                // stored address, key and model, doing nothing when no custom account is stored.
                ConfigUtil.customTranslateAccount?.apply {

                    this@BindVm.url.postValue(this.url)
                    urlKey.postValue(this.key)
                    urlModel.postValue(this.model)

                }

            }
            MemberPlatform.DEEP_SEEK -> {

                showCustom.postValue(false)
                showTranslateKey.postValue(false)
                showTranslatePassword.postValue(false)
                showDeepSeek.postValue(true)

                ConfigUtil.deepSeekAccount?.apply {

                    deepSeekKey.postValue(this.key)
                    deepSeekPrompt.postValue(this.prompt)

                }

                // DEEP_SEEK clears the shared key fields because its credentials live in
                // deepSeekKey and deepSeekPrompt.
                translateKey.value = ""
                translateSecret.value = ""

            }
            else -> {
                translateKey.value = ""
                translateSecret.value = ""
            }

        }

    }

    /**
     * Returns the sign-up page for the current translation platform; any platform not listed falls
     * back to the BAIDU page.
     */
    fun getCurTranslateUrl(): String {

        return when (curTranslatePlatform) {

            MemberPlatform.BAIDU -> {
                "https://api.fanyi.baidu.com/api/trans/product/prodinfo"
            }

            MemberPlatform.TX -> {
                "https://cloud.tencent.com/product/tmt"
            }

            MemberPlatform.DEEPL -> {
                "https://www.deepl.com/zh/pro-api?cta=header-pro-api"
            }

            MemberPlatform.CUSTOM -> {
                "https://translator.example/apply/"
            }
            MemberPlatform.DEEP_SEEK -> {
                "https://www.deepseek.com/"
            }

            else -> {
                "https://api.fanyi.baidu.com/api/trans/product/prodinfo"
            }

        }

    }

    /**
     * Every OCR platform maps to the same page, since BAIDU is the only OCR option.
     */
    fun getCurOcrUrl(): String {

        return when (curOcrPlatform) {

            MemberPlatform.BAIDU -> {
                "https://ai.baidu.com/tech/ocr/general"
            }

            else -> {
                "https://ai.baidu.com/tech/ocr/general"
            }

        }

    }


    /**
     * The non-null assertion holds because the field starts false and is assigned only here.
     */
    fun ocrEyeSelect() {
        ocrPassword.value = !ocrPassword.value!!
    }

    fun translateEyeSelect() {
        translatePassword.value = !translatePassword.value!!
    }

    /**
     * Stores the given bean and reloads all fields, which also resets both selections to BAIDU.
     */
    fun saveClipInfo(configBean: ConfigBean) {

        ConfigUtil.setConfigBean(configBean)

        initData()

    }

    /**
     * Reads the flag from the stored BAIDU translation account and yields false when no such
     * account is stored.
     */
    fun supportImageTranslate(): Boolean {

        return ConfigUtil.baiduTranslateAccount?.supportImageTranslate ?: false

    }

    /**
     * Turns image translation on or off for the BAIDU translation account. Closing stores the
     * current key and secret with the flag false and makes no request. Opening tests the
     * credentials by translating a bundled sample image and stores the flag true only when that
     * request succeeds.
     */
    fun openImageFun(open: Boolean, success: () -> Unit, error: (String) -> Unit) {
        val key = translateKey.value.orEmpty().trim()
        val secret = translateSecret.value.orEmpty().trim()
        // Closing stores the key and secret even when they are empty, since no emptiness check
        // runs on this path.
        if (!open) {
            ConfigUtil.setBaiduTranslateKeyAndSecret(key, secret, false)
            BaiduTranslate.getInstance().setSupportImageTranslate(false)
        } else {
            // Opening needs both values; an empty one reports the error and leaves stored settings
            // untouched.
            if (key.isEmpty() || secret.isEmpty()) {
                error.invoke(getString(R.string.bind_error_empty))
            } else {
                BaiduTranslate.getInstance().setKey(key)
                BaiduTranslate.getInstance().setSecret(secret)
                // The current time in milliseconds names the sample file, so repeated attempts
                // write separate files.
                val targetImagePath = (System.currentTimeMillis()).toString()
                val targetFile = targetImagePath.imageFile()
                // apply runs only on a non-null bitmap, so when the asset cannot be read or
                // decoded nothing is written, and the request below still uses the path.
                getImageFromAssetsFile("image_open_flag.jpeg")?.apply {
                    this.saveToFile(targetFile)
                }
                showLoading()
                val path = targetFile.absolutePath
                // Requests ENG to CHN_ENG translation of the sample image; both the success and
                // the failure callback hide the loading indicator first.
                BaiduTranslate.getInstance().translateImage(
                    path,
                    LanguageType.ENG, LanguageType.CHN_ENG,
                    { imageData ->
                        XLog.e("imageTranslate:$imageData")
                        hideLoading()
                        // Stores the settings only after the test passes, so a failed attempt
                        // keeps the earlier stored flag.
                        ConfigUtil.setBaiduTranslateKeyAndSecret(key, secret, true)
                        BaiduTranslate.getInstance().setSupportImageTranslate(true)
                        this.successTranslate = true
                        // success is invoked directly on the callback's thread, unlike errors,
                        // which go through showErrorMainThread.
                        success.invoke()
                    }, {
                        hideLoading()
                        // An error message containing this code picks a dedicated string; every
                        // other message falls back to the general BAIDU translation error.
                        if (it.contains("52003")) {
                            showErrorMainThread(
                                error,
                                formatResString(R.string.bind_error_baidu_translate_52003, it)
                            )
                        } else {
                            showErrorMainThread(
                                error,
                                formatResString(R.string.bind_error_baidu_translate, it)
                            )
                        }
                    }
                )
            }
        }


    }

    /**
     * Validates the inputs, then starts a translation test for curTranslatePlatform and an OCR
     * setup for curOcrPlatform without waiting for one before the other. Each success stores its
     * credentials and writes the selected platform through SettingDaoHelper. The caller's success
     * runs once both flags are true, while any reported failure reaches error on the main thread.
     */
    fun save(success: () -> Unit, error: (String) -> Unit) {

        val translateKey = translateKey.value.orEmpty().trim()
        val translateSecret = translateSecret.value.orEmpty().trim()

        val ocrKey = ocrKey.value.orEmpty().trim()
        val ocrSecret = ocrSecret.value.orEmpty().trim()

        // One short English sentence, sent with each platform's translate call as the credential
        // test.
        val testWords = arrayListOf("When you miss me, I miss you too")


        // Cleared first so flags left from an earlier attempt cannot complete this one.
        successTranslate = false
        successOcr = false

        // Each platform requires only the inputs it uses; DEEPL needs the secret alone because its
        // key input is hidden.
        if (curTranslatePlatform == MemberPlatform.DEEPL) {
            if (translateSecret.isEmpty()) {
                error.invoke(getString(R.string.bind_error_empty))
                return
            }
        } else if (curTranslatePlatform == MemberPlatform.CUSTOM) {
            if (this.url.value.isNullOrEmpty()) {
                error.invoke(getString(R.string.bind_error_empty))
                return
            }
            if (this.urlKey.value.isNullOrEmpty()) {
                error.invoke(getString(R.string.bind_error_empty))
                return
            }
            if (this.urlModel.value.isNullOrEmpty()) {
                error.invoke(getString(R.string.bind_error_empty))
                return
            }
        } else if (curTranslatePlatform == MemberPlatform.DEEP_SEEK) {
            if (deepSeekKey.value.isNullOrEmpty()) {
                error.invoke(getString(R.string.bind_error_empty))
                return
            }
        } else {

            // BAIDU, TX and any other platform fall through here and need all four values.
            // Example: TX with a filled key and secret but an empty OCR secret stops here without
            // sending any request.
            if (translateKey.isEmpty()
                || translateSecret.isEmpty()
                || ocrKey.isEmpty()
                || ocrSecret.isEmpty()
            ) {
                error.invoke(getString(R.string.bind_error_empty))
                return
            }
        }

        // Each branch configures the platform's singleton and sends testWords from ENG to CHN_ENG.
        // On success it stores the credentials, records the platform type as a string and calls
        // checkFinish.
        when (curTranslatePlatform) {
            MemberPlatform.BAIDU -> {
                BaiduTranslate.getInstance().setKey(translateKey)
                BaiduTranslate.getInstance().setSecret(translateSecret)
                BaiduTranslate.getInstance().translate(
                    testWords,
                    LanguageType.ENG,
                    LanguageType.CHN_ENG,
                    {
                        // The singleton's current image-translation flag is stored again, so
                        // rebinding keeps whatever openImageFun last set.
                        ConfigUtil.setBaiduTranslateKeyAndSecret(
                            translateKey,
                            translateSecret,
                            BaiduTranslate.getInstance().supportImageTranslate()
                        )
                        this.successTranslate = true
                        // The platform is saved as its type in string form under
                        // MEMBER_TRANSLATE_PLATFORM.
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.BAIDU.type.toString()
                            )
                        )
                        checkFinish(success)
                    },
                    {
                        showErrorMainThread(
                            error,
                            formatResString(R.string.bind_error_baidu_translate, it)
                        )
                    }
                )
            }

            MemberPlatform.TX -> {

                TxTranslate.getInstance().setIdAndKey(translateKey, translateSecret)

                TxTranslate.getInstance().translate(
                    testWords,
                    LanguageType.ENG,
                    LanguageType.CHN_ENG,
                    {
                        ConfigUtil.setTencentTranslateKeyAndSecret(translateKey, translateSecret, false)
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.TX.type.toString()
                            )
                        )
                        this.successTranslate = true
                        checkFinish(success)
                    },
                    {
                        showErrorMainThread(
                            error,
                            formatResString(R.string.bind_error_tx_translate, it)
                        )
                    }
                )

            }

            MemberPlatform.DEEPL -> {

                // The second argument is true unless the secret ends with ":fx": "abc:fx" passes
                // false and "abc" passes true. The same rule applies when the secret is stored
                // after success.
                DeepLTranslate.getInstance()
                    .setSecretAndPro(translateSecret, !translateSecret.endsWith(":fx"))

                DeepLTranslate.getInstance().translate(
                    testWords,
                    LanguageType.ENG,
                    LanguageType.CHN_ENG,
                    {
                        EventManager.postEvent("deeplBind", "success")
                        ConfigUtil.setDeepLSecretAndPro(
                            translateSecret,
                            !translateSecret.endsWith(":fx")
                        )
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.DEEPL.type.toString()
                            )
                        )
                        this.successTranslate = true
                        checkFinish(success)
                    },
                    {
                        EventManager.postEvent("deeplBind", "fail$it")
                        showErrorMainThread(
                            error,
                            formatResString(R.string.bind_error_deepl_translate, it)
                        )
                    }
                )

            }

            MemberPlatform.CUSTOM -> {

                // The success callback re-reads address, key and model from the LiveData fields
                // when it runs, so it stores whatever the fields hold at that moment.
                CustomTranslate.getInstance().setCustomInfo(
                    url = this.url.value.orEmpty().trim(),
                    key = this.urlKey.value.orEmpty().trim(),
                    model = this.urlModel.value.orEmpty().trim(),
                )

                CustomTranslate.getInstance().translate(
                    texts = testWords,
                    sl = LanguageType.ENG,
                    tl = LanguageType.CHN_ENG,
                    success = {
                        EventManager.postEvent("customBind", "success")
                        ConfigUtil.setCustomInfo(
                            url = this.url.value.orEmpty().trim(),
                            key = this.urlKey.value.orEmpty().trim(),
                            model = this.urlModel.value.orEmpty().trim(),
                        )
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.CUSTOM.type.toString()
                            )
                        )
                        this.successTranslate = true
                        checkFinish(success)
                    },
                    error = {
                        EventManager.postEvent("customBind", "fail$it")
                        showErrorMainThread(
                            error,
                            formatResString(R.string.bind_error_custom_translate, it)
                        )
                    }
                )

            }

            MemberPlatform.DEEP_SEEK -> {

                DeepSeekTranslate.getInstance().setDeepSeekInfo(
                    key = this.deepSeekKey.value.orEmpty().trim(),
                    prompt = this.deepSeekPrompt.value.orEmpty().trim(),
                )

                DeepSeekTranslate.getInstance().translate(
                    texts = testWords,
                    sl = LanguageType.ENG,
                    tl = LanguageType.CHN_ENG,
                    success = {
                        EventManager.postEvent("DeepSeekBind", "success")
                        ConfigUtil.setDeepSeekInfo(
                            key = this.deepSeekKey.value.orEmpty().trim(),
                            prompt = this.deepSeekPrompt.value.orEmpty().trim(),
                        )
                        SettingDaoHelper.upDateConfig(
                            SettingEntity(
                                SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                                MemberPlatform.DEEP_SEEK.type.toString()
                            )
                        )
                        this.successTranslate = true
                        checkFinish(success)
                    },
                    error = {
                        EventManager.postEvent("DeepSeekBind", "fail$it")
                        showErrorMainThread(
                            error,
                            formatResString(R.string.bind_error_deep_seek_translate, it)
                        )
                    }
                )

            }

            else -> {

            }

        }

        // Runs right after the translation request is sent. For any OCR platform other than BAIDU
        // nothing happens, so successOcr stays false and success never fires.
        when (curOcrPlatform) {

            MemberPlatform.BAIDU -> {

                // With image translation enabled, OCR counts as passed and the OCR keys may be
                // empty, though initConfig below still runs with them.
                if (BaiduTranslate.getInstance().supportImageTranslate()) {

                    this.successOcr = true

                } else {

                    // Returning here comes after the translation test was already sent; that test
                    // may still finish, but success cannot fire because successOcr stays false.
                    if (ocrKey.isEmpty() || ocrSecret.isEmpty()) {

                        error.invoke(getString(R.string.bind_error_empty))
                        return
                    }

                }

                BaiduOcr.getInstance().initConfig(ocrKey, ocrSecret, {

                    // Subscribing on the io scheduler and observing on the main thread moves the
                    // rest of this callback to the main thread before it stores the keys, records
                    // MEMBER_OCR_PLATFORM and calls checkFinish.
                    val disposable = ObservableJust(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            ConfigUtil.setBaiduKeyAndSecret(ocrKey, ocrSecret)
                            this.successOcr = true
                            SettingDaoHelper.upDateConfig(
                                SettingEntity(
                                    SettingConfigName.MEMBER_OCR_PLATFORM,
                                    MemberPlatform.BAIDU.type.toString()
                                )
                            )
                            checkFinish(success)
                        }
                    addDisposable(disposable)

                }, {

                    // A failed OCR setup is reported only when OCR was not already marked as
                    // passed. With image translation enabled the failure is ignored and
                    // checkFinish still runs on the main thread, so success follows once
                    // translation passes.
                    if (!this.successOcr) {
                        showErrorMainThread(
                            error,
                            formatResString(R.string.bind_error_baidu_ocr, it)
                        )
                    } else {
                        val disposable = Observable.just(true)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                checkFinish(success)
                            }
                        addDisposable(disposable)
                    }

                })

            }

            else -> {

            }

        }

    }


    /**
     * Delivers errorMsg to the callback on the Android main thread, whatever thread calls this,
     * and hands the subscription to addDisposable.
     */
    private fun showErrorMainThread(error: (String) -> Unit, errorMsg: String) {

        val disposable = Observable.just(true).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                error.invoke(errorMsg)
            }
        addDisposable(disposable)

    }

    /**
     * Whichever of the translation and OCR results arrives second fires success. Clearing
     * successTranslate afterwards means a later call with successOcr still true does nothing until
     * another translation test succeeds.
     */
    private fun checkFinish(success: () -> Unit) {
        if (successOcr && successTranslate) {
            successTranslate = false
            success.invoke()
        }
    }

    /**
     * Returns null when the asset cannot be opened, because the IOException is caught, or when
     * decodeStream cannot decode it.
     */
    private fun getImageFromAssetsFile(fileName: String): Bitmap? {
        var image: Bitmap? = null
        val am = getApplication<Application>().resources.assets
        try {
            val `is` = am.open(fileName)
            image = BitmapFactory.decodeStream(`is`)
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return image
    }

}
