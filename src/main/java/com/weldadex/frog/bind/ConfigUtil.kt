/*
 * Keeps one in-memory ConfigBean and rewrites it as JSON under a single preference key after each
 * change made through its setters. On first use the initializer loads that JSON, or, if it is
 * missing or unreadable, rebuilds a bean from older separate Baidu preference entries. Setters
 * edit one account in place and mark it activated. Getters return an account only once its
 * credential is non-empty, and configSuccess combines them into a readiness check.
 */
package com.weldadex.frog.bind

import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson

object ConfigUtil {
    private const val SP_CONFIG_BEAN = "sp_config_bean_info"
    private const val SP_BAIDU_TRANSLATE_APP_ID = "sp_baidu_translate_appid"
    private const val SP_BAIDU_TRANSLATE_MIYAO = "sp_baidu_translate_miyao"

    private const val SP_BAIDU_OCR_KEY = "sp_baidu_ocr_key"
    private const val SP_BAIDU_OCR_SECRET = "sp_bai_ocr_secret"

    const val DEFAULT_TRANSLATE_APPID = ""
    const val DEFAULT_TRANSLATE_MIYAO = ""
    const val DEFAULT_OCR_KEY = ""
    const val DEFAULT_OCR_SECRET = ""

    /**
     * Non-null from the end of init onward, because both init branches leave a bean here and
     * setConfigBean only accepts non-null; getConfigBean's !! relies on this.
     */
    private var configBean: ConfigBean? = null

    /**
     * Loads the saved config; without one, builds it from the older separate
     * Baidu preference entries.
     */
    init {
        // A missing, empty or unparsable string leaves configBean null, so the rebuild branch
        // below runs instead of an exception escaping.
        try {
            val configBeanStr = PreferenceUtil.get(SP_CONFIG_BEAN, "")
            if (configBeanStr?.isNotEmpty() == true) {
                configBean = GsonUtil.fromJson(configBeanStr, ConfigBean::class.java)
            }
        } catch (e: Exception) {
        }
        // The Baidu accounts start activated even if their stored values are blank. Tencent and
        // DeepL start inactive, and DeepSeek and custom stay null until their setters create them.
        if (configBean == null) {
            configBean = ConfigBean().apply {
                translateBd = TranslateAccount(
                    true,
                    PreferenceUtil.get(SP_BAIDU_TRANSLATE_APP_ID, DEFAULT_TRANSLATE_APPID) ?: "",
                    PreferenceUtil.get(SP_BAIDU_TRANSLATE_MIYAO, DEFAULT_TRANSLATE_MIYAO) ?: ""
                )
                ocrBd = Account(
                    true,
                    PreferenceUtil.get(SP_BAIDU_OCR_KEY, DEFAULT_OCR_KEY) ?: "",
                    PreferenceUtil.get(SP_BAIDU_OCR_SECRET, DEFAULT_OCR_SECRET) ?: ""
                )
                translateTx = TranslateAccount(false, "", "")
                translateDeepL = TranslateAccount(false, "", "")
            }
        } else {
            // Stored JSON lacking translateDeepL deserializes with it null, so an inactive blank
            // account is filled in for later reads and writes.
            if (configBean?.translateDeepL == null) {
                configBean?.translateDeepL = TranslateAccount(false, "", "")
            }
        }
        // Runs in both branches, so a rebuilt or patched bean is persisted and the next start
        // takes the load path.
        saveInfo()
    }

    /**
     * Save the input translation information to the account.
     */
    fun setBaiduTranslateKeyAndSecret(
        k: String,
        s: String,
        support: Boolean = false
    ) {
        // If translateBd is null, the block is skipped but the unchanged bean is still saved;
        // omitting support resets supportImageTranslate to false.
        configBean?.translateBd?.apply {
            this.key = k
            this.secret = s
            activated = true
            this.supportImageTranslate = support
        }
        saveInfo()
    }

