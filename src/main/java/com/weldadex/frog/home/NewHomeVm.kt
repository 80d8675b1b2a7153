/*
 * Backs the home screen with LiveData labels and setup work. initData loads the saved OCR and
 * translate languages and chosen platforms from SettingDaoHelper on the RxJava io scheduler, and
 * installs the matching engines into OcrManager and TranslatorManager. It also fetches the
 * marquee, AI options and a one-time activation call through HomeRepository in viewModelScope
 * coroutines. resumeRecheck refreshes the labels that other screens or the floating service may
 * have changed: mode, text size, float state, glossary and TTS. Shared state lives in singletons:
 * TranslateModeControl, CovetTextControl, SmallPlaneService.isRunning and PreferenceUtil
 * timestamps, which decide when the rating and ad-removal prompts show.
 */
package com.weldadex.frog.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.components.ContentSelectInfo
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.ai.AIConfig
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.baidu.BaiduOcr
import com.weldadex.frog.baidu.BaiduTranslate
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.custom.CustomTranslate
import com.weldadex.frog.custom.deepseek.DeepSeekTranslate
import com.weldadex.frog.deepl.DeepLTranslate
import com.weldadex.frog.event.EventManager
import com.weldadex.frog.glossary.GlossaryInfoManager
import com.weldadex.frog.google.GoogleOfflineOcr
import com.weldadex.frog.google.GoogleOfflineTranslate
import com.weldadex.frog.home.api.HomeApi
import com.weldadex.frog.home.api.HomeRepository
import com.weldadex.frog.home.mode.MarqueeLinkType
import com.weldadex.frog.home.mode.MarqueeMode
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.member.MemberTranslate
import com.weldadex.frog.ocr.OcrManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.folder.FolderDaoHelper
import com.weldadex.frog.service.ChangeType
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.tx.TxTranslate
import com.weldadex.frog.utils.CovetTextControl
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.VPNManager
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.safeToInt
import com.weldadex.widget.popup.ContentSelect
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

class NewHomeVm(application: Application) : CBaseViewModel(application) {

    /**
     * Label for the floating-window toggle, set to float_close while SmallPlaneService is running
     * and float_open otherwise.
     */
    val startDesc: MutableLiveData<String> = MutableLiveData("")

    /**
     * Starts at JAP until initLanguage posts the stored OCR language.
     */
    val srcLanguage: MutableLiveData<LanguageType> = MutableLiveData(LanguageType.JAP)
    /**
     * Starts at CHN_ENG until initLanguage posts the stored target language.
     */
    val dstLanguage: MutableLiveData<LanguageType> = MutableLiveData(LanguageType.CHN_ENG)
    val marqueeLiveData: MutableLiveData<MarqueeMode> = MutableLiveData()
    val mode: MutableLiveData<String> = MutableLiveData("")
    /**
     * True only in story mode on API levels above UPSIDE_DOWN_CAKE; see initFast.
     */
    val showStoryEnhancedMode: MutableLiveData<Boolean> = MutableLiveData(false)
    val textSizeStyle: MutableLiveData<String> = MutableLiveData("")

    /**
     * Rewritten by hasVpn with the switch-open or switch-close string on every call.
     */
    val vpnStatus: MutableLiveData<String> = MutableLiveData("关")
    val ttsStatus: MutableLiveData<String> = MutableLiveData("")
    val aiPrompt: MutableLiveData<String> = MutableLiveData("")
    /**
     * Filled from repository.getConfigs; stays empty if that request fails.
     */
    val aiCategoryList: MutableLiveData<List<String>> = MutableLiveData(emptyList())
    val aiToneList: MutableLiveData<List<String>> = MutableLiveData(emptyList())

    val glossaryPrompt: MutableLiveData<String> = MutableLiveData("")

    /**
     * Retrofit-backed repository used by the marquee, configs and activation requests.
     */
    private val repository: HomeRepository = HomeRepository(
        Retrofit2Helper.createService(
            HomeApi::class.java
        )
    )
    /**
     * Settings intent that opens the overlay permission page for this app's package; built in init
     * so callers can launch it once checkOverlayPermission returns false.
     */
    lateinit var overlayIntent: Intent


