/*
 * Keeps one app-wide ConfigBean in memory and mirrors it to preferences as JSON under a single
 * key. On first access, init loads that JSON. If it is missing or fails to parse, init builds a
 * bean from older separate Baidu preference keys plus an inactive TX account and saves it. Setters
 * write credentials into the given platform's account, mark it activated, make that platform the
 * chosen one and save at once. configSuccess needs non-empty key and secret for both the chosen
 * translate account and the Baidu OCR account.
 */
package com.weldadex.frog.code

import com.weldadex.frog.common.PlatformType
import com.weldadex.frog.common.PlatformType.BAIDU
import com.weldadex.frog.common.PlatformType.TX
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.PreferenceUtil
import com.weldadex.frog.utils.toJson

object ConfigUtil {

    private const val SP_BAIDU_OCR_KEY = "sp_baidu_ocr_key"
    private const val SP_BAIDU_OCR_SECRET = "sp_bai_ocr_secret"
    private const val SP_BAIDU_TRANSLATE_APP_ID = "sp_baidu_translate_appid"
    private const val SP_BAIDU_TRANSLATE_MIYAO = "sp_baidu_translate_miyao"
    private const val SP_CONFIG_BEAN = "sp_config_bean_info"

    const val DEFAULT_OCR_KEY = ""
    const val DEFAULT_OCR_SECRET = ""
    const val DEFAULT_TRANSLATE_APPID = ""
    const val DEFAULT_TRANSLATE_MIYAO = ""

    /**
     * Null only while init runs; the fallback below always assigns a bean, which the !! in
     * getConfigBean relies on.
     */
    private var configBean: ConfigBean? = null

    init {
        // Any exception from reading or parsing is swallowed, so corrupt JSON falls through to the
        // rebuild below.
        try {
            val strConfig = PreferenceUtil.get(SP_CONFIG_BEAN, "")
            if (strConfig.isNullOrEmpty().not()) {
                configBean = GsonUtil.fromJson(strConfig, ConfigBean::class.java)
            }
        } catch (e: Exception) {
        }

        if (configBean == null) {
            // 如果因为各种原因获取配置失败，使用默认配置
            val bean = ConfigBean()

            // The elvis operator guards against a null from get. With nothing stored, both
            // accounts are created activated but empty, so configSuccess stays false until keys
            // are set.
            val translateKey = PreferenceUtil.get(SP_BAIDU_TRANSLATE_APP_ID, DEFAULT_TRANSLATE_APPID) ?: ""
            val translateSecret = PreferenceUtil.get(SP_BAIDU_TRANSLATE_MIYAO, DEFAULT_TRANSLATE_MIYAO) ?: ""
            bean.translateBd = Account(true, translateKey, translateSecret)

            val ocrKey = PreferenceUtil.get(SP_BAIDU_OCR_KEY, DEFAULT_OCR_KEY) ?: ""
            val ocrSecret = PreferenceUtil.get(SP_BAIDU_OCR_SECRET, DEFAULT_OCR_SECRET) ?: ""
            bean.ocrBd = Account(true, ocrKey, ocrSecret)

            // An empty, inactive TX account gives the TX setter an object to write into; with a
            // null account the safe calls would drop the key and secret.
            bean.translateTx = Account(false)

            configBean = bean

            // Saving here means the next start takes the JSON path instead of the older keys.
            saveInfo()
        }
    }

    fun configSuccess(): Boolean {
        return configTranslateSuccess() && configOcrSuccess()
    }

    /**
     * If the target account is null, the safe calls skip the key and secret, but the platform
     * still switches and is saved.
     */
    fun setTranslateKeyAndSecret(platformType: PlatformType, k: String, s: String) {
        when (platformType) {
            BAIDU -> {
                configBean?.translateBd?.key = k
                configBean?.translateBd?.secret = s
                configBean?.translateBd?.activated = true

                configBean?.translatePlatform = BAIDU.type
            }
            TX -> {
                configBean?.translateTx?.key = k
                configBean?.translateTx?.secret = s
                configBean?.translateTx?.activated = true

                configBean?.translatePlatform = TX.type
            }
        }

        saveInfo()
    }

    fun getTranslateAccountInfo(platformType: PlatformType): Account? {
        return when (platformType) {
            BAIDU  -> configBean?.translateBd
            TX -> configBean?.translateTx
            else -> null
        }
    }

    /**
     * Only BAIDU is handled; for any other type, nothing changes, but the bean is still saved.
     */
    fun setOcrKeyAndSecret(platformType: PlatformType, k: String, s: String) {
        when (platformType) {
            BAIDU -> {
                configBean?.ocrBd?.key = k
                configBean?.ocrBd?.secret = s
                configBean?.ocrBd?.activated = true

                configBean?.ocrPlatform = BAIDU.type
            }
        }

        saveInfo()
    }

    fun getOcrAccountInfo(platformType: PlatformType): Account? {
        return when (platformType) {
            BAIDU  -> configBean?.ocrBd
            else -> null
        }
    }

    fun getOcrActivatedPlatform(): PlatformType {
        // Falls back to type code 1 when the bean is null. The !! throws if the stored code
        // matches no PlatformType.
        return PlatformType.findPlatformFromType(configBean?.ocrPlatform ?: 1)!!
    }

    fun getTranslateActivatedPlatform(): PlatformType {
        return PlatformType.findPlatformFromType(configBean?.translatePlatform ?: 1)!!
    }

    /**
     * The return inside let exits the whole function, and ?: false covers a missing account.
     */
    private fun configTranslateSuccess(): Boolean {
        when (getTranslateActivatedPlatform()) {
            BAIDU -> {
                return configBean?.translateBd?.let {
                    return it.key.isNotEmpty() && it.secret.isNotEmpty()
                } ?: false
            }
            TX -> {
                return configBean?.translateTx?.let {
                    return it.key.isNotEmpty() && it.secret.isNotEmpty()
                } ?: false
            }
        }

        // Reached only for platform types other than BAIDU and TX.
        return false
    }

    /**
     * Always checks the Baidu OCR account, whatever ocrPlatform holds.
     */
    private fun configOcrSuccess(): Boolean {
        configBean?.ocrBd?.let {
            return it.key.isNotEmpty() && it.secret.isNotEmpty()
        }

        return false
    }

    private fun saveInfo() {
        configBean?.toJson()?.let {
            PreferenceUtil.save(SP_CONFIG_BEAN, it)
        }
    }

    fun getConfigBean(): ConfigBean {
        return configBean!!
    }

}