    /**
     * Save the input translation information to the account.
     */
    fun setTencentTranslateKeyAndSecret(
        k: String,
        s: String,
        support: Boolean = false
    ) {
        configBean?.translateTx?.apply {
            this.key = k
            this.secret = s
            activated = true
            this.supportImageTranslate = support
        }
        saveInfo()
    }

    fun setBaiduKeyAndSecret(k: String, s: String) {
        configBean?.ocrBd?.apply {
            this.key = k
            this.secret = s
            activated = true
        }
        saveInfo()
    }

    /**
     * Unlike the Baidu and Tencent setters, this creates the account when it is absent, so the
     * secret is not dropped.
     */
    fun setDeepLSecretAndPro(s: String, p: Boolean) {
        if (configBean?.translateDeepL == null) {
            configBean?.translateDeepL = TranslateAccount(false, "", "")
        }
        configBean?.translateDeepL?.apply {
            this.secret = s
            pro = p
            activated = true
        }
        saveInfo()
    }

    /**
     * Input Account information required for custom translation.
     */
    fun setCustomInfo(url: String, key: String, model: String) {
        if (configBean?.translateCustom == null) {
            configBean?.translateCustom = CustomTranslateAccount()
        }
        configBean?.translateCustom?.apply {
            this.url = url
            this.key = key
            this.model = model
            activated = true
        }
        saveInfo()
    }

    fun setDeepSeekInfo(key: String, prompt: String) {
        if (configBean?.translateDeepSeek == null) {
            configBean?.translateDeepSeek = DeepSeekAccount()
        }
        configBean?.translateDeepSeek?.apply {
            this.key = key
            this.prompt = prompt
            activated = true
        }
        saveInfo()
    }

    /**
     * Each getter ignores activated and returns null while the key is empty, so an account
     * activated by a setter with an empty key still reads as absent.
     */
    val baiduOcrAccountInfo: Account?
        get() = if (configBean?.ocrBd?.key?.isNotEmpty() == true) {
            configBean?.ocrBd
        } else {
            null
        }

    val baiduTranslateAccount: TranslateAccount?
        get() = if (configBean?.translateBd?.key?.isNotEmpty() == true) {
            configBean?.translateBd
        } else {
            null
        }

    val tencentTranslateAccount: TranslateAccount?
        get() = if (configBean?.translateTx?.key?.isNotEmpty() == true) {
            configBean?.translateTx
        } else {
            null
        }

    /**
     * DeepL is judged by its secret, because setDeepLSecretAndPro never sets key.
     */
    val deepLTranslateAccount: TranslateAccount?
        get() = if (configBean?.translateDeepL?.secret?.isNotEmpty() == true) {
            configBean?.translateDeepL
        } else {
            null
        }

    val customTranslateAccount: CustomTranslateAccount?
        get() = if (configBean?.translateCustom?.key?.isNotEmpty() == true) {
            configBean?.translateCustom
        } else {
            null
        }

    val deepSeekAccount: DeepSeekAccount?
        get() = if (configBean?.translateDeepSeek?.key?.isNotEmpty() == true) {
            configBean?.translateDeepSeek
        } else {
            null
        }

    /**
     * Serializes the whole bean, not just the changed account; if toJson returns null, nothing is
     * written and the previous JSON stays.
     */
    private fun saveInfo() {
        configBean?.also {
            val json = it.toJson()
            if (json != null) {
                PreferenceUtil.save(SP_CONFIG_BEAN, json)
            }
        }
    }

    fun setConfigBean(configBean: ConfigBean) {
        this.configBean = configBean
        saveInfo()
    }

    fun getConfigBean(): ConfigBean {
        return configBean!!
    }

    /**
     * Example: an OCR key plus only a DeepL secret gives true, and OCR alone gives false. With no
     * OCR, a Baidu translate key with supportImageTranslate true gives true. DeepSeek is never
     * consulted.
     */
    fun configSuccess(): Boolean = configBean != null
            && ((baiduOcrAccountInfo != null
            && (baiduTranslateAccount != null
            || tencentTranslateAccount != null
            || deepLTranslateAccount != null
            || customTranslateAccount != null))
            || baiduTranslateAccount?.supportImageTranslate == true)
}