    init {
        overlayIntent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + application.packageName)
        )
        // Sets the toggle label at once so the first frame matches the service state.
        if (SmallPlaneService.isRunning()) {
            startDesc.value = getString(R.string.float_close)
        } else {
            startDesc.value = getString(R.string.float_open)
        }
        // Any failure here is only printed; the package info result is not kept.
        try {
            val pm: PackageManager = FrogApp.frogAppInstance.packageManager
            pm.getPackageInfo(FrogApp.frogAppInstance.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes the state that can change while the screen is away: mode and text-size labels,
     * float label, glossary label and TTS status.
     */
    fun resumeRecheck() {
        initFast()
        if (SmallPlaneService.isRunning()) {
            startDesc.value = getString(R.string.float_close)
        } else {
            startDesc.value = getString(R.string.float_open)
        }
        resumeCheckGlossary()
        viewModelScope.launch {
            // AUDIO_FUN_OPEN counts as on only when its config parses to 1; a missing row or
            // unparseable text falls back to 0 and shows the closed label.
            val open = SettingDaoHelper.fetchConfigInfo(SettingConfigName.AUDIO_FUN_OPEN)?.config.safeToInt(0) == 1
            ttsStatus.postValue(getString(if (open) R.string.float_switch_open else R.string.float_switch_close))
        }
    }

    fun resumeCheckGlossary() {
        viewModelScope.launch {
            // Shows the in-use glossary name, or a usage tip when no glossary is active.
            if (GlossaryInfoManager.inUse()) {
                glossaryPrompt.postValue(GlossaryInfoManager.getInUseName())
            } else {
                glossaryPrompt.postValue(getString(R.string.glossary_use_tip))
            }
        }
    }

    /**
     * Returns true when a VPN is in use, either the app's own VPN mode or a system VPN that
     * carries internet traffic. It always updates vpnStatus first, so the label is refreshed even
     * when the check itself is skipped.
     */
    fun hasVpn(): Boolean {

        if (VPNManager.vpnModeStatus) {
            vpnStatus.postValue(getString(R.string.float_switch_open))
        } else {
            vpnStatus.postValue(getString(R.string.float_switch_close))
        }

        //用户未同意隐私协议前不检测
        if (!PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)) {
            return false
        }

        // The app's VPN mode counts as a VPN without asking the system, and the event is logged
        // each time this path is taken.
        if (VPNManager.vpnModeStatus) {
            EventManager.postEvent("VPN", "open VPN")
            return true
        }
        val cm =
            getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null, getNetworkCapabilities returns null and
        // the method returns false.
        val activeNetwork = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(activeNetwork)

        // Both conditions are required: a VPN transport without NET_CAPABILITY_INTERNET does not
        // count.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && caps.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        )
    }

    /**
     * One-time setup for the home screen; each step starts its own async work, so the steps do not
     * wait for one another.
     */
    fun initData() {
        initLanguage()
        initAccount()
        initMarqueeInfo()
        initConfigs()
        initActivate()
        initFast()
        checkAIPrompt()
        initDao()
    }

    private fun initDao() {
        // Starts the folder monitoring held by FolderDaoHelper.
        FolderDaoHelper.startMonitoring()
    }

    /**
     * Joins the non-empty parts of AIConfig.aiPrompt with dashes. Example: category "A", source
     * "B", empty tone gives "A-B"; an empty category with source "B" gives "-B", since only source
     * and tone add a separator.
     */
    fun checkAIPrompt() {
        val stringBuilder = StringBuilder()
        val promptOne = AIConfig.aiPrompt
        if (promptOne.category.isNotEmpty()) {
            stringBuilder.append(promptOne.category)
        }
        if (promptOne.source.isNotEmpty()) {
            stringBuilder.append("-")
            stringBuilder.append(promptOne.source)
        }
        if (promptOne.tone.isNotEmpty()) {
            stringBuilder.append("-")
            stringBuilder.append(promptOne.tone)
        }
        aiPrompt.postValue(stringBuilder.toString())
    }

    /**
     * Installs the OCR engine for a platform. first persists the platform as MEMBER_OCR_PLATFORM
     * before installing it; initAccount passes it on the fallback path.
     */
    private fun setOcrImpl(platform: MemberPlatform, first: Boolean = false) {
        if (first) {
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.MEMBER_OCR_PLATFORM,
                    platform.type.toString()
                )
            )
        }

        when (platform) {
            MemberPlatform.GOOGLE_OFFLINE -> {
                OcrManager.setOcrImpl(GoogleOfflineOcr())
            }

            // HW_OFFLINE is stored back as GOOGLE_OFFLINE, so later loads go straight to the
            // Google offline engine.
            MemberPlatform.HW_OFFLINE -> {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.MEMBER_OCR_PLATFORM,
                        MemberPlatform.GOOGLE_OFFLINE.type.toString()
                    )
                )
                OcrManager.setOcrImpl(GoogleOfflineOcr())
            }

            MemberPlatform.BAIDU -> {
                val ocrAccount = ConfigUtil.baiduOcrAccountInfo
                // Baidu OCR is installed only after initConfig reports success; with a missing key
                // or secret, or a failed init, the previous OCR engine stays in place.
                if (ocrAccount != null && ocrAccount.key.isNotEmpty() && ocrAccount.secret.isNotEmpty()) {
                    BaiduOcr.instance.initConfig(
                        ocrAccount.key, ocrAccount.secret,
                        {
                            OcrManager.setOcrImpl(BaiduOcr.instance)
                        }, {})
                }
            }

            else -> {
            }
        }
    }

    /**
     * Translate counterpart of setOcrImpl: first persists MEMBER_TRANSLATE_PLATFORM, then the
     * matching translator is configured and passed to TranslatorManager.
     */
    private fun setTranslateImpl(platform: MemberPlatform, first: Boolean = false) {
        if (first) {
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                    platform.type.toString()
                )
            )
        }
        when (platform) {
            MemberPlatform.GOOGLE_OFFLINE -> {
                TranslatorManager.getInstance().setTranslator(GoogleOfflineTranslate())
            }

            // As with OCR, HW_OFFLINE is remapped to GOOGLE_OFFLINE both for this session and in
            // the stored setting.
            MemberPlatform.HW_OFFLINE -> {
                TranslatorManager.getInstance().setTranslator(GoogleOfflineTranslate())
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.MEMBER_TRANSLATE_PLATFORM,
                        MemberPlatform.GOOGLE_OFFLINE.type.toString()
                    )
                )
            }

            MemberPlatform.BAIDU -> {
                val account = ConfigUtil.baiduTranslateAccount
                // Baidu is used only with both key and secret present; otherwise the current
                // translator is left unchanged.
                if (account != null && account.key.isNotEmpty() && account.secret.isNotEmpty()) {
                    BaiduTranslate.instance.setKey(account.key)
                    BaiduTranslate.instance.setSecret(account.secret)
                    BaiduTranslate.instance.setSupportImageTranslate(account.supportImageTranslate)
                    TranslatorManager.getInstance().setTranslator(BaiduTranslate.instance)
                }
            }

            MemberPlatform.TX -> {
                val account = ConfigUtil.tencentTranslateAccount
                // Without a Tencent account, TX falls back to the server-side MemberTranslate
                // instead of leaving the translator unset.
                if (account != null) {
                    TxTranslate.instance.setIdAndKey(account.key, account.secret)
                    TranslatorManager.getInstance().setTranslator(TxTranslate.instance)
                } else {
                    TranslatorManager.getInstance().setTranslator(MemberTranslate(
                        Retrofit2Helper.createService(
                            TranslateApi::class.java
                        )
                    ))
                }
            }

            // These platforms are both served by MemberTranslate over TranslateApi.
            MemberPlatform.BAIDUMT, MemberPlatform.YOUDAO -> {
                TranslatorManager.getInstance().setTranslator(MemberTranslate(
                    Retrofit2Helper.createService(
                        TranslateApi::class.java
                    )
                ))
            }

            MemberPlatform.DEEPL -> {
                val account = ConfigUtil.deepLTranslateAccount
                // DeepL, custom and DeepSeek are installed only when their account exists; a null
                // account leaves the previous translator in place.
                if (account != null) {
                    DeepLTranslate.instance.setSecretAndPro(account.secret, account.pro)
                    TranslatorManager.getInstance().setTranslator(DeepLTranslate.instance)
                }
            }

            MemberPlatform.CUSTOM -> {
                val account = ConfigUtil.customTranslateAccount
                if (account != null) {
                    CustomTranslate.instance.setCustomInfo(
                        account.url,
                        account.key,
                        account.model
                    )
                    TranslatorManager.getInstance().setTranslator(CustomTranslate.instance)
                }
            }

            MemberPlatform.DEEP_SEEK -> {
                val account = ConfigUtil.deepSeekAccount
                if (account != null) {
                    DeepSeekTranslate.instance.setDeepSeekInfo(
                        account.key,
                        account.prompt
                    )
                    TranslatorManager.getInstance().setTranslator(DeepSeekTranslate.instance)
                }
            }

            else -> {}
        }
    }


    /**
     * Loads the stored OCR and translate platforms. If a lookup errors, a default is chosen from
     * the configured accounts and saved with first = true, so later starts take the success path.
     */
    private fun initAccount() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.MEMBER_OCR_PLATFORM)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Unparseable config text defaults to the BAIDU type; if findPlatformFromType
                    // returns null, no engine is installed.
                    MemberPlatform.findPlatformFromType(
                        it.config.safeToInt(MemberPlatform.BAIDU.type)
                    )?.let {
                        setOcrImpl(it)
                    }
                },
                {
                    // The OCR default is BAIDU when a Baidu OCR account exists, otherwise YOUDAO,
                    // which only records the choice (see setOcrImpl).
                    if (ConfigUtil.baiduOcrAccountInfo != null) {
                        setOcrImpl(MemberPlatform.BAIDU, true)
                    } else {
                        setOcrImpl(MemberPlatform.YOUDAO, true)
                    }
                }
            )
        SettingDaoHelper.getConfigInfo(SettingConfigName.MEMBER_TRANSLATE_PLATFORM)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    MemberPlatform.findPlatformFromType(
                        it.config.safeToInt(MemberPlatform.BAIDU.type)
                    )?.let {
                        setTranslateImpl(it)
                    }
                },
                {
                    // The translate default goes Baidu account, then Tencent account, then
                    // BAIDUMT, which needs no local account.
                    if (ConfigUtil.baiduTranslateAccount != null) {
                        setTranslateImpl(MemberPlatform.BAIDU, true)
                    } else if (ConfigUtil.tencentTranslateAccount != null) {
                        setTranslateImpl(MemberPlatform.TX, true)
                    } else {
                        setTranslateImpl(MemberPlatform.BAIDUMT, true)
                    }
                }
            )
    }


    /**
     * Reads the stored OCR and target languages. On a lookup error it writes JAP or CHN_ENG as the
     * default and posts it, matching the LiveData initial values.
     */
    private fun initLanguage() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.OCR_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // An unparseable value becomes index 0 before it is mapped to a LanguageType.
                    val value = it.config.safeToInt(0)
                    val ocrType = LanguageType.findLanguageFromIndex(value)
                    srcLanguage.postValue(ocrType)
                },
                {
                    SettingDaoHelper.upDateConfig(
                        SettingEntity(
                            SettingConfigName.OCR_LANGUAGE,
                            LanguageType.JAP.index.toString()
                        )
                    )
                    srcLanguage.postValue(LanguageType.JAP)
                }
            )
        SettingDaoHelper.getConfigInfo(SettingConfigName.TRANSLATE_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    val value = it.config.safeToInt(0)
                    val ocrType = LanguageType.findLanguageFromIndex(value)
                    dstLanguage.postValue(ocrType)
                },
                {
                    SettingDaoHelper.upDateConfig(
                        SettingEntity(
                            SettingConfigName.TRANSLATE_LANGUAGE,
                            LanguageType.CHN_ENG.index.toString()
                        )
                    )
                    dstLanguage.postValue(LanguageType.CHN_ENG)
                }
            )
    }

    private fun initMarqueeInfo() {
        viewModelScope.launch {
            try {
                val data = repository.getMarquee()
                // Only the first marquee entry is used; an empty list posts nothing, and null
                // content or target become empty strings.
                if (data.getOrNull(0) != null) {
                    val bean = data[0]
                    val marqueeConfig = MarqueeMode()
                    marqueeConfig.content = bean.content ?: ""
                    marqueeConfig.type = MarqueeLinkType.findTypeFromIndex(bean.type)
                    marqueeConfig.router = bean.target ?: ""
                    marqueeLiveData.postValue(marqueeConfig)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initConfigs() {

        viewModelScope.launch {
            try {
                // Network or parse failures are only printed, leaving both lists empty.
                val data = repository.getConfigs()
                aiCategoryList.postValue(data.aiCategory ?: emptyList())
                aiToneList.postValue(data.aiTone ?: emptyList())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the activation report once per install. USER_FIRST_ENTER_TIME is saved before the
     * request, so a failed request is not retried on later launches.
     */
    private fun initActivate() {
        val firstTime = PreferenceUtil.get(PreferenceKey.USER_FIRST_ENTER_TIME.key, 0L)
        if (firstTime != 0L) {
            return
        }
        PreferenceUtil.save(PreferenceKey.USER_FIRST_ENTER_TIME.key, System.currentTimeMillis())
        viewModelScope.launch {
            try {
                val pm: PackageManager = FrogApp.frogAppInstance.packageManager
                val info = pm.getPackageInfo(FrogApp.frogAppInstance.packageName, 0)
                // Reports app version name, SDK level, brand, client id and channel; the result
                // code is only logged.
                val versionName = info.versionName ?: ""
                val sdk = Build.VERSION.SDK_INT.toString()
                val brand = Build.BRAND
                val clientId = AppUserInfoManager.getClientId()
                val channel = FrogApp.getChannelInfo()
                val achResult =
                    repository.appActivate(
                        versionName,
                        sdk,
                        brand,
                        clientId,
                        channel
                    )
                Log.e("homevm", "initActivate =${achResult.code}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Updates the LiveData at once and persists the index, so the next initLanguage restores this
     * choice.
     */
    fun selectOcrLanguage(ocrLanguageType: LanguageType) {
        srcLanguage.value = ocrLanguageType
        SettingDaoHelper.upDateConfig(
            SettingEntity(
                SettingConfigName.OCR_LANGUAGE,
                ocrLanguageType.index.toString()
            )
        )
    }

    fun selectDstLanguage(dstLanguageType: LanguageType) {
        dstLanguage.value = dstLanguageType
        SettingDaoHelper.upDateConfig(
            SettingEntity(
                SettingConfigName.TRANSLATE_LANGUAGE,
                dstLanguageType.index.toString()
            )
        )
    }

    /**
     * Picks a callback from the live service state, not from startDesc.
     */
    fun startOrStop(start: () -> Unit, stop: () -> Unit) {
        if (SmallPlaneService.isRunning()) {
            stop.invoke()
        } else {
            start.invoke()
        }
    }

    /**
     * Logs the current mode and cover-text style, then hands the consumer a Bundle with
     * float_status 1 and switches the label to float_close. Observable.just with no scheduler runs
     * this synchronously on the calling thread.
     */
    fun start(consumer: Consumer<Bundle>) {

        EventManager.postEvent(
            "start",
            "mode=${TranslateModeControl.translateMode}" + "size=${CovetTextControl.coverTextStyle}"
        )

        val start = SmallPlaneService.isRunning()
        Observable.just(start)
            .map {
                val bundle = Bundle()
                bundle.putInt("float_status", 1)
                startDesc.postValue(getString(R.string.float_close))
                bundle
            }
            .subscribe(consumer)
    }


    /**
     * Same flow as start but with float_status 3 and the float_open label; the caller uses the
     * Bundle.
     */
    fun stop(onResult: (Bundle) -> Unit) {
        val start = SmallPlaneService.isRunning()
        Observable.just(start)
            .map {
                val bundle = Bundle()
                bundle.putInt("float_status", 3)
                startDesc.postValue(getString(R.string.float_open))
                bundle
            }
            .subscribe { onResult(it) }
    }

    /**
     * Sends float_status 3 straight to SmallPlaneService through startService, the same code stop
     * hands to its caller.
     */
    fun stopService() {
        val bundle = Bundle()
        bundle.putInt("float_status", 3)
        val intent = Intent(getApplication<Application>(), SmallPlaneService::class.java)
        intent.putExtras(bundle)
        getApplication<Application>().startService(intent)
        startDesc.postValue(getString(R.string.float_open))
    }

    fun checkOverlayPermission(): Boolean {
        return Settings.canDrawOverlays(getApplication<Application>())
    }

    /**
     * Reports whether SmallPlaneService is running.
     */
    fun checkMediaPermission(): Boolean {
        return SmallPlaneService.isRunning()
    }

    /**
     * Rebuilds the mode and text-size labels from the shared control singletons.
     */
    private fun initFast() {
        // Reset first so that leaving story mode hides the enhanced option; only the story branch
        // can post true afterwards.
        showStoryEnhancedMode.postValue(false)
        when (TranslateModeControl.translateMode) {
            TranslateModeControl.STANDARD_MODE -> {
                mode.postValue(getString(R.string.translate_setting_mode_standard))
            }

            TranslateModeControl.FAST_MODE -> {
                mode.postValue(getString(R.string.translate_setting_mode_fast))
            }

            TranslateModeControl.DOUBLE_FLOAT_MODE -> {
                mode.postValue(getString(R.string.translate_setting_mode_double))
            }

            TranslateModeControl.FULL_SCREEN_MODE -> {
                mode.postValue(getString(R.string.translate_setting_mode_full))
            }

            TranslateModeControl.STORY_MODE -> {
                mode.postValue(getString(R.string.float_change_mode_story))
                // Strictly greater than UPSIDE_DOWN_CAKE, so API 34 devices do not get the
                // enhanced option.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    showStoryEnhancedMode.postValue(true)
                }
            }

            TranslateModeControl.JP_COMIC -> {
                mode.postValue(getString(R.string.translate_setting_mode_jp))
            }

            TranslateModeControl.AUTO_COMIC -> {
                mode.postValue(getString(R.string.translate_setting_mode_auto_comic))
            }
        }
        // Style 1 is labelled auto; every other value, including unknown ones, is labelled fixed.
        when (CovetTextControl.coverTextStyle) {
            1 -> {
                textSizeStyle.postValue(getString(R.string.accessibility_text_size_auto))
            }

            else -> {
                textSizeStyle.postValue(getString(R.string.accessibility_text_size_fixed))
            }
        }
    }

    /**
     * Stores the new mode globally and, if the floating service is running, tells it through a
     * config_change extra so it can switch without a restart.
     */
    fun selectMode(content: ContentSelectInfo) {
        TranslateModeControl.translateMode = content.index
        if (SmallPlaneService.isRunning()) {
            getApplication<Application>().startService(
                Intent(getApplication<Application>(), SmallPlaneService::class.java).putExtra(
                    "config_change", ChangeType.TRANSLATE_MODE.type
                )
            )
        }
        initFast()
    }

    /**
     * Only updates the shared style and labels; unlike selectMode, the running service is not
     * notified here.
     */
    fun selectCoverSize(content: ContentSelect.ContentSelectInfo) {
        CovetTextControl.coverTextStyle = content.index
        initFast()
    }

    /**
     * Timestamp rules for the rating prompt: -1 means never ask again (set by goMarket5Star), 0
     * means first check, which records now and returns false, and any other value must be at least
     * 3 days (259,200,000 ms) old. Example: recorded at T, a check at T+2 days returns false and
     * one at T+3 days returns true. Returning true does not reset the timestamp.
     */
    fun checkInstall5Star(): Boolean {
        val time =
            PreferenceUtil.get(PreferenceKey.USER_TIP_5_STAR_TIME.key, 0L)
        if (time == -1L) {
            return false
        } else if (time == 0L) {
            PreferenceUtil.save(
                PreferenceKey.USER_TIP_5_STAR_TIME.key,
                System.currentTimeMillis()
            )
            return false
        } else if ((System.currentTimeMillis() - time) < (3 * 86400000L)) {
            return false
        }
        return true
    }

    fun checkPayRemoveAd(): Boolean {
        // Members and sessions without a loaded config never see the ad-removal prompt.
        if (AppUserInfoManager.isMember()) {
            return false
        }
        if (!ConfigUtil.configSuccess()) {
            return false
        }
        val time = PreferenceUtil.get(PreferenceKey.USER_TIP_BUY_REMOVE.key, 0L)
        // The first check only records the time. After that the prompt is due once 86,400,000 ms
        // (one day) have passed, and returning true resets the timestamp, so it shows at most once
        // a day.
        if (time == 0L) {
            PreferenceUtil.save(
                PreferenceKey.USER_TIP_BUY_REMOVE.key,
                System.currentTimeMillis()
            )
            return false
        } else if ((System.currentTimeMillis() - time) < 86400000L) {
            return false
        }
        PreferenceUtil.save(PreferenceKey.USER_TIP_BUY_REMOVE.key, System.currentTimeMillis())
        return true
    }

    fun reject5Star() {
        // Restarts the 3-day wait in checkInstall5Star from now.
        PreferenceUtil.save(PreferenceKey.USER_TIP_5_STAR_TIME.key, System.currentTimeMillis())
    }

    fun goMarket5Star() {
        // -1 is the sentinel that makes checkInstall5Star return false for good.
        PreferenceUtil.save(PreferenceKey.USER_TIP_5_STAR_TIME.key, -1L)
    }
}
